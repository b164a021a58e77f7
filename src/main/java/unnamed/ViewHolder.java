/*
 * Wraps either a row view or an activity and looks views up by id in whichever was given. Each
 * typed finder and setter goes through find.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds the views of a screen or of one list row by id, with a few setters.
 */
public class ViewHolder {

    private final View view;
    private final Activity activity;

    public ViewHolder(View view) {
        this.view = view;
        this.activity = null;
    }

    public ViewHolder(Activity activity) {
        this.view = null;
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V find(int id) {
        // The unchecked cast takes its type from the caller's assignment, so a wrong type fails
        // with ClassCastException at the caller. A missing id yields null, which makes the setters
        // throw NullPointerException.
        return (V) (view != null ? view.findViewById(id) : activity.findViewById(id));
    }

    public ImageView findImageView(int id) {
        return find(id);
    }

    public TextView findTextView(int id) {
        return find(id);
    }

    public TextView setText(int id, CharSequence text) {
        TextView textView = find(id);
        textView.setText(text);
        return textView;
    }

    public ImageView setImageResource(int id, int resId) {
        ImageView imageView = find(id);
        imageView.setImageResource(resId);
        return imageView;
    }
}
