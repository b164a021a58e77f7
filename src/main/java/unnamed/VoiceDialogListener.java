/*
 * Routes dictated text into the fragment's search box. On the final result it dismisses the
 * fragment's voice dialog, then starts the search.
 */
package unnamed;

import com.telbevio.gui.ui.supply.SupplyDemandFragment;

/** Voice result listener of SupplyDemandFragment. */
public class VoiceDialogListener extends VoiceRecognizerListener {
    public VoiceDialogListener(final SupplyDemandFragment host) {
        super(host.searchInput, () -> {
            host.voiceDialog.dismiss();
            host.startSearch();
        });
    }
}
