/*
 * Screen for choosing which of three shipping options an item offers, and at what price. initView
 * reads a list of ship entries from the intent extra "ship", ticks each option whose type is 1, 2
 * or 3, and shows its stored price divided by 100. Tapping an option row flips that option's flag
 * and icon. Confirm checks the flags and price fields, turns the prices back into hundredths, and
 * returns the list under the same "ship" key with RESULT_OK. The three flags are the state shared
 * by the loading code, the row listeners and confirm.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ShipJsonBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsDetailsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SMShopMsgSaveGoodsShipActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.ship_confirm)
    TextView shipConfirm;
    @Bind(R.id.ship)
    TextView ship;
    @Bind(R.id.save_goods_ship1_iv)
    ImageView saveGoodsShip1Iv;
    @Bind(R.id.save_goods_ship1)
    LinearLayout saveGoodsShip1;
    @Bind(R.id.save_goods_ship1_edit)
    EditText saveGoodsShip1Edit;
    @Bind(R.id.save_goods_ship2_iv)
    ImageView saveGoodsShip2Iv;
    @Bind(R.id.save_goods_ship2)
    LinearLayout saveGoodsShip2;
    @Bind(R.id.save_goods_ship2_edit)
    EditText saveGoodsShip2Edit;
    @Bind(R.id.save_goods_ship3_iv)
    ImageView saveGoodsShip3Iv;
    @Bind(R.id.save_goods_ship3)
    LinearLayout saveGoodsShip3;
    /**
     * Only written when a type-3 entry is loaded, because confirm always sends type 3 with price
     * "0".
     */
    @Bind(R.id.save_goods_ship3_edit)
    TextView saveGoodsShip3Edit;

    /**
     * Entries passed in by the caller; when the list is null, all three options start unselected.
     */
    private List<GoodsDetailsBean.DataBean.ShipIdBean> shipId;
    /**
     * One selection flag per ship type. A flag starts false, is set by a loaded entry and is
     * flipped by a row tap.
     */
    private boolean shipOne = false;
    private boolean shipTwo = false;
    private boolean shipThree = false;
    private String shipJson = "";

    @Override
    protected int getLayoutId() {
        return R.layout.sm_activity_shop_msg_save_goods_ship_select;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // getSerializable returns whatever object the caller stored, and it is cast to the list
        // type without a check.
        shipId = (List<GoodsDetailsBean.DataBean.ShipIdBean>) getIntent().getExtras().getSerializable("ship");

        //快递方式
        if (shipId != null) {
            for (int i = 0; i < shipId.size(); i++) {
                GoodsDetailsBean.DataBean.ShipIdBean shipIdBean = shipId.get(i);
                // Types other than 1, 2 and 3 are skipped. A stored price of 1250 is shown as
                // "12.5", and 1200 as "12.0".
                switch (shipIdBean.getType()) {
                    case 1:
                        saveGoodsShip1Iv.setImageResource(R.mipmap.icon_shop_choose_active);
                        saveGoodsShip1Edit.setText(shipIdBean.getPrice() / 100.0 + "");
                        shipOne = true;
                        break;
                    case 2:
                        saveGoodsShip2Iv.setImageResource(R.mipmap.icon_shop_choose_active);
                        saveGoodsShip2Edit.setText(shipIdBean.getPrice() / 100.0 + "");
                        shipTwo = true;
                        break;
                    case 3:
                        saveGoodsShip3Iv.setImageResource(R.mipmap.icon_shop_choose_active);
                        saveGoodsShip3Edit.setText(shipIdBean.getPrice() / 100.0 + "");
                        shipThree = true;
                        break;
                }
            }
        }

        //快递
        saveGoodsShip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselecting keeps the typed price in the field, but confirm ignores it while the
                // flag is false.
                if (shipOne) {
                    saveGoodsShip1Iv.setImageResource(R.mipmap.icon_shop_choose_normal);
                    shipOne = false;
                } else {
                    saveGoodsShip1Iv.setImageResource(R.mipmap.icon_shop_choose_active);
                    shipOne = true;
                }
            }
        });
        saveGoodsShip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shipTwo) {
                    saveGoodsShip2Iv.setImageResource(R.mipmap.icon_shop_choose_normal);
                    shipTwo = false;
                } else {
                    saveGoodsShip2Iv.setImageResource(R.mipmap.icon_shop_choose_active);
                    shipTwo = true;
                }
            }
        });
        saveGoodsShip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shipThree) {
                    saveGoodsShip3Iv.setImageResource(R.mipmap.icon_shop_choose_normal);
                    shipThree = false;
                } else {
                    saveGoodsShip3Iv.setImageResource(R.mipmap.icon_shop_choose_active);
                    shipThree = true;
                }
            }
        });

        //确 认
        shipConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries are added in type order 1, 2, 3, and only for selected options.
                List<ShipJsonBean> shipList = new ArrayList<>();
                // A selected option with an empty price shows a toast and returns early, so
                // nothing is sent back and the screen stays open.
                if (shipOne && !saveGoodsShip1Edit.getText().toString().equals("")) {
                    ShipJsonBean shipJsonBeanOne = new ShipJsonBean("1", saveGoodsShip1Edit.getText().toString());
                    shipList.add(shipJsonBeanOne);
                } else if (shipOne && saveGoodsShip1Edit.getText().toString().equals("")) {
                    Toast.makeText(SMShopMsgSaveGoodsShipActivity.this, "快递金额未填写", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (shipTwo && !saveGoodsShip2Edit.getText().toString().equals("")) {
                    ShipJsonBean shipJsonBeanTwo = new ShipJsonBean("2", saveGoodsShip2Edit.getText().toString());
                    shipList.add(shipJsonBeanTwo);
                } else if (shipTwo && saveGoodsShip2Edit.getText().toString().equals("")) {
                    Toast.makeText(SMShopMsgSaveGoodsShipActivity.this, "商家配送金额未填写", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Type 3 has no price check and is always sent with price "0".
                if (shipThree) {
                    ShipJsonBean shipJsonBeanThree = new ShipJsonBean("3", "0");
                    shipList.add(shipJsonBeanThree);
                }
                Log.e("shopping", "publish: " + shipList.size());
                // This test comes after the list is built. When no option is selected the list is
                // empty, so only the toast is shown.
                if (!shipOne && !shipTwo && !shipThree) {
                    Toast.makeText(SMShopMsgSaveGoodsShipActivity.this, "快递方式不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    List<GoodsDetailsBean.DataBean.ShipIdBean> shipIdBeen = new ArrayList<>();
                    for (int i = 0; i < shipList.size(); i++) {
                        // Converts back to hundredths and rounds to the nearest, so "12.5" becomes
                        // 1250.
                        GoodsDetailsBean.DataBean.ShipIdBean shipId = new GoodsDetailsBean.DataBean.ShipIdBean(Integer.valueOf(shipList.get(i).getType()), (int) Math.round(Double.valueOf(shipList.get(i).getPrice()) * 100));
                        shipIdBeen.add(shipId);
                    }

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The result uses the same "ship" key that initView reads, so the caller can
                    // pass it back in unchanged.
                    bundle.putSerializable("ship", (Serializable) shipIdBeen);
                    intent.putExtras(bundle);
                    // The result is set before finish, so the caller receives the list and
                    // RESULT_OK.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    /**
     * Left empty because all setup happens in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Empty: nothing in this class starts a request whose result would arrive here.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object object, Map<String, Object> param) {
    }
}
