package unnamed;

import android.view.View;

import java.util.List;

/** Gives the header views that a list shows above its items. */
public interface HeaderProvider {
    List<View> getHeaderViews();
}
