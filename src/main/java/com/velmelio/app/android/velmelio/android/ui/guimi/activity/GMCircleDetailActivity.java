/*
 * Shows one circle's detail page: a header with avatar, title, post and member counts and a follow
 * button, a row of active members, a list of pinned posts, and a three-tab pager of post lists.
 * initView reads the circle id from the intent, builds the tab fragments and sends three
 * controller requests. Their answers come back through onData, which dispatches on the request
 * flag and fills the views; follow and unfollow answers loop back into a new info request. A
 * single onClick handles the header buttons, the bottom posting sheet and its buttons. Sharing
 * opens a pop-up dialog whose choice reaches weiChat, which gets a thumbnail (on a worker thread
 * when it is remote) and passes it to shareImg through the handler.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.base.platform.utils.android.ToastTool;
import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareShopPopUpDialog;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMCircleDetailUserAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMTieZiTopAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.fragment.GMCircleDetailTieZiFragment;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleDetailBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleUserBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ImgToBitmap;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShareImageBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.constants.Constant;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements both click interfaces so the header views, the posting sheet buttons and the share
 * dialog all report back to this one activity.
 */
public class GMCircleDetailActivity extends BaseActivity implements View.OnClickListener, ShareShopPopUpDialog.OnClickLintener {
    //Top 视图
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.circle_title)
    TextView circleTitle;
    @Bind(R.id.shareView)
    ImageView shareView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    //Center 视图
    @Bind(R.id.circle_image)
    RoundedImageView circleImage;
    @Bind(R.id.circle_name)
    TextView circleName;
    @Bind(R.id.circle_tiezi_numb)
    TextView circleTieziNumb;
    @Bind(R.id.circle_man_numb)
    TextView circleManNumb;
    @Bind(R.id.gm_item_focus)
    ImageView gmItemFocus;
    @Bind(R.id.more)
    ImageView more;

    @Bind(R.id.gm_circle_msg)
    RelativeLayout gmCircleMsg;
    //Bottom 视图
    @Bind(R.id.huoyue_recyler_view)
    RecyclerView huoyueRecylerView;
    @Bind(R.id.more_man)
    LinearLayout moreMan;
    @Bind(R.id.top_tie_recyler_view)
    RecyclerView topTieRecylerView;
    @Bind(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;
    @Bind(R.id.gm_circle_detail_t1)
    TextView gmCircleDetailT1;
    @Bind(R.id.gm_circle_detail_v1)
    View gmCircleDetailV1;
    @Bind(R.id.gm_circle_detail_t2)
    TextView gmCircleDetailT2;
    @Bind(R.id.gm_circle_detail_v2)
    View gmCircleDetailV2;
    @Bind(R.id.gm_circle_detail_t3)
    TextView gmCircleDetailT3;
    @Bind(R.id.gm_circle_detail_v3)
    View gmCircleDetailV3;
    @Bind(R.id.appbatlayout)
    AppBarLayout appbatlayout;
    @Bind(R.id.gm_circle_view_pager)
    ViewPager gmCircleViewPager;
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;
    @Bind(R.id.announce)
    ImageView announce;

    private GMTieZiTopAdapter gmTieZiTopAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the three tab fragments, filled once by tabInit and kept in line with the pager by
     * instantiateItem. The refresh listener and onNewIntent walk this list to reload every tab.
     */
    private List<GMCircleDetailTieZiFragment> fragments = new ArrayList<>();
    private GMCircleDetailUserAdapter gmCircleDetailUserAdapter;
    /**
     * Circle id from the "circleId" extra. Every request, the share link and the release screens
     * use it.
     */
    private String id;
    /**
     * Bottom posting sheet, created only in diaLogShow. The sheet-button cases in onClick call
     * dismiss on it, so they depend on the sheet having been shown first.
     */
    private Dialog dialog;
    private TextView putPhotoTv;
    private TextView putVideoTv;
    private TextView putCancle;
    private TextView selectVideo;
    //分享
    private final int SHARE = 10;
    /**
     * Created with no looper argument during field initialisation on the main thread, so
     * handleMessage runs on the UI thread. The refresh delay in initEvent is also posted to this
     * handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHARE:
                    ShareImageBean shareImageBean = (ShareImageBean) msg.obj;
                    // If the loader returned no bitmap, the share ends quietly with no request
                    // sent.
                    if (shareImageBean.getBitmap() != null) {
                        shareImg(shareImageBean.getBitmap(), shareImageBean.getFlag());
                    }
                    break;
            }
        }
    };
    /**
     * Full avatar URL for the share thumbnail. It stays empty when the circle has no avatar, which
     * makes weiChat fall back to the bundled logo.
     */
    String shareImage = "";
    private final String W_APPID = "WECHAT_APP_ID_PLACEHOLDER"; // 填应用AppId
    /**
     * Created and registered by regToWx during initView; weiChat and shareImg expect it to be set.
     */
    private IWXAPI api;
    /**
     * Starts empty. It takes the circle title when info arrives, and shareImg refreshes it again
     * from data.
     */
    String shareTitle = "";
    String shareDescription = "我发现了一个很有趣，很活跃的龟友交流社区，期待你的加入，与我们一起分享，交流！";

    /**
     * Latest circle info, null until the first successful info response. The follow button does
     * nothing while it is null.
     */
    CircleDetailBean.DataBean data;

    @Override
    protected void initView() {
        // Binding must come first, because tabInit and the later listeners use the bound views.
        ButterKnife.bind(this);
        regToWx();
        // The id must be read before tabInit, which copies it into each fragment's arguments.
        id = getIntent().getStringExtra("circleId");
        tabInit();
        // Sends three independent requests. Their answers can reach onData in any order, and each
        // one is matched by its flag.
        GuiMiController.getInstance().getCircleInfo(this, id);
        GuiMiController.getInstance().findCircleNormalMember(this, id, 1);
        GuiMiController.getInstance().findPostTopView(this, id);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to an existing instance reloads only the post tabs. The header,
        // member row and pinned posts keep their current data.
        for (GMCircleDetailTieZiFragment fragment : fragments) {
            fragment.reflash();
        }
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        announce.setOnClickListener(this);
        gmItemFocus.setOnClickListener(this);
        gmCircleMsg.setOnClickListener(this);
        shareView.setOnClickListener(this);
        // Active members scroll sideways, and pinned posts stack vertically.
        huoyueRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        topTieRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        appbatlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, and pull-to-refresh is
                // allowed only then. For example, an offset of -120 after scrolling up disables
                // it, so a downward drag first scrolls the bar back instead of starting a refresh.
                if (verticalOffset >= 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 1000 ms on the handler, then repeats the three initView
                // requests and every tab's reload. The spinner is stopped right after the requests
                // are sent, not when their answers arrive.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (GMCircleDetailTieZiFragment fragment1 : fragments) {
                            fragment1.reflash();
                        }
                        GuiMiController.getInstance().getCircleInfo(GMCircleDetailActivity.this, id);
                        GuiMiController.getInstance().findCircleNormalMember(GMCircleDetailActivity.this, id, 1);
                        GuiMiController.getInstance().findPostTopView(GMCircleDetailActivity.this, id);
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_circle_detail;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        try {
            // Each branch casts result to the bean type for its flag. A different type or a null
            // inside the bean ends in the catch, which only prints the stack trace, so the screen
            // keeps what it showed before.
            if (flag == HttpConfig.gmGetCircleInfo.getType()) {
                CircleDetailBean circleDetailBean = (CircleDetailBean) result;
                // Status 1 means success in every branch. Any other status shows the server's
                // message as a short toast.
                if (circleDetailBean.getStatus() == 1) {
                    CircleDetailBean.DataBean data = circleDetailBean.getData();
                    // The local data shadows the field, so it is copied to this.data here. That
                    // copy is what the follow button and shareImg read later.
                    this.data = data;
                    GlideImage.glideInto(this, data.getAvatar(), circleImage, 2);
                    // A concernStatus of 0 means the user is not following and shows the add icon.
                    // Any other value shows the followed icon.
                    if (data.getConcernStatus() == 0) {
                        gmItemFocus.setImageResource(R.mipmap.btn_circle_add);
                    } else {
                        gmItemFocus.setImageResource(R.mipmap.btn_circle_added);
                    }
                    shareTitle = this.data.getTitle();
                    if (StringTools.isNullOrEmpty(this.data.getAvatar())) {
                        shareImage = "";
                    } else {
                        // Example: an avatar value "a.png" becomes imageServer followed by
                        // "a.png?w=160". An empty or null avatar leaves shareImage empty.
                        shareImage = Api.imageServer + this.data.getAvatar() + "?w=160";
                    }
                    circleTitle.setText(data.getTitle());
                    circleName.setText(data.getTitle());
                    // Appending "" turns each count into text before setText.
                    circleTieziNumb.setText(data.getPostNum() + "");
                    circleManNumb.setText(data.getUserConcernNum() + "");
                } else {
                    Toast.makeText(GMCircleDetailActivity.this, circleDetailBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmUnConcernCircle.getType()) {
                SuccessResultBean resultBean = (SuccessResultBean) result;
                if (resultBean.getStatus() == 1) {
                    //取关成功
                    GuiMiController.getInstance().getCircleInfo(this, id);
                } else {
                    //取消失败
                    Toast.makeText(GMCircleDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmConcernCircle.getType()) {
                SuccessResultBean resultBean = (SuccessResultBean) result;
                if (resultBean.getStatus() == 1) {
                    //加关成功
                    GuiMiController.getInstance().getCircleInfo(this, id);
                } else {
                    //加关失败
                    Toast.makeText(GMCircleDetailActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.findCircleNormalMember.getType()) {
                CircleUserBean userBean = (CircleUserBean) result;
                if (userBean.getStatus() == 1) {
                    List<CircleUserBean.DataBean> data = userBean.getData();
                    // An empty member list hides the whole more-members row. A non-empty list
                    // builds a new adapter each time, so every refresh rebuilds the row.
                    if (data.size() > 0) {
                        gmCircleDetailUserAdapter = new GMCircleDetailUserAdapter(this, data);
                        huoyueRecylerView.setAdapter(gmCircleDetailUserAdapter);
                    } else {
                        moreMan.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(GMCircleDetailActivity.this, userBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmPostTopView.getType()) {
                GMTieZiListBean bean = (GMTieZiListBean) result;
                if (bean.getStatus() == 1) {
                    List<GMTieZiListBean.DataBean> data = bean.getData();
                    // The pinned list is hidden when empty and shown again when a later response
                    // has items.
                    if (data.size() > 0) {
                        topTieRecylerView.setVisibility(View.VISIBLE);
                        gmTieZiTopAdapter = new GMTieZiTopAdapter(this, data);
                        topTieRecylerView.setAdapter(gmTieZiTopAdapter);
                    } else {
                        topTieRecylerView.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(GMCircleDetailActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gm_item_focus:
                // A null token, or one of length 0 or 1, counts as logged out and opens login
                // instead.
                if (UserPreference.getTOKEN() == null || UserPreference.getTOKEN().length() <= 1) {
                    IntentTools.startLogin(this);
                    return;
                }
                if (data != null) {
                    // Only the not-following state sends a follow request. When the user already
                    // follows, the tap opens the circle message screen.
                    if (data.getConcernStatus() == 0) {
                        GuiMiController.getInstance().gmConcernCircle(this, id);
                    } else {
                        IntentTools.startCircleMsg(this, id);
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.shareView:
                ShareShopPopUpDialog();
                break;
            case R.id.gm_circle_msg:
                IntentTools.startCircleMsg(this, id);
                break;
            case R.id.announce:
            // The announce button and the pushTextView id share this path. Both require login
            // before the posting sheet opens.
            case R.id.pushTextView:
                if (StaticControll.isLogin()) {
                    showPutDialog();
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.btn_put_photo:
                // Opens the gallery for up to 9 images. The chosen list, the circle id and the
                // displayed circle name go to the post release screen. The sheet is dismissed
                // right after the gallery opens, before the user picks anything.
                RxGalleryFinal.with(this)
                        .image()
                        .multiple()
                        .maxSize(9)
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                List<MediaBean> result = imageMultipleResultEvent.getResult();
                                IntentTools.startTieZiRelease(GMCircleDetailActivity.this, id, circleName.getText().toString(), result);
                            }
                        })
                        .openGallery();
                dialog.dismiss();
                break;
            case R.id.btn_put_video:
                IntentTools.startTieZiVideoRelease(this, id, circleName.getText().toString());
                dialog.dismiss();
                break;
            case R.id.btn_put_cancel:
                dialog.dismiss();
                break;
            case R.id.select_put_video:
                // Camera permission is checked first, then storage. Each missing permission is
                // requested with its own code (10001, then 10002), and the tap ends there; a later
                // tap moves on once the permission is granted.
                if (ContextCompat.checkSelfPermission(GMCircleDetailActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 先判断有没有权限 ，没有就在这里进行权限的申请
                    String[] permission = {Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(GMCircleDetailActivity.this, permission, 10001);

                } else {
                    if (ContextCompat.checkSelfPermission(GMCircleDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        //申请READ_EXTERNAL_STORAGE、WRITE_EXTERNAL_STORAGE权限
                        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(GMCircleDetailActivity.this, permission, 10002);
                    } else {
                        // The video picker allows several choices, but only the first result is
                        // used. Its original path goes to the video release screen with the value
                        // 1.
                        RxGalleryFinal.with(this)
                                .video()
                                .multiple()
                                .imageLoader(ImageLoaderType.GLIDE)
                                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                        List<MediaBean> result = imageMultipleResultEvent.getResult();
                                        Log.e("test", "onEvent: " + result.get(0).toString());
                                        IntentTools.startSelectVideoTZRelease(GMCircleDetailActivity.this, result.get(0).getOriginalPath(), 1);
                                    }
                                })
                                .openGallery();
                        dialog.dismiss();
                    }
                }
                break;
        }
    }

    private void tabInit() {
        // Builds three tabs. Each fragment's arguments carry its tab index (0, 1 or 2) and the
        // circle id.
        int i = 3;
        for (int j = 0; j < i; j++) {
            GMCircleDetailTieZiFragment gmCircleDetailTieZiFragment = new GMCircleDetailTieZiFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tab", j);
            bundle.putString("id", id);
            gmCircleDetailTieZiFragment.setArguments(bundle);
            fragments.add(gmCircleDetailTieZiFragment);
        }
        // An offscreen limit of 3 with three pages keeps every tab alive, so switching tabs does
        // not rebuild a fragment.
        gmCircleViewPager.setOffscreenPageLimit(3);
        gmCircleViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A restored page replaces the stored instance, so the list keeps matching the pager.
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (GMCircleDetailTieZiFragment) item);
                return item;
            }

            @Override
            public int getCount() {
                // The page count follows the list, so it is always three after tabInit.
                return fragments.size();
            }
        });


        gmCircleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab's title gets main_color and its underline shows, while the
                // other two get shop_title_color and hide their underlines. Example: selecting
                // position 1 highlights T2 and shows only V2.
                if (position == 0) {
                    gmCircleDetailT1.setTextColor(getResources().getColor(R.color.main_color));
                    gmCircleDetailT2.setTextColor(getResources().getColor(R.color.shop_title_color));
                    gmCircleDetailT3.setTextColor(getResources().getColor(R.color.shop_title_color));

                    gmCircleDetailV1.setVisibility(View.VISIBLE);
                    gmCircleDetailV2.setVisibility(View.GONE);
                    gmCircleDetailV3.setVisibility(View.GONE);
                } else if (position == 1) {

                    gmCircleDetailT1.setTextColor(getResources().getColor(R.color.shop_title_color));
                    gmCircleDetailT2.setTextColor(getResources().getColor(R.color.main_color));
                    gmCircleDetailT3.setTextColor(getResources().getColor(R.color.shop_title_color));

                    gmCircleDetailV1.setVisibility(View.GONE);
                    gmCircleDetailV2.setVisibility(View.VISIBLE);
                    gmCircleDetailV3.setVisibility(View.GONE);
                } else {
                    gmCircleDetailT1.setTextColor(getResources().getColor(R.color.shop_title_color));
                    gmCircleDetailT2.setTextColor(getResources().getColor(R.color.shop_title_color));
                    gmCircleDetailT3.setTextColor(getResources().getColor(R.color.main_color));

                    gmCircleDetailV1.setVisibility(View.GONE);
                    gmCircleDetailV2.setVisibility(View.GONE);
                    gmCircleDetailV3.setVisibility(View.VISIBLE);
                    // Only the third tab sends a logged-out user to the login screen, and it does
                    // so each time that tab is selected.
                    if (!StaticControll.isLogin()) {
                        IntentTools.startLogin(GMCircleDetailActivity.this);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each tab title switches the page and also applies the highlight directly. When the page
        // actually changes, onPageSelected applies the same highlight again.
        gmCircleDetailT1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gmCircleViewPager.setCurrentItem(0);
                gmCircleDetailT1.setTextColor(getResources().getColor(R.color.main_color));
                gmCircleDetailT2.setTextColor(getResources().getColor(R.color.shop_title_color));
                gmCircleDetailT3.setTextColor(getResources().getColor(R.color.shop_title_color));

                gmCircleDetailV1.setVisibility(View.VISIBLE);
                gmCircleDetailV2.setVisibility(View.GONE);
                gmCircleDetailV3.setVisibility(View.GONE);
            }
        });
        gmCircleDetailT2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gmCircleViewPager.setCurrentItem(1);
                gmCircleDetailT1.setTextColor(getResources().getColor(R.color.shop_title_color));
                gmCircleDetailT2.setTextColor(getResources().getColor(R.color.main_color));
                gmCircleDetailT3.setTextColor(getResources().getColor(R.color.shop_title_color));

                gmCircleDetailV1.setVisibility(View.GONE);
                gmCircleDetailV2.setVisibility(View.VISIBLE);
                gmCircleDetailV3.setVisibility(View.GONE);
            }
        });
        gmCircleDetailT3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gmCircleViewPager.setCurrentItem(2);
                gmCircleDetailT1.setTextColor(getResources().getColor(R.color.shop_title_color));
                gmCircleDetailT2.setTextColor(getResources().getColor(R.color.shop_title_color));
                gmCircleDetailT3.setTextColor(getResources().getColor(R.color.main_color));

                gmCircleDetailV1.setVisibility(View.GONE);
                gmCircleDetailV2.setVisibility(View.GONE);
                gmCircleDetailV3.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Inflates a new sheet on every call and points all four of its buttons at this activity's
     * onClick.
     */
    public void showPutDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View inflate = inflater.inflate(R.layout.sgh_dialog_put_phote_video, null, false);
        putPhotoTv = (TextView) inflate.findViewById(R.id.btn_put_photo);
        putVideoTv = (TextView) inflate.findViewById(R.id.btn_put_video);
        putCancle = (TextView) inflate.findViewById(R.id.btn_put_cancel);
        selectVideo = (TextView) inflate.findViewById(R.id.select_put_video);
        selectVideo.setOnClickListener(this);
        putPhotoTv.setOnClickListener(this);
        putVideoTv.setOnClickListener(this);
        putCancle.setOnClickListener(this);
        diaLogShow(inflate);
    }

    private void diaLogShow(View inflate) {
        // Creates a new Dialog on each call and overwrites the field, so onClick always dismisses
        // the most recently shown sheet.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A touch outside the sheet cancels it, which closes it without going through onClick.
        dialog.setCanceledOnTouchOutside(true);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams dialogLp = dialog.getWindow().getAttributes();
        // The width is set after show and taken from the display width, so the bottom sheet spans
        // the whole screen.
        dialogLp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(dialogLp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases video playback both here and in onPause, so leaving or closing the page stops
        // any playing video.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Called once from initView. The same app id is used to create the API object and to register
     * with it.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, W_APPID, true);
        // 将该app注册到微信
        api.registerApp(W_APPID);
    }


    public void ShareShopPopUpDialog() {
        // Passes the description, the type 6, the circle id, the title and the image URL. The
        // dialog reports the chosen target back through OnClick.
        ShareShopPopUpDialog PopUpDialogs = new ShareShopPopUpDialog(GMCircleDetailActivity.this, shareDescription, 6, id, shareTitle, shareImage);
        PopUpDialogs.listener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(fragmentTransaction, "ShareShopPopUpDialog");
    }

    @Override
    public void OnClick(int type) {
        // The dialog's type goes straight through as weiChat's flag.
        weiChat(type);
    }

    private void weiChat(final int flag) {//    1是分享给朋友   其他是分享到朋友圈
        // When the app is not installed, nothing is shared and only a toast is shown.
        if (!api.isWXAppInstalled()) {
            ToastTool.show("您还未安装微信");
        } else {
            // With no remote image, the bundled logo is decoded and shared at once on this thread.
            // Otherwise the bitmap is fetched on a worker thread and handed to the handler with
            // what set to SHARE, because shareImg runs on the UI thread.
            if (StringTools.isNullOrEmpty(shareImage)) {
                Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.logo_true);
                shareImg(thumb, flag);
            } else {
                ThreadUtil.execute(new Runnable() {

                    @Override
                    public void run() {
                        Bitmap thumb = ImgToBitmap.GetLocalOrNetBitmap(shareImage);
                        ShareImageBean shareImageBean = new ShareImageBean(thumb, flag);
                        Message message = handler.obtainMessage();
                        message.obj = shareImageBean;
                        message.what = SHARE;
                        handler.sendMessage(message);    // 子线程 发消息到主线程  在主线程处理数据到界面
                    }
                });
            }
        }
    }

    private void shareImg(Bitmap bitmap, int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link is the circle-detail base URL followed by the circle id.
        webpage.webpageUrl = Constant.CircleDetailUrl + id;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The title is refreshed from the latest circle info when it exists. Otherwise the last
        // shareTitle is used, which is empty before any info has arrived.
        if (data != null) {
            shareTitle = data.getTitle();
        }
        msg.title = shareTitle; // 分享图的题目
        msg.description = shareDescription; // 分享图的描述
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A flag of 1 targets a chat session, and any other value targets the timeline. Example:
        // flag 2 shares to the timeline.
        req.scene = (flag == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
        api.sendReq(req);
    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();//切记不要忘记调用
    }

}
