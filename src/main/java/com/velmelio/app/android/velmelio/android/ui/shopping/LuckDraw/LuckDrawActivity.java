/*
 * Shows one points-shop goods item and lets the user redeem it or enter its draw. initView reads
 * the item id from the intent and asks ShopController for the item; the reply comes back through
 * onData, which fills the banner and text views and stores the item and its type. The bottom
 * button then acts on that stored type. Type 1 opens a confirm dialog that leads to the exchange
 * screen. Type 2 sends a draw request whose reply also returns through onData and opens the draw
 * result screen.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.ScanImageActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawDrawBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawGoodsDetailBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.BannerView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.ShopController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * 商品信息和详情
 */
public class LuckDrawActivity extends BaseActivity {

    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.luck_draw_banner_view)
    BannerView luckDrawBannerView;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.price_tv)
    TextView priceTv;
    @Bind(R.id.numb_tv)
    TextView numbTv;
    @Bind(R.id.detail_tv)
    TextView detailTv;
    @Bind(R.id.rule_tv)
    TextView ruleTv;
    @Bind(R.id.bottom_tv)
    TextView bottomTv;

    /**
     * Full image URLs built from the item's cover field; the same list feeds the banner and is
     * passed to ScanImageActivity when a banner image is tapped.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Item from the last successful detail reply; the bottom button reads its integral, express
     * fee and id.
     */
    LuckDrawGoodsDetailBean.DataBean detail;
    private String id;
    /**
     * Redeem mode from the detail reply; it is 1 until a reply arrives, and values other than 1 or
     * 2 make the bottom button do nothing.
     */
    private int type=1;

    @Override
    public void onData(Serializable serializable, int i, boolean b, Object o, Map<String, Object> params) {
        // Replies are told apart by the request type number i; a status of 1 means success, and
        // any other status shows the server message as a toast.
        if (i == HttpConfig.integralGoodsItem.getType()) {
            LuckDrawGoodsDetailBean luckDrawGoodsBean = (LuckDrawGoodsDetailBean) serializable;
            if (luckDrawGoodsBean.getStatus() == 1) {
                LuckDrawGoodsDetailBean.DataBean data = luckDrawGoodsBean.getData();
                detail = data;
                //1积分可直接兑换 2抽奖
                type = data.getType();
                bottomTv.setVisibility(View.VISIBLE);
                bottomTv.setText(type==1 ? "我要兑换" : "我要抽奖");

                if (data.getCover() != null) {
                    // The cover field holds comma-separated image paths: "a.jpg,b.jpg" becomes two
                    // entries, Api.imageServer + "a.jpg?w=640" and Api.imageServer +
                    // "b.jpg?w=640".
                    String[] cover_url = data.getCover().split(",");
                    // Cleared first so a repeated detail reply replaces the images instead of
                    // appending to them.
                    imageList.clear();
                    for (int k = 0; k < cover_url.length; k++) {
                        imageList.add(Api.imageServer + cover_url[k]+"?w=640");
                    }
                    luckDrawBannerView.init(imageList, R.drawable.default_pictures, true,
                            R.mipmap.page_indicator_focused,
                            R.mipmap.page_indicator_unfocused, true);
                    luckDrawBannerView.setAutoLoop(2000);
                }
                titleTv.setText(data.getName());
                priceTv.setText(data.getIntegral() + "龟币");
                numbTv.setText("剩余奖品数：" + data.getCount());
                detailTv.setText(data.getDetail());
                ruleTv.setText(data.getRule());
            } else {
                Toast.makeText(this, luckDrawGoodsBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (i == HttpConfig.luckDraw.getType()) {
            LuckDrawDrawBean luckDrawBean = (LuckDrawDrawBean) serializable;
            if (luckDrawBean.getStatus() == 1) {
                LuckDrawDrawBean.DataBean data = luckDrawBean.getData();
                Toast.makeText(this, "抽奖成功！可前往中奖记录查看已兑换商品或执行后续操作！", Toast.LENGTH_SHORT).show();
                // Opens the draw result screen with the reply data after the success toast.
                IntentTools.startLuckDrawDraw(this, data);
            } else {
                Toast.makeText(this, luckDrawBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The caller must put the item id under the "id" extra; the reply is handled by the
        // integralGoodsItem branch of onData.
        id = getIntent().getStringExtra("id");
        ShopController.getInstance().integralGoodsItem(this, id);
    }

    @Override
    protected void initEvent() {
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        luckDrawBannerView.setBannerOnClickListener(new BannerView.BannerOnClickListener() {
            @Override
            public void onClick(int index) {
                Intent intent = new Intent(LuckDrawActivity.this, ScanImageActivity.class);
                // ScanImageActivity receives the whole URL list plus the tapped position, so it
                // can open at the image the user tapped.
                intent.putStringArrayListExtra("images", imageList);
                intent.putExtra("index", index);
                startActivity(intent);
            }
        });
        bottomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==1){
                    final SelfDialog selfDialog = new SelfDialog(LuckDrawActivity.this);
                    selfDialog.setTitle("温馨提示");
                    // A fee is mentioned only when it is present and non-zero; its int value is
                    // divided by 100.0 for display, so 1250 shows as 12.5 元.
                    if(detail.getExpressFee()!=null && detail.getExpressFee().intValue()!=0){
                        selfDialog.setMessage("兑换该商品将消耗您"+detail.getIntegral()+"龟币,并需要支付"+detail.getExpressFee().intValue()/100.0+"元运费，是否确认兑换？");
                    }else {
                        selfDialog.setMessage("兑换该商品将消耗您"+detail.getIntegral()+"龟币。");
                    }
                    selfDialog.setYesOnclickListener("确认", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Confirming hands the stored item to the exchange screen; no request
                            // is sent from here.
                            IntentTools.startLuckDrawExchange(LuckDrawActivity.this,detail);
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
                    selfDialog.setMessage("");
                }else if (type==2){
                    // Draw mode skips the dialog and sends the draw request at once; its reply
                    // lands in the luckDraw branch of onData.
                    ShopController.getInstance().luckDraw(LuckDrawActivity.this,detail.getId());
                }

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sm_activity_luck_draw;
    }



}
