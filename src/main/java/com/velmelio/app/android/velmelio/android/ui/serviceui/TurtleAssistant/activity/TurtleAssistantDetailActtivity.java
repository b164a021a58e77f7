/*
 * Shows one turtle's care page: a header with its name and picture, a calendar, five daily care
 * actions, the chosen day's recorded actions, recommended food and a daily note. Start-up reads
 * the turtle and a mode from the launching intent, builds the calendar and requests the turtle
 * summary. Picking a date requests that day's records and, once the summary is known, the day's
 * food and note. Every reply comes back through onData, which branches on the request flag and
 * updates the views. Tapping an action on today's date saves it and remembers it in selectType;
 * the save reply then marks that action done, and the per-action flags block repeat saves.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter.TADetailsFoodAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter.TADetailsTypeAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDayMemoBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDetailFoodBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDetailTypeCountBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDetailTypeListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.homepager.SMZhuanChang;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.TurtleController;
import com.velmelio.app.android.velmelio.utils.android.BToast;
import com.velmelio.app.android.velmelio.utils.android.CalendarNew.CollapseCalendarView;
import com.velmelio.app.android.velmelio.utils.android.CalendarNew.manager.CalendarManager;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener: initEvent registers it on every tappable view, and
 * onClick switches on the view id.
 */
public class TurtleAssistantDetailActtivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.face_header_background)
    ImageView faceHeaderBackground;
    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.header_rl)
    RelativeLayout headerRl;
    @Bind(R.id.face_img_circle)
    CircleImageView faceImgCircle;
    @Bind(R.id.turtle_name)
    TextView turtleName;
    @Bind(R.id.active_img_1)
    ImageView activeImg1;
    @Bind(R.id.active_text_1)
    TextView activeText1;
    @Bind(R.id.active_img_2)
    ImageView activeImg2;
    @Bind(R.id.active_text_2)
    TextView activeText2;
    @Bind(R.id.active_img_3)
    ImageView activeImg3;
    @Bind(R.id.active_text_3)
    TextView activeText3;
    @Bind(R.id.active_img_4)
    ImageView activeImg4;
    @Bind(R.id.active_text_4)
    TextView activeText4;
    @Bind(R.id.active_img_5)
    ImageView activeImg5;
    @Bind(R.id.active_text_5)
    TextView activeText5;
    @Bind(R.id.active_recylerview)
    RecyclerView activeRecylerview;
    @Bind(R.id.specialFeed_ll)
    RelativeLayout specialFeedLl;
    @Bind(R.id.food_recyler_view)
    RecyclerView foodRecylerView;
    @Bind(R.id.month_more)
    LinearLayout monthMore;
    @Bind(R.id.assistant_file)
    LinearLayout assistantFile;
    @Bind(R.id.assistant_hospital)
    LinearLayout assistantHospital;
    @Bind(R.id.assistant_circle_name)
    TextView assistantCircleName;
    @Bind(R.id.assistant_circle)
    LinearLayout assistantCircle;
    @Bind(R.id.change_turtle)
    TextView changeTurtle;
    @Bind(R.id.no_food)
    TextView noFood;
    @Bind(R.id.day_food_memo)
    TextView dayFoodMemo;

    /**
     * Turtle handed in by the launcher under the "turtle" extra. Only its id is read here, and the
     * object is passed on as it is when changing turtle.
     */
    private TurtleItemBean turtle;
    private TADetailsTypeAdapter taDetailsTypeAdapter;
    private TADetailsFoodAdapter taDetailsFoodAdapter;
    private boolean show = false;
    /**
     * Each flag is set once the matching action number is known to be recorded today, either from
     * today's record list or from a successful save. A true flag makes the matching onClick case
     * skip the save request. Nothing in this class clears them.
     */
    private boolean oneType = false;
    private boolean twoType = false;
    private boolean threeType = false;
    private boolean fourType = false;
    private boolean fiveType = false;
    /**
     * Selected calendar date as the Joda LocalDate string in year-month-day form. It is null until
     * the calendar reports a selection, and it is compared with CreateTimeUtil.nowDate() to decide
     * whether the chosen day is today.
     */
    private String dateTime;
    private CalendarManager mManager;
    CollapseCalendarView calendarView;
    /**
     * Day pattern for the keys of the calendar's marker data.
     */
    private SimpleDateFormat sdf;
    /**
     * Summary from the last successful typeCount reply, and null until then. Its variety id is
     * needed for the food, note and month requests and for saving actions.
     */
    TurtleDetailTypeCountBean.DataBean typeCountData;
    /**
     * Turtle id copied from turtle. It is sent with the summary, record, save and file requests.
     */
    private String id;
    private int type;//only type 0 may record today's actions

    /**
     * Reads the launching intent before anything else. type falls back to 0 when absent, and the
     * turtle extra must be present because its id is read at once. The calendar is built next,
     * then the summary is requested; that reply comes back later through onData.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        turtle = (TurtleItemBean) getIntent().getSerializableExtra("turtle");
        id = turtle.getId();
        calenderInit();
        TurtleController.getInstance().typeCount(this, id);

        // This layout manager refuses vertical scrolling, so the record list never scrolls on its
        // own.
        activeRecylerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Recommended food is laid out as a horizontal row.
        foodRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * Builds the calendar. It creates a manager starting on today in month state, installs the
     * selection listener that drives the per-day requests, and sets the marker data; init with the
     * manager is the last call.
     */
    private void calenderInit() {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        calendarView = (CollapseCalendarView) findViewById(R.id.calendarView);
        // The selectable range runs from today's month and day in year 100 up to the same day 100
        // years from now.
        mManager = new CalendarManager(LocalDate.now(), CalendarManager.State.MONTH, LocalDate.now().withYear(100), LocalDate.now().plusYears(100));
        mManager.toggleView();
        calendarView.populateLayout();
        calendarView.showChinaDay(false);

        calendarView.setDateSelectListener(new CollapseCalendarView.OnDateSelect() {
            @Override
            public void onDateSelected(LocalDate date) {
                dateTime = date.toString();
                TurtleController.getInstance().fileDetailList(TurtleAssistantDetailActtivity.this, dateTime, id);
                if (typeCountData != null) {
                    TurtleController.getInstance().dayFeedExcommend(TurtleAssistantDetailActtivity.this,
                            dateTime, typeCountData.getVarietyId());
                    TurtleController.getInstance().dayExplain(TurtleAssistantDetailActtivity.this,
                            dateTime, typeCountData.getVarietyId());
                }
            }
        });

        calendarView.setTitleClickListener(new CollapseCalendarView.OnTitleClickListener() {
            @Override
            public void onTitleClick() {
            }
        });


        // Marker data. The month index is set to 9 (Calendar months count from 0) and the day to
        // 0, which a lenient Calendar rolls back to the last day of the month before. The loop
        // then writes 30 consecutive days from there.
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.MONTH, 9);
        cal.set(Calendar.DAY_OF_MONTH, 0);
        json = new JSONObject();
        for (int i = 0; i < 30; i++) {
            try {
                JSONObject json1 = new JSONObject();
                // Every third day (i = 0, 3, 6, ...) gets an empty "list" array; the other days
                // map to an empty object.
                if (i % 3 == 0) {
                    json1.put("list", new JSONArray());
                }
                // Keys are formatted with sdf. They never repeat, because the calendar moves
                // forward one day on each pass.
                json.put(sdf.format(cal.getTime()), json1);
                cal.add(Calendar.DAY_OF_MONTH, 1);

            } catch (Exception e) {
                // A JSON failure ends the loop; the days already written are kept.
                e.printStackTrace();
                break;
            }
        }
        // The marker data is handed to the view first, and only then is the manager attached with
        // init.
        calendarView.setArrayData(json);
        calendarView.init(mManager);

    }

    /**
     * Every listener points at this activity; a view left out here never reaches onClick.
     */
    @Override
    protected void initEvent() {
        changeTurtle.setOnClickListener(this);
        back.setOnClickListener(this);
        activeImg1.setOnClickListener(this);
        activeImg2.setOnClickListener(this);
        activeImg3.setOnClickListener(this);
        activeImg4.setOnClickListener(this);
        activeImg5.setOnClickListener(this);
        assistantHospital.setOnClickListener(this);
        assistantFile.setOnClickListener(this);
        assistantCircle.setOnClickListener(this);
        specialFeedLl.setOnClickListener(this);
        monthMore.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_turtle_detail;
    }
    /**
     * Marker data built in calenderInit; nothing else in this class reads it.
     */
    private JSONObject json;
    /**
     * Single callback for every request this screen makes. flag tells which request the reply
     * belongs to, and result is cast to that request's bean type, so a new request needs its own
     * branch with the matching cast. Each branch treats status 1 as success and otherwise shows
     * the reply's message in a toast.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object parseResult, Map<String, Object> param) {
        if (flag == HttpConfig.typeCount.getType()) {
            TurtleDetailTypeCountBean resultBean = (TurtleDetailTypeCountBean) result;
            if (resultBean.getStatus() == 1) {
                // Stored first, because clicks and later date selections read it.
                typeCountData = resultBean.getData();
                title.setText(typeCountData.getName());
                turtleName.setText(typeCountData.getName());
                GlideImage.glideInto(this, typeCountData.getFiles(), faceImgCircle, 10);
                GlideImage.glideInto(this, typeCountData.getFiles(), faceHeaderBackground, 3);
                assistantCircleName.setText(typeCountData.getCircleName());
                // If the user picked a date before the summary came back, the food and note
                // requests that the date listener skipped are sent now. With no date chosen yet,
                // the listener sends them later.
                if (dateTime != null) {
                    TurtleController.getInstance().dayExplain(TurtleAssistantDetailActtivity.this,
                            dateTime, typeCountData.getVarietyId());
                    TurtleController.getInstance().dayFeedExcommend(TurtleAssistantDetailActtivity.this,
                            dateTime, typeCountData.getVarietyId());
                }

            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.fileDetailList.getType()) {
            TurtleDetailTypeListBean resultBean = (TurtleDetailTypeListBean) result;
            if (resultBean.getStatus() == 1) {
                List<TurtleDetailTypeListBean.DataBean> data = resultBean.getData();
                // A new adapter replaces the old one on every reply, so the list shows only the
                // chosen day.
                taDetailsTypeAdapter = new TADetailsTypeAdapter(this, data);
                activeRecylerview.setAdapter(taDetailsTypeAdapter);
                // Action icons change only when the chosen day is today. For example, a reply for
                // today holding action types "1" and "4" marks the first and fourth actions done
                // and sets oneType and fourType. Records for any other day change only the list,
                // and icons already marked stay as they are.
                if (dateTime.equals(CreateTimeUtil.nowDate())) {
                    for (int i = 0; i < data.size(); i++) {
                        // Each record is tested against all five types. actionType is compared as
                        // a string, so it has to be non-null.
                        if (data.get(i).getActionType().equals("1")) {
                            oneType = true;
                            activeImg1.setImageResource(R.mipmap.icon_assistant_water_active);
                            activeText1.setText("已换水");
                        }
                        if (data.get(i).getActionType().equals("2")) {
                            twoType = true;
                            activeImg2.setImageResource(R.mipmap.icon_assistant_clean_active);
                            activeText2.setText("已打扫");
                        }
                        if (data.get(i).getActionType().equals("3")) {
                            threeType = true;
                            activeImg3.setImageResource(R.mipmap.icon_assistant_sun_active);
                            activeText3.setText("已晒背");
                        }
                        if (data.get(i).getActionType().equals("4")) {
                            fourType = true;
                            activeImg4.setImageResource(R.mipmap.icon_assistant_food_active);
                            activeText4.setText("已喂食");
                        }
                        if (data.get(i).getActionType().equals("5")) {
                            fiveType = true;
                            activeImg5.setImageResource(R.mipmap.icon_assistant_medicine_active);
                            activeText5.setText("已喂药");
                        }
                    }
                }
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.saveFileDetail.getType()) {
            // The save reply carries the updated day list, which is shown the same way as in the
            // fileDetailList branch.
            TurtleDetailTypeListBean resultBean = (TurtleDetailTypeListBean) result;
            if (resultBean.getStatus() == 1) {
                // status_type is a boxed value that may be null, hence the null check before
                // comparing it with 8. When it is 8, the reply message is shown with BToast, and
                // normal success handling still follows.
                if (resultBean.getStatus_type() != null) {
                    if (resultBean.getStatus_type() == 8) {
                        BToast.showText(this, resultBean.getMessage());
                    }
                }
                List<TurtleDetailTypeListBean.DataBean> data = resultBean.getData();
                taDetailsTypeAdapter = new TADetailsTypeAdapter(this, data);
                activeRecylerview.setAdapter(taDetailsTypeAdapter);
                // The reply does not say which action was saved, so selectType picks the icon;
                // onClick sets it just before the request. For example, a tap on the third action
                // sets selectType to 3, and this switch then marks the third icon done. Any other
                // value leaves the icons unchanged.
                switch (selectType) {
                    case 1:
                        oneType = true;
                        activeImg1.setImageResource(R.mipmap.icon_assistant_water_active);
                        activeText1.setText("已换水");
                        break;
                    case 2:
                        twoType = true;
                        activeImg2.setImageResource(R.mipmap.icon_assistant_clean_active);
                        activeText2.setText("已打扫");
                        break;
                    case 3:
                        threeType = true;
                        activeImg3.setImageResource(R.mipmap.icon_assistant_sun_active);
                        activeText3.setText("已晒背");
                        break;
                    case 4:
                        fourType = true;
                        activeImg4.setImageResource(R.mipmap.icon_assistant_food_active);
                        activeText4.setText("已喂食");
                        break;
                    case 5:
                        fiveType = true;
                        activeImg5.setImageResource(R.mipmap.icon_assistant_medicine_active);
                        activeText5.setText("已喂药");
                        break;
                }

            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.dayFeedExcommend.getType()) {
            TurtleDetailFoodBean resultBean = (TurtleDetailFoodBean) result;
            if (resultBean.getStatus() == 1) {
                List<TurtleDetailFoodBean.DataBean> data = resultBean.getData();
                // An empty food list hides the row and shows the no-food text. A non-empty list
                // does the reverse and installs a new adapter.
                if (data.size() > 0) {
                    foodRecylerView.setVisibility(View.VISIBLE);
                    noFood.setVisibility(View.GONE);
                    taDetailsFoodAdapter = new TADetailsFoodAdapter(this, data);
                    foodRecylerView.setAdapter(taDetailsFoodAdapter);
                } else {
                    foodRecylerView.setVisibility(View.GONE);
                    noFood.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.specialFeed.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // The reply data is an id string passed on as the "specialId" extra. This local
                // variable hides the turtle id field inside this branch.
                String id = resultBean.getData();
                Intent specialFeed = new Intent(TurtleAssistantDetailActtivity.this, SMZhuanChang.class);
                specialFeed.putExtra("specialId", id);
                startActivity(specialFeed);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.dayExplain.getType()) {
            TurtleDayMemoBean resultBean = (TurtleDayMemoBean) result;
            if (resultBean.getStatus() == 1) {
                // A null data object hides the note view; otherwise the view is shown with the
                // memo text.
                if (resultBean.getData() != null) {
                    dayFoodMemo.setVisibility(View.VISIBLE);
                    TurtleDayMemoBean.DataBean data = resultBean.getData();
                    dayFoodMemo.setText(data.getMemo());
                } else {
                    dayFoodMemo.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Action number 1 to 5 of the last tap on today's actions, and 0 before any tap. The
     * saveFileDetail branch of onData reads it.
     */
    private int selectType;

    /**
     * The circle, action and month handlers read typeCountData, so until the summary has loaded
     * (or when it failed) their taps do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.assistant_circle:
                if (typeCountData != null && typeCountData.getCircleId() != null) {
                    IntentTools.startCircleDetail(this, typeCountData.getCircleId());
                }
                break;
            case R.id.change_turtle:
                // Passes on the turtle object that came in with the intent.
                IntentTools.startTurtleChange(this, turtle);
                break;
            case R.id.active_img_1://换水
                if (dateTime.equals(CreateTimeUtil.nowDate())) {
                    selectType = 1;
                    // Nothing is sent when the action is already marked done, type is not 0 or
                    // the summary has not loaded. selectType is still updated.
                    if (!oneType) {
                        if (type == 0 && typeCountData != null) {
                            TurtleController.getInstance().saveFileDetail(this,
                                    typeCountData.getVarietyId(), id, 1);
                        }
                    }
                } else {
                    // Tapping an action on any other day saves nothing; the calendar is moved back
                    // to today instead.
                    calendarView.changeDate(LocalDate.now().toString());
                }
                break;
            case R.id.active_img_2://打扫
                if (dateTime.equals(CreateTimeUtil.nowDate())) {
                    selectType = 2;
                    if (!twoType) {
                        if (type == 0 && typeCountData != null) {
                            TurtleController.getInstance().saveFileDetail(this,
                                    typeCountData.getVarietyId(), id, 2);
                        }
                    }
                } else {
                    calendarView.changeDate(LocalDate.now().toString());
                }
                break;
            case R.id.active_img_3://晒背
                if (dateTime.equals(CreateTimeUtil.nowDate())) {
                    selectType = 3;
                    if (!threeType) {
                        if (type == 0 && typeCountData != null) {
                            TurtleController.getInstance().saveFileDetail(this,
                                    typeCountData.getVarietyId(), id, 3);
                        }
                    }
                } else {
                    calendarView.changeDate(LocalDate.now().toString());
                }
                break;
            case R.id.active_img_4://喂食
                if (dateTime.equals(CreateTimeUtil.nowDate())) {
                    selectType = 4;
                    if (!fourType) {
                        if (type == 0 && typeCountData != null) {
                            TurtleController.getInstance().saveFileDetail(this,
                                    typeCountData.getVarietyId(), id, 4);
                        }
                    }
                } else {
                    calendarView.changeDate(LocalDate.now().toString());
                }
                break;
            case R.id.active_img_5://喂药
                if (dateTime.equals(CreateTimeUtil.nowDate())) {
                    selectType = 5;
                    if (!fiveType) {
                        if (type == 0 && typeCountData != null) {
                            TurtleController.getInstance().saveFileDetail(this,
                                    typeCountData.getVarietyId(), id, 5);
                        }
                    }
                } else {
                    calendarView.changeDate(LocalDate.now().toString());
                }
                break;
            case R.id.assistant_hospital:
                IntentTools.startSGH(this);
                break;
            case R.id.assistant_file://档案
                // The file screen gets the turtle id and the same type the launcher passed in.
                IntentTools.startTurtleFile(this, id, type);
                break;
            case R.id.specialFeed_ll:
                // This only requests an id; the next screen opens from the specialFeed branch of
                // onData when the reply succeeds.
                TurtleController.getInstance().specialFeed(this);
                break;
            case R.id.month_more:
                if (typeCountData != null && typeCountData.getVarietyId() != null) {
                    IntentTools.startTurtleDetailMonth(this, typeCountData.getVarietyId());
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful return with request code 1001 reloads the summary. That refreshes the
        // header and the circle name, and also the food and note when a date is chosen.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            TurtleController.getInstance().typeCount(this, id);
        }
    }
}
