/*
 * Shows a landing screen with weather, a dated reminder and a button into the turtle feature.
 * initData starts two background loads whose results are posted as messages to handler. The
 * handler fills the views on the thread that created the activity, unless the destroyed flag is
 * set. The button sends users who are not logged in to login. Otherwise it shows runDialog and
 * requests chooseList; onData then dismisses the dialog and opens type selection when the returned
 * list is empty, or the list screen when it is not.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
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
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleMyListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.BaiduWeatherBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ReminderBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.JsonUitl;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.TurtleController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TurtleOverPageActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.time_day)
    TextView timeDay;
    @Bind(R.id.weather_img)
    ImageView weatherImg;
    @Bind(R.id.weather_tv)
    TextView weatherTv;
    @Bind(R.id.wenxingtishi)
    TextView wenxingtishi;
    @Bind(R.id.go_turtle)
    TextView goTurtle;
    private Dialog runDialog;

    /**
     * Message codes that tell handler which background load a message came from.
     */
    private final int BAIDUWEATHER=1;
    private final int REMINDER=2;
    /**
     * Set in onDestroy. A background load can finish after the screen is gone; the handler then
     * drops its result.
     */
    private boolean destroyed;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Created once and reused. It is shown only around the chooseList request and dismissed in
        // onData or onFail.
        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在加载...");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        goTurtle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked on each tap, not once at startup.
                if (StaticControll.isLogin()) {
                    runDialog.show();
                    TurtleController.getInstance().chooseList(TurtleOverPageActivity.this, 1);
                } else {
                    IntentTools.startLogin(TurtleOverPageActivity.this);
                }
            }
        });

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The two loads run independently, so the weather and the reminder can arrive in either
        // order; each case in handler touches only its own views.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<BaiduWeatherBean.ResultsBean> resultsBeen = JsonUitl.baiduWeather(TurtleOverPageActivity.this);
                // obtainMessage takes the message from the Handler's pool; the list is carried in
                // obj and cast back in handleMessage.
                Message message=handler.obtainMessage();
                message.what=BAIDUWEATHER;
                message.obj=resultsBeen;
                handler.sendMessage(message);
            }
        });
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ReminderBean reminder = JsonUitl.reminder(TurtleOverPageActivity.this);
                Message message=handler.obtainMessage();
                message.what=REMINDER;
                message.obj=reminder;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_tutlr_over_page;
    }

    /**
     * Created with no Looper argument while the activity is constructed, so it is bound to that
     * thread's looper and handleMessage runs there, where the views may be updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            switch (msg.what){
                case BAIDUWEATHER:
                    List<BaiduWeatherBean.ResultsBean> resultsBeen= (List<BaiduWeatherBean.ResultsBean>) msg.obj;
                    // A null or empty list, or one without a day entry, leaves the weather views as
                    // they are in the layout.
                    if(resultsBeen!=null&&resultsBeen.size()>0&&resultsBeen.get(0).getWeather_data()!=null&&resultsBeen.get(0).getWeather_data().size()>0){
                        try {
                            // Strips the degree sign, splits on the tilde, then shows the two
                            // halves swapped. For example, "8 ~ 2℃" becomes "2 ~ 8 ℃", because
                            // split[0] keeps its trailing space. Text without a tilde throws at
                            // split[1] and falls through to the catch.
                            String[] split = resultsBeen.get(0).getWeather_data().get(0).getTemperature().replaceAll("℃","").split("~");
                            weatherTv.setText(split[1].trim()+" ~ "+split[0]+"℃");
                        }catch (Exception e){
                            e.printStackTrace();
                            // Fallback shows the temperature text unchanged.
                            weatherTv.setText(resultsBeen.get(0).getWeather_data().get(0).getTemperature());

                        }
                        // skipMemoryCache(false) keeps Glide's memory cache in use, and
                        // DiskCacheStrategy.ALL stores the image on disk too, so reopening the
                        // screen can reuse it.
                        Glide.with(TurtleOverPageActivity.this).load(resultsBeen.get(0).getWeather_data().get(0).getDayPictureUrl()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(weatherImg);
                    }
                    break;
                case REMINDER:
                    ReminderBean reminderBean= (ReminderBean) msg.obj;
                    // A null reminder leaves the text and date views as they are in the layout.
                    if(reminderBean!=null){
                        wenxingtishi.setText(reminderBean.getData());
                        // Both the date text and the weekday are derived from the same reminder
                        // time.
                        String time = CreateTimeUtil.time(reminderBean.getTime(), 8);
                        String day = CreateTimeUtil.weekDay(reminderBean.getTime());
                        timeDay.setText(time+" 星期"+day);
                    }
                    break;
            }

        }
    };

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        // The isShowing check makes this a no-op when the dialog is not up.
        if (runDialog != null && runDialog.isShowing()) {
            runDialog.dismiss();
        }
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o1, Map<String, Object> param) {
        // Dismissed before the flag check, so any reply closes the dialog.
        if (runDialog != null && runDialog.isShowing()) {
            runDialog.dismiss();
        }
        if (flag == HttpConfig.chooseList.getType()) {
            TurtleMyListBean myListBean = (TurtleMyListBean) result;
            if (myListBean.getStatus() == 1) {
                List<TurtleItemBean> data = myListBean.getData();
                // Only the size matters here; the returned items themselves are not passed on.
                if (data.size() == 0) {
                    IntentTools.startTurtleType(this);
                } else {
                    IntentTools.startTurtleList(this,0);
                }

            } else {
                Toast.makeText(this, myListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
