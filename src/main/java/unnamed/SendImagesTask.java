package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.telbevio.gui.ui.chat.ChatMainActivity;

import java.util.List;

/** Uploads a picture of the chat, then sends its URL as an image message (type 3). */
public class SendImagesTask extends UploadTask {

    private final ChatMainActivity activity;

    public SendImagesTask(ChatMainActivity activity, Activity context, List<Uri> files, boolean original) {
        super(files);
        this.activity = activity;
    }

    @Override
    protected void onUploaded(List<String> urls) {
        activity.new SendTextTask(urls.get(0), 3).execute();
    }
}
