/*
 * Connects each of the 33 view fields of GMSignActivity to the view with the matching id in the
 * layout, and clears those same fields later. The ButterKnife library calls bind with a finder and
 * a source to search. bind assigns every field in one pass, so once it returns, each bound field
 * is non-null. unbind sets the same 33 fields back to null, so the two methods must list the same
 * fields.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.sign.SignView;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

/**
 * The type parameter lets this binder fill a GMSignActivity or any subclass of it. It assigns the
 * activity's fields directly, so those fields have to stay non-private and this class has to stay
 * in the same package as the activity.
 */
public class GMSignActivity$$ViewBinder<T extends GMSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("UnnecessaryLocalVariable")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The method's annotation silences the warning about
    // this one-variable style.
    View view;
    view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView'");
    target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_main_tv_year, "field 'activityMainTvYear'");
    target.activityMainTvYear = finder.castView(view, R.id.activity_main_tv_year, "field 'activityMainTvYear'");
    view = finder.findRequiredView(source, R.id.activity_main_tv_month, "field 'activityMainTvMonth'");
    target.activityMainTvMonth = finder.castView(view, R.id.activity_main_tv_month, "field 'activityMainTvMonth'");
    view = finder.findRequiredView(source, R.id.activity_main_ll_date, "field 'activityMainLlDate'");
    target.activityMainLlDate = finder.castView(view, R.id.activity_main_ll_date, "field 'activityMainLlDate'");
    // The layout id activity_main_cv backs the field signView even though the two names differ.
    // Renaming either one means keeping this pair and the matching @Bind on the activity in step.
    view = finder.findRequiredView(source, R.id.activity_main_cv, "field 'signView'");
    target.signView = finder.castView(view, R.id.activity_main_cv, "field 'signView'");
    view = finder.findRequiredView(source, R.id.go_money_page, "field 'goMoneyPage'");
    target.goMoneyPage = finder.castView(view, R.id.go_money_page, "field 'goMoneyPage'");
    view = finder.findRequiredView(source, R.id.my_money, "field 'myMoney'");
    target.myMoney = finder.castView(view, R.id.my_money, "field 'myMoney'");
    view = finder.findRequiredView(source, R.id.sign_text, "field 'signText'");
    target.signText = finder.castView(view, R.id.sign_text, "field 'signText'");
    view = finder.findRequiredView(source, R.id.sign_btn, "field 'signBtn'");
    target.signBtn = finder.castView(view, R.id.sign_btn, "field 'signBtn'");
    view = finder.findRequiredView(source, R.id.sign_counts, "field 'signCounts'");
    target.signCounts = finder.castView(view, R.id.sign_counts, "field 'signCounts'");
    view = finder.findRequiredView(source, R.id.circleImageTwo, "field 'circleImageTwo'");
    target.circleImageTwo = finder.castView(view, R.id.circleImageTwo, "field 'circleImageTwo'");
    view = finder.findRequiredView(source, R.id.circle_top_two_name, "field 'circleTopTwoName'");
    target.circleTopTwoName = finder.castView(view, R.id.circle_top_two_name, "field 'circleTopTwoName'");
    view = finder.findRequiredView(source, R.id.circle_top_two_count, "field 'circleTopTwoCount'");
    target.circleTopTwoCount = finder.castView(view, R.id.circle_top_two_count, "field 'circleTopTwoCount'");
    view = finder.findRequiredView(source, R.id.circleImageOne, "field 'circleImageOne'");
    target.circleImageOne = finder.castView(view, R.id.circleImageOne, "field 'circleImageOne'");
    view = finder.findRequiredView(source, R.id.circle_top_one_name, "field 'circleTopOneName'");
    target.circleTopOneName = finder.castView(view, R.id.circle_top_one_name, "field 'circleTopOneName'");
    view = finder.findRequiredView(source, R.id.circle_top_one_count, "field 'circleTopOneCount'");
    target.circleTopOneCount = finder.castView(view, R.id.circle_top_one_count, "field 'circleTopOneCount'");
    view = finder.findRequiredView(source, R.id.circleImageThree, "field 'circleImageThree'");
    target.circleImageThree = finder.castView(view, R.id.circleImageThree, "field 'circleImageThree'");
    view = finder.findRequiredView(source, R.id.circle_top_three_name, "field 'circleTopThreeName'");
    target.circleTopThreeName = finder.castView(view, R.id.circle_top_three_name, "field 'circleTopThreeName'");
    view = finder.findRequiredView(source, R.id.circle_top_three_count, "field 'circleTopThreeCount'");
    target.circleTopThreeCount = finder.castView(view, R.id.circle_top_three_count, "field 'circleTopThreeCount'");
    // This is the list that the activity later fills with ranking rows below the top three, padded
    // with placeholder rows.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // From here on come six image/text pairs, one per streak marker. The activity turns on the
    // first n of them for a streak of n days.
    view = finder.findRequiredView(source, R.id.one_day_iv, "field 'oneDayIv'");
    target.oneDayIv = finder.castView(view, R.id.one_day_iv, "field 'oneDayIv'");
    view = finder.findRequiredView(source, R.id.one_day_tv, "field 'oneDayTv'");
    target.oneDayTv = finder.castView(view, R.id.one_day_tv, "field 'oneDayTv'");
    view = finder.findRequiredView(source, R.id.two_day_iv, "field 'twoDayIv'");
    target.twoDayIv = finder.castView(view, R.id.two_day_iv, "field 'twoDayIv'");
    view = finder.findRequiredView(source, R.id.two_day_tv, "field 'twoDayTv'");
    target.twoDayTv = finder.castView(view, R.id.two_day_tv, "field 'twoDayTv'");
    view = finder.findRequiredView(source, R.id.three_day_iv, "field 'threeDayIv'");
    target.threeDayIv = finder.castView(view, R.id.three_day_iv, "field 'threeDayIv'");
    view = finder.findRequiredView(source, R.id.three_day_tv, "field 'threeDayTv'");
    target.threeDayTv = finder.castView(view, R.id.three_day_tv, "field 'threeDayTv'");
    view = finder.findRequiredView(source, R.id.four_day_iv, "field 'fourDayIv'");
    target.fourDayIv = finder.castView(view, R.id.four_day_iv, "field 'fourDayIv'");
    view = finder.findRequiredView(source, R.id.four_day_tv, "field 'fourDayTv'");
    target.fourDayTv = finder.castView(view, R.id.four_day_tv, "field 'fourDayTv'");
    view = finder.findRequiredView(source, R.id.five_day_iv, "field 'fiveDayIv'");
    target.fiveDayIv = finder.castView(view, R.id.five_day_iv, "field 'fiveDayIv'");
    view = finder.findRequiredView(source, R.id.five_day_tv, "field 'fiveDayTv'");
    target.fiveDayTv = finder.castView(view, R.id.five_day_tv, "field 'fiveDayTv'");
    view = finder.findRequiredView(source, R.id.six_day_iv, "field 'sixDayIv'");
    target.sixDayIv = finder.castView(view, R.id.six_day_iv, "field 'sixDayIv'");
    view = finder.findRequiredView(source, R.id.six_day_tv, "field 'sixDayTv'");
    target.sixDayTv = finder.castView(view, R.id.six_day_tv, "field 'sixDayTv'");
  }

  /**
   * Nulls exactly the 33 fields that bind sets, so the activity stops holding view references. Any
   * field added to bind needs a matching line here, and the activity must not touch these fields
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.cancelTextView = null;
    target.toolbar = null;
    target.activityMainTvYear = null;
    target.activityMainTvMonth = null;
    target.activityMainLlDate = null;
    target.signView = null;
    target.goMoneyPage = null;
    target.myMoney = null;
    target.signText = null;
    target.signBtn = null;
    target.signCounts = null;
    target.circleImageTwo = null;
    target.circleTopTwoName = null;
    target.circleTopTwoCount = null;
    target.circleImageOne = null;
    target.circleTopOneName = null;
    target.circleTopOneCount = null;
    target.circleImageThree = null;
    target.circleTopThreeName = null;
    target.circleTopThreeCount = null;
    target.recyclerView = null;
    target.oneDayIv = null;
    target.oneDayTv = null;
    target.twoDayIv = null;
    target.twoDayTv = null;
    target.threeDayIv = null;
    target.threeDayTv = null;
    target.fourDayIv = null;
    target.fourDayTv = null;
    target.fiveDayIv = null;
    target.fiveDayTv = null;
    target.sixDayIv = null;
    target.sixDayTv = null;
  }
}
