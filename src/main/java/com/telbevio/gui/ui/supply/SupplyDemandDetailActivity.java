/*
 * Shows one supply or demand post: initViews reads the id, category name and type from the
 * launching intent, finishes when the id is negative, and otherwise starts DetailsTask. When
 * DetailsTask succeeds it fills the text views, avatar and image grid, sets up share content, and
 * builds a popup menu whose labels depend on whether the signed-in user is the poster. The fields
 * favorite, menuItems and menuAdapter are shared state: setFavorite keeps the favorite button, the
 * menu label and the flag in step, and FavoriteTask flips them after the server confirms. The menu
 * exists only after details load, so showMenu does nothing before that.
 */
package com.telbevio.gui.ui.supply;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandDetailsRequest;
import com.telbevio.gui.entity.request.SupplyDemandFavoriteRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.entity.response.SupplyDemandDetailsResponse;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.people.LoginActivity;
import com.telbevio.gui.ui.people.ShopActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.GridItemClickListener;
import unnamed.ChatCallback;
import unnamed.MenuItemClickListener;
import unnamed.TopCallback;
import unnamed.PostActionHelper;
import unnamed.ImageLoader;
import unnamed.FeedAdViewFactory;
import unnamed.CommentDialogHelper;
import unnamed.DateFormatter;
import unnamed.ToastUtils;
import unnamed.DisplayUtils;
import unnamed.ApiTask;
import unnamed.ShareHelper;
import unnamed.ImageGridAdapter;

public class SupplyDemandDetailActivity extends BaseActivity {
    /**
     * Stays null until details load, so showMenu, dismissMenu and isMenuShowing treat it as absent
     * until then.
     */
    private PopupWindow menuPopup;
    /**
     * Backing list of the menu adapter, so labels are changed in place and the popup shows them
     * after notifyDataSetChanged. It starts empty and loadMenuItems replaces it.
     */
    public List menuItems;
    private BaseAdapter menuAdapter;
    private ListView menuList;

    public long demandId;

    // 控件
    private TextView titleView;
    private TextView contentView;
    private TextView timeView;
    private TextView lookNumView;
    private TextView shopNameView;
    private TextView contactNameView;
    private TextView callPhoneView;
    private TextView mainBusiness;
    private TextView phone;
    private TextView cityName;
    private ImageView avatarView;

    private GridView imageGrid;
    private ImageGridAdapter imageAdapter;

    /**
     * Null until DetailsTask succeeds; the shop, call and SMS buttons do nothing while it is null.
     */
    public SupplyDemandDetailsResponse detailsResponse;
    /**
     * True means the button offers 收藏, i.e. the post is not yet a favorite; FavoriteTask sends
     * this value to the server and flips it on success.
     */
    private boolean favorite = true;

    private ClipboardManager clipboard;

    public List<String> imgUrls;

    /**
     * Builds an intent for SupplyDemandDetailActivityV2 with the same id, categoryName and type
     * extra keys that initViews reads.
     */
    public static Intent newIntent(Context context, long id,
            String categoryName, int type) {
        return new Intent(context, SupplyDemandDetailActivityV2.class)
                .putExtra("categoryName", categoryName).putExtra("type", type)
                .putExtra("id", id);
    }

    public SupplyDemandDetailActivity() {
        menuItems = new ArrayList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_demand_detail;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // A missing id yields -1, and the negative check below then closes the screen before any
        // view is looked up.
        demandId = intent.getLongExtra("id", -1);
        String categoryName = intent.getStringExtra("categoryName");
        int type = intent.getIntExtra("type", 1);

        if (demandId < 0) {
            finish();
            return;
        }

        // Cell width for three grid columns after 32dp of total padding; if dpToPx(32) returns 96
        // on a 1080px screen, size is (1080 - 96) / 3 = 328.
        int size = (int) ((DisplayUtils.getScreenWidth() - DisplayUtils
                .dpToPx(32)) / 3f);
        clipboard = (ClipboardManager) activity
                .getSystemService(CLIPBOARD_SERVICE);
        titleView = (TextView) viewFinder.find(R.id.tv_title);
        contentView = (TextView) viewFinder.find(R.id.tv_content);
        timeView = (TextView) viewFinder.find(R.id.tv_time);
        lookNumView = (TextView) viewFinder.find(R.id.tv_look_num);
        shopNameView = (TextView) viewFinder.find(R.id.tv_shop_name);
        contactNameView = (TextView) viewFinder.find(R.id.tv_name);
        callPhoneView = (TextView) viewFinder.find(R.id.tv_call_phone);
        mainBusiness = (TextView) viewFinder.find(R.id.tv_pz);
        phone = (TextView) viewFinder.find(R.id.tv_phone);
        cityName = (TextView) viewFinder.find(R.id.tv_city);
        avatarView = (ImageView) viewFinder.find(R.id.iv_img);
        imageGrid = (GridView) viewFinder.find(android.R.id.list);

        // Type 1 reads as supply and any other value as a purchase request, so category "Steel"
        // with type 1 gives "【Steel】供应".
        viewFinder
                .setText(R.id.tv_action_bar_title,
                        String.format("【%s】%s", categoryName,
                                (type == 1 ? "供应" : "求购")));

        imageGrid.setAdapter(imageAdapter = new ImageGridAdapter(activity,
                size));

        // Started last because onSuccess writes into the views and adapter assigned above.
        new DetailsTask().execute();
    }

