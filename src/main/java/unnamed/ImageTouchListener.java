package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.telbevio.gui.ui.base.ImagesFragment;

/** Touches on the pictures pager: taps go to the gesture detector; auto-scroll pauses while a finger is down. */
public class ImageTouchListener implements View.OnTouchListener {

    private final ImagesFragment fragment;

    public ImageTouchListener(ImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) fragment.stopAutoScroll();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) fragment.startAutoScroll();
        return false;
    }
}
