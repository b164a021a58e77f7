/*
 * Shows a list of goods specifications received from the calling screen and lets the user add new
 * ones or take back entries returned by the detail screen. The list is copied from the
 * 'specifications' extra into specificas, which the adapter displays. Results from the detail
 * screen update specificas in place and then refresh the adapter. Both the on-screen back button
 * and the hardware back key return specificas under 'specificas' with RESULT_OK.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.view.R;
import com.velmelio.app.android.velmelio.android.base.BaseCallBack;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.adapter.SMSpeciasAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.SMGoodsSpecificasBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SMShopMsgSaveGoodsSpecificasActivity extends BaseCallBack {

    @Bind(com.telbevio.gui.R.id.back)
    ImageView back;
    /**
     * This id comes from com.base.view.R while the others use com.telbevio.gui.R. The binder must
     * look it up in the same class.
     */
    @Bind(R.id.add)
    TextView add;
    @Bind(com.telbevio.gui.R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Passed to the adapter in onCreate; onActivityResult changes it and then calls
     * notifyDataSetChanged.
     */
    List<SMGoodsSpecificasBean> specificas = new ArrayList<>();
    private SMSpeciasAdapter smSpeciasAdapter;
    public final int CODE = 1001;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telbevio.gui.R.layout.sm_activity_shop_msg_save_goods_specificas);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            List<SMGoodsSpecificasBean> s = (List<SMGoodsSpecificasBean>) bundle.getSerializable("specifications");
            if (s != null){
                // A missing bundle or extra leaves the list empty rather than null.
                specificas.addAll(s);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        smSpeciasAdapter = new SMSpeciasAdapter(this, specificas);
        recyclerView.setAdapter(smSpeciasAdapter);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SMShopMsgSaveGoodsSpecificasActivity.this,SMShopMsgSaveGoodsSpecificalDetailActivity.class);
                // No extra is sent, so the detail screen opens in create mode and returns a bean
                // that keeps its empty starting id.
                startActivityForResult(i,CODE);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                // The cast is needed because Bundle stores Serializable values; the list is
                // returned with RESULT_OK even when nothing changed.
                bundle.putSerializable("specificas", (Serializable) specificas);
                i.putExtras(bundle);
                setResult(RESULT_OK,i);
                finish();
            }
        });
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object result1, Map<String, Object> param) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; the detail screen's own back button finishes without a
        // result, so a cancelled edit is ignored.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case CODE:
                        SMGoodsSpecificasBean smGoodsSpecificasBean = (SMGoodsSpecificasBean) data.getSerializableExtra("specificas");
                        // An empty id marks a new entry, which is appended. Otherwise the first
                        // entry with the same id is replaced, and if none matches, the list stays
                        // as it was.
                        if (smGoodsSpecificasBean.getId().equals("")){
                            specificas.add(smGoodsSpecificasBean);
                        }else{
                           for (int i = 0;i<specificas.size();i++){
                               if (smGoodsSpecificasBean.getId().equals(specificas.get(i).getId())){
                                   specificas.set(i,smGoodsSpecificasBean);
                                   break;
                               }
                           }
                        }
                        smSpeciasAdapter.notifyDataSetChanged();
                        break;

                }


                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns the list the same way as the back button, then returns true so the key is
        // consumed and the default handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent i = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("specificas", (Serializable) specificas);
            i.putExtras(bundle);
            setResult(RESULT_OK,i);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
