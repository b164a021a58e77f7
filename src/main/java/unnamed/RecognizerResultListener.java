/*
 * Binds the shared voice listener to NewsSearchActivity's searchInput field, with an action that
 * closes the recognizer dialog and then runs the search.
 */
package unnamed;

import com.telbevio.gui.ui.news.NewsSearchActivity;

/** Voice result listener of NewsSearchActivity. */
public class RecognizerResultListener extends VoiceRecognizerListener {
    public RecognizerResultListener(final NewsSearchActivity host) {
        super(host.searchInput, () -> {
            host.recognizerDialog.dismiss();
            host.search();
        });
    }
}
