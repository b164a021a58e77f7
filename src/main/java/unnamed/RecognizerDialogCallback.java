/*
 * Binds the shared voice listener to PostSearchActivity's search box, with an action that closes
 * the recognizer dialog and then runs the search.
 */
package unnamed;

import com.telbevio.gui.ui.post.PostSearchActivity;

/** Voice result listener of PostSearchActivity. */
public class RecognizerDialogCallback extends VoiceRecognizerListener {
    public RecognizerDialogCallback(final PostSearchActivity host) {
        super(host.searchEdit, () -> {
            host.recognizerDialog.dismiss();
            host.search();
        });
    }
}
