/*
 * Lets the user pick a turtle variety from a horizontal carousel and confirm it. initView binds
 * the views and requests the variety list. The reply arrives in onData, which copies it into
 * typeData, preselects the first entry and builds the adapter and carousel. Scrolling a new item
 * to the center moves the selected flag to it, updates typeId and shows its picture. The confirm
 * button passes the current typeId to the next screen.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter.TAArchivesTypeAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.TurtleController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TurtleAssistantTypeSelectActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.sure_select)
    TextView sureSelect;
    @Bind(R.id.archives_type_recycler_view)
    RecyclerView archivesTypeRecyclerView;
    @Bind(R.id.archives_type_img)
    ImageView archivesTypeImg;
    private TAArchivesTypeAdapter taArchivesTypeAdapter;
    /**
     * This list instance is passed to the adapter, and its items' select flags are changed here in
     * place before each notifyDataSetChanged.
     */
    List<TurtleListBean.DataBean> typeData = new ArrayList<>();
    /**
     * Holds the varietyId of the selected item and is sent on confirm; it stays empty until a
     * successful list reply arrives.
     */
    String typeId = "";
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The reply is handled in onData under the turtleList flag.
        TurtleController.getInstance().turtleList(this);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        sureSelect.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_turtle_archives_type_select;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o1, Map<String, Object> param) {
        if (flag == HttpConfig.turtleList.getType()) {
            TurtleListBean listBean = (TurtleListBean) result;
            // Only status 1 fills the carousel; any other status shows the server's message in a
            // toast.
            if (listBean.getStatus()==1) {
                List<TurtleListBean.DataBean> data = listBean.getData();
                typeData.addAll(data);
                // Exactly one item ends up selected, the first, so confirming before any scroll
                // still sends an id from the list. With three items, item 0 gets true and items 1
                // and 2 get false. An empty reply leaves typeId unchanged and nothing selected.
                for (int i = 0; i < typeData.size(); i++) {
                    if(i==0){
                        typeId=typeData.get(i).getVarietyId();
                        typeData.get(i).setSelect(true);
                    }
                    else
                    typeData.get(i).setSelect(false);
                }
                taArchivesTypeAdapter = new TAArchivesTypeAdapter(this, typeData);
                initRecyclerView(archivesTypeRecyclerView,new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL,false),taArchivesTypeAdapter);

            } else {
                Toast.makeText(this, listBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }



    private void initRecyclerView(@NonNull final RecyclerView recyclerView,
                                  @NonNull CarouselLayoutManager layoutManager,
                                  TAArchivesTypeAdapter adapter) {
        // enable zoom effect. this line can be customized
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());

        layoutManager.setMaxVisibleItems(2);

        recyclerView.setLayoutManager(layoutManager);
        // we expect only fixed sized items
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // enable center post scrolling
        recyclerView.addOnScrollListener(new CenterScrollListener());



        DefaultChildSelectionListener.initCenterItemListener(
                new DefaultChildSelectionListener.OnCenterItemClickListener() {
                    @Override
                    public void onCenterItemClicked(@NonNull final RecyclerView recyclerView,
                                                    @NonNull final CarouselLayoutManager carouselLayoutManager,
                                                    @NonNull final View v) {
                        recyclerView.getChildLayoutPosition(v);
                    }
                },
                recyclerView, layoutManager);

        // Fires when a different item settles in the center; INVALID_POSITION is skipped because
        // there is no item to select.
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                if (CarouselLayoutManager.INVALID_POSITION != adapterPosition) {
                    // Same rule as in onData. For adapterPosition 2 in a list of four, item 2 is
                    // flagged and supplies typeId, and items 0, 1 and 3 are cleared.
                    for (int i = 0; i < typeData.size(); i++) {
                        if(i==adapterPosition){
                            typeId=typeData.get(i).getVarietyId();
                            typeData.get(i).setSelect(true);
                        }
                        else
                            typeData.get(i).setSelect(false);
                    }
                    // Redraws every item, since the previously centered item lost its flag as
                    // well.
                    taArchivesTypeAdapter.notifyDataSetChanged();
                    // Loads the centered item's picture into the large image view.
                    GlideImage.glideInto(TurtleAssistantTypeSelectActivity.this,typeData.get(adapterPosition).getPath(),archivesTypeImg,10);
                }
            }
        });
    }





    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.sure_select:
                // Sends whatever typeId holds at the moment of the tap.
                IntentTools.startTurtleBuild(this,typeId);
                break;
        }

    }
}
