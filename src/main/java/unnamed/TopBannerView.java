/*
 * A single-line, end-ellipsized, vertically centred ticker that starts on the first given
 * headline. Each show call replaces the text and slides it up into place over 300 ms.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;

/** A one-line headline ticker: each new headline rolls in from below. */
public class TopBannerView extends TextView {

    public TopBannerView(Context context, ArrayList<String> texts) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
        // An empty list leaves the view blank instead of failing on get(0).
        if (!texts.isEmpty()) setText(texts.get(0));
    }

    public void show(String text) {
        setText(text);
        // A fromY of 1 relative to self starts the text one full view height below its final spot.
        Animation rollIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        rollIn.setDuration(300);
        startAnimation(rollIn);
    }
}
