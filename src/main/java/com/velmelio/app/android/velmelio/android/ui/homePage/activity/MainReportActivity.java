/*
 * Lets the user report a listing, post, user or comment: it shows what is being reported, loads
 * report reasons into a two-column grid, records the single chosen reason and submits it. initView
 * reads the intent extras, sets the title and sends the reason request. initData then fills the
 * preview from those same extras, so it depends on initView having run first. Server replies come
 * back through onData, keyed by type_what, which either builds the adapter or closes the screen
 * after a successful report. select marks one reason and stores its id in seleteId, which onClick
 * requires before sending.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.java.StringTools;
import com.google.gson.Gson;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiContentBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.ReportAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.ReportBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.controller.HomePagerController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainReportActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shop_manage_my_shop_header)
    LinearLayout shopManageMyShopHeader;
    @Bind(R.id.type_title)
    TextView typeTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.pushTextView)
    TextView pushTextView;
    /**
     * 0 reports a supply-demand listing, 1 a post, 2 a user and 3 a comment. It defaults to 0 when
     * the extra is missing, and any other value leaves the title and the preview text unset.
     */
    private int type;
    List<ReportBean.DataBean> report = new ArrayList<>();//举报主体
    private ReportAdapter reportAdapter;
    /**
     * Id of the chosen reason; it stays null until select runs, and while it is null or empty
     * pushTextView will not submit.
     */
    private String seleteId;
    private String face;
    private String id;
    private String title;
    private String name;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        pushTextView.setOnClickListener(this);
        face = getIntent().getStringExtra("face");
        title = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        if (type == 0) {
            //举报供求
            typeTitle.setText("举报他的供求");
        } else if (type == 1) {
            //举报贴子
            typeTitle.setText("举报他的帖子");
        } else if (type == 2) {
            //举报用户
            typeTitle.setText("举报" + name);
        } else if (type == 3) {
            //举报评论
            typeTitle.setText("举报他的评论");
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        HomePagerController.getInstance().supplyReportPage(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        GlideImage.glideInto(this, face, image, 2);
        if (type == 0) {
            //举报供求
            text.setText(title);
        } else if (type == 1) {
            //举报贴子
            GMTieZiContentBean gmTieZiContentBean = new Gson().fromJson(title, GMTieZiContentBean.class);
            text.setText(gmTieZiContentBean.getMessage());
        } else if (type == 2) {
            //举报用户
            text.setText(title);
        } else if (type == 3) {
            //举报评论
            GMTieZiContentBean gmTieZiContentBean = new Gson().fromJson(title, GMTieZiContentBean.class);
            text.setText(gmTieZiContentBean.getMessage());

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_report_page;
    }

    @Override
    public void onData(Serializable data, int type_what, boolean fromNet, Object object, Map<String, Object> objectMap) {
        if (type_what == HttpConfig.supplyReportPage.getType()) {
            ReportBean reportBean = (ReportBean) data;
            if (reportBean.getStatus() == 1) {
                List<ReportBean.DataBean> data1 = reportBean.getData();
                // Appends to report rather than replacing it, then clears every selected flag so
                // no reason starts out chosen.
                report.addAll(data1);
                for (int i = 0; i < report.size(); i++) {
                    report.get(i).setSelected(false);
                }
                reportAdapter = new ReportAdapter(this, report);
                recyclerView.setAdapter(reportAdapter);
            } else {
                Toast.makeText(this, reportBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (type_what == HttpConfig.gmReportPost.getType()) {
            // Reports of posts, users and comments are handled the same way as listing reports:
            // status 1 shows a success toast and closes the screen, and anything else shows the
            // server's message and keeps the screen open.
            SuccessResultBean successResultBean = (SuccessResultBean) data;
            if (successResultBean.getStatus() == 1) {
                Toast.makeText(this,"举报成功！",Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (type_what == HttpConfig.supplyReport.getType()) {
            SuccessResultBean successResultBean = (SuccessResultBean) data;
            if (successResultBean.getStatus() == 1) {
                Toast.makeText(this,"举报成功！",Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pushTextView:
                if (StringTools.isNullOrEmpty(seleteId)){
                    Toast.makeText(this, "请选择举报信息", Toast.LENGTH_SHORT).show();
                }else {
                    // Only type 0 goes through HomePagerController; types 1, 2 and 3 all use
                    // GuiMiController.reportPost with the same id and reason id.
                    if (type == 0) {
                        HomePagerController.getInstance().supplyReport(this, id, seleteId);
                    } else {
                        //帖子、用户、评论
                        GuiMiController.getInstance().reportPost(this, id, seleteId);
                    }
                }
                break;
        }
    }

    /**
     * Marks exactly the entry at position as selected and records its id. With three reasons and
     * position 1, entries 0 and 2 become false, entry 1 becomes true, and seleteId takes entry 1's
     * id. A position outside the list clears every flag but keeps the previous seleteId.
     */
    public void select(int position) {
        for (int i = 0; i < report.size(); i++) {
            if (i == position) {
                report.get(i).setSelected(true);
                seleteId = report.get(position).getId();
            } else {
                report.get(i).setSelected(false);
            }
        }
        // reportAdapter exists only after the reason list has arrived in onData, so select must
        // not be called before that.
        reportAdapter.notifyDataSetChanged();
    }
}
