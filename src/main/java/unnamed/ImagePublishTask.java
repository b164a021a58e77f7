/*
 * Specializes the upload task for news contributions: the pictures are uploaded first, then the
 * callback given to the base class turns the returned URLs and the form's texts into the host's
 * PublishTask and runs it.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.telbevio.gui.ui.news.NewsAddActivity;

import java.util.List;

/** Uploads the pictures of a news contribution, then publishes it with their URLs. */
public class ImagePublishTask extends ImageUploadTask {

    public ImagePublishTask(final NewsAddActivity host, Activity activity, List<Uri> uris, final CharSequence title,
                            final CharSequence content, final CharSequence name, final CharSequence phone, final CharSequence mark) {
        super(host, uris, urls -> host.new PublishTask(title.toString(), content.toString(), name.toString(),
                phone.toString(), mark.toString(), urls).execute());
    }
}
