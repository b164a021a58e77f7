/*
 * Shows a ranking of users by activity: three podium slots with avatar, name and score, and a list
 * for everyone else. initView binds the views, starts the gmFindLivenessUserView request through
 * GuiMiController, and sets up the list and the back button. onData matches the response by
 * request type and fills the podium from the first three entries. It hands any further entries
 * plus seven placeholder rows to ALiveTopAdapter and makes each podium avatar open that user's
 * page.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.ALiveTopAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMLivenessUserBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GMActiveActivity extends BaseActivity {

    /**
     * Podium slot two. onData fills slots one, two and three from list positions 0, 1 and 2.
     */
    @Bind(R.id.circleImageTwo)
    CircleImageView circleImageTwo;
    @Bind(R.id.circle_top_two_name)
    TextView circleTopTwoName;
    @Bind(R.id.circle_top_two_count)
    TextView circleTopTwoCount;
    @Bind(R.id.circleImageOne)
    CircleImageView circleImageOne;
    @Bind(R.id.circle_top_one_name)
    TextView circleTopOneName;
    @Bind(R.id.circle_top_one_count)
    TextView circleTopOneCount;
    @Bind(R.id.circleImageThree)
    CircleImageView circleImageThree;
    @Bind(R.id.circle_top_three_name)
    TextView circleTopThreeName;
    @Bind(R.id.circle_top_three_count)
    TextView circleTopThreeCount;
    /**
     * Receives the entries after position 2 plus the placeholder rows.
     */
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.back)
    ImageView back;


    @Override
    protected void initView() {
        // Binding must come first, because the recyclerView and back fields used below are null
        // until it runs.
        ButterKnife.bind(this);
        GuiMiController.getInstance().gmFindLivenessUserView(this);
        // Because canScrollVertically returns false, the RecyclerView does not scroll vertically
        // on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    @Override

    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_active;
    }

    @Override
    public void onData(Serializable data, int id, boolean isCache, Object tag, Map<String, Object> parmarsMaps) {
        // Responses for other requests are ignored. The cast below assumes this id always carries
        // a GMLivenessUserBean.
        if (id == HttpConfig.gmFindLivenessUserView.getType()) {
            GMLivenessUserBean gmLivenessUserBean = (GMLivenessUserBean) data;
            // A status other than 1 leaves the screen unchanged and shows no message.
            if (gmLivenessUserBean.getStatus() == 1) {
                // Declared final so the avatar click listeners below can read it, and they index
                // into this same list.
                final List<GMLivenessUserBean.DataBean> livenessUserBeen = gmLivenessUserBean.getData();
                List<GMLivenessUserBean.DataBean> livenessTopUserBeen = new ArrayList<>();
                // An empty list skips both the podium and the list and shows the response message
                // in a toast instead.
                if (livenessUserBeen.size() > 0) {
                    // Example: 2 entries fill slots one and two and leave slot three as laid out.
                    // The list then gets no entries from the response.
                    switch (livenessUserBeen.size()) {
                        case 1:
                            GlideImage.glideSignInto(this, livenessUserBeen.get(0).getAvatar(), circleImageOne, 1);
                            circleTopOneName.setText(livenessUserBeen.get(0).getUserName());
                            circleTopOneCount.setText(livenessUserBeen.get(0).getScore());
                            break;
                        case 2:
                            GlideImage.glideSignInto(this, livenessUserBeen.get(0).getAvatar(), circleImageOne, 1);
                            circleTopOneName.setText(livenessUserBeen.get(0).getUserName());
                            circleTopOneCount.setText(livenessUserBeen.get(0).getScore());
                            GlideImage.glideSignInto(this, livenessUserBeen.get(1).getAvatar(), circleImageTwo, 1);
                            circleTopTwoName.setText(livenessUserBeen.get(1).getUserName());
                            circleTopTwoCount.setText(livenessUserBeen.get(1).getScore());
                            break;
                        case 3:
                            GlideImage.glideSignInto(this, livenessUserBeen.get(0).getAvatar(), circleImageOne, 1);
                            circleTopOneName.setText(livenessUserBeen.get(0).getUserName());
                            circleTopOneCount.setText(livenessUserBeen.get(0).getScore());
                            GlideImage.glideSignInto(this, livenessUserBeen.get(1).getAvatar(), circleImageTwo, 1);
                            circleTopTwoName.setText(livenessUserBeen.get(1).getUserName());
                            circleTopTwoCount.setText(livenessUserBeen.get(1).getScore());
                            GlideImage.glideSignInto(this, livenessUserBeen.get(2).getAvatar(), circleImageThree, 1);
                            circleTopThreeName.setText(livenessUserBeen.get(2).getUserName());
                            circleTopThreeCount.setText(livenessUserBeen.get(2).getScore());
                            break;
                        // Only sizes of 4 and more reach here, since 0 is excluded above, and
                        // positions 3 onward go to the list. Example: 5 entries put positions 0 to
                        // 2 on the podium and positions 3 and 4 in the list.
                        default:
                            GlideImage.glideSignInto(this, livenessUserBeen.get(0).getAvatar(), circleImageOne, 1);
                            circleTopOneName.setText(livenessUserBeen.get(0).getUserName());
                            circleTopOneCount.setText(livenessUserBeen.get(0).getScore());
                            GlideImage.glideSignInto(this, livenessUserBeen.get(1).getAvatar(), circleImageTwo, 1);
                            circleTopTwoName.setText(livenessUserBeen.get(1).getUserName());
                            circleTopTwoCount.setText(livenessUserBeen.get(1).getScore());
                            GlideImage.glideSignInto(this, livenessUserBeen.get(2).getAvatar(), circleImageThree, 1);
                            circleTopThreeName.setText(livenessUserBeen.get(2).getUserName());
                            circleTopThreeCount.setText(livenessUserBeen.get(2).getScore());
                            for (int i = 0; i < livenessUserBeen.size(); i++) {
                                if (i > 2) {
                                    livenessTopUserBeen.add(livenessUserBeen.get(i));
                                }
                            }
                            break;
                    }
                    //头像点击进入个人主页
                    circleImageOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The size checks keep a tap on an empty slot from indexing past the
                            // end. For example, tapping slot three when only two users came back
                            // does nothing.
                            if (livenessUserBeen.size() > 0) {
                                IntentTools.startUserCenter(GMActiveActivity.this, livenessUserBeen.get(0).getUserId());
                            }
                        }
                    });
                    circleImageTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (livenessUserBeen.size() > 1) {
                                IntentTools.startUserCenter(GMActiveActivity.this, livenessUserBeen.get(1).getUserId());
                            }
                        }
                    });
                    circleImageThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (livenessUserBeen.size() > 2) {
                                IntentTools.startUserCenter(GMActiveActivity.this, livenessUserBeen.get(2).getUserId());
                            }
                        }
                    });
                    // Seven placeholder rows are always appended after the real entries. With 5
                    // entries the list shows 2 + 7 = 9 rows, and with 3 or fewer it shows only the
                    // 7 placeholders.
                    for (int i = 0; i < 7; i++) {
                        livenessTopUserBeen.add(new GMLivenessUserBean.DataBean(null, "未上榜", null, "—活跃度"));
                    }
                    // A new adapter is created for each response and replaces any earlier one on
                    // the list.
                    ALiveTopAdapter signTopAdapter = new ALiveTopAdapter(GMActiveActivity.this, livenessTopUserBeen);
                    recyclerView.setAdapter(signTopAdapter);

                } else {
                    Toast.makeText(this, gmLivenessUserBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }

    }
}
