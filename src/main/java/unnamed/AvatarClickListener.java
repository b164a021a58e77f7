package unnamed;

import android.view.View;

import com.telbevio.gui.ui.people.LoginInfoFragment;
import com.telbevio.gui.ui.pub.ImageSelectActivity;

/** A tap on the avatar: picks one picture (result 10001, handled by the fragment). */
public class AvatarClickListener implements View.OnClickListener {

    private final LoginInfoFragment fragment;

    public AvatarClickListener(LoginInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(ImageSelectActivity.newIntent(LoginInfoFragment.getActivity(fragment), 1), 10001);
    }
}