    /**
     * Loads the post details once; onSuccess is the only place the share content, menu and detail
     * views get filled.
     */
    class DetailsTask extends ApiTask<SupplyDemandDetailsResponse> {
        @Override
        protected BaseRequest createRequest() {
            return new SupplyDemandDetailsRequest(demandId);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            hideProgress();
        }

        @Override
        public void onSuccess(SupplyDemandDetailsResponse response) {
            detailsResponse = response;
            ShareHelper.init(activity);
            // Runs before setFavorite below so the favorite label swap is applied to the freshly
            // built menu list rather than the empty initial one.
            loadMenuItems(response.getUserId());
            String title = response.getTitle();
            // Shares the first image, or an empty string when the post has no images.
            String imgUrl = response.getImgUrls().size() > 0 ? response
                    .getImgUrls().get(0) : "";
            String content = response.getContent();
            String link = "http://www.supply.example/wap/appgq_s.php?id="
                    + response.getId();
            ShareHelper.setContent(activity, title, imgUrl, content, link);

            // A hadFavorite of 0 means not yet saved, so the button is set to offer 收藏.
            setFavorite(response.getHadFavorite() == 0);
            titleView.setText(response.getTitle());
            contentView.setText(response.getContent());
            timeView.setText(DateFormatter.format(response.getCreatedAt()));
            lookNumView.setText(response.getViewNum().toString());
            shopNameView.setText(response.getShopName());
            contactNameView.setText(response.getContactMan());
            callPhoneView.setText(response.getContactPhone());
            mainBusiness.setText(response.getMainBusiness());
            cityName.setText(response.getCityName());
            phone.setText(response.getContactPhone());
            ImageLoader.display(response.getUserAvatarUrl(), avatarView);
            imgUrls = response.getImgUrls();
            // An empty image list hides the grid entirely instead of leaving a blank area.
            if (imgUrls.isEmpty()) {
                imageGrid.setVisibility(View.GONE);
            } else {
                imageGrid.setVisibility(View.VISIBLE);
                imageAdapter.setItems(imgUrls);
            }
        }

    }

    /**
     * Updates the favorite button text and icon, mirrors the label in the menu, and only then
     * records the new flag.
     */
    public void setFavorite(boolean result) {
        if (result) {
            viewFinder.setText(R.id.tv_fav, "收藏");
            viewFinder.setImageResource(R.id.img_fav, R.drawable.fav_n);
        } else {
            viewFinder.setText(R.id.tv_fav, "取消收藏");
            viewFinder.setImageResource(R.id.img_fav, R.drawable.fav_p);
        }

        updateFavoriteMenu(result);
        favorite = result;
    }

    /**
     * Swaps the menu's favorite label in place; with items [分享, 收藏, 举报] and result false, index 1
     * becomes 取消收藏. Nothing changes when the expected label is absent.
     */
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
     * Sends the current flag to the server; on success shows the server's message and toggles the
     * state.
     */
    class FavoriteTask extends ApiTask<BaseResponse> {
        @Override
        protected BaseRequest createRequest() {
            return new SupplyDemandFavoriteRequest(demandId, favorite);
        }

        @Override
        public void onSuccess(BaseResponse response) {
            ToastUtils.show(response.getErrorInfo());
            // Flips the state only after the server answers successfully, so a failed request
            // leaves the button unchanged.
            setFavorite(!favorite);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            hideProgress();
        }
    }

