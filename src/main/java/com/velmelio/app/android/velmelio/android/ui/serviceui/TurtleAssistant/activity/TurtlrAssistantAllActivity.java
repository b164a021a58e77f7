/*
 * Shows a paged list of turtle archive items inside a scroll view, next to weather and reminder
 * panels that are filled from background threads. Two worker tasks fetch the weather and reminder
 * data and post the results to a Handler, which writes them into the views. The list is loaded
 * through TurtleController, and each response arrives in onData keyed by a request flag. The page
 * counter p, the haveMore and isLoad flags and the shared myList link reflashMyData,
 * onScrollChange and onData, so a new page is requested only after the previous one has finished.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter.TAArchivesListAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleMyListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.BaiduWeatherBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ReminderBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.TurtleController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TurtlrAssistantAllActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener {

    @Bind(R.id.time_day)
    TextView timeDay;
    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.weather_img)
    ImageView weatherImg;
    @Bind(R.id.weather_tv)
    TextView weatherTv;
    @Bind(R.id.wenxingtishi)
    TextView wenxingtishi;
    @Bind(R.id.archives_recycler_view)
    RecyclerView archivesRecyclerView;
    @Bind(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;

    private LinearLayoutManager layoutManager;

    /**
     * Current page, starting at 1. onScrollChange raises it before each page request, and onData
     * lowers it again when a later page fails, so the next scroll retries the same page.
     */
    int p = 1;
    /**
     * Turns false once a response returns fewer than 10 items, which stops further page requests
     * until reflashMyData resets it.
     */
    boolean haveMore = true;
    private String userId;
    private TAArchivesListAdapter taArchivesListAdapter;
    /**
     * Set while a page request is in flight, so repeated scroll events at the bottom do not send
     * duplicate requests.
     */
    boolean isLoad = false;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced.
     */
    List<TurtleItemBean> myList = new ArrayList<>();

    private final int BAIDUWEATHER=0x01;
    private final int REMINDER=0x02;
    /**
     * Read from the launching intent. It chooses the request reflashMyData sends, is passed to the
     * adapter, and decides which screen startAc opens.
     */
    private int type;

    /**
     * Created along with the activity on the main thread, so the worker tasks in initData touch
     * the views only through these messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BAIDUWEATHER:
                    List<BaiduWeatherBean.ResultsBean> resultsBeen = (List<BaiduWeatherBean.ResultsBean>) msg.obj;
                    if (resultsBeen != null) {
                        try {
                            // Only the first day of the first result is used. For "25~18℃", the
                            // symbol is stripped and the split gives ["25", "18"], which is shown
                            // as "18 ~ 25℃".
                            String temperature = resultsBeen.get(0).getWeather_data().get(0).getTemperature();
                            temperature = temperature.replaceAll("℃", "");
                            String[] temp = temperature.split("~");

                            weatherTv.setText(temp[1].trim() + " ~ " + temp[0] + "℃");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Text without "~" splits into a single element, so temp[1] throws and
                            // the raw temperature string is shown instead.
                            weatherTv.setText(resultsBeen.get(0).getWeather_data().get(0).getTemperature());
                        }
                        Glide.with(TurtlrAssistantAllActivity.this).load(resultsBeen.get(0).getWeather_data().get(0).getDayPictureUrl()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(weatherImg);

                    }
                    break;
                case REMINDER:
                    ReminderBean reminderBean = (ReminderBean) msg.obj;
                    if (reminderBean != null) {
                        wenxingtishi.setText(reminderBean.getData());
                        String time = CreateTimeUtil.time(reminderBean.getTime(), 8);//待计算的时间
                        String day = CreateTimeUtil.weekDay(reminderBean.getTime());
                        timeDay.setText(time + " 星期" + day);
                    }
                    break;
            }
        }
    };


    @Override
    protected void initView() {
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");

        // Vertical scrolling is turned off on the RecyclerView so the enclosing NestedScrollView
        // does all the scrolling and its callback can detect the bottom.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        archivesRecyclerView.setLayoutManager(layoutManager);

        //滚动到底部
        nestedScrollview.setOnScrollChangeListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        reflashMyData();

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Weather and reminder load on separate worker tasks, so their messages can arrive in
        // either order; each handler case updates only its own views.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<BaiduWeatherBean.ResultsBean> resultsBeen = JsonUitl.baiduWeather(TurtlrAssistantAllActivity.this);
                Message message = handler.obtainMessage();
                message.what = BAIDUWEATHER;
                message.obj = resultsBeen;
                handler.sendMessage(message);
            }
        });
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ReminderBean reminder = JsonUitl.reminder(TurtlrAssistantAllActivity.this);
                Message message = handler.obtainMessage();
                message.what = REMINDER;
                message.obj = reminder;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * A re-delivered intent reloads the list from page 1. The type and userId read in initView are
     * kept; the new intent's extras are not read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        reflashMyData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_turtle_assistant_all_archives;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.chooseList.getType()) {
            TurtleMyListBean myListBean = (TurtleMyListBean) result;
            if (myListBean.getStatus() == 1) {
                List<TurtleItemBean> datalist = myListBean.getData();
                // A page holds up to 10 items, so a short page of, say, 7 items marks the end of
                // the list.
                if (datalist.size() < 10) {
                    haveMore = false;
                }
                if (p == 1) {
                    myList.clear();
                }
                isLoad = false;
                Log.e("test", "onData1: " + myList.size() + "  " + datalist.size());
                myList.addAll(datalist);
                Log.e("test", "onData2: " + myList.size() + "  " + datalist.size());
                // Page 1 builds a new adapter over myList, while later pages only notify the
                // existing one, which must come from an earlier page-1 response.
                if (p == 1) {
                    taArchivesListAdapter = new TAArchivesListAdapter(this, myList, type);
                    archivesRecyclerView.setAdapter(taArchivesListAdapter);
                } else {
                    taArchivesListAdapter.notifyDataSetChanged();
                }
            } else {
                // When a later page fails, the counter steps back and the load flag is cleared, so
                // scrolling again retries that page.
                if (p > 1) {
                    p--;
                    isLoad = false;
                }
                Toast.makeText(this, myListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.chooseOtherList.getType()) {
            // The other-user list is fetched without a page number and appended directly, relying
            // on reflashMyData having already cleared myList.
            TurtleMyListBean myListBean = (TurtleMyListBean) result;
            if (myListBean.getStatus() == 1) {
                List<TurtleItemBean> datalist = myListBean.getData();
                if (datalist.size() < 10) {
                    haveMore = false;
                }
                myList.addAll(datalist);
                if (p == 1) {
                    taArchivesListAdapter = new TAArchivesListAdapter(this, myList, type);
                    archivesRecyclerView.setAdapter(taArchivesListAdapter);
                } else {
                    taArchivesListAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(this, myListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.delFile.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            // A successful delete reloads everything from page 1 instead of removing the row
            // locally.
            if (resultBean.getStatus() == 1) {
                reflashMyData();
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Resets the paging state and empties the list before sending a request, notifying any
     * existing adapter so old rows disappear. isLoad is set first so scroll events cannot start a
     * page-2 request in the meantime.
     */
    private void reflashMyData() {
        p = 1;
        haveMore = true;
        myList.clear();
        isLoad = true;
        if(taArchivesListAdapter!=null)
        taArchivesListAdapter.notifyDataSetChanged();
        // The own list is requested only when no userId was passed and type is not 1. Otherwise
        // the other-user list is requested with userId, which can be null when type is 1.
        if (userId == null&&type!=1) {
            TurtleController.getInstance().chooseList(this, p);
        } else {
            TurtleController.getInstance().chooseOtherList(this, userId);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View contentView = nestedScrollview.getChildAt(0);
        // The bottom is reached when scrollY reaches content height minus viewport height. With
        // 2000 px of content and an 800 px viewport, any scrollY of 1200 or more requests the next
        // page.
        if (scrollY >= (contentView.getHeight() - nestedScrollview.getHeight()) && haveMore && !isLoad) {
            p++;
            isLoad = true;
            TurtleController.getInstance().chooseList(this, p);
        }
    }


    public void addArchives() {
        IntentTools.startTurtleType(this);
    }

    /**
     * Asks for confirmation first: only the confirm button sends delFile, whose result arrives in
     * onData, and both buttons dismiss the dialog.
     */
    public void deleteArchives(final String id) {
        final SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage("确认删除此档案？");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                TurtleController.getInstance().delFile(TurtlrAssistantAllActivity.this, id);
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
    }

    /**
     * Type 0 opens the detail screen with the whole item; any other type opens the file screen
     * with only the item id and the type.
     */
    public void startAc(final TurtleItemBean dataBean) {
        if(type==0) {
            IntentTools.startTurtleDetail(this,dataBean);
        }else{
            IntentTools.startTurtleFile(this,dataBean.getId(),type);
        }
    }
}
