package unnamed;

import com.telbevio.gui.entity.request.SupplyDemandStatusRequest;

/** The owner's actions on a post of their shop list. */
public class SupplyDemandApi {

    public static void refreshPost(Long id) {
        PostActionHelper.refresh(id);
    }

    /** Marks the post sold (supply) or purchased (demand). */
    public static void markSoldOrPurchased(Long id) {
        PostActionHelper.send(new SupplyDemandStatusRequest(id));
    }
}
