/*
 * Starts the login screen from the profile header fragment, building the intent from the activity
 * that LoginInfoFragment.getActivity returns for that fragment.
 */
package unnamed;

import android.view.View;

import com.telbevio.gui.ui.people.LoginActivity;
import com.telbevio.gui.ui.people.LoginInfoFragment;

/** The profile header's login button: opens the login screen. */
public class LoginButtonListener implements View.OnClickListener {

    private final LoginInfoFragment fragment;

    public LoginButtonListener(LoginInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(LoginActivity.createIntent(LoginInfoFragment.getActivity(fragment)));
    }
}
