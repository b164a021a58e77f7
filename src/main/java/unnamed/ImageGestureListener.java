package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telbevio.gui.ui.base.ImagesFragment;

/** A single tap on a picture of the pager: tells the fragment's click listener which one. */
public class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final ImagesFragment fragment;

    public ImageGestureListener(ImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (fragment.imageClickListener != null) fragment.imageClickListener.onImageClick(fragment.pager.getCurrentItem());
        return false;
    }
}