    @Override
    protected void initData() {
        // Runs after initViews has assigned imageGrid; taps on an image are handed to
        // GridItemClickListener.
        imageGrid.setOnItemClickListener(new GridItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Toggles the menu and returns early so the dismissMenu call at the end does not close the
        // menu it just opened.
        case R.id.btn_action:
            if (isMenuShowing()) {
                dismissMenu();
                return;
            }
            showMenu();
            return;
        case R.id.lin_fav:
            new FavoriteTask().execute();
            break;
        case R.id.btn_shop:
            if (detailsResponse != null) {
                startActivity(ShopActivity.newIntent(activity,
                        detailsResponse.getUserId()));
            }
            break;
        case R.id.ibtn_call:
            if (detailsResponse != null) {
                FeedAdViewFactory.call(this, detailsResponse.getContactPhone());
            }
            break;
        case R.id.ibtn_sms:
            if (detailsResponse != null) {
                FeedAdViewFactory.sendSms(this,
                        detailsResponse.getContactPhone(), "");
            }
            break;
        case R.id.ibtn_chat:
            CommentDialogHelper.requireLogin(activity, new ChatCallback(this));
            break;
        }
        // Reached by every case that breaks and by any other view id, so these taps also close an
        // open menu.
        dismissMenu();
    }

    private void share() {
        ShareHelper.show(activity);
    }

    /**
     * Picks supply_list_2 when the signed-in user id matches the poster's and supply_list_3
     * otherwise, then rebuilds the popup around the new list.
     */
    private void loadMenuItems(Long userId) {
        String[] menuLabels = getResources().getStringArray(
                CommentDialogHelper.getUserId() == userId ? R.array.supply_list_2
                        : R.array.supply_list_3);

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and
        // performAction later removes items from it.
        menuItems = new ArrayList(Arrays.asList(menuLabels));
        initMenu();

    }

    /**
     * Builds a 96dp-wide popup that is focusable and accepts outside touches, holding a ListView
     * of the menu labels.
     */
    private void initMenu() {
        menuPopup = new PopupWindow(DisplayUtils.dpToPx(96),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setAnimationStyle(R.style.popStyle_fade);
        menuPopup.setFocusable(true);
        menuPopup.setOutsideTouchable(true);

        menuList = new ListView(activity);
        menuList.setDivider(new ColorDrawable(getResources().getColor(android.R.color.white)));
        menuList.setDividerHeight(DisplayUtils.dpToPx(1));
        menuList.setBackgroundColor(getResources().getColor(R.color.main));
        // The adapter wraps menuItems directly, so later set and remove calls on that list change
        // the rows shown.
        menuAdapter = new ArrayAdapter<>(activity, R.layout.simple_tv_layout,
                menuItems);
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(new MenuItemClickListener(this));

        menuPopup.setContentView(menuList);
    }

    /**
     * Maps a tapped menu label to its action; a signed-out user gets a toast and the login screen
     * instead. Labels are matched by exact text, so a label not listed here does nothing.
     */
    public void performAction(String itemName) {
        if (!CommentDialogHelper.isLoggedIn()) {
            ToastUtils.show("请先登录");
            startActivity(LoginActivity.createIntent(activity));
        } else {
            if (itemName.equals("评论")) {

            }
            if (itemName.equals("分享")) {
                share();
            }
            if (itemName.equals("置顶")) {
                CommentDialogHelper.requireLogin(activity, new TopCallback(this));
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
            if (itemName.equals("复制")) {
                // Copies only when both title and content are present; title "Rebar" with content
                // "  50 tons \n" becomes "Rebar\n50 tons".
                if (TextUtils.isEmpty(titleView.getText())
                        || TextUtils.isEmpty(contentView.getText())) {
                    return;
                }
                String result = titleView.getText().toString() + "\n"
                        + contentView.getText().toString().trim();
                DisplayUtils.copyToClipboard(result, clipboard);
            }
            if (itemName.equals("收藏") || itemName.equals("取消收藏")) {
                new FavoriteTask().execute();
            }
            // Removes the label so the mark-as-sold entry disappears from the menu; the contains
            // check keeps a repeated tap from doing anything.
            if (itemName.equals("设为已售") && menuItems.contains("设为已售")) {
                menuItems.remove("设为已售");
                menuAdapter.notifyDataSetChanged();
            }
            if (itemName.equals("设为已购") && menuItems.contains("设为已购")) {
                menuItems.remove("设为已购");
                menuAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Drops the menu below the action button; nothing happens before the menu is built or while it
     * is already open.
     */
    private void showMenu() {
        if (menuPopup != null && !menuPopup.isShowing()) {
            View anchorView = viewFinder.find(R.id.btn_action);
            menuPopup.showAsDropDown(anchorView);
        }
    }

    public void dismissMenu() {
        if (isMenuShowing()) {
            menuPopup.dismiss();
        }
    }

    private boolean isMenuShowing() {
        return menuPopup != null && menuPopup.isShowing();
    }
}
