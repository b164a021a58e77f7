/*
 * Binds the shared voice listener to SupplyDemandSearchActivity's search box, with an action that
 * closes the recognizer dialog and then runs the search.
 */
package unnamed;

import com.telbevio.gui.ui.supply.SupplyDemandSearchActivity;

/** Voice result listener of SupplyDemandSearchActivity. */
public class RecognizerDialogListenerImpl extends VoiceRecognizerListener {
    public RecognizerDialogListenerImpl(final SupplyDemandSearchActivity host) {
        super(host.searchEdit, () -> {
            host.recognizerDialog.dismiss();
            host.search();
        });
    }
}
