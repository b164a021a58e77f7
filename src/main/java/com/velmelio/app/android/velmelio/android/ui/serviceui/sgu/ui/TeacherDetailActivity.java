/*
 * Shows one teacher's name, intro and face above a vertical list of that teacher's courses.
 * initView reads the extras and binds the list adapter to the courses field. initData fetches the
 * teacher and the first page of courses on a ThreadUtil thread and passes each result to the
 * handler, which updates the views on the thread that created it. Back, by button or by key, goes
 * through back(), which starts the main screen first when the page was entered with whereInto 1.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.Adapter.SGUVideoListAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A course teacher's page (banner type 1, mall tiles, official messages): extras "teacherId" and
 * "whereInto" (1 = opened from the splash, so back goes to the main screen). Shows the teacher and
 * their courses; a course opens IntentTools.startVideoDetail.
 */
public class TeacherDetailActivity extends BaseActivity {
    /**
     * Message codes (what) that tell the handler which result a message carries.
     */
    private final int TEACHER = 1;
    private final int COURSES = 2;
    private String teacherId;
    private int whereInto;
    private ImageView face;
    private TextView name;
    private TextView intro;
    private SGUVideoListAdapter adapter;
    /**
     * The adapter holds this same list object, so its contents are replaced in place and the field
     * is never reassigned.
     */
    private final List<VideoListViewBean.DataBean> courses = new ArrayList<>();

    /** The teacher as the server answers it. */
    static class TeacherBean {
        int status;
        Teacher data;

        static class Teacher {
            String name;
            String face;
            String intro;
        }
    }

    /**
     * Built with no Looper argument, so it is bound to the thread that constructs the activity,
     * the main thread, where the views may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null obj means the request failed or its status was not 1; the views then keep
            // what they already show.
            if (msg.what == TEACHER && msg.obj != null) {
                TeacherBean.Teacher teacher = (TeacherBean.Teacher) msg.obj;
                name.setText(teacher.name);
                intro.setText(teacher.intro);
                GlideImage.glideInto(TeacherDetailActivity.this, teacher.face, face, 1);
            } else if (msg.what == COURSES && msg.obj != null) {
                // Clearing and then adding keeps the list object the adapter holds; an empty
                // result list empties the screen.
                courses.clear();
                courses.addAll((List<VideoListViewBean.DataBean>) msg.obj);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.sgu_activity_teacher_detail;
    }

    @Override
    protected void initView() {
        teacherId = getIntent().getStringExtra("teacherId");
        // When the extra is absent the value is 0, so back() only finishes this page.
        whereInto = getIntent().getIntExtra("whereInto", 0);
        face = (ImageView) findViewById(R.id.teacher_face);
        name = (TextView) findViewById(R.id.teacher_name);
        intro = (TextView) findViewById(R.id.teacher_intro);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SGUVideoListAdapter(this, courses);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                TeacherBean teacher = null;
                VideoListViewBean list = null;
                try {
                    // Both requests run one after the other inside one try. If the teacher request
                    // throws, the course request is skipped and list stays null, so the course
                    // list is left unchanged.
                    teacher = gson.fromJson(HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/course/teacher.json?id=" + teacherId, TeacherDetailActivity.this), TeacherBean.class);
                    list = gson.fromJson(HttpUtil.getStringByOkHttp(Api.baseUrl + "/api/course/list.json?teacherId=" + teacherId + "&p=1", TeacherDetailActivity.this), VideoListViewBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both messages are always sent; each carries null when its reply is missing or
                // its status is not 1.
                handler.sendMessage(handler.obtainMessage(TEACHER, teacher != null && teacher.status == 1 ? teacher.data : null));
                handler.sendMessage(handler.obtainMessage(COURSES, list != null && list.getStatus() == 1 ? list.getData() : null));
            }
        });
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void back() {
        // The main screen is started before finish(), so it is the screen the user lands on.
        if (whereInto == 1) {
            IntentTools.startMain(this);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not also run and
        // bypass startMain.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }
}
