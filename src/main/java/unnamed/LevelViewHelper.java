package unnamed;

import android.view.View;
import android.widget.TextView;

/** The badge beside a user's name: the level text, or the verified / VIP mark. */
public class LevelViewHelper {

    public static void bind(TextView view, int level, String levelName) {
        view.setVisibility(View.VISIBLE);
        view.setText(levelName == null || levelName.isEmpty() ? "LV" + level : levelName);
    }

    /** "V" for a verified user, "VIP" for a VIP (both: "V VIP"); hidden for neither. */
    public static void setLevel(TextView view, int verify, int vip) {
        String text = (verify == 1 ? "V " : "") + (vip == 1 ? "VIP" : "");
        view.setText(text.trim());
        view.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
