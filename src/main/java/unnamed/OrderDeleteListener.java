package unnamed;

import android.content.DialogInterface;

import com.telbevio.gui.entity.response.OrderList;
import com.telbevio.gui.ui.pub.OrderPagerItemFragment;

/** "删除" of an order's menu: removes it from the list (T has no request for it). */
public class OrderDeleteListener implements DialogInterface.OnClickListener {

    private final OrderPagerItemFragment fragment;
    private final OrderList message;

    public OrderDeleteListener(OrderPagerItemFragment fragment, OrderList message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getItems().remove(message);
        OrderPagerItemFragment.getListFragment(fragment);
    }
}
