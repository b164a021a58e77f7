/*
 * Shows the cart kept in CacheStore and lets the user select items, change quantities and settle.
 * onResume reloads the cart from the cache, and selectedIds holds the chosen product ids that
 * drive refreshTotal, the row checkboxes and the order request. Row buttons change counts and
 * write the cart back to the cache. Settling first asks for login; OrderCommitCallback sends the
 * selected items and opens payment with request code 10022. An OK result from payment removes the
 * ordered items, saves the cart and closes this screen with RESULT_OK.
 */
package com.telbevio.gui.ui.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.OrderCommitItem;
import com.telbevio.gui.entity.request.OrderCommitPreRequest;
import com.telbevio.gui.entity.response.OrderCommitPreResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.ImageLoader;
import unnamed.CommentDialogHelper;
import unnamed.CartItem;
import unnamed.CacheStore;
import unnamed.ToastUtils;
import unnamed.ApiTask;
import unnamed.Logger;
import unnamed.ViewHolder;
import unnamed.OnSelectAllClickListener;
import unnamed.CartDataObserver;
import unnamed.OnSettleConfirmListener;
import unnamed.OnDeleteCancelListener;
import unnamed.OnDeleteConfirmListener;

/**
 * 购物车
 */
public class ShoppingCarActivity extends BaseActivity {
    private CartAdapter adapter;
    /**
     * In-memory copy of the cached cart; its order is the row order.
     */
    private LinkedList<CartItem> cartItems;
    private TextView totalPriceView;
    private CheckBox selectAllCheckBox;
    private Button settleButton;
    private ListView listView;
    /**
     * Selection is kept by product id, so two items with the same id are selected or cleared
     * together.
     */
    private Set<Long> selectedIds;
    private View emptyView;
    private View listLayout;

