package unnamed;

import android.view.View;

import com.telbevio.gui.ui.BoxShakeActivity;

/** Closes the prize popup (the prize is already credited by the server). */
public class CloseClickListener implements View.OnClickListener {

    private final BoxShakeActivity activity;

    public CloseClickListener(BoxShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (BoxShakeActivity.getPopupWindow(activity) != null) BoxShakeActivity.getPopupWindow(activity).dismiss();
    }
}
