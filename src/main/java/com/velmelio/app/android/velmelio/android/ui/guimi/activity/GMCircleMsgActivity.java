/*
 * Shows one circle's details, its admins and a paged list of its ordinary members, and lets the
 * user follow or unfollow the circle and other users. initView reads the circle id from the intent
 * and fires three requests: circle info, the first member page and the admin list. onData handles
 * their results, told apart by flag, and fills the views. The circle's follow state is changed
 * through the two header buttons and read again from the server after each success. Follow changes
 * for single users arrive through focus and are written into the cached lists in place. Member
 * pages are appended to manData as the outer scroll view reaches its bottom.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMCircleMsgUserAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleDetailBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.CircleUserBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.MySMScrollView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.NoDoubleClickListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GMCircleMsgActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.circle_title)
    TextView circleTitle;
    @Bind(R.id.shenqingView)
    TextView shenqingView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.circle_image)
    RoundedImageView circleImage;
    @Bind(R.id.circle_name)
    TextView circleName;
    @Bind(R.id.circle_tiezi_numb)
    TextView circleTieziNumb;
    @Bind(R.id.circle_man_numb)
    TextView circleManNumb;
    @Bind(R.id.circle_memo)
    TextView circleMemo;
    @Bind(R.id.circle_quanzhu_recyler_view)
    RecyclerView circleQuanzhuRecylerView;
    @Bind(R.id.circle_man_recyler_view)
    RecyclerView circleManRecylerView;
    @Bind(R.id.gm_item_focus)
    ImageView gmItemFocus;
    @Bind(R.id.admin)
    LinearLayout admin;
    @Bind(R.id.user)
    LinearLayout user;
    @Bind(R.id.gm_item_tv)
    TextView gmItemTv;
    @Bind(R.id.scroll_view)
    MySMScrollView scrollView;
    /**
     * Circle id from the "circleId" intent extra. Every circle request on this screen is sent with
     * it.
     */
    private String id;
    /**
     * Current member page, starting at 1. In onData, p == 1 decides whether a new member adapter
     * is built or the existing one is only notified.
     */
    int p = 1;
    /**
     * All ordinary members loaded so far, page after page. For type values other than 1, focus
     * positions index into this list.
     */
    List<CircleUserBean.DataBean> manData = new ArrayList<>();
    List<CircleUserBean.DataBean> adminData = new ArrayList<>();
    GMCircleMsgUserAdapter manAdapter;
    private GMCircleMsgUserAdapter adminAdapter;
    /**
     * Circle details from the last successful info response. It stays null until then, and the
     * header click handlers do nothing while it is null, apart from offering login.
     */
    CircleDetailBean.DataBean data;

    @Override
    protected void initView() {
        // Views are bound before anything touches them. Nothing below waits for a response, so the
        // handlers check data or manAdapter before using them.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("circleId");
        GuiMiController.getInstance().getCircleInfo(this, id);
        GuiMiController.getInstance().findCircleNormalMember(this, id, p);
        GuiMiController.getInstance().findCircleAdmin(this, id);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gmItemFocus.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick(View v) {
                // A stored token longer than one character counts as logged in. Otherwise the
                // login screen is opened instead.
                if (UserPreference.getTOKEN() != null && UserPreference.getTOKEN().length() > 1) {
                    if (data != null) {

                        int status = data.getConcernStatus();
                        // Only a circle not yet followed (status 0) sends the follow request. The
                        // new state appears once onData fetches the circle info again.
                        if (status == 0) {
                            GuiMiController.getInstance().gmConcernCircle(GMCircleMsgActivity.this, id);
                        }
                    }
                } else {
                    IntentTools.startLogin(GMCircleMsgActivity.this);
                }

            }
        });
        gmItemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserPreference.getTOKEN() != null && UserPreference.getTOKEN().length() > 1) {
                    if (data != null) {
                        // Unfollow is sent whatever concernStatus is. onData only makes this text
                        // visible when the status is not 0.
                        GuiMiController.getInstance().gmUnConcernCircle(GMCircleMsgActivity.this, id);
                    }
                } else {
                    IntentTools.startLogin(GMCircleMsgActivity.this);
                }

            }
        });
        shenqingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The apply screen needs the circle title, so nothing happens until the info
                // response has set data.
                if (data != null) {
                    IntentTools.startCircleApply(GMCircleMsgActivity.this, id, data.getTitle());
                }
            }
        });
        scrollView.setScrollViewListener(new MySMScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MySMScrollView scrollView, int x, int y, int oldx, int oldy) {

                // Load the next page of members once scrolled past the bottom of the content
                View view = scrollView.getChildAt(0);
                // diff is content height minus viewport height, e.g. 3000 - 1800 = 1200. The next
                // page is requested only while y is above that value, so here y must exceed 1200.
                int diff = (view.getHeight() - scrollView.getHeight());
                if (y > diff) {
                    // manAdapter stays null until a first page with at least one member arrives,
                    // so no further page is asked for before that. haveMore turns false once a
                    // short page arrives.
                    if (haveMore && manAdapter != null) {
                        p++;
                        GuiMiController.getInstance().findCircleNormalMember(GMCircleMsgActivity.this, id, p);
                    }
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        // Both lists refuse vertical scrolling so they lay out inside the outer scroll view. Only
        // that outer view scrolls, and it drives the paging.
        circleQuanzhuRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        circleManRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_circle_msg;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object extra, Map<String, Object> param) {
        // Each branch matches one request type by flag and treats status 1 as success. Any other
        // status shows the server's message.
        if (flag == HttpConfig.gmGetCircleInfo.getType()) {
            CircleDetailBean cb = (CircleDetailBean) result;
            if (cb.getStatus() == 1) {
                data = cb.getData();
                GlideImage.glideInto(this, data.getAvatar(), circleImage, 2);
                // Status 0 shows the follow image and hides the unfollow text. Any other value
                // does the reverse.
                if (data.getConcernStatus() == 0) {
                    gmItemTv.setVisibility(View.GONE);
                    gmItemFocus.setVisibility(View.VISIBLE);
                    gmItemFocus.setImageResource(R.mipmap.btn_circle_add);
                } else {
                    gmItemTv.setVisibility(View.VISIBLE);
                    gmItemFocus.setVisibility(View.GONE);
                }
                circleTitle.setText(data.getTitle());
                circleName.setText(data.getTitle());
                // Counts are turned into strings first, because TextView.setText(int) would read
                // the number as a resource id.
                circleTieziNumb.setText(data.getPostNum() + "");
                circleMemo.setText(data.getAbout());
                circleManNumb.setText(data.getUserConcernNum() + "");
            } else {
                Toast.makeText(this, cb.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.gmUnConcernCircle.getType()) {
            SuccessResultBean result1 = (SuccessResultBean) result;
            if (result1.getStatus() == 1) {
                // After unfollow or follow succeeds, the circle info is fetched again. The buttons
                // and counts then come from the server instead of being flipped locally.
                GuiMiController.getInstance().getCircleInfo(this, id);
            } else {
                Toast.makeText(this, result1.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.gmConcernCircle.getType()) {
            SuccessResultBean r = (SuccessResultBean) result;
            if (r.getStatus() == 1) {
                GuiMiController.getInstance().getCircleInfo(this, id);
            } else {
                Toast.makeText(this, r.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.findCircleNormalMember.getType()) {
            CircleUserBean cb = (CircleUserBean) result;
            if (cb.getStatus() == 1) {
                List<CircleUserBean.DataBean> list = cb.getData();
                // Every page is appended to the same manData list, and a page with fewer than 10
                // entries is taken as the last. For example, 25 members arrive as 10, 10 and 5,
                // and the third page stops the paging.
                manData.addAll(list);
                if (list.size() < 10) {
                    haveMore = false;
                }
                // An empty page hides the member section. A non-empty first page builds the
                // adapter on manData with kind 2, and later pages only notify that adapter.
                if (list.size() > 0) {
                    user.setVisibility(View.VISIBLE);
                    if (p == 1) {
                        manAdapter = new GMCircleMsgUserAdapter(this, manData, 2);
                        circleManRecylerView.setAdapter(manAdapter);
                    } else {
                        manAdapter.notifyDataSetChanged();
                    }
                } else {
                    user.setVisibility(View.GONE);
                }

            } else {
                Toast.makeText(this, cb.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.findCircleAdmin.getType()) {
            CircleUserBean cb = (CircleUserBean) result;
            if (cb.getStatus() == 1) {
                List<CircleUserBean.DataBean> list = cb.getData();
                adminData.addAll(list);
                // Admins come in one response with no paging. Each non-empty response gets a new
                // adapter of kind 1, and an empty one hides the admin section.
                if (list.size() > 0) {
                    admin.setVisibility(View.VISIBLE);
                    adminAdapter = new GMCircleMsgUserAdapter(this, list, 1);
                    circleQuanzhuRecylerView.setAdapter(adminAdapter);
                } else {
                    admin.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(this, cb.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.userAttention.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // concernStatus holds the state before the click. A value of 0 means the request
                // followed the user, so the row becomes 1. Any other value means it unfollowed, so
                // the row becomes 0.
                switch (concernStatus) {

                    case 0:
                        if (type == 1) {
                            adminData.get(FocusPosition).setConcernStatus(1);
                        } else {
                            manData.get(FocusPosition).setConcernStatus(1);
                        }
                        Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        if (type == 1) {
                            adminData.get(FocusPosition).setConcernStatus(0);
                        } else {
                            manData.get(FocusPosition).setConcernStatus(0);
                        }
                        Toast.makeText(this, "取消关注成功", Toast.LENGTH_SHORT).show();
                        break;
                }
                // type 1 targets the admin list and its adapter, and anything else targets the
                // member list. This matches the adapter kinds 1 and 2 created above.
                if (type == 1) {
                    adminAdapter.notifyItemChanged(FocusPosition);
                } else {
                    manAdapter.notifyItemChanged(FocusPosition);
                }
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * True until a member page shorter than 10 arrives. It is never reset, so paging stops for the
     * rest of this activity's life.
     */
    private boolean haveMore = true;
    /**
     * FocusPosition, concernStatus and type hold the context of the last focus call so the
     * userAttention response can find its row. A second call before that response arrives replaces
     * them.
     */
    int FocusPosition = 0;
    int concernStatus = 0;
    int type = 1;

    /**
     * Follows or unfollows a single user from either list. Here id is that user's id, not the
     * circle's, and it shadows the field.
     */
    public void focus(String id, int position, int concernStatus, int type) {
        this.FocusPosition = position;
        this.concernStatus = concernStatus;
        this.type = type;
        MainController.getInstance().userAttention(this, id);
    }
}
