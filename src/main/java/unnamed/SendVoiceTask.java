package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.telbevio.gui.ui.chat.ChatMainActivity;

import java.util.List;

/** Uploads a voice clip of the chat, then sends its URL as a voice message (type 2). */
public class SendVoiceTask extends UploadTask {

    private final ChatMainActivity activity;

    public SendVoiceTask(ChatMainActivity activity, Activity context, List<Uri> files) {
        super(files);
        this.activity = activity;
    }

    @Override
    protected void onUploaded(List<String> urls) {
        activity.new SendTextTask(urls.get(0), 2).execute();
    }
}
