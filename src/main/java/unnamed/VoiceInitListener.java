/*
 * Passes the fragment to the shared speech start-up listener and adds no behaviour.
 */
package unnamed;

import com.telbevio.gui.ui.supply.SupplyDemandFragment;

/** Speech start-up listener of SupplyDemandFragment. */
public class VoiceInitListener extends SpeechInitListener {
    public VoiceInitListener(SupplyDemandFragment host) {
        super(host);
    }
}
