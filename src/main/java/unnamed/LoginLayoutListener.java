package unnamed;

import android.view.View;

import com.telbevio.gui.ui.people.LoginInfoFragment;

/** A tap on the logged-in header: loads the user's shop details and opens them for editing. */
public class LoginLayoutListener implements View.OnClickListener {

    private final LoginInfoFragment fragment;

    public LoginLayoutListener(LoginInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.new UserDetailsTask(CommentDialogHelper.getUserId(), null).execute();
    }
}
