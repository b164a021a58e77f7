/*
 * Shows a supply or demand post as a comment list whose header is a detail fragment. initViews
 * reads the intent, finishes on a negative id, and otherwise adds the comment fragment and
 * registers a favorite-state receiver. The header fragment is committed in getHeaderViews;
 * onHeaderLoaded stores the details, fills the contact fields and builds the menu dialog. The
 * favorite flag comes from a broadcast and is sent back out by broadcast after a toggle, while
 * menuItems, menuAdapter and favorite are shared state that setFavorite and markPinned update.
 */
package com.telbevio.gui.ui.supply;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandFavoriteRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.entity.response.SupplyDemandDetailsResponse;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.news.PostDetailFragment;
import com.telbevio.gui.ui.people.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ChatCallbackV2;
import unnamed.MenuItemClickListenerV2;
import unnamed.TopCallbackV2;
import unnamed.PostActionHelper;
import unnamed.FeedAdViewFactory;
import unnamed.CommentDialogHelper;
import unnamed.ToastUtils;
import unnamed.DisplayUtils;
import unnamed.ApiTask;
import unnamed.ShareHelper;
import unnamed.HeaderProvider;

public class SupplyDemandDetailActivityV2 extends BaseActivity implements
        HeaderProvider {
    private PopupWindow menuPopup;
    public List menuItems = new ArrayList();
    private BaseAdapter menuAdapter;
    private ListView menuList;

    public long demandId;
    private String categoryName;
    private int type;
    /**
     * Only a value of 1 changes anything: markPinned then shows 置顶 as 已置顶.
     */
    private int grade = 0;

    public SupplyDemandDetailsResponse detailsResponse;
    /**
     * True means the menu offers 收藏; FavoriteTask sends this value and flips it on success.
     */
    private boolean favorite = true;

    private SupplyDetailCommentFragment commentFragment;

    /**
     * Registered in initViews only for a non-negative id, which is why onDestroy checks the id
     * before unregistering.
     */
    private FavoriteReceiver favoriteReceiver = new FavoriteReceiver();

    public static Intent newIntent(Context context, long id,
            String categoryName, int type) {
        return new Intent(context, SupplyDemandDetailActivityV2.class)
                .putExtra("categoryName", categoryName).putExtra("type", type)
                .putExtra("id", id);
    }

    /**
     * Same extras as newIntent plus grade, which controls whether the pin entry is shown as
     * already pinned.
     */
    public static Intent newIntentWithGrade(Context context, long id,
            String categoryName, int type, int grade) {
        return new Intent(context, SupplyDemandDetailActivityV2.class)
                .putExtra("categoryName", categoryName).putExtra("type", type)
                .putExtra("id", id).putExtra("grade", grade);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_demand_detail2;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        demandId = intent.getLongExtra("id", -1);
        categoryName = intent.getStringExtra("categoryName");
        type = intent.getIntExtra("type", 1);
        // Without a grade extra the value stays 0 and the pin label is left unchanged.
        grade = intent.getIntExtra("grade", 0);
        if (demandId < 0) {
            finish();
            return;
        } else {
            viewFinder
                    .setText(R.id.tv_action_bar_title,
                            String.format("【%s】%s", categoryName,
                                    (type == 1 ? "供应" : "求购")));
            // For type 2 the bracketed title set above is replaced by the bare category name.
            if (type == 2) {
                viewFinder.setText(R.id.tv_action_bar_title, categoryName);
            }
            // The fragment gets this activity as header provider so it can ask getHeaderViews for
            // its header.
            commentFragment = SupplyDetailCommentFragment
                    .newInstance(demandId);
            commentFragment.setHeaderProvider(this);

            presenter
                    .beginTransaction()
                    .replace(R.id.content, commentFragment)
                    .commit();

            // Listens for favorite-state changes broadcast under this action and applies them
            // through setFavorite.
            registerReceiver(favoriteReceiver, new IntentFilter(
                    "com.telbevio.SupplyDemandDetailActivity.fav"));
        }
    }

    /**
     * Returns a single FrameLayout and commits a SupplyDemandDetailFragment for this post into it,
     * tagged with that fragment's simple class name.
     */
    @Override
    public List<View> getHeaderViews() {
        List<View> result = new ArrayList<>();
        FrameLayout frameLayout = new FrameLayout(activity);
        // The frame needs a view id for the fragment transaction to target, so the class hash code
        // serves as that id.
        int frameId = PostDetailFragment.class.hashCode();
        frameLayout.setId(frameId);
        presenter
                .beginTransaction()
                .replace(frameLayout.getId(),
                        SupplyDemandDetailFragment.newInstance(demandId, categoryName, type),
                        SupplyDemandDetailFragment.class.getSimpleName()).commit();
        result.add(frameLayout);
        return result;
    }

    @Override
    protected void onDestroy() {
        // the receiver is only registered when a valid id was passed
        if (favoriteReceiver != null && demandId >= 0) {
            unregisterReceiver(favoriteReceiver);
        }
        dismissDialog();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (commentFragment != null) {
            // Passes results on to the comment fragment, including those for request code 10025
            // started from this activity.
            commentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the menu label and flag change here, since there is no favorite button view in this
     * activity.
     */
    public void setFavorite(boolean result) {
        updateFavoriteMenu(result);
        favorite = result;
    }

    public void updateFavoriteMenu(boolean result) {
        if (menuItems != null) {
            if (result) {
                if (menuItems.contains("取消收藏")) {
                    int index = menuItems.indexOf("取消收藏");
                    menuItems.set(index, "收藏");
                }
            } else {
                if (menuItems.contains("收藏")) {
                    int index = menuItems.indexOf("收藏");
                    menuItems.set(index, "取消收藏");
                }
            }
            if (menuAdapter != null) {
                menuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * For grade 1 renames 置顶 to 已置顶; performAction matches only 置顶, so tapping the renamed entry
     * does nothing.
     */
    public void markPinned() {
        if (grade == 1) {
            if (menuItems.contains("置顶")) {
                int index = menuItems.indexOf("置顶");
                menuItems.set(index, "已置顶");
            }
        }
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    class FavoriteTask extends ApiTask<BaseResponse> {
        @Override
        protected BaseRequest createRequest() {
            return new SupplyDemandFavoriteRequest(demandId, favorite);
        }

        @Override
        public void onSuccess(BaseResponse response) {
            ToastUtils.show(response.getErrorInfo());
            // Sends the new state (!favorite) to the detail fragment before flipping the local
            // flag, so both sides use the same value.
            sendBroadcast(new Intent(
                    "com.telbevio.SupplyDemandDetailFragment.fav").putExtra(
                    "SupplyDemandDetailFragment.fav", !favorite));
            setFavorite(!favorite);
        }

    }

    @Override
    public void onClick(View v) {
        // Call and SMS taps do nothing until onHeaderLoaded has stored the details; SMS opens the
        // comment editor instead of a text message.
        switch (v.getId()) {
        case R.id.btn_action:
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                return;
            }
            // Returns early so the dismissDialog call at the end does not close the dialog it just
            // opened.
            showDialog();
            return;
        case R.id.ibtn_call:
            if (detailsResponse != null) {
                FeedAdViewFactory.call(this, detailsResponse.getContactPhone());
            }
            break;
        case R.id.ibtn_sms:
            if (detailsResponse != null) {
                startActivityForResult(SupplyDemandCommentAddActivity
                        .createIntent(activity, demandId, -1L),
                        10025);
            }
            break;
        case R.id.ibtn_chat:
            CommentDialogHelper.requireLogin(activity, new ChatCallbackV2(this));
            break;
        }
        // Reached by the breaking cases and unknown ids, so those taps also close an open menu
        // dialog.
        dismissDialog();
    }

    private void shareContent() {
        ShareHelper.show(activity);
    }

    /**
     * Poster and viewer get different label arrays, chosen by comparing the signed-in user id with
     * the post's user id. Any label swap made on the previous list does not carry over to the new
     * one.
     */
    private void loadMenuItems(Long userId) {
        String[] menuLabels = getResources().getStringArray(
                CommentDialogHelper.getUserId() == userId ? R.array.supply_list_2
                        : R.array.supply_list_3);

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and
        // performAction removes items.
        menuItems = new ArrayList(Arrays.asList(menuLabels));
        createMenu();
    }

    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;

    /**
     * Any touch dispatched to this activity's window first closes the menu dialog.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        dismissDialog();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the menu list and adapter, places the list in a popup and in an AlertDialog, and
     * applies the pinned label last so it also affects the freshly loaded labels.
     */
    private void createMenu() {
        menuPopup = new PopupWindow(DisplayUtils.dpToPx(96),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setAnimationStyle(R.style.popStyle_fade);

        menuList = new ListView(activity);
        menuList.setDivider(new ColorDrawable(android.graphics.Color.WHITE));
        menuList.setDividerHeight(DisplayUtils.dpToPx(1));
        menuList.setBackgroundColor(getResources().getColor(R.color.main));
        menuAdapter = new ArrayAdapter<>(activity, R.layout.simple_tv_layout,
                menuItems);
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(new MenuItemClickListenerV2(this));

        menuPopup.setContentView(menuList);

        dialogBuilder = new AlertDialog.Builder(activity);
        // onClick, showDialog and dismissDialog all act on this dialog, and none of them shows the
        // popup.
        dialogBuilder.setView(menuList);
        dialog = dialogBuilder.create();
        markPinned();
    }

    /**
     * Maps a tapped label to its action; signed-out users are sent to login, and nothing happens
     * before the details have loaded.
     */
    public void performAction(String itemName) {
        if (!CommentDialogHelper.isLoggedIn()) {
            ToastUtils.show("请先登录");
            startActivity(LoginActivity.createIntent(activity));
        } else {
            if (detailsResponse == null) {
                return;
            }

            if (itemName.equals("评论")) {
                // Uses request code 10025 and -1L as the second id; the result reaches the comment
                // fragment through onActivityResult.
                startActivityForResult(SupplyDemandCommentAddActivity
                        .createIntent(activity, demandId, -1L),
                        10025);
            }
            if (itemName.equals("分享")) {
                shareContent();
            }
            if (itemName.equals("置顶")) {
                CommentDialogHelper.requireLogin(activity, new TopCallbackV2(this));
            }
            if (itemName.equals("刷新")) {
                PostActionHelper.refresh(demandId);
            }
            if (itemName.equals("举报")) {
                PostActionHelper.report(activity, demandId);
            }
            if (itemName.equals("删除")) {
                PostActionHelper.delete(demandId);
            }
            if (itemName.equals("收藏") || itemName.equals("取消收藏")) {
                new FavoriteTask().execute();
            }
            // Removes the sold entry from the list that backs the adapter; the contains check
            // makes a repeated tap do nothing.
            if (itemName.equals("设为已售") && menuItems.contains("设为已售")) {
                menuItems.remove("设为已售");
            }
            if (itemName.equals("设为已购") && menuItems.contains("设为已购")) {
                menuItems.remove("设为已购");
            }
        }

    }

    private void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private boolean isMenuShowing() {
        return menuPopup != null && menuPopup.isShowing();
    }

    class FavoriteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra counts as false, which makes the menu offer 取消收藏.
            setFavorite(intent.getBooleanExtra(
                    "SupplyDemandDetailActivity.fav", false));
        }
    }

    /**
     * Stores the details for the button handlers and rebuilds the menu. It then shows the contact
     * phone and the shop name in the header views.
     */
    public void onHeaderLoaded(SupplyDemandDetailsResponse response) {
        detailsResponse = response;
        loadMenuItems(response.getUserId());
        viewFinder.setText(R.id.tv_call_phone, response.getContactPhone());
        viewFinder.setText(R.id.tv_contactname, response.getShopName());
    }

}