    public static Intent newIntent(Context context) {
        return new Intent(context, ShoppingCarActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected void initViews() {
        selectedIds = new HashSet<Long>();
        cartItems = new LinkedList<>();
        emptyView = viewFinder.find(R.id.ll_empty_list);
        listLayout = viewFinder.find(R.id.ll_list);
        totalPriceView = (TextView) viewFinder.find(R.id.tv_sun_money);
        listView = (ListView) viewFinder.find(android.R.id.list);
        selectAllCheckBox = (CheckBox) viewFinder.find(R.id.cb_all_check);
        settleButton = (Button) viewFinder.find(R.id.btn_action);
        listView.setAdapter(adapter = new CartAdapter());
    }

    @Override
    protected void initData() {
        selectAllCheckBox.setOnClickListener(new OnSelectAllClickListener(this));
        // The observer runs on every notifyDataSetChanged.
        adapter.registerDataSetObserver(new CartDataObserver(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With an empty cart this button opens the product list; otherwise it clears the whole
            // cart, both cached and in memory.
            case R.id.btn_action:
                if (cartItems.isEmpty()) {
                    startActivity(ProductListActivityV2.createIntent(activity));
                } else {
                    CacheStore.clearCart();
                    cartItems.clear();
                    adapter.notifyDataSetChanged();
                    totalPriceView.setText("￥0");
                    listLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_sub:
                // Settling needs at least one selected item.
                if (selectedIds.isEmpty()) {
                    ToastUtils.show("您尚未选择结算的商品。");
                } else {
                    CommentDialogHelper.requireLogin(activity, new OnSettleConfirmListener(this));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so cart changes made elsewhere show up.
        ArrayList<CartItem> cacheItems = CacheStore.loadCart();
        if (cacheItems.isEmpty()) {
            cartItems.clear();
            selectedIds.clear();
            adapter.notifyDataSetChanged();
            listLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            totalPriceView.setText("￥0");
        } else {
            // On the first fill every item starts selected; on later resumes the items are
            // replaced but the existing selection is kept.
            if (cartItems.isEmpty()) {
                cartItems.addAll(cacheItems);
                for (CartItem item : cartItems) {
                    selectedIds.add(item.getProductId());
                }
                selectAllCheckBox.setChecked(true);
            } else {
                cartItems.clear();
                cartItems.addAll(cacheItems);
            }
            listLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Total is computed before the rows redraw.
            refreshTotal();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result closes the cart with OK, and only 10022 also prunes items.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10022:
                    // Drop the items that were just ordered
                    for (int i = cartItems.size() - 1; i >= 0; i--) {
                        // Walking from the end keeps the indices still to visit valid after a
                        // removal.
                        CartItem cartItem = cartItems.get(i);
                        Long itemId = cartItem.getProductId();
                        if (selectedIds.contains(itemId)) {
                            selectedIds.remove(itemId);
                            cartItems.remove(cartItem);
                        }
                    }
                    // Saves the remaining items back to the cache.
                    CacheStore.saveCart(cartItems);
                    break;
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Recomputes the total of the selected items and the select-all state.
     */
    private void refreshTotal() {
        // Exact decimal arithmetic. Example: price 12.5 × count 3 = 37.5, shown as "￥37.5";
        // nothing selected shows "￥0".
        BigDecimal totalMoney = BigDecimal.ZERO;
        // Starts true, so an empty cart leaves select-all checked.
        boolean allSelected = true;
        for (CartItem item : cartItems) {
            if (selectedIds.contains(item.getProductId())) {
                BigDecimal count = BigDecimal.valueOf(item.getCount().intValue());
                // The price goes through String.valueOf, so BigDecimal gets its printed decimal
                // form.
                totalMoney = totalMoney.add(new BigDecimal(String.valueOf(item.getPrice())).multiply(count));
            } else {
                allSelected = false;
            }
        }
        // toPlainString never uses exponent notation.
        totalPriceView.setText("￥" + totalMoney.toPlainString());
        // Select-all is checked only when every item is selected.
        selectAllCheckBox.setChecked(allSelected);
    }

    public static CheckBox getSelectAllCheckBox(ShoppingCarActivity shoppingCarActivity) {
        return shoppingCarActivity.selectAllCheckBox;
    }

    public static LinkedList getCartItems(ShoppingCarActivity shoppingCarActivity) {
        return shoppingCarActivity.cartItems;
    }

    public static Set getSelectedIds(ShoppingCarActivity shoppingCarActivity) {
        return shoppingCarActivity.selectedIds;
    }

    /**
     * Also handles the row buttons; each button's tag holds its row position.
     */
    public class CartAdapter extends BaseAdapter implements View.OnClickListener {
        private CartAdapter() {}

        @Override
        public int getCount() {
            return cartItems.size();
        }

        @Override
        public Object getItem(int position) {
            return cartItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the item's hashCode, not the product id.
            return cartItems.get(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.shoping_car_item_layout, parent, false);
                // Listeners are attached once per inflated row, and the tags are rewritten on each
                // bind.
                convertView.findViewById(R.id.cb_check).setOnClickListener(this);
                convertView.findViewById(R.id.btn_reduce).setOnClickListener(this);
                convertView.findViewById(R.id.btn_add).setOnClickListener(this);
            }
            ViewHolder holder = new ViewHolder(convertView);

            CartItem item = cartItems.get(position);
            ImageLoader.display(item.getImageUrl(), holder.findImageView(R.id.iv_img));
            holder.setText(R.id.tv_money, "￥" + item.getPrice());
            holder.setText(R.id.tv_num, String.valueOf(item.getCount()));
            holder.setText(R.id.tv_shopName, item.getShopName());

            CompoundButton cbCheck = (CompoundButton) holder.find(R.id.cb_check);
            cbCheck.setChecked(selectedIds.contains(item.getProductId()));
            cbCheck.setTag(position);
            holder.find(R.id.btn_reduce).setTag(position);
            holder.find(R.id.btn_add).setTag(position);

            return convertView;
        }

        @Override
        public void onClick(View v) {
            CartItem cartItem;
            try {
                // A missing tag or a position outside the list is logged and the click is ignored.
                cartItem = cartItems.get((Integer) v.getTag());
            } catch (Exception e) {
                Logger.error(e, "");
                return;
            }
            Long itemId = cartItem.getProductId();
            Integer num = cartItem.getCount();
            switch (v.getId()) {
                case R.id.cb_check:
                    if (selectedIds.contains(itemId)) {
                        selectedIds.remove(itemId);
                    } else {
                        selectedIds.add(itemId);
                    }
                    break;
                case R.id.btn_reduce:
                    // Example: count 3 becomes 2 and is saved; at count 1 a removal dialog shows
                    // instead of going to 0.
                    if (num > 1) {
                        cartItem.setCount(num - 1);
                        CacheStore.saveCart(cartItems);
                    } else {
                        // Nothing is saved here; the dialog's listeners handle the removal.
                        showDeleteDialog(cartItem);
                    }
                    break;
                case R.id.btn_add:
                    cartItem.setCount(num + 1);
                    CacheStore.saveCart(cartItems);
                    break;
            }
            // Every click, checkbox toggles included, recomputes the total and redraws the rows.
            refreshTotal(ShoppingCarActivity.this);
            notifyDataSetChanged();
        }
    }

    public static void refreshTotal(ShoppingCarActivity shoppingCarActivity) {
        shoppingCarActivity.refreshTotal();
    }

    public static CartAdapter getAdapter(ShoppingCarActivity shoppingCarActivity) {
        return shoppingCarActivity.adapter;
    }

    private void showDeleteDialog(final CartItem cartItem) {
        new AlertDialog.Builder(activity)
                .setTitle("是否把该项从购物车移除")
                .setPositiveButton("确定", new OnDeleteConfirmListener(this, cartItem))
                .setNegativeButton("取消", new OnDeleteCancelListener(this))
                .show();
    }

    public static Button getSettleButton(ShoppingCarActivity shoppingCarActivity) {
        return shoppingCarActivity.settleButton;
    }

    public static View getEmptyView(ShoppingCarActivity shoppingCarActivity) {
        return shoppingCarActivity.emptyView;
    }

    public static View getListLayout(ShoppingCarActivity shoppingCarActivity) {
        return shoppingCarActivity.listLayout;
    }

    public class OrderCommitCallback extends ApiTask<OrderCommitPreResponse> {
        /**
         * Filled in createRequest and reused in onSuccess, so the payment screen gets the same
         * items that were sent.
         */
        List<OrderCommitItem> items = new ArrayList<>();

        private OrderCommitCallback() {}

        public OrderCommitCallback(OnSelectAllClickListener listener) {
            this();
        }

        @Override
        protected BaseRequest createRequest() {
            for (CartItem item : cartItems) {
                if (selectedIds.contains(item.getProductId())) {
                    items.add(new OrderCommitItem(item.getProductId(), item.getCount().intValue()));
                }
            }
            return new OrderCommitPreRequest("", items);
        }

        @Override
        public void onSuccess(OrderCommitPreResponse result) {
            // 10022 is the request code onActivityResult checks before pruning ordered items.
            startActivityForResult(PaymentActivity
                    .createIntent(activity, items, result.getOrderCommitPres()), 10022);
        }

        @Override
        public void onStart() {
            showProgress("正在处理，请稍等……");
        }

        @Override
        public void onFinish() {
            hideProgress();
        }
    }
}
