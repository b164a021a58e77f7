/*
 * Gives each shop page's list one empty spacer view whose height is the fragment's top padding, so
 * the first real row starts below the shop header.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.telbevio.gui.ui.people.ShopSupplyDemandPagerItemFragment;

import java.util.Collections;
import java.util.List;

/** One blank header as tall as the shop header, so a page's list starts under it. */
public class ShopSupplyHeaderProvider implements HeaderProvider {

    private final ShopSupplyDemandPagerItemFragment fragment;

    public ShopSupplyHeaderProvider(ShopSupplyDemandPagerItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<View> getHeaderViews() {
        View header = new View(ShopSupplyDemandPagerItemFragment.hostActivity(fragment));
        // A list header needs AbsListView.LayoutParams. Each call builds a new view, so the
        // padding read at call time fixes the spacer's height.
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                ShopSupplyDemandPagerItemFragment.getTopPadding(fragment)));
        return Collections.singletonList(header);
    }
}
