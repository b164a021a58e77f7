/*
 * Moves the shop pager to the page of the checked tab. TABS maps tab position to page index, and
 * ShopPageChangeListener uses the same array the other way round.
 */
package unnamed;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.people.ShopActivity;
import com.telbevio.gui.widgets.MRadioGroup;

/** A shop tab was checked: shows its page. */
public class ShopTabCheckedListener implements MRadioGroup.OnCheckedChangeListener {

    /**
     * The order must match the four pages built in ShopContentRunnable: supply in progress, supply
     * traded, demand in progress, demand traded.
     */
    static final int[] TABS = {R.id.rb_status_1, R.id.rb_status_2, R.id.rb_status_3, R.id.rb_status_4};
    private final ShopActivity activity;

    public ShopTabCheckedListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(MRadioGroup group, int checkedId) {
        for (int i = 0; i < TABS.length; i++) {
            // Skipping the current page avoids a loop, because setCurrentItem leads to
            // onPageSelected, which checks the tab again.
            if (TABS[i] == checkedId && ShopActivity.getPager(activity).getCurrentItem() != i) {
                ShopActivity.getPager(activity).setCurrentItem(i);
            }
        }
    }
}
