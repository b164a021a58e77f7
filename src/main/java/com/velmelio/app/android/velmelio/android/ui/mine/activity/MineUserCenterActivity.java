/*
 * Shows one user's profile page: header details, follow, fan and circle counts, a count from a
 * separate request, and a paged list of that user's posts that can be filtered by category.
 * BaseActivity hooks set things up: initView binds views, initEvent wires listeners, and initData
 * reads the user id and fires the first requests. Every network reply comes back through onData
 * and is dispatched by its flag. Shared fields tie the parts together: select is the active
 * filter, p the page number, haveMore and isLoad gate scroll-triggered loading, and msgData backs
 * the adapter built on page one.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.CantactUserBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.UserListDataBean;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MineUserMsgAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MineUserDataBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MineUserMsgBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.SMContactCSActivity;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.TurtleController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.BToast;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the header and bottom-bar views and as the scroll listener that
 * drives loading of further pages.
 */
public class MineUserCenterActivity extends BaseActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    @Bind(R.id.user_cover)
    ImageView userCover;
    @Bind(R.id.user_face)
    CircleImageView userFace;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_signtrue)
    TextView userSigntrue;
    @Bind(R.id.guanzhu_count)
    TextView guanzhuCount;
    @Bind(R.id.guanzhu_ll)
    LinearLayout guanzhuLl;
    @Bind(R.id.fans_count)
    TextView fansCount;
    @Bind(R.id.fans_ll)
    LinearLayout fansLl;
    @Bind(R.id.circle_count)
    TextView circleCount;
    @Bind(R.id.circle_ll)
    LinearLayout circleLl;
    @Bind(R.id.all_message)
    TextView allMessage;
    @Bind(R.id.select_change)
    TextView selectChange;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @Bind(R.id.user_center_iv1)
    ImageView userCenterIv1;
    @Bind(R.id.user_center_tv1)
    TextView userCenterTv1;
    @Bind(R.id.user_center_ll1)
    LinearLayout userCenterLl1;
    @Bind(R.id.user_center_iv2)
    ImageView userCenterIv2;
    @Bind(R.id.user_center_tv2)
    TextView userCenterTv2;
    @Bind(R.id.user_center_ll2)
    LinearLayout userCenterLl2;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.user_center_bottom)
    LinearLayout userCenterBottom;
    @Bind(R.id.turtle_count)
    TextView turtleCount;
    @Bind(R.id.turtle_ll)
    LinearLayout turtleLl;
    @Bind(R.id.user_lv_img)
    ImageView userLvImg;
    @Bind(R.id.is_vip_iv)
    ImageView isVipIv;

    /**
     * Stays null until the first page of posts arrives, so every use outside that reply checks for
     * null.
     */
    private MineUserMsgAdapter mineUserMsgAdapter;
    /**
     * The profile's user id from the intent extra "id"; every request on this screen is made for
     * it.
     */
    private String id;
    PopupWindow popupWindowMenu;//数据分类菜单
    /**
     * One-based page number for findUserDynamice; raised by scrolling, stepped back on a failed
     * reply, reset to 1 by selectMsg.
     */
    private int p = 1;
    /**
     * Last successful profile payload; null until the first profile reply, which the avatar click
     * checks.
     */
    MineUserDataBean.DataBean userData;
    private Boolean isVip = false;
    private Integer level = 1;//等级
    /**
     * Becomes false once a page returns fewer than 10 posts, which stops scroll loading until
     * selectMsg resets it.
     */
    private boolean haveMore = true;
    /**
     * Accumulates every loaded page; this same list is handed to the adapter, so addAll followed
     * by a notify shows new posts without a new adapter.
     */
    List<MineUserMsgBean.DataBean> msgData = new ArrayList<>();
    /**
     * True while a scroll-triggered page request is outstanding, so further scrolling does not
     * send a second one.
     */
    private boolean isLoad = false;
    /**
     * Active post filter: null for all posts, 1 to 3 for the menu's categories; sent with both the
     * profile and the post requests.
     */
    private Integer select = null;
    /**
     * Level label passed to the adapter; reset to this default before each level lookup.
     */
    private String levelImg = "Lv0 龟萌";

    /**
     * Binds the views before anything else touches the fields.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Vertical scrolling is turned off on the list so the whole page scrolls inside the
        // NestedScrollView, whose scroll callback then drives paging.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * Every view here routes to onClick except the scroll view, which routes to onScrollChange.
     */
    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        nestedScrollview.setOnScrollChangeListener(this);
        guanzhuLl.setOnClickListener(this);
        fansLl.setOnClickListener(this);
        circleLl.setOnClickListener(this);
        selectChange.setOnClickListener(this);
        userCenterLl1.setOnClickListener(this);
        userCenterLl2.setOnClickListener(this);
        userFace.setOnClickListener(this);
        turtleLl.setOnClickListener(this);

    }

    /**
     * Reads the target id, sets bottom-bar visibility, sends the first three requests and builds
     * the filter menu.
     */
    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");

        // The bottom bar with follow and chat is hidden only when the id stored in UserPreference
        // equals the shown id; a null stored id or any mismatch keeps it visible.
        if (UserPreference.getID() != null && UserPreference.getID().equals(id)) {
            userCenterBottom.setVisibility(View.GONE);
        } else {
            userCenterBottom.setVisibility(View.VISIBLE);
        }

        // Profile, first page of posts and the count request are sent together; each reply is
        // handled separately in onData, and the menu is built right after they are sent.
        MainController.getInstance().userMsg(this, id, select);
        MainController.getInstance().findUserDynamice(this, select, id, p);
        TurtleController.getInstance().userFileCount(this, id);
        //初始化菜单
        initMenuPopup();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_user_center;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object extra, Map<String, Object> param) {

        // Profile reply: fills the header, sets the follow button, picks the post-list label from
        // select, then asks for member and level data using the user id from this reply.
        if (flag == HttpConfig.userMsg.getType()) {//用户信息
            MineUserDataBean userDataBean = (MineUserDataBean) result;
            if (userDataBean.getStatus() == 1) {
                MineUserDataBean.DataBean data = userDataBean.getData();
                userData = data;
                // Only sex 1 gets the boy icon; any other value, including 0, gets the girl icon.
                if (data.getSex() == 1) {//1为男
                    userLvImg.setImageResource(R.mipmap.icon_sex_boy);
                } else {
                    userLvImg.setImageResource(R.mipmap.icon_sex_girl);
                }
                GlideImage.glideInto(this, data.getAvatar(), userCover, 3);
                GlideImage.glideInto(this, data.getAvatar(), userFace, 2);
                userName.setText(data.getName());
                userSigntrue.setText(data.getSignature());
                // Appending "" turns each count into a String; passing the int itself to setText
                // would be read as a string resource id.
                guanzhuCount.setText(data.getFollowCount() + "");
                fansCount.setText(data.getFansCount() + "");
                circleCount.setText(data.getCircleCount() + "");

                // Only 0 counts as not followed: the icon is shown with the main color; any other
                // value hides the icon and uses the title color.
                if (data.getIsAttention() == 0) {//用户关注状态
                    userCenterIv1.setVisibility(View.VISIBLE);
                    userCenterTv1.setText("关注");
                    userCenterTv1.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    userCenterIv1.setVisibility(View.GONE);
                    userCenterTv1.setText("已关注");
                    userCenterTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
                }

                // The label prefix depends on select while the count always comes from
                // getDynamicNum; with select 2 the third label is used. A select outside null and
                // 1 to 3 leaves the text as it was.
                if (select == null) {
                    allMessage.setText("全部动态（" + data.getDynamicNum() + "）");
                } else if (select == 1) {
                    allMessage.setText("圈子帖子（" + data.getDynamicNum() + "）");
                } else if (select == 2) {
                    allMessage.setText("供求信息（" + data.getDynamicNum() + "）");
                } else if (select == 3) {
                    allMessage.setText("医龟问诊（" + data.getDynamicNum() + "）");
                }

                //获取用户会员及等级信息
                HomePagerController.getInstance().getUsersData(this, data.getUserId());

            } else {
                Toast.makeText(this, userDataBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.getUsersData.getType()) {//用户会员及等级信息
            // Member and level reply: each list entry overwrites isVip, level and levelImg, so
            // with several entries the last one decides what is shown.
            UserListDataBean userListDataBean = (UserListDataBean) result;
            if (userListDataBean.getStatus() == 1) {
                List<UserListDataBean.DataBean> data = userListDataBean.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsVip() == 1) {
                        isVip = true;
                        isVipIv.setVisibility(View.VISIBLE);
                    } else {
                        isVip = false;
                        isVipIv.setVisibility(View.GONE);
                    }
                    level = data.get(i).getLevel();
                    levelImg = "Lv0 龟萌";
                    // A null level, or one outside 0 to 10, keeps the Lv0 default; level 4, for
                    // example, gives the Lv4 label.
                    if (level != null) {
                        switch (level) {
                            case 0:
                                levelImg = "Lv0 龟萌";
                                break;
                            case 1:
                                levelImg = "Lv1 龟民";
                                break;
                            case 2:
                                levelImg = "Lv2 龟迷";
                                break;
                            case 3:
                                levelImg = "Lv3 龟奴";
                                break;
                            case 4:
                                levelImg = "Lv4 龟痴";
                                break;
                            case 5:
                                levelImg = "Lv5 龟狂";
                                break;
                            case 6:
                                levelImg = "Lv6 龟魔";
                                break;
                            case 7:
                                levelImg = "Lv7 龟佛";
                                break;
                            case 8:
                                levelImg = "Lv8 龟仙";
                                break;
                            case 9:
                                levelImg = "Lv9 龟圣";
                                break;
                            case 10:
                                levelImg = "Lv10 龟神";
                                break;
                        }
                    }
                }
                //更新列表中的会员状态与等级
                if (mineUserMsgAdapter != null) {
                    // If this reply comes before the first page of posts, the adapter does not
                    // exist yet and instead picks up isVip and levelImg when page one creates it.
                    mineUserMsgAdapter.setIsVip(isVip, levelImg);
                }


            }
        } else if (flag == HttpConfig.findUserDynamice.getType()) {//动态
            // Post-list reply: appends the page to msgData, then either creates the adapter or
            // refreshes it.
            MineUserMsgBean msgBean = (MineUserMsgBean) result;
            if (msgBean.getStatus() == 1) {
                List<MineUserMsgBean.DataBean> data = msgBean.getData();

                msgData.addAll(data);
                // A short page ends paging: 7 posts on page 3 leave haveMore false. A last page of
                // exactly 10 posts lets one more request through, which returns fewer than 10 and
                // ends it then.
                if (data.size() < 10) {
                    haveMore = false;
                }
                // Page one, including the first page after a filter change, gets a fresh adapter
                // over msgData; later pages only notify the existing one.
                if (p == 1) {
                    mineUserMsgAdapter = new MineUserMsgAdapter(this, msgData, isVip, levelImg);
                    recyclerView.setAdapter(mineUserMsgAdapter);
                } else {
                    mineUserMsgAdapter.notifyDataSetChanged();
                }
                isLoad = false;

            } else {
                // Steps the page back so the next scroll asks for the same page again; page one is
                // never stepped below 1.
                if (p > 1) {
                    p -= 1;
                }
                isLoad = false;
                Toast.makeText(this, msgBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.gmUDigPost.getType()) {//取消赞
            SuccessResultBean successResultBean = (SuccessResultBean) result;
            if (successResultBean.getStatus() == 1) {
                // GoodsPosition was set by goodsTie before the request; the item is marked
                // unliked, its count lowered by one and only that row redrawn.
                msgData.get(GoodsPosition).setDigStatus(0);
                msgData.get(GoodsPosition).setDigNum(msgData.get(GoodsPosition).getDigNum() - 1);
                mineUserMsgAdapter.notifyItemChanged(GoodsPosition);
                Toast.makeText(this, "取消点赞成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.gmDigPost.getType()) {//点赞
            SuccessResultBean successResultBean = (SuccessResultBean) result;
            if (successResultBean.getStatus() == 1) {
                // A status_type of 8 additionally shows the server's message through BToast before
                // the like is applied.
                if (successResultBean.getStatus_type() != null && successResultBean.getStatus_type() == 8) {
                    BToast.showText(this, successResultBean.getMessage());
                }
                msgData.get(GoodsPosition).setDigStatus(1);
                msgData.get(GoodsPosition).setDigNum(msgData.get(GoodsPosition).getDigNum() + 1);
                mineUserMsgAdapter.notifyItemChanged(GoodsPosition);
                Toast.makeText(this, "点赞成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.contactUser.getType()) {//联系用户
            CantactUserBean resultBean = (CantactUserBean) result;
            if (resultBean.getStatus() == 1) {
                CantactUserBean.DataBean contactBeanData = resultBean.getData();
                // Opens the chat screen with the id returned by the server and intoType 3.
                Intent intent = new Intent(this, SMContactCSActivity.class);
                intent.putExtra("userGroupInfoId", contactBeanData.getId());
                intent.putExtra("intoType", 3);
                startActivity(intent);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.userAttention.getType()) {//关注
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // A successful follow re-requests the whole profile, so the button and counts are
                // refreshed from the server rather than toggled locally.
                MainController.getInstance().userMsg(this, id, select);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.userFileCount.getType()) {//查看动物个数
            SuccessResultBean successResultBean = (SuccessResultBean) result;
            if (successResultBean.getStatus() == 1) {
                // The count arrives as the reply's data string and is shown as is.
                turtleCount.setText(successResultBean.getData());
            } else {
                Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes each click by view id; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_change:
                menuPop();
                break;
            case R.id.guanzhu_ll://关注
                // The follow, fan and circle rows open the same count screen with codes 1, 2 and 3
                // for the shown user.
                IntentTools.startUserCenterCount(this, 1, id);
                break;
            case R.id.fans_ll://粉丝
                IntentTools.startUserCenterCount(this, 2, id);
                break;
            case R.id.circle_ll://圈子
                IntentTools.startUserCenterCount(this, 3, id);
                break;
            case R.id.user_center_ll1://用户点关注
                MainController.getInstance().userAttention(this, id);
                break;
            case R.id.user_center_ll2://用户点私聊
                MainController.getInstance().contactUser(this, id);
                break;
            case R.id.user_face://查看用户原图
                if (userData != null) {
                    ArrayList<String> list = new ArrayList<>();
                    // Builds a one-item list holding the image server prefix plus the avatar path
                    // and opens the image viewer at index 0; clicks before the first profile reply
                    // are ignored.
                    list.add(Api.imageServer + userData.getAvatar());
                    IntentTools.StartImageDetails(this, list, 0);
                }
                break;
            case R.id.turtle_ll://查看用户养龟信息
                IntentTools.startTurtleList(this, 1, id);
                break;
        }
    }

    private void menuPop() {
        // Toggles the filter menu: a showing popup is dismissed, otherwise it drops down under the
        // filter button and the window is dimmed to 0.7 alpha.
        if (popupWindowMenu != null) {
            if (popupWindowMenu.isShowing()) {
                popupWindowMenu.dismiss();
            } else {
                popupWindowMenu.showAsDropDown(selectChange);
                popupWindowMenu.setAnimationStyle(-1);
                backgroundAlpha(0.7f); // 0.0-1.0
            }
        }
    }

    /**
     * Builds the filter popup once; its four entries call selectMsg with null, 1, 2 and 3.
     */
    private void initMenuPopup() {
        popupWindowMenu = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.mine_popup_user_center_menu, null);
        TextView all = (TextView) view.findViewById(R.id.all_ll);
        TextView circle_ll = (TextView) view.findViewById(R.id.circle_ll);
        TextView gongqiu_ll = (TextView) view.findViewById(R.id.gongqiu_ll);
        TextView hosipit_ll = (TextView) view.findViewById(R.id.hosipit_ll);
        //数据切换
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMsg(null);
            }
        });
        circle_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMsg(1);
            }
        });
        gongqiu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMsg(2);
            }
        });
        hosipit_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMsg(3);
            }
        });

        popupWindowMenu.setContentView(view);
        // A fully transparent background, together with setFocusable, lets a touch outside or Back
        // dismiss the popup, which then runs the dismiss listener.
        ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
        popupWindowMenu.setBackgroundDrawable(dw);
        // 设置可以获得焦点
        popupWindowMenu.setFocusable(true);
        // 宽高自适应内容
        popupWindowMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Restores full window alpha on every dismissal, matching the dimming in menuPop.
        popupWindowMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void selectMsg(Integer i) {
        // Resets all paging state before the new filter's first page is requested, so the
        // following reply takes the page-one branch and builds a new adapter.
        p = 1;
        haveMore = true;
        isLoad = false;
        select = i;
        // Old posts are dropped now, so the new filter's pages are not appended after them.
        msgData.clear();
        // The profile is fetched again because the post-count label depends on select.
        MainController.getInstance().userMsg(this, id, select);
        MainController.getInstance().findUserDynamice(this, select, id, p);
        popupWindowMenu.dismiss();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any exception thrown here is printed and swallowed so scrolling continues.
        try {
            View childView = v.getChildAt(0);
            // Loads the next page once the scroll passes nine tenths of the scrollable range,
            // using integer division: content 3000 and viewport 1000 give 2000 / 10 * 9 = 1800, so
            // scrollY must exceed 1800. It also needs more pages, no request outstanding and an
            // existing adapter.
            if ((scrollY > (childView.getHeight() - v.getHeight()) / 10 * 9) && haveMore && !isLoad && mineUserMsgAdapter != null) {
                // The page number is advanced before the request. isLoad is cleared when the
                // dynamics reply arrives, and a failed reply steps the page number back.
                p += 1;
                isLoad = true;
                MainController.getInstance().findUserDynamice(this, select, id, p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha, where 1 is fully opaque; used to dim the page while
        // the filter popup shows.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Position of the post whose like state was last toggled; -1 until goodsTie runs, and read by
     * both like replies.
     */
    int GoodsPosition = -1;

    public void goodsTie(String id, int position, int status) {
        // Stores the position first so the reply in onData can find the item; status 0 sends a
        // like, any other value an unlike.
        GoodsPosition = position;
        if (status == 0) {
            GuiMiController.getInstance().digPost(this, id);
        } else {
            GuiMiController.getInstance().unDigPost(this, id);
        }
    }

    /**
     * 浏览数加一
     *
     * @param position
     */
    public void addViewNumb(int position) {

        // Raises the read count of the post at this position in place and redraws that row if the
        // adapter exists.
        msgData.get(position).setReadNum(msgData.get(position).getReadNum() + 1);
        if (mineUserMsgAdapter != null) {
            mineUserMsgAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases any video players when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases video players again when the activity is destroyed.
        JCVideoPlayer.releaseAllVideos();
    }
}
