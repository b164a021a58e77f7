package unnamed;

import com.telbevio.gui.ui.supply.SupplyDemandDetailActivityV2;

/** Once logged in, opens a chat with the owner of the post (when its details have loaded). */
public class ChatCallbackV2 extends ChatCallback {
    public ChatCallbackV2(SupplyDemandDetailActivityV2 host) {
        super(host, host.detailsResponse);
    }
}
