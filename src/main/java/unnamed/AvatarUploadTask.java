package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.telbevio.gui.ui.people.LoginInfoFragment;

import java.util.List;

/** Uploads the picked avatar, then sets it as the user's avatar (request 109). */
public class AvatarUploadTask extends UploadTask {

    private final LoginInfoFragment fragment;

    public AvatarUploadTask(LoginInfoFragment fragment, Activity activity, List<Uri> files) {
        super(files);
        this.fragment = fragment;
    }

    @Override
    protected void onUploaded(List<String> urls) {
        fragment.new ModifyAvatarTask(urls.get(0), null).execute();
    }
}
