/*
 * Shows one forum post with its comments and their replies, and sends the actions on them to the
 * server through GuiMiController. initView reads the post id from the intent, requests the post
 * and page 1 of the comments, and wires up the dialogs and pop-ups. Each request is answered later
 * in onData, which branches on the HttpConfig flag and updates shared state: tieZi for the post;
 * commentData, p, haveMore and isLoad for paging; and replyId, commentPosition, parementPosition,
 * replyName and digPosition for the item an action targets. Those target fields are set by
 * PopUpDialog, PopUpDeleteDialog or digPost before a request goes out, because onData reads them
 * when the answer arrives and resets most of them to -1 or null.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.java.StringTools;
import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgTieZiCommentAdminDialog;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgTieZiCommentDelectDialog;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgTieZiCommentPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.ShareUtils;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMDetailImageGirdAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMTieZiCommentAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMTieZiPermissionAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieCommentReplyRemoveBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiCommentBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiCommentReplyBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiContentBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiDetailBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiResourcePermissionBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.MySMScrollView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.BToast;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.android.LevelGMTZDAsyncTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the listener for its own clicks, for the scroll view's scrolling, for the
 * comment pop-up, the admin dialog and the delete dialog. All of those callbacks therefore land on
 * this instance and share its fields.
 */
public class GMTieZiDetailActivity extends BaseActivity implements View.OnClickListener, SgTieZiCommentDelectDialog.SgTieZiCommentDeleteListener, MySMScrollView.ScrollViewListener, SgTieZiCommentPop.SgTieZiListener, SgTieZiCommentAdminDialog.SgTieZiAdminCommentListener {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.circle_title)
    TextView circleTitle;
    /**
     * This is an image, not a text view. Tapping it asks the server which menu entries this user
     * may use, and the answer opens the menu pop-up.
     */
    @Bind(R.id.pushTextView)
    ImageView pushTextView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.user_face)
    CircleImageView userFace;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_time)
    TextView userTime;
    /**
     * This is the follow button. It is hidden on the viewer's own post, and its icon follows
     * concernStatus.
     */
    @Bind(R.id.gm_item_focus)
    ImageView gmItemFocus;
    @Bind(R.id.user_title)
    TextView userTitle;
    @Bind(R.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    /**
     * The player is set up only for content of type "3". onPause and onDestroy release every
     * player.
     */
    @Bind(R.id.user_video_play)
    JCVideoPlayerStandard userVideoPlay;
    @Bind(R.id.user_video)
    LinearLayout userVideo;
    @Bind(R.id.circle_name)
    TextView circleName;
    @Bind(R.id.view_numb)
    TextView viewNumb;
    @Bind(R.id.comment_numb)
    TextView commentNumb;
    @Bind(R.id.good_numb)
    TextView goodNumb;
    /**
     * The layout manager given to this list refuses vertical scrolling, so the outer scroll view
     * moves the whole page. The outer view's scroll events are what load further comment pages.
     */
    @Bind(R.id.comment_recyler_view)
    RecyclerView commentRecylerView;
    @Bind(R.id.myScrollView)
    MySMScrollView myScrollView;
    @Bind(R.id.comment_layout)
    LinearLayout commentLayout;
    @Bind(R.id.goods_iv)
    ImageView goodsIv;
    @Bind(R.id.goods_tv)
    TextView goodsTv;
    @Bind(R.id.goods_layout)
    LinearLayout goodsLayout;
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;
    /**
     * Shown when commentData is still empty after a comment page arrives.
     */
    @Bind(R.id.no_data)
    LinearLayout noData;
    /**
     * Hidden while the reply pop-up is showing, and shown again by the pop-up's dismiss listener.
     */
    @Bind(R.id.comment_linearLayout)
    LinearLayout commentLinearLayout;
    /**
     * Despite being a TextView, this holds the author's level label, which is chosen in onData.
     */
    @Bind(R.id.user_lv_img)
    TextView userLvImg;
    @Bind(R.id.isVip)
    ImageView isVip;
    @Bind(R.id.user_face_layout)
    RelativeLayout userFaceLayout;
    /**
     * The post id, read from the intent extra "id" and sent with every post and comment request. A
     * missing extra leaves it null.
     */
    private String id;
    SgTieZiCommentPop sgTieZiCommentPop;
    private IWXAPI api;

    /**
     * The post and comment requests go out before the listeners are wired. Their answers come back
     * in onData, which needs the fields set further down, such as sgTieZiCommentPop.
     */
    @Override
    protected void initView() {
        // This must come first, because every @Bind field used below is null until this call.
        ButterKnife.bind(this);
        regToWx();
        id = getIntent().getStringExtra("id");
        GuiMiController.getInstance().getPostInfo(this, id);
        // Requests comment page p, which is 1 at this point.
        GuiMiController.getInstance().findPostCommentView(this, id, p);
        sgTieZiCommentPop = new SgTieZiCommentPop(this);
        sgTieZiCommentPop.setSgTieZiCommentListener(this);
        // sgTieZiAdmin and commentDeleteDialog are declared further down. Both report back to this
        // activity through the listeners set here.
        sgTieZiAdmin = new SgTieZiCommentAdminDialog(this);
        sgTieZiAdmin.setSgAdminSelectListener(this);
        commentDeleteDialog = new SgTieZiCommentDelectDialog(this);
        commentDeleteDialog.setSgTieZiCommentDeleteListener(this);
        // The post's images are laid out three per row.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Vertical scrolling is switched off so the list is measured at full height inside the
        // scroll view and never scrolls on its own.
        commentRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // This routes scrolls to onScrollChanged, which pages in more comments and switches
        // pull-to-refresh on or off.
        myScrollView.setScrollViewListener(this);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs one second after the pull, on the handler created with the
                // activity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GuiMiController.getInstance().getPostInfo(GMTieZiDetailActivity.this, id);
                        p = 1;
                        p = 1;
                        // The list is cleared before the request so that the answer, with p back
                        // at 1, makes onData build a fresh adapter over commentData.
                        commentData.clear();
                        // Resetting these flags lets paging start over from page 1 even after an
                        // earlier short page ended it.
                        haveMore = true;
                        isLoad = false;
                        GuiMiController.getInstance().findPostCommentView(GMTieZiDetailActivity.this, id, p);
                        if (gmTieZiCommentAdapter != null)
                            gmTieZiCommentAdapter.notifyDataSetChanged();
                        // The spinner stops right away. The post and the first comment page arrive
                        // later in onData.
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        gmItemFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tieZi stays null until the first post answer, and taps before then do nothing. A
                // successful follow reloads the post so the icon can change.
                if (tieZi != null)
                    MainController.getInstance().userAttention(GMTieZiDetailActivity.this, tieZi.getUserId());
            }
        });
        userFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's user centre, using the author id from the loaded post.
                if (tieZi != null)
                    IntentTools.startUserCenter(GMTieZiDetailActivity.this, tieZi.getUserId());
            }
        });
    }

    /**
     * All four views share this activity's onClick, which tells them apart by view id.
     */
    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        pushTextView.setOnClickListener(this);
        goodsLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
    }

    /**
     * Nothing is loaded here, because initView already sends the first requests.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_tiezi_detail;
    }

    /**
     * A single callback for every request this screen sends. flag names the HttpConfig entry that
     * answered, and result is cast to that entry's bean type. A status of 1 means success in every
     * branch. Any exception in a branch, such as a bad cast, a null tieZi or an index outside the
     * list, is printed and swallowed, so the screen stays as it was.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object extra, Map<String, Object> params) {
        try {
            // Any status other than 1 is ignored in this branch, without a message.
            if (flag == HttpConfig.gmGetResourcePermission.getType()) {
                GMTieZiResourcePermissionBean permission = (GMTieZiResourcePermissionBean) result;
                if (permission.getStatus() == 1) {
                    List<GMTieZiResourcePermissionBean.DataBean> data = permission.getData();
                    // initMenuPopup appends the favourite entry to the list and builds a new
                    // window. menuPop then shows it, because a new window is not yet showing.
                    initMenuPopup(data);
                    menuPop();
                }
            } else if (flag == HttpConfig.gmGetPostInfo.getType()) {
                GMTieZiDetailBean tieZiDetail = (GMTieZiDetailBean) result;
                if (tieZiDetail.getStatus() == 1) {
                    GMTieZiDetailBean.DataBean tieZiDetailData = tieZiDetail.getData();
                    // tieZi is stored before the level lookup finishes, so click handlers can use
                    // the post data before the header is drawn.
                    tieZi = tieZiDetailData;
                    // The author's level and VIP data come from LevelGMTZDAsyncTask. Every view of
                    // the post is filled only inside its callback, so until it answers, the header
                    // shows whatever the layout holds.
                    new LevelGMTZDAsyncTask(new LevelGMTZDAsyncTask.CallBack() {
                        @Override
                        public void send(HashMap<String, Integer> result) {
                            // The values are read from the map under the keys "level", "vip" and
                            // "vipLevel".
                            tieZi.setLevel(result.get("level"));
                            tieZi.setIsVip(result.get("vip"));
                            tieZi.setVipLevel(result.get("vipLevel"));
                            // This is the default label. For example, a level of 3 selects the
                            // "Lv3" label, while a null level or a level of 12 keeps this Lv0
                            // text.
                            String leveImg = "Lv0 龟萌";
                            if (tieZi.getLevel() != null) {
                                switch (tieZi.getLevel()) {
                                    case 0:
                                        leveImg = "Lv0 龟萌";
                                        break;
                                    case 1:
                                        leveImg = "Lv1 龟民";
                                        break;
                                    case 2:
                                        leveImg = "Lv2 龟迷";
                                        break;
                                    case 3:
                                        leveImg = "Lv3 龟奴";
                                        break;
                                    case 4:
                                        leveImg = "Lv4 龟痴";
                                        break;
                                    case 5:
                                        leveImg = "Lv5 龟狂";
                                        break;
                                    case 6:
                                        leveImg = "Lv6 龟魔";
                                        break;
                                    case 7:
                                        leveImg = "Lv7 龟佛";
                                        break;
                                    case 8:
                                        leveImg = "Lv8 龟仙";
                                        break;
                                    case 9:
                                        leveImg = "Lv9 龟圣";
                                        break;
                                    case 10:
                                        leveImg = "Lv10 龟神";
                                        break;
                                }
                            }
                            userLvImg.setText(leveImg);

                            // Only a value of 1 shows the VIP badge, and every other value hides
                            // it.
                            if (tieZi.getIsVip() == 1) {
                                isVip.setVisibility(View.VISIBLE);
                            } else {
                                isVip.setVisibility(View.GONE);
                            }
                            GlideImage.glideInto(GMTieZiDetailActivity.this, tieZi.getUserAvatar(), userFace, 1);
                            userName.setText(tieZi.getUserName());
                            String time = CreateTimeUtil.time(tieZi.getCreateTime(), 2);
                            userTime.setText(time);
                            // Login is checked first, so the stored user id is compared only for a
                            // logged-in viewer. A logged-out viewer always sees the follow button.
                            if (StaticControll.isLogin() && UserPreference.getID().equals(tieZi.getUserId())) {
                                gmItemFocus.setVisibility(View.GONE);
                            } else {
                                gmItemFocus.setVisibility(View.VISIBLE);
                                // A concernStatus of 0 gets the normal icon, and any other value
                                // gets the active icon.
                                if (tieZi.getConcernStatus() == 0) {
                                    gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_normal);
                                } else {
                                    gmItemFocus.setImageResource(R.mipmap.icon_circle_focus_active);
                                }
                            }
                            Gson gson = new Gson();
                            // The post's content is a JSON string. Its type chooses between text
                            // only ("1"), an image grid ("2") and a video ("3"). If parsing yields
                            // no type, the title, images and video are left untouched.
                            GMTieZiContentBean contentBean = gson.fromJson(tieZi.getContent(), GMTieZiContentBean.class);
                            if (contentBean != null && contentBean.getType() != null) {
                                userTitle.setText(contentBean.getMessage());
                                // The share title is the post's message, which menuControll's
                                // share entry uses.
                                shareTitle = contentBean.getMessage();
                                switch (contentBean.getType()) {
                                    case "1":
                                        imageRecyclerView.setVisibility(View.GONE);
                                        userVideo.setVisibility(View.GONE);
                                        break;
                                    case "2":
                                        imageRecyclerView.setVisibility(View.VISIBLE);
                                        userVideo.setVisibility(View.GONE);
                                        // url holds comma-separated image paths. For "a.jpg,b.jpg"
                                        // the grid gets two entries, and the share image becomes
                                        // the image server prefix plus "a.jpg?w=80".
                                        String[] urls = contentBean.getUrl().split(",");
                                        List<String> imgUrls = new ArrayList<>();
                                        Collections.addAll(imgUrls, urls);
                                        shareImage = Api.imageServer + imgUrls.get(0) + "?w=80";
                                        GMDetailImageGirdAdapter imageGirdAdapter = new GMDetailImageGirdAdapter(imgUrls, GMTieZiDetailActivity.this);
                                        imageRecyclerView.setAdapter(imageGirdAdapter);
                                        break;
                                    case "3":
                                        imageRecyclerView.setVisibility(View.GONE);
                                        userVideo.setVisibility(View.VISIBLE);
                                        // The video address is the picture URL prefix followed by
                                        // the post's url value.
                                        userVideoPlay.setUp(UrlRes.getInstance().getPictureUrl() + contentBean.getUrl(), 1, "");
                                        // The thumbnail and share image are set only when img is
                                        // non-empty. Otherwise shareImage keeps its earlier value,
                                        // which starts as "".
                                        if (!StringTools.isNullOrEmpty(contentBean.getImg())) {
                                            GlideImage.glideInto(GMTieZiDetailActivity.this, contentBean.getImg(), userVideoPlay.thumbImageView, 10);
                                            shareImage = Api.imageServer + contentBean.getImg() + "?w=80";
                                        }
                                        break;
                                    default:
                                        imageRecyclerView.setVisibility(View.GONE);
                                        userVideo.setVisibility(View.GONE);
                                        break;
                                }
                            }
                            // The city appears only when its display status is non-zero and a name
                            // is present.
                            if (tieZi.getCityDisplayStatus() != 0 && tieZi.getCityName() != null) {
                                circleName.setVisibility(View.VISIBLE);
                                circleName.setText(tieZi.getCityName());
                            } else {
                                circleName.setVisibility(View.GONE);
                            }
                            viewNumb.setText(tieZi.getReadNum() + "次");
                            commentNumb.setText("全部评论（" + tieZi.getCommentNum() + ")");
                            goodNumb.setText(tieZi.getDigNum() + "人赞");
                            // A digStatus of 0 (not liked) shows the plain icon and the generic
                            // label. Otherwise the label shows the like count, just as the
                            // gmDigPost branch does after a new like.
                            if (tieZi.getDigStatus() == 0) {
                                goodsIv.setImageResource(R.mipmap.icon_circle_good);
                                goodsTv.setText("喜欢");
                            } else {
                                goodsIv.setImageResource(R.mipmap.icon_circle_good_active);
                                goodsTv.setText("" + tieZi.getDigNum());
                            }
                            // The comment pop-up is built from the post's userRole value, once per
                            // post answer.
                            sgTieZiCommentPop.initPopup(tieZi.getUserRole());
                        }
                    }, GMTieZiDetailActivity.this, tieZiDetailData.getUserId()).execute();

                } else {
                    // On failure, only the server's message is shown, and the views stay as they
                    // were.
                    Toast.makeText(this, tieZiDetail.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmFindPostCommentView.getType()) {
                // A full page is taken to be 10 comments. A page of 7 sets haveMore to false and
                // stops paging. A full page of 10 leaves it true, so one more request is made, and
                // if that request returns 0 items, paging ends.
                GMTieZiCommentBean gmTieZiComment = (GMTieZiCommentBean) result;
                if (gmTieZiComment.getStatus() == 1) {
                    List<GMTieZiCommentBean.DataBean> commentBean = gmTieZiComment.getData();
                    // Cleared on both success and failure, so the next scroll to the bottom may
                    // request again.
                    isLoad = false;
                    if (commentBean.size() < 10) {
                        haveMore = false;
                    }
                    // Pages are appended to the same list, so comments build up until a refresh or
                    // a new comment clears it.
                    commentData.addAll(commentBean);
                    if (commentData.size() > 0) {
                        noData.setVisibility(View.GONE);
                        // The adapter is created only on page 1, over the shared commentData list.
                        // Later pages only need a notify. If page 1 is empty, the adapter stays
                        // null and onScrollChanged does not page.
                        if (p == 1) {
                            gmTieZiCommentAdapter = new GMTieZiCommentAdapter(this, commentData);
                            commentRecylerView.setAdapter(gmTieZiCommentAdapter);
                        } else {
                            gmTieZiCommentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(this, gmTieZiComment.getMessage(), Toast.LENGTH_SHORT).show();
                    // A failed page is rolled back so the next scroll retries the same number. p
                    // never drops below 1.
                    if (p > 1)
                        p--;
                    isLoad = false;
                }
            } else if (flag == HttpConfig.gmAddReplyComment.getType()) {
                GMTieZiCommentReplyBean commentReply = (GMTieZiCommentReplyBean) result;
                // The reply pop-up closes whatever the outcome.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (commentReply.getStatus() == 1) {
                    // A status_type of 8 adds the server's message as an extra toast.
                    if (commentReply.getStatus_type() != null && commentReply.getStatus_type() == 8) {
                        BToast.showText(this, commentReply.getMessage());
                    }
                    GMTieZiCommentReplyBean.DataBean data = commentReply.getData();
                    // The new reply is built from the answer, so the list updates without
                    // reloading the comments.
                    GMTieZiCommentBean.DataBean.ReplyViewsBean replyView = new GMTieZiCommentBean.DataBean.ReplyViewsBean(data.getId(), data.getReplyUserName(), data.getReplyUserId(), data.getCreateTime(), data.getUserAvatar(), data.getUserId(), data.getContent(), data.getUserName());
                    int position;
                    // A parementPosition of -1 means the reply went to a top-level comment at
                    // commentPosition. Otherwise the new reply joins the parent comment at
                    // parementPosition. For example, answering reply 2 under comment 5 adds the
                    // reply to comment 5.
                    if (parementPosition != -1) {
                        position = parementPosition;
                    } else {
                        position = commentPosition;
                    }
                    // An existing reply list is extended and its count raised by one. A comment
                    // with no replies gets a new one-item list and a count of 1.
                    if (commentData.get(position).getReplyNum() > 0) {
                        commentData.get(position).getReplyViews().add(replyView);
                        commentData.get(position).setReplyNum(commentData.get(position).getReplyNum() + 1);
                    } else {
                        List<GMTieZiCommentBean.DataBean.ReplyViewsBean> replyViews = new ArrayList<>();
                        replyViews.add(replyView);
                        commentData.get(position).setReplyViews(replyViews);
                        commentData.get(position).setReplyNum(replyViews.size());
                    }
                    gmTieZiCommentAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, commentReply.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // The target is cleared even on failure, so delete, report and reply need a fresh
                // selection. replyName being null makes a further reply show the selection toast.
                replyId = null;
                commentPosition = -1;
                parementPosition = -1;
                replyName = null;
            } else if (flag == HttpConfig.gmDeleteComment.getType()) {
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    // commentPosition must still point at the same comment as when the delete was
                    // chosen. No other code changes commentData between the choice and the answer,
                    // except a refresh.
                    commentData.remove(commentPosition);
                    gmTieZiCommentAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
                replyId = null;
                commentPosition = -1;
                parementPosition = -1;
            } else if (flag == HttpConfig.gmDeleteCommentReply.getType()) {
                GMTieCommentReplyRemoveBean removeBean = (GMTieCommentReplyRemoveBean) result;
                if (removeBean.getStatus() == 1) {
                    // The reply at commentPosition is removed from its parent's list, and the
                    // parent's count is lowered by one.
                    List<GMTieZiCommentBean.DataBean.ReplyViewsBean> replyViews = commentData.get(parementPosition).getReplyViews();
                    replyViews.remove(commentPosition);
                    commentData.get(parementPosition).setReplyViews(replyViews);
                    commentData.get(parementPosition).setReplyNum(commentData.get(parementPosition).getReplyNum() - 1);
                    gmTieZiCommentAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, removeBean.getMessage(), Toast.LENGTH_SHORT).show();

                }
                parementPosition = -1;
                replyId = null;
                commentPosition = -1;
            } else if (flag == HttpConfig.gmDigPostComment.getType()) {
                // digPosition was set by digPost. It is reset to -1 only on success.
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    if (successResultBean.getStatus_type() != null && successResultBean.getStatus_type() == 8) {
                        BToast.showText(this, successResultBean.getMessage());
                    }
                    // The like is applied locally: the status becomes 1 and the count rises by
                    // one.
                    commentData.get(digPosition).setDigStatus(1);
                    int digNum = commentData.get(digPosition).getDigNum();
                    commentData.get(digPosition).setDigNum(digNum + 1);
                    digPosition = -1;
                    gmTieZiCommentAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmUnDigPostComment.getType()) {
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    // The unlike is applied locally: the status becomes 0 and the count falls by
                    // one.
                    commentData.get(digPosition).setDigStatus(0);
                    int digNum = commentData.get(digPosition).getDigNum();
                    commentData.get(digPosition).setDigNum(digNum - 1);
                    digPosition = -1;
                    gmTieZiCommentAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmDel.getType()) {
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                    // A deleted post closes the screen.
                    finish();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmPostToTop.getType()) {
                // Pin, unpin, digest and undigest answers only show a toast. No state here tracks
                // them, so the menu shows whatever the next permission request returns.
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    Toast.makeText(this, "置顶成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmUnPostToTop.getType()) {
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    Toast.makeText(this, "取消置顶成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmPostToDigest.getType()) {
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    Toast.makeText(this, "设为精华成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmUnPostToDigest.getType()) {
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    Toast.makeText(this, "取消设为精华成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmDigPost.getType()) {
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    // As in the other like branches, a status_type of 8 shows the server's message
                    // as well.
                    if (successResultBean.getStatus_type() != null && successResultBean.getStatus_type() == 8) {
                        BToast.showText(this, successResultBean.getMessage());
                    }
                    tieZi.setDigStatus(1);
                    goodsIv.setImageResource(R.mipmap.icon_circle_good_active);
                    // tieZi's digNum is raised by one and the new count is shown. An unlike lowers
                    // it again, so the count stays in step across repeated taps.
                    tieZi.setDigNum(tieZi.getDigNum() + 1);
                    goodsTv.setText("" + tieZi.getDigNum());
                    Toast.makeText(this, "点赞成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmUDigPost.getType()) {
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    // The label goes back to the generic text, so the lowered count is stored but
                    // not shown.
                    goodsIv.setImageResource(R.mipmap.icon_circle_good);
                    goodsTv.setText("喜欢");
                    tieZi.setDigStatus(0);
                    tieZi.setDigNum(tieZi.getDigNum() - 1);
                    Toast.makeText(this, "取消点赞成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmFavoritePost.getType()) {
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    // favoriteStatus decides the wording of the favourite entry the next time the
                    // menu is built.
                    tieZi.setFavoriteStatus(1);
                    Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.gmUnFavoritePost.getType()) {
                SuccessResultBean successResultBean = (SuccessResultBean) result;
                if (successResultBean.getStatus() == 1) {
                    tieZi.setFavoriteStatus(0);
                    Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (flag == HttpConfig.userAttention.getType()) {
                SuccessResultBean resultBean = (SuccessResultBean) result;
                if (resultBean.getStatus() == 1) {
                    // The post is reloaded so the follow icon picks up the new concernStatus from
                    // the server.
                    GuiMiController.getInstance().getPostInfo(this, id);
                } else {
                    Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Errors are only printed, so a failed branch leaves the earlier state on screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Returns RESULT_OK with an empty intent, just as the hardware back key does in
                // onKeyDown.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                break;
            case R.id.pushTextView:
                // The menu does not open here. It opens when the permission answer reaches onData.
                GuiMiController.getInstance().getResourcePermission(this, id);
                break;
            case R.id.comment_layout:
                // Opens the comment editor with ReleaseCode. A RESULT_OK coming back reloads the
                // comments in onActivityResult.
                IntentTools.startTieZiCommentRelease(this, id, ReleaseCode);
                break;
            case R.id.goods_layout:  //点赞或取消点赞
                // Does nothing until the post has loaded, because the like state comes from tieZi.
                if (tieZi == null)
                    break;
                if (tieZi.getDigStatus() == 0) {
                    GuiMiController.getInstance().digPost(this, id);
                } else {
                    GuiMiController.getInstance().unDigPost(this, id);
                }
                break;
        }

    }

    /**
     * These fields hold the target of the current comment action. commentPosition indexes
     * commentData when parementPosition is -1; otherwise it indexes the reply list of the comment
     * at parementPosition. A value of -1 or null means nothing is selected.
     */
    SgTieZiCommentAdminDialog sgTieZiAdmin;
    private String replyId = null;
    private int commentPosition = -1;
    private String replyName = null;
    private int parementPosition = -1;

    /**
     * Type 0 opens the reply pop-up, type 1 reports the selected comment or reply, and type 2
     * opens the admin dialog. Any other type does nothing.
     */
    @Override
    public void commodityOnClick(int type) {
        if (type == 0) {
            // initPopup builds a new window each time and reads replyName while building it, so
            // the target must be set first.
            initPopup();
            showPop();
        } else if (type == 1) {
            Log.e("test", "commodityOnClick: " + commentPosition + "  " + parementPosition);
            if (replyId != null && commentPosition != -1) {
                if (parementPosition == -1) {
                    // The report passes type 3 here, while the post report in menuControll passes
                    // 1.
                    IntentTools.startReport(this, commentData.get(commentPosition).getId(), commentData.get(commentPosition).getUserAvatar(), commentData.get(commentPosition).getContent(), commentData.get(commentPosition).getUserName(), 3);
                } else {
                    List<GMTieZiCommentBean.DataBean.ReplyViewsBean> replyViews = commentData.get(parementPosition).getReplyViews();
                    IntentTools.startReport(this, replyViews.get(commentPosition).getId(), replyViews.get(commentPosition).getUserAvatar(), replyViews.get(commentPosition).getContent(), replyViews.get(commentPosition).getUserName(), 3);
                }
            }
        } else if (type == 2) {
            PopAdminDialog();
        }
    }

    /**
     * Nothing needs restoring when the comment pop-up closes.
     */
    @Override
    public void popIsDismiss() {

    }

    /**
     * 帖子评论删除对话框
     */
    SgTieZiCommentDelectDialog commentDeleteDialog;

    /**
     * 删除的回调
     *
     * @param type
     */
    @Override
    public void commodityDelectClick(int type) {
        // Types 1 to 4 map to fixed reason strings. Any other type sends an empty reason.
        String reason = "";
        switch (type) {
            case 1:
                reason = "广告营销";
                break;
            case 2:
                reason = "抄袭侵权";
                break;
            case 3:
                reason = "违规信息";
                break;
            case 4:
                reason = "重复发帖";
                break;
        }
        // The request is sent only when a target is selected. parementPosition decides between
        // deleting a comment and deleting a reply, and the answer is handled in the matching
        // onData branch.
        if (replyId != null && commentPosition != -1) {
            if (parementPosition == -1) {
                GuiMiController.getInstance().deleteComment(this, replyId, reason);
            } else {
                GuiMiController.getInstance().deleteCommentReply(this, replyId, reason);
            }
        }
    }

    @Override
    public void delete() {
        // Same as commodityDelectClick, but with no reason.
        if (replyId != null && commentPosition != -1) {
            if (parementPosition == -1) {
                GuiMiController.getInstance().deleteComment(this, replyId, null);
            } else {
                GuiMiController.getInstance().deleteCommentReply(this, replyId, null);
            }
        }
    }

    @Override
    public void myReply() {
        // A fresh pop-up built from the current replyName.
        initPopup();
        showPop();
    }

    public void PopUpDialog(String id, int position, String userName, int parmentPosition) {
        // viewNumb is passed as the view argument. The target fields are then stored right after,
        // so the actions that follow from the pop-up read this selection.
        sgTieZiCommentPop.tab1OnClick(viewNumb);
        replyId = id;
        commentPosition = position;
        parementPosition = parmentPosition;
        replyName = userName;
    }


    /**
     * 删除评论或者回复的评论
     *
     * @param id
     * @param parmentPosition 不为-1 是 回复删除 、其他 评论删除
     * @param position
     */
    public void PopUpDeleteDialog(String id, int parmentPosition, int position) {
        // Note the argument order: the parent position comes before the position here, which is
        // the reverse of PopUpDialog. replyName is set to the current user's own name.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        commentDeleteDialog.show(fragmentTransaction, "SgTieZiCommentDelectDialog");
        replyId = id;
        replyName = UserPreference.getName();
        parementPosition = parmentPosition;
        commentPosition = position;
    }

    public void PopAdminDialog() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        sgTieZiAdmin.show(fragmentTransaction, "SgTieZiCommentDelectDialog");
    }

    /**
     * 显示回复 pop
     */
    public void showPop() {
        // Toggles the reply pop-up. A showing window is dismissed. Otherwise the window is shown
        // at the bottom, the activity window dims to 0.7 and the comment bar hides, and the
        // dismiss listener undoes both. Nothing happens before initPopup has run.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                popupWindow.setAnimationStyle(-1);
                backgroundAlpha(0.7f);
                commentLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    View popupView;
    private PopupWindow popupWindow;

    //该私有方法实现了PopupWindow的基本样式实现
    private void initPopup() {
        // Each call replaces the earlier window and view, so only the latest one is dismissed from
        // onData.
        popupWindow = new PopupWindow(this);
        // 获取回复布局的视图
        popupView = LayoutInflater.from(this).inflate(R.layout.gm_pop_replay, null);
        final ImageView delect = (ImageView) popupView.findViewById(R.id.delect);
        final EditText editText = (EditText) popupView.findViewById(R.id.shop_confirm_edit);
        TextView commodity = (TextView) popupView.findViewById(R.id.cofirm);
        TextView commentPeople = (TextView) popupView.findViewById(R.id.comment_people);
        InputMethodManager imm1 = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard while the pop-up is built.
        imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The label is set once, so a later change to replyName does not update it.
        commentPeople.setText(replyName);

        commodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = editText.getText().toString();
                if (message.length() > 0) {
                    // For the text "hi", the content holds type "1" and message "hi", and no url.
                    String content = jsonUploadContent(message, null, 1);
                    // All three target fields are needed. After a reply answer clears them, the
                    // user must pick a comment again.
                    if (replyId != null && commentPosition != -1 && replyName != null) {
                        GuiMiController.getInstance().addReplyComment(GMTieZiDetailActivity.this, replyId, content);
                        hideInput(editText);
                    } else {
                        Toast.makeText(GMTieZiDetailActivity.this, "選擇錯誤", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GMTieZiDetailActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // The second call replaces this value, so SOFT_INPUT_ADJUST_RESIZE is the mode that stays.
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The pop-up spans the full screen width and wraps its height.
        popupWindow.setWidth(ScreenUtils.getScreenW(this));
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full opacity and the comment bar, and clears the text so the next
                // pop-up starts empty.
                backgroundAlpha(1f);// 0.0-1.0
                commentLinearLayout.setVisibility(View.VISIBLE);
                editText.setText("");
            }
        });

    }

    /**
     * Builds the JSON content sent with a reply. type is written as a string, and url is left out
     * when it is null. If JSON building fails, an empty string is returned.
     */
    private String jsonUploadContent(String message, String url, int type) {
        String jsonresult = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("type", type + "");
            jsonObj.put("message", message);
            if (url != null) {
                jsonObj.put("url", url);
            }
            jsonresult = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonresult;
    }

    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Closes the keyboard for the edit text's window. Errors are printed and ignored.
     */
    private void hideInput(EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index in commentData of the comment whose like or unlike is pending, or -1 when none is
     * pending.
     */
    private int digPosition = -1;

    /**
     * 点赞评论或取消点赞
     *
     * @param id
     */
    public void digPost(String id, int digStatus, int digPosition) {
        // The position is stored before the request because onData updates the entry at
        // digPosition. A position of -1 sends nothing. A digStatus of 0 likes the comment, and any
        // other value unlikes it.
        this.digPosition = digPosition;
        if (this.digPosition != -1) {
            if (digStatus == 0) {
                GuiMiController.getInstance().digPostComment(this, id);
            } else {
                GuiMiController.getInstance().unDigPostComment(this, id);
            }
        }
    }

    PopupWindow popupWindowMenu;

    /**
     * 右上角菜单的 pop
     */
    private void menuPop() {
        // Toggles the menu, shown as a drop-down below pushTextView. Nothing happens before
        // initMenuPopup has run.
        if (popupWindowMenu != null) {
            if (popupWindowMenu.isShowing()) {
                popupWindowMenu.dismiss();
            } else {
                popupWindowMenu.showAsDropDown(pushTextView);
                popupWindowMenu.setAnimationStyle(-1);
            }
        }
    }

    /**
     * 初始化右上角的menu菜单
     */
    private void initMenuPopup(List<GMTieZiResourcePermissionBean.DataBean> beanData) {
        // beanData is the permission list from the server. An entry with type "7" is added to it
        // for favourite or unfavourite according to favoriteStatus. While tieZi is null, the entry
        // is left out.
        popupWindowMenu = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.gm_popup_tiezi_menu, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (tieZi != null) {
            if (tieZi.getFavoriteStatus() == 1) {
                beanData.add(new GMTieZiResourcePermissionBean.DataBean("7", "取消收藏"));
            } else {
                beanData.add(new GMTieZiResourcePermissionBean.DataBean("7", "收藏"));
            }
        }
        GMTieZiPermissionAdapter gmTieZiPermissionAdapter = new GMTieZiPermissionAdapter(this, beanData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(gmTieZiPermissionAdapter);
        popupWindowMenu.setContentView(view);
        // The background is fully transparent, so only the list's own layout is visible.
        ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
        popupWindowMenu.setBackgroundDrawable(dw);
        popupWindowMenu.setFocusable(true);
        popupWindowMenu.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowMenu.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });

    }

    /**
     * 菜单控制
     *
     * @param finalType
     */
    public void menuControll(int finalType) {
        // The menu is dismissed first, so each choice closes it. finalType picks the action, and
        // any value outside 0 to 7 does nothing.
        popupWindowMenu.dismiss();
        switch (finalType) {
            case 0:
                // 分享
                shareUtils = new ShareUtils(this, userTitle.getText().toString(), id, shareImage, shareTitle, 5);
                shareUtils.ShareShopPopUpDialog();
                break;
            case 1:
                // 删除
                final SelfDialog selfDialog = new SelfDialog(this);
                selfDialog.setMessage("是否确认删除本帖子？");
                selfDialog.setYesOnclickListener("确认", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The delete is sent only after confirmation. A successful answer closes
                        // the screen in onData.
                        GuiMiController.getInstance().deletePost(GMTieZiDetailActivity.this, id, null);
                        selfDialog.dismiss();
                    }
                });
                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
                selfDialog.show();
                break;
            case 2:
                // 置顶
                GuiMiController.getInstance().postToTop(this, id);
                break;
            case 3:
                // 取消置顶
                GuiMiController.getInstance().unPostToTop(this, id);
                break;
            case 4:
                // 设为精华
                GuiMiController.getInstance().postToDigest(this, id);
                break;
            case 5:
                // 取消精华
                GuiMiController.getInstance().unPostToDigest(this, id);
                break;
            case 6:
                // 举报
                if (tieZi != null)
                    IntentTools.startReport(this, id, tieZi.getUserAvatar(), tieZi.getContent(), null, 1);
                break;
            case 7:
                // 收藏或取消收藏
                if (tieZi == null)
                    break;
                // A favoriteStatus of 0 favourites the post, and any other value unfavourites it.
                if (tieZi.getFavoriteStatus() == 0) {
                    GuiMiController.getInstance().favoritePost(this, id);
                } else {
                    GuiMiController.getInstance().unFavoritePost(this, id);
                }
                break;
        }
    }

    /**
     * Request code for the comment editor, matched in onActivityResult.
     */
    private int ReleaseCode = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a new comment, the comments reload from page 1. The scroll to the bottom waits a
        // fixed second, which is not tied to when the page answer arrives.
        if (resultCode == Activity.RESULT_OK && requestCode == ReleaseCode) {
            p = 1;
            commentData.clear();
            haveMore = true;
            isLoad = false;
            if (gmTieZiCommentAdapter != null)
                gmTieZiCommentAdapter.notifyDataSetChanged();
            GuiMiController.getInstance().findPostCommentView(this, id, p);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }, 1000);
        }
    }

    /**
     * commentData is the list the adapter shows. p is the last requested page, starting at 1.
     * haveMore turns false after a short page. isLoad is true while a page request is pending.
     */
    List<GMTieZiCommentBean.DataBean> commentData = new ArrayList<>();
    private GMTieZiCommentAdapter gmTieZiCommentAdapter;
    private int p = 1;
    private boolean haveMore = true;
    private boolean isLoad = false;

    @Override
    public void onScrollChanged(MySMScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The next page is requested only when y exceeds the single child's height minus the
        // scroll view's height. For a 3000 px child in a 1200 px view, that means y above 1800.
        View childView = scrollView.getChildAt(0);
        if (y > (childView.getHeight() - scrollView.getHeight())) {
            // Paging needs more pages, no pending request, and an adapter, which exists only after
            // a non-empty first page.
            if (haveMore && !isLoad && gmTieZiCommentAdapter != null) {
                p++;
                isLoad = true;
                GuiMiController.getInstance().findPostCommentView(this, id, p);
            }
        }
        // Pull-to-refresh is enabled only at the very top, so it does not catch drags in the
        // middle of the page.
        if (y == 0) {
            swipeRefresh.setEnabled(true);
        } else {
            swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;

        // Back is handled here, returning RESULT_OK just as the back image does. Other keys go to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            flag = true;
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    //分享部分
    private ShareUtils shareUtils;
    /**
     * Created with the activity, and used for the delayed refresh and the delayed scroll.
     */
    private Handler handler = new Handler();

    private final int SHARE = 10;
    Bitmap shareBitmap = null;
    private final int VIDEOCOVERS = 11;

    /**
     * Stays "" unless the post has images or a video cover.
     */
    String shareImage = "";
    /**
     * The loaded post. It is null until the first post answer, and is replaced on every reload.
     */
    GMTieZiDetailBean.DataBean tieZi;

    private final String W_APPID = "YOUR_WECHAT_APP_ID";
    String shareTitle = "";

    /**
     * Creates the WeChat API object with W_APPID and registers the app with it.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, W_APPID, true);
        api.registerApp(W_APPID);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the players here stops playback when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * tieZi must already be loaded, because its userRole is passed along to the reply screen.
     */
    public void startCommentReply(String id) {
        IntentTools.startCommentReply(this, id, tieZi.getUserRole());
    }
}
