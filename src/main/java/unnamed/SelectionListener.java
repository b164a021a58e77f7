package unnamed;

import android.net.Uri;

/** The picture picker: which pictures are chosen, and a tap that chooses or drops one. */
public interface SelectionListener {
    void toggleSelection(Uri uri);

    boolean isSelected(Uri uri);
}
