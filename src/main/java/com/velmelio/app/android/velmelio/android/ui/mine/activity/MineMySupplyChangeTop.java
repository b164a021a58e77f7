/*
 * Shows the user's own list, loaded page by page, and lets them pick one entry to send with
 * sureUpdate. initView requests page 1, reads the id and type extras, and adds a scroll listener
 * that asks for the next page. onData sorts replies by flag. A list page marks the entry whose id
 * equals the current id as selected and appends it to dataBeen. A successful sureUpdate returns
 * RESULT_OK and closes the screen. setSelected moves the selection to a position and stores its
 * id, which the confirm button then sends.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.content.Intent;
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
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MySupplyChangeTopAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MySupplyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.HomePagerController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineMySupplyChangeTop extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.sure_btn)
    TextView sureBtn;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Current page number, starting at 1. onData treats p == 1 as the first page and creates the
     * adapter then.
     */
    int p = 1;
    boolean haveMore = true;
    /**
     * Holds every loaded page in order. The adapter is built over this same list, so
     * notifyDataSetChanged shows appended items.
     */
    List<MySupplyBean.DataBean> dataBeen =new ArrayList<>();
    private MySupplyChangeTopAdapter mySupplyChangeTopAdapter;
    private String id;
    private int type;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        HomePagerController.getInstance().isSoldOrPurMyList(this, p);
        id = getIntent().getStringExtra("id");
        // Defaults to 1 when the extra is missing; it is sent unchanged with sureUpdate.
        type = getIntent().getIntExtra("type", 1);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // For example, after page 1 has loaded, reaching the end of the list sets p to 2
                // and requests page 2.
                if (haveMore) {
                    p++;
                    HomePagerController.getInstance().isSoldOrPurMyList(MineMySupplyChangeTop.this, p);
                }
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whichever id is current: the incoming extra, or the last one set by
                // setSelected.
                HomePagerController.getInstance().sureUpdate(MineMySupplyChangeTop.this, id,type);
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
        return R.layout.mine_activity_my_change_top;
    }

    @Override
    public void onData(Serializable result, int flag, boolean isFromNetwork, Object obj, Map<String, Object> request) {
        if (flag == HttpConfig.isSoldOrPurMyList.getType()) {
            MySupplyBean supplyBean = (MySupplyBean) result;

            if (supplyBean.getStatus() == 1) {
                List<MySupplyBean.DataBean> data = supplyBean.getData();

                // Marks only the items whose id equals the current id. For example, with id "7",
                // only the item with id "7" is selected.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId().equals(id)) {
                        data.get(i).setSelect(true);
                    } else {
                        data.get(i).setSelect(false);
                    }
                }
                dataBeen.addAll(data);
                // The first page creates and attaches the adapter; later pages only notify it of
                // the appended items.
                if (p == 1) {
                    mySupplyChangeTopAdapter = new MySupplyChangeTopAdapter(this, dataBeen);
                    recyclerView.setAdapter(mySupplyChangeTopAdapter);
                } else {
                    mySupplyChangeTopAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(this,supplyBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.sureUpdate.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                Toast.makeText(this, "更换成功", Toast.LENGTH_SHORT).show();
                // The caller receives RESULT_OK with an empty Intent.
                setResult(RESULT_OK, new Intent());
                finish();
            }else {
                Toast.makeText(this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Selects exactly the item at position, which indexes dataBeen, and clears every other item.
     * It needs the first page to have arrived, because that is when mySupplyChangeTopAdapter is
     * created.
     */
    public void setSelected(String id, int position) {
        this.id = id;
        for (int i = 0; i < dataBeen.size(); i++) {
            if (i == position) {
                dataBeen.get(i).setSelect(true);
            } else {
                dataBeen.get(i).setSelect(false);
            }
        }
        mySupplyChangeTopAdapter.notifyDataSetChanged();
    }
}
