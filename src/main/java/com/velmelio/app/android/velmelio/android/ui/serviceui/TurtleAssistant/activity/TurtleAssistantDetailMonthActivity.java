/*
 * Shows a month calendar of recommended turtle feed for one variety, the recommended food and memo
 * for the current day, and a way into a special shopping page. initView reads the variety id from
 * the intent, fixes today's date, asks TurtleController for the day's memo and food and for the
 * month's plan, and wires the back and month-paging buttons. Every request passes this activity,
 * and onData tells the replies apart by flag and fills the matching views. year and month hold the
 * month being shown and are shared by the paging handlers, the request builders and the calendar
 * builder, so they must be updated before dataInt is called.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter.TAAMonthFoodAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter.TADetailsFoodMonthAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDayMemoBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDetailFoodBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleMonthBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleMonthFoodBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.SMZhuanChang;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.TurtleController;
import com.velmelio.app.android.velmelio.utils.android.CalendarNew.manager.CalendarManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.json.JSONObject;

public class TurtleAssistantDetailMonthActivity extends BaseActivity {

    /**
     * Views filled in by ButterKnife.bind in initView; each annotation names the layout id the
     * generated binder looks up.
     */
    @Bind(R.id.date_text)
    TextView dateText;
    @Bind(R.id.buy_food_ll)
    LinearLayout buyFoodLl;
    @Bind(R.id.food_recyler_view)
    RecyclerView foodRecylerView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.header_rl)
    RelativeLayout headerRl;
    @Bind(R.id.no_food)
    TextView noFood;
    @Bind(R.id.month_recyler_view)
    RecyclerView monthRecylerView;
    @Bind(R.id.prev)
    ImageButton prev;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.next)
    ImageButton next;
    @Bind(R.id.header)
    LinearLayout header;
    @Bind(R.id.day_food_memo)
    TextView dayFoodMemo;


    private TADetailsFoodMonthAdapter taDetailsFoodAdapter;
    /**
     * Variety id from the launching intent's varietyId extra, sent with every day and month
     * request.
     */
    private String id;
    private JSONObject json;
    private boolean show = false;
    /**
     * Loading dialog shown at start and dismissed when the month reply arrives.
     */
    private Dialog runDialog;
    LocalDate dateBean;
    private CalendarManager mManager;
    private SimpleDateFormat sdf;
    /**
     * Month currently shown, moved by the prev and next buttons.
     */
    int year;
    int month;
    /**
     * Today's day of month, fixed at startup and used to highlight today's cell.
     */
    int toaday;
    /**
     * Year and month at startup; a cell is highlighted only while the shown month equals these.
     */
    int thisYear;
    int thisMonth;
    private String dateTime;

    @Override
    protected void initView() {
        // Binding must come before any view field is used below.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("varietyId");
        // A null dialog is tolerated here and in onData, so no loading indicator shows in that
        // case.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在加载...", 1);
        if (runDialog != null) {
            runDialog.show();
        }
        // The current time in whole seconds, narrowed to int, is handed to CreateTimeUtil to get a
        // Calendar for now.
        Calendar dataMoent = CreateTimeUtil.dataDetail((int) (System.currentTimeMillis() / 1000));
        year = dataMoent.get(Calendar.YEAR);
        // Calendar months count from zero, so one is added to get 1 to 12.
        month = dataMoent.get(Calendar.MONTH) + 1;
        thisMonth = month;
        thisYear = year;
        toaday = dataMoent.get(Calendar.DAY_OF_MONTH);
        dateText.setText(month + "月" + toaday + "号食材推荐");
        // Day data is fetched only here, for today; paging to another month later reloads the
        // calendar but not the day panel.
        dayInit(toaday);
        dataInt();
        // Five columns for the day cells and four for the food items; vertical scrolling is turned
        // off in both grids, so they do not scroll on their own.
        monthRecylerView.setLayoutManager(new GridLayoutManager(TurtleAssistantDetailMonthActivity.this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        foodRecylerView.setLayoutManager(new GridLayoutManager(TurtleAssistantDetailMonthActivity.this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurtleAssistantDetailMonthActivity.this.finish();
            }
        });
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back from January wraps to December of the previous year, so month 1 of
                // year Y becomes month 12 of Y-1 before the month plan is requested again.
                if (month == 1) {
                    year = year - 1;
                    month = 12;
                } else {
                    month = month - 1;
                }
                dataInt();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping forward from December wraps to January of the next year.
                if (month == 12) {
                    year = year + 1;
                    month = 1;
                } else {
                    month = month + 1;
                }
                dataInt();
            }
        });

    }

    /**
     * Builds the day key as year-MM-dd with zero padding on both month and day, so month 3 and day
     * 7 give the year followed by -03-07. It then sends both the memo request and the food request
     * for that day. It uses the shown month, so calling it after paging would ask about that
     * month.
     */
    public void dayInit(int dayOfMonth) {
        dateText.setText(month + "月" + dayOfMonth + "号食材推荐");
        String str = "";
        if (dayOfMonth < 10) {
            str = "0" + dayOfMonth;
        } else {
            str = dayOfMonth + "";
        }
        if (month < 10) {
            TurtleController.getInstance().dayExplain(this, year + "-0" + month + "-" + str, id);
            TurtleController.getInstance().dayFeedExcommend(TurtleAssistantDetailMonthActivity.this, year + "-0" + month + "-" + str, id);
        } else {
            TurtleController.getInstance().dayExplain(this, year + "-" + month + "-" + str, id);
            TurtleController.getInstance().dayFeedExcommend(TurtleAssistantDetailMonthActivity.this, year + "-" + month + "-" + str, id);
        }

    }

    private void dataInt() {
        // The month key is year-MM, so month 9 gives the year followed by -09 and month 11 the
        // year followed by -11; the reply is handled in the monthFeedCommend branch of onData.
        title.setText(year + "年" + month + "月");
        if (month < 10) {
            TurtleController.getInstance().monthFeedCommend(TurtleAssistantDetailMonthActivity.this, year + "-0" + month, id);
        } else {
            TurtleController.getInstance().monthFeedCommend(TurtleAssistantDetailMonthActivity.this, year + "-" + month, id);
        }

    }

    @Override
    protected void initEvent() {
        // The buy button asks for a special id; navigation happens only when that reply reaches
        // onData.
        buyFoodLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurtleController.getInstance().specialFeed(TurtleAssistantDetailMonthActivity.this);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_turtle_detail_month_food;
    }

    /**
     * Replies are told apart by flag. Each branch casts result to the bean type of its request,
     * and a status other than 1 shows the server message as a toast instead of changing the views.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.dayFeedExcommend.getType()) {
            TurtleDetailFoodBean detailFoodBean = (TurtleDetailFoodBean) result;
            if (detailFoodBean.getStatus() == 1) {
                List<TurtleDetailFoodBean.DataBean> data = detailFoodBean.getData();
                // An empty list swaps the food grid for the no-food text.
                if (data.size() > 0) {
                    noFood.setVisibility(View.GONE);
                    foodRecylerView.setVisibility(View.VISIBLE);
                    taDetailsFoodAdapter = new TADetailsFoodMonthAdapter(TurtleAssistantDetailMonthActivity.this, data);
                    foodRecylerView.setAdapter(taDetailsFoodAdapter);
                } else {
                    foodRecylerView.setVisibility(View.GONE);
                    noFood.setVisibility(View.VISIBLE);
                }
                taDetailsFoodAdapter = new TADetailsFoodMonthAdapter(TurtleAssistantDetailMonthActivity.this, data);
                foodRecylerView.setAdapter(taDetailsFoodAdapter);
            } else {
                Toast.makeText(this, detailFoodBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.specialFeed.getType()) {
            // On success the returned data string is passed as the specialId extra to the shopping
            // page.
            SuccessResultBean bean = (SuccessResultBean) result;
            if (bean.getStatus() == 1) {
                String data = bean.getData();
                Intent in = new Intent(TurtleAssistantDetailMonthActivity.this, SMZhuanChang.class);
                in.putExtra("specialId", data);
                startActivity(in);

            } else {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.monthFeedCommend.getType()) {
            // Dismissing here ends the loading shown in initView, because the month plan is the
            // reply that closes it, including when the status is a failure.
            if (runDialog != null && runDialog.isShowing()) {
                runDialog.dismiss();
            }
            TurtleMonthFoodBean monthFoodBean = (TurtleMonthFoodBean) result;
            if (monthFoodBean.getStatus() == 1) {
                List<TurtleMonthFoodBean.DataBean> data = monthFoodBean.getData();
                List<TurtleMonthBean> months = new ArrayList<>();
                // Months 1, 3, 5, 7, 8, 10 and 12 get 31 cells. Every other month gets one cell per day it has.
                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                    for (int i = 1; i <= 31; i++) {
                        // Only today's cell in the starting month and year is marked true; in any
                        // other shown month every cell is false.
                        if (i == toaday && thisYear == year && thisMonth == month) {
                            months.add(new TurtleMonthBean(i, true));
                        } else {
                            months.add(new TurtleMonthBean(i, false));
                        }
                    }

                } else {
                    // Joda-Time gives the real length, so February gets 28 or 29 cells depending
                    // on the year and the 30-day months get 30.
                    int daysInMonth = new LocalDate(year, month, 1).dayOfMonth().getMaximumValue();
                    for (int i = 1; i <= daysInMonth; i++) {
                        if (i == toaday && thisYear == year && thisMonth == month) {
                            months.add(new TurtleMonthBean(i, true));
                        } else {
                            months.add(new TurtleMonthBean(i, false));
                        }
                    }

                }
                // Each entry's date is parsed to a day of month, and its goods name is set on cell
                // day-1, so an entry dated the 15th fills index 14. A day beyond the cell count
                // matches no index and is skipped, and a later entry for the same day overwrites
                // an earlier one.
                for (int i = 0; i < data.size(); i++) {
                    TurtleMonthFoodBean.DataBean dataBean = data.get(i);
                    String dateTime = dataBean.getDateTime();
                    Calendar calendar = CreateTimeUtil.nowMonth(dateTime);
                    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                    for (int j = 0; j < months.size(); j++) {
                        if (j == dayOfMonth - 1) {
                            months.get(j).setGoodsName(dataBean.getGoodsName());
                            break;
                        }
                    }

                }
                // A new adapter replaces the grid's content on every month reply, so paging
                // rebuilds the whole calendar.
                TAAMonthFoodAdapter monthFoodAdapter = new TAAMonthFoodAdapter(TurtleAssistantDetailMonthActivity.this, months);
                monthRecylerView.setAdapter(monthFoodAdapter);
            } else {
                Toast.makeText(this, monthFoodBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.dayExplain.getType()) {
            TurtleDayMemoBean turtleDayMemoBean = (TurtleDayMemoBean) result;
            if (turtleDayMemoBean.getStatus() == 1) {
                // A null data object hides the memo text rather than showing an empty one.
                if (turtleDayMemoBean.getData() != null) {
                    dayFoodMemo.setVisibility(View.VISIBLE);
                    TurtleDayMemoBean.DataBean data = turtleDayMemoBean.getData();
                    dayFoodMemo.setText(data.getMemo());
                } else {
                    dayFoodMemo.setVisibility(View.GONE);
                }

            } else {
                Toast.makeText(this, turtleDayMemoBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
