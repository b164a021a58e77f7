/*
 * Lets the user pick a goods type from a two-level list and returns its id and name to the caller.
 * menuData loads the top level (parent id "0") in the background; the handler shows it in the left
 * list, then loads the children of its first entry into the right list. Picking another left entry
 * clears the current choice and reloads the right list. Picking a right entry stores it in
 * resultId and resultName and fetches that type's parameters, whose reply finishes the screen with
 * a haveParam flag. All replies reach the main-thread handler as messages, told apart by their
 * what codes.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.FirstClassAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.adapter.SecondClassAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.ShopManageJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ShopMessageChangeJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.getTypeParam;

import java.util.ArrayList;
import java.util.List;

/**
  选择商品类型
 */

public class SMShopMsgSGSelTypeActivity extends SGUHBaseActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.left_recyler_view)
    ListView leftRecylerView;
    @Bind(R.id.right_recyler_view)
    ListView rightRecylerView;
    @Bind(R.id.type_confirm)
    TextView typeConfirm;

    /**
     * The four what codes must stay distinct, because the handler dispatches on them alone.
     */
    private final int GOODSTYPE = 3;     //商品类型
    private final int GOODSTYPESECOND = 4;   //二级目录
    private final int GOODSTYPEFIRST = 5;   //二级默认首位
    private final int PARAMS = 6;          //获取type下的param

    private FirstClassAdapter firstAdapter;
    /**
     * goodsTypeOne backs the left list and goodsTypeTwo the right one. Positions clicked in each
     * ListView index straight into these lists.
     */
    private List<GoodsTypeBean.DataBean> goodsTypeOne = new ArrayList<>();      //一级目录
    private List<GoodsTypeBean.DataBean> goodsTypeTwo = new ArrayList<>();      //二级目录
    SecondClassAdapter secondAdapter;

    /**
     * The handler is created on the main thread during construction, so its code runs there and
     * may update the ListViews. The three list cases catch any exception and only print it.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GOODSTYPE:      //一级目录
                    try {
                        GoodsTypeBean goodsTypeBean = (GoodsTypeBean) msg.obj;

                        // Only status 1 fills the lists; other statuses are dropped without a
                        // message.
                        if (goodsTypeBean.getStatus() == 1) {
                            List<GoodsTypeBean.DataBean> typeBeanData = goodsTypeBean.getData();
                            goodsTypeOne.addAll(typeBeanData);
                            firstAdapter = new FirstClassAdapter(SMShopMsgSGSelTypeActivity.this, goodsTypeOne);
                            leftRecylerView.setAdapter(firstAdapter);
                            firstAdapter.notifyDataSetChanged();

                            //默认加载一级目录第一项的二级目录
                            ThreadUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Loads the children of the first top-level entry in the
                                    // background. The reply arrives as GOODSTYPEFIRST, which
                                    // creates secondAdapter.
                                    GoodsTypeBean goodsTypeBean = ShopManageJson.GoodsSearchTypeJson(SMShopMsgSGSelTypeActivity.this, goodsTypeOne.get(0).getId());
                                    Message message = handler.obtainMessage();
                                    message.obj = goodsTypeBean;
                                    message.what = GOODSTYPEFIRST;
                                    handler.sendMessage(message);
                                }
                            });


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case GOODSTYPESECOND:      //二级目录
                    //点击一级目录出现二级目录
                    try {
                        GoodsTypeBean goodsTypeSecondBean = (GoodsTypeBean) msg.obj;

                        if (goodsTypeSecondBean.getStatus() == 1) {
                            List<GoodsTypeBean.DataBean> typeBeanData = goodsTypeSecondBean.getData();
                            // Replaces the right list's contents and notifies secondAdapter, which
                            // GOODSTYPEFIRST built on goodsTypeTwo, instead of creating a new
                            // adapter.
                            goodsTypeTwo.clear();
                            goodsTypeTwo.addAll(typeBeanData);
                            secondAdapter.notifyDataSetChanged();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case GOODSTYPEFIRST:              //一级目录中默认选中的第一项
                    try {
                        GoodsTypeBean goodsTypeFSBean = (GoodsTypeBean) msg.obj;

                        if (goodsTypeFSBean.getStatus() == 1) {
                            List<GoodsTypeBean.DataBean> typeBeanData = goodsTypeFSBean.getData();

                            // The first child load creates secondAdapter; later loads reuse it
                            // through GOODSTYPESECOND.
                            goodsTypeTwo.addAll(typeBeanData);
                            secondAdapter = new SecondClassAdapter(SMShopMsgSGSelTypeActivity.this, goodsTypeTwo);
                            rightRecylerView.setAdapter(secondAdapter);
                            secondAdapter.notifyDataSetChanged();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case PARAMS:
                    // The selection was cleared after this fetch started, so the response is stale.
                    if (resultId.equals("") || resultName.equals("")) {
                        break;
                    }
                    getTypeParam param = (getTypeParam) msg.obj;
                    // Status 1 returns the selection. Otherwise the message is shown and the
                    // choice stays set, so confirm can still return it.
                    if (param.getStatus() == 1) {

                        Intent data = new Intent();
                        data.putExtra("typeId", resultId);
                        data.putExtra("typeName", resultName);
                        // haveParam is 1 when the type has at least one parameter, so a list of
                        // two gives 1. It is 0 when the list is null or empty.
                        if (param.getData().getParam() != null && param.getData().getParam().size() > 0) {
                            data.putExtra("haveParam", 1);
                        } else {

                            data.putExtra("haveParam", 0);
                        }
                        setResult(RESULT_OK, data);
                        finish();

                    } else {

                        Toast.makeText(SMShopMsgSGSelTypeActivity.this, param.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    break;

                default:
                    break;
            }
        }
    };

    private final int CODE = 1001;
    /**
     * resultId and resultName are the chosen second-level id and name. handleResult sets them, a
     * change of left selection empties them, and both confirm and the PARAMS reply require them to
     * be non-empty.
     */
    String resultId = "";
    String resultName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_msg_sg_sel_type);
        ButterKnife.bind(this);

        // "0" is passed as the parent id to load the top level.
        menuData("0");

        // Back finishes without setResult, so the caller gets no type.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        try {
            typeConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Unlike the PARAMS reply, this path returns only typeId and typeName, with no
                    // haveParam extra.
                    if (resultId.equals("") || resultName.equals("")) {
                        Toast.makeText(SMShopMsgSGSelTypeActivity.this, "还未选择商品类型", Toast.LENGTH_SHORT).show();
                    } else {

                        Intent data = new Intent();
                        data.putExtra("typeId", resultId);
                        data.putExtra("typeName", resultName);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                }
            });

            leftRecylerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    String firstId = goodsTypeOne.get(position).getId();
                    String selectedName = goodsTypeOne.get(position).getName();
                    FirstClassAdapter adapter = (FirstClassAdapter) adapterView.getAdapter();

                    // Clicking the entry that is already selected is ignored, so the right list
                    // and any choice in it are kept.
                    if (adapter.getSelectedPosition() != position) {
                        goodsTypeTwo.clear();
                        adapter.setSelectedPosition(position);

                        adapter.notifyDataSetChanged();

                        // Clearing the choice here means a PARAMS reply still in flight for the
                        // old entry is dropped if it arrives before a new right entry is picked.
                        // Until then, confirm shows its toast.
                        resultId = "";
                        resultName = "";

                        if (secondAdapter != null) {
                            // -1 clears the highlight in the right list while its new entries
                            // load.
                            secondAdapter.setSelectedPosition(-1);
                            secondAdapter.notifyDataSetChanged();
                        }

                        //网络请求显示二级目录
                        handleSecond(firstId, selectedName);

                    }
                }
            });

            rightRecylerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    int firstPosition = firstAdapter.getSelectedPosition();

                    goodsTypeOne.get(firstPosition).getId();
                    String selectId = goodsTypeTwo.get(position).getId();
                    String selectName = goodsTypeTwo.get(position).getName();

                    // The row is highlighted at once. The screen only closes when the PARAMS reply
                    // for this entry reports status 1.
                    secondAdapter.setSelectedPosition(position);
                    secondAdapter.notifyDataSetChanged();

                    handleResult(selectId, selectName);

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the children of pid in the background and posts them as GOODSTYPE, which appends
     * them to goodsTypeOne and makes a new FirstClassAdapter.
     */
    private void menuData(final String pid) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GoodsTypeBean goodsTypeBean = ShopManageJson.GoodsSearchTypeJson(SMShopMsgSGSelTypeActivity.this, pid);
                Message message = handler.obtainMessage();
                message.obj = goodsTypeBean;
                message.what = GOODSTYPE;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * The choice is stored before fetching, so confirm can return it even if the parameter fetch
     * fails.
     */
    private void handleResult(String selectedId, String selectName) {
        resultId = selectedId;
        resultName = selectName;

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The background task reads the resultId field when it runs, not the selectedId
                // argument, so it uses whatever choice is current at that moment.
                getTypeParam typeParam = ShopMessageChangeJson.getTypeParam(SMShopMsgSGSelTypeActivity.this, resultId);
                Message message = handler.obtainMessage();
                message.what = PARAMS;
                message.obj = typeParam;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * Loads the children of the clicked top-level entry in the background and posts them as
     * GOODSTYPESECOND for the handler to show in the right list.
     */
    private void handleSecond(final String firstId, final String selectedName) {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GoodsTypeBean goodsTypeBean = ShopManageJson.GoodsSearchTypeJson(SMShopMsgSGSelTypeActivity.this, firstId);
                Message message = handler.obtainMessage();
                message.obj = goodsTypeBean;
                message.what = GOODSTYPESECOND;
                handler.sendMessage(message);
            }
        });


    }


}
