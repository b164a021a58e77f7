/*
 * Gives NewsSearchActivity the SpeechInitListener behaviour unchanged; the host goes only to the
 * superclass constructor.
 */
package unnamed;

import com.telbevio.gui.ui.news.NewsSearchActivity;

/** Speech start-up listener of NewsSearchActivity. */
public class RecognizerInitListener extends SpeechInitListener {
    public RecognizerInitListener(NewsSearchActivity host) {
        super(host);
    }
}
