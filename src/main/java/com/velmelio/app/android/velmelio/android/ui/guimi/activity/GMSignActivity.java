/*
 * Runs the daily sign-in page: it requests today's streak and status, the streak ranking, this
 * month's sign-in dates and the user's coin balance, then draws each answer as it comes back. All
 * four requests pass the activity itself as the callback, and onData sends each response to its
 * branch by flag. The sign button sends a sign-in request only for a logged-in user who has not
 * signed today. A successful sign-in shows a reward popup built by initPopup and shown by talkPop,
 * closes it after 1.5 seconds through the handler, and sends all four requests again. The fields
 * isSign and dayCount carry one response's results into the handling of later responses and
 * clicks.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.ToastTool;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.sign.SignView;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.SignTopAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.ContinueRankListBEAN;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.SignCountDayBean;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.UserSignHistory;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.android.ui.view.SignAdapter;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.models.SignEntity;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 龟币签到页面
 */
public class GMSignActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The fields from here to sixDayTv are filled by GMSignActivity$$ViewBinder when
     * ButterKnife.bind runs in initView. They are null before that call and after unbinding, and
     * must stay non-private so the binder can write them.
     */
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.activity_main_tv_year)
    TextView activityMainTvYear;
    @Bind(R.id.activity_main_tv_month)
    TextView activityMainTvMonth;
    @Bind(R.id.activity_main_ll_date)
    LinearLayout activityMainLlDate;
    @Bind(R.id.activity_main_cv)
    SignView signView;
    @Bind(R.id.go_money_page)
    LinearLayout goMoneyPage;
    @Bind(R.id.my_money)
    TextView myMoney;
    @Bind(R.id.sign_text)
    TextView signText;
    @Bind(R.id.sign_btn)
    RelativeLayout signBtn;
    @Bind(R.id.sign_counts)
    TextView signCounts;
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
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * oneDay to sixDay are the six streak markers. The sign-count branch of onData switches the
     * first n of them to the highlighted icon and the main colour.
     */
    @Bind(R.id.one_day_iv)
    ImageView oneDayIv;
    @Bind(R.id.one_day_tv)
    TextView oneDayTv;
    @Bind(R.id.two_day_iv)
    ImageView twoDayIv;
    @Bind(R.id.two_day_tv)
    TextView twoDayTv;
    @Bind(R.id.three_day_iv)
    ImageView threeDayIv;
    @Bind(R.id.three_day_tv)
    TextView threeDayTv;
    @Bind(R.id.four_day_iv)
    ImageView fourDayIv;
    @Bind(R.id.four_day_tv)
    TextView fourDayTv;
    @Bind(R.id.five_day_iv)
    ImageView fiveDayIv;
    @Bind(R.id.five_day_tv)
    TextView fiveDayTv;
    @Bind(R.id.six_day_iv)
    ImageView sixDayIv;
    @Bind(R.id.six_day_tv)
    TextView sixDayTv;
    /**
     * initPopup replaces this with a new instance on every call. talkPop and the delayed dismiss
     * act on whichever instance the field holds when they run.
     */
    PopupWindow popupWindow;
    /**
     * The popup's content view.
     */
    View view;

    /**
     * Holds the 31 day entries built by the history branch. It is rebuilt from scratch on every
     * history response and handed to a new SignAdapter.
     */
    private List<SignEntity> data;
    /**
     * Set by each successful sign-count response. onClick reads it to skip a second sign-in, and
     * the history branch reads it to mark today.
     */
    private boolean isSign = false;//默认是未签到,有数据时会进行更新
    /**
     * The streak length from the latest sign-count response. The sign-in branch reads it to choose
     * the reward text, so it still holds the streak from before the current sign-in, because the
     * refresh requests go out only after the popup is built.
     */
    int dayCount = 0;
    /**
     * Created while the activity is being constructed, so it posts to that thread's looper. It is
     * used only for the delayed popup dismissal.
     */
    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.gm_activity_sign;
    }

    @Override
    protected void initView() {
        // This must run before any bound field is used below. It fills the fields through the view
        // binder, and a missing view makes it throw.
        ButterKnife.bind(this);

        if (signView != null) {
            signView.setOnTodayClickListener(onTodayClickListener);
        }

        //连续签到天数以及今日签到状态
        OtherController.getInstance().signCountDay(this);

        //排行榜
        OtherController.getInstance().continueRankList(this);

        //历史签到记录
        OtherController.getInstance().userSignHistory(this);

        //我的积分
        OtherController.getInstance().myIntegral(this);

        // Calendar.MONTH counts from zero, so January reads entry 0 of month_array, and the array
        // needs at least 12 entries. The year label is the number followed by a year character.
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        activityMainTvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)) + "年");
        activityMainTvMonth.setText(getResources().getStringArray(R.array.month_array)[month]);

        //禁止RecyclerView自身纵向滚动
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

    }

    @Override
    protected void initEvent() {
        // All three views share onClick, which tells them apart by view id.
        signBtn.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        goMoneyPage.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Handles every response from the four page requests sent in initView and again after a
     * successful sign-in, telling them apart by flag. The branches share state: the sign-count
     * branch sets isSign and dayCount, and the history and sign-in branches read them. The
     * history branch treats today as signed when the history lists it, and otherwise goes by
     * whatever isSign holds, which is false at start.
     */
    @Override
    public void onData(Serializable result, int flag, boolean success, Object cacher, Map<String, Object> params) {

        /**
         * 连续签到天数以及今日签到状态
         */
        if (flag == HttpConfig.signCountDay.getType()) {

            // Each branch casts result to the type its flag implies, so a result of another type
            // under this flag would throw ClassCastException.
            SignCountDayBean signCountDayBean = (SignCountDayBean) result;
            if (signCountDayBean.getStatus() == 1) {
                SignCountDayBean.DataBean data = signCountDayBean.getData();

                dayCount = data.getContinueCount();
                //连续签到天数
                signCounts.setText("连续签到" + data.getContinueCount() + "天");

                // A count of n highlights markers one to n, and 0 highlights none. Any other
                // value, including 6 and above or a negative number, falls to default and lights
                // all six; for example, 3 lights markers 1 to 3. Markers are only ever switched on
                // here and never reset, so a later response with a smaller count leaves the
                // earlier highlights in place.
                switch (data.getContinueCount()) {
                    case 0:

                        break;
                    case 1:
                        oneDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        oneDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        break;
                    case 2:
                        oneDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        oneDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        twoDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        twoDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        break;
                    case 3:
                        oneDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        oneDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        twoDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        twoDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        threeDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        threeDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        break;
                    case 4:
                        oneDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        oneDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        twoDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        twoDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        threeDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        threeDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        fourDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        fourDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        break;
                    case 5:
                        oneDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        oneDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        twoDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        twoDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        threeDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        threeDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        fourDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        fourDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        fiveDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        fiveDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        break;
                    default:
                        oneDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        oneDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        twoDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        twoDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        threeDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        threeDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        fourDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        fourDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        fiveDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        fiveDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        sixDayIv.setImageResource(R.mipmap.icon_circle_sign_process1);
                        sixDayTv.setTextColor(getResources().getColor(R.color.main_color));
                        break;

                }

                //今天的签到状态  0:未签到  其他：已签到
                if (data.getIsSign() == 0) {
                    isSign = false;
                    signText.setText("未签到");
                } else {
                    isSign = true;
                    signText.setText("已签到");
                }


            } else {
                // On a status other than 1, only the raw status number is shown. isSign, dayCount
                // and the markers keep their earlier values.
                Toast.makeText(GMSignActivity.this, String.valueOf(signCountDayBean.getStatus()), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 我的积分
         */
        else if (flag == HttpConfig.myIntegral.getType()) {
            SuccessResultBean successResultBean = (SuccessResultBean) result;
            if (successResultBean.getStatus() == 1) {
                // The balance from getData goes into the text as it is, with no formatting.
                myMoney.setText("我的龟币：" + successResultBean.getData() + "币");
            } else {
                Toast.makeText(GMSignActivity.this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();

            }


        }

        /**
         * 用户签到
         */
        else if (flag == HttpConfig.userSign.getType()) {
            SuccessResultBean successResultBean = (SuccessResultBean) result;
            if (successResultBean.getStatus() == 1) {

                // A status of 1 is not enough on its own: the data must also equal "1". Any other
                // data value shows the failure toast, with no popup and no refresh.
                if (successResultBean.getData().equals("1")) {

                    // Picks the reward label from the streak as it stood before this sign-in: 0
                    // gives +1, 1 gives +2, 2 gives +4, 3 gives +6, 4 gives +8, and 5 or any other
                    // value gives +10. For example, dayCount 3 shows "+6". Only the label is
                    // chosen here; the shown balance changes through the myIntegral refresh below.
                    switch (dayCount) {
                        case 0:
                            initPopup("龟币+1");
                            talkPop();
                            break;
                        case 1:
                            initPopup("龟币+2");
                            talkPop();
                            break;
                        case 2:
                            initPopup("龟币+4");
                            talkPop();
                            break;
                        case 3:
                            initPopup("龟币+6");
                            talkPop();
                            break;
                        case 4:
                            initPopup("龟币+8");
                            talkPop();
                            break;
                        case 5:
                            initPopup("龟币+10");

                            talkPop();
                            break;
                        default:
                            initPopup("龟币+10");
                            talkPop();
                            break;
                    }

                    /**
                     * 1.5秒后消失
                     */
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                    }, 1500);

                    //更新所有的数据
                    OtherController.getInstance().signCountDay(this);
                    //排行榜
                    OtherController.getInstance().continueRankList(this);
                    //历史签到记录
                    OtherController.getInstance().userSignHistory(this);
                    //我的积分
                    OtherController.getInstance().myIntegral(this);

                } else {
                    Toast.makeText(GMSignActivity.this, "签到失败", Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(GMSignActivity.this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 连续签到排行榜
         */
        else if (flag == HttpConfig.continueRankList.getType()) {
            final ContinueRankListBEAN continueRankListBEAN = (ContinueRankListBEAN) result;

            if (continueRankListBEAN.getStatus() == 1) {
                // This local is final so the avatar click lambdas below can capture it. Inside
                // this branch it hides the data field.
                final List<ContinueRankListBEAN.DataBean> data = continueRankListBEAN.getData();
                // Collects the RecyclerView rows: ranking entries from index 3 onward, followed by
                // seven placeholder rows.
                List<ContinueRankListBEAN.DataBean> top = new ArrayList<>();

                // An empty ranking leaves the podium and the click listeners as they were and sets
                // no adapter.
                if (data.size() > 0) {

                    // Entries 0, 1 and 2 go to the first, second and third podium slots. With
                    // fewer than three entries, the unused slots keep whatever they showed before.
                    // Only a size of 4 or more adds entries to top; a size of 5, for example, adds
                    // indices 3 and 4.
                    switch (data.size()) {
                        case 1:
                            GlideImage.glideSignInto(this, data.get(0).getAvatar(), circleImageOne, 1);
                            circleTopOneName.setText(data.get(0).getName());
                            circleTopOneCount.setText("连续签到" + data.get(0).getContinueCount() + "天");

                            break;
                        case 2:
                            GlideImage.glideSignInto(this, data.get(0).getAvatar(), circleImageOne, 1);
                            circleTopOneName.setText(data.get(0).getName());
                            circleTopOneCount.setText("连续签到" + data.get(0).getContinueCount() + "天");
                            GlideImage.glideSignInto(this, data.get(1).getAvatar(), circleImageTwo, 1);
                            circleTopTwoName.setText(data.get(1).getName());
                            circleTopTwoCount.setText("连续签到" + data.get(1).getContinueCount() + "天");
                            break;
                        case 3:
                            //top显示
                            GlideImage.glideSignInto(this, data.get(0).getAvatar(), circleImageOne, 1);
                            circleTopOneName.setText(data.get(0).getName());
                            circleTopOneCount.setText("连续签到" + data.get(0).getContinueCount() + "天");

                            GlideImage.glideSignInto(this, data.get(1).getAvatar(), circleImageTwo, 1);
                            circleTopTwoName.setText(data.get(1).getName());
                            circleTopTwoCount.setText("连续签到" + data.get(1).getContinueCount() + "天");

                            GlideImage.glideSignInto(this, data.get(2).getAvatar(), circleImageThree, 1);
                            circleTopThreeName.setText(data.get(2).getName());
                            circleTopThreeCount.setText("连续签到" + data.get(2).getContinueCount() + "天");

                            break;
                        default:
                            //top显示
                            GlideImage.glideSignInto(this, data.get(0).getAvatar(), circleImageOne, 1);
                            circleTopOneName.setText(data.get(0).getName());
                            circleTopOneCount.setText("连续签到" + data.get(0).getContinueCount() + "天");

                            GlideImage.glideSignInto(this, data.get(1).getAvatar(), circleImageTwo, 1);
                            circleTopTwoName.setText(data.get(1).getName());
                            circleTopTwoCount.setText("连续签到" + data.get(1).getContinueCount() + "天");

                            GlideImage.glideSignInto(this, data.get(2).getAvatar(), circleImageThree, 1);
                            circleTopThreeName.setText(data.get(2).getName());
                            circleTopThreeCount.setText("连续签到" + data.get(2).getContinueCount() + "天");

                            //recyclerView显示
                            for (int i = 0; i < data.size(); i++) {
                                if (i > 2) {
                                    top.add(data.get(i));

                                }
                            }
                            break;
                    }

                    //头像点击
                    circleImageOne.setOnClickListener((v) -> {
                        if (data.size() > 0) {
                            IntentTools.startUserCenter(this, data.get(0).getId());
                        }
                    });

                    circleImageTwo.setOnClickListener((v) -> {
                        if (data.size() > 1) {
                            IntentTools.startUserCenter(this, data.get(1).getId());
                        }
                    });

                    circleImageThree.setOnClickListener((v) -> {
                        if (data.size() > 2) {
                            IntentTools.startUserCenter(this, data.get(2).getId());
                        }
                    });

                    //填充静态数据-------------------------------------------------------
                    for (int i = 0; i < 7; i++) {
                        top.add(new ContinueRankListBEAN.DataBean(null, "未上榜", null, null, "——"));
                    }

                    //绑定适配器
                    SignTopAdapter signTopAdapter = new SignTopAdapter(this, top);
                    recyclerView.setAdapter(signTopAdapter);
                }
            } else {
                Toast.makeText(GMSignActivity.this, continueRankListBEAN.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 历史签到记录
         */
        else if (flag == HttpConfig.userSignHistory.getType()) {
            UserSignHistory userSignHistory = (UserSignHistory) result;
            if (userSignHistory.getStatus() == 1) {
                List<String> signList = userSignHistory.getData();

                List<Integer> time = new ArrayList<>();
                //已签到
                if (signList != null) {
                    for (int i = 0; i < signList.size(); i++) {
                        String date = signList.get(i);
                        // The day number is the last two characters of each date string; for
                        // example, a string ending in "07" gives 7. A string shorter than two
                        // characters, or one that does not end in digits, throws here.
                        Integer intStr = Integer.parseInt(date.substring(date.length() - 2, date.length()));
                        //截取后的日期集合
                        time.add(intStr);
                        Log.e("test", "onData: " + intStr);
                    }
                }
                //今天的日期
                int dayOfMonthToday = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                Log.e("test", "onData: " + dayOfMonthToday);

                data = new ArrayList<>();
                // Always builds 31 entries for days 1 to 31, whatever the length of the month;
                // entry i−1 stands for day i. Type 0 means signed, type 1 means not signed, and
                // type 2 means today and not yet signed.
                for (int i = 1; i <= 31; i++) {
                    SignEntity signEntity = new SignEntity();
                    if (time.size() != 0) {
                        //有签到记录的日期设置为0，否则为1
                        for (Integer integer : time) {
                            if (integer == i) {
                                signEntity.setDayType(0);
                                break;
                            } else {
                                signEntity.setDayType(1);
                            }
                        }
                    } else {
                        signEntity.setDayType(1);
                    }

                    //如果是今天日期的话，并且今天是未签到状态
                    if (dayOfMonthToday == i && !isSign && !time.contains(i)) {
                        signEntity.setDayType(2);
                    }
                    data.add(signEntity);
                }

                // A new adapter is built from the new 31 entries on every history response.
                // notifyDataSetChanged then redraws the calendar.
                SignAdapter signViewAdapter = new SignAdapter(data);
                signView.setAdapter(signViewAdapter);
                signView.notifyDataSetChanged();
            } else {
                Toast.makeText(GMSignActivity.this, userSignHistory.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTextView:
                finish();
                break;
            case R.id.sign_btn:
                // A logged-in user who has already signed today gets no request and no message. A
                // logged-out user is sent to the login screen whatever isSign holds.
                if (StaticControll.isLogin()) {
                    if (!isSign) {
                        //用户签到
                        OtherController.getInstance().userSign(this);
                    }
                } else {
                    IntentTools.startLogin(this);
                }
                break;
            case R.id.go_money_page:
                IntentTools.startGuiBiMemo(this);
                break;

            default:
                break;
        }
    }

    /**
     * Acts only when the stored token is null or at most one character long, showing a
     * not-logged-in toast. Otherwise a tap on today does nothing here.
     */
    private SignView.OnTodayClickListener onTodayClickListener = new SignView.OnTodayClickListener() {
        @Override
        public void onTodayClick() {
            if (UserPreference.getTOKEN() == null || UserPreference.getTOKEN().length() <= 1) {
                ToastTool.show("您还没有登录");
            }
        }
    };

    /**
     * Toggles the popup: it closes it if it is showing, and otherwise shows it centred in the
     * window that holds signBtn. In the sign-in flow initPopup has just made a fresh window, which
     * is never showing yet, so this call always shows it. It does nothing when no popup has been
     * built.
     */
    private void talkPop() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(signBtn, Gravity.CENTER, 0, 0);
                popupWindow.setAnimationStyle(-1);
            }
        }
    }

    /**
     * Builds a new popup with the given text but does not show it; talkPop must follow. The popup
     * has a fully transparent background, wraps its content in both directions and is focusable.
     * Its dismiss listener does nothing.
     */
    private void initPopup(String add) {

        popupWindow = new PopupWindow(this);
        view = LayoutInflater.from(this).inflate(R.layout.gm_pop_sign_money, null);
        TextView moneyAdd = (TextView) view.findViewById(R.id.money_add);
        moneyAdd.setText(add);

        popupWindow.setContentView(view);
        ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }
}
