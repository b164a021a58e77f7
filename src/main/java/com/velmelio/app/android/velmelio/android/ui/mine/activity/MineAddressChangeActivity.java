/*
 * Add-or-edit form for one address. initData prefills the fields when the launching intent carries
 * a bean under data, and commit validates the inputs before sending addressSave with the current
 * id, city id and usual flag. A successful save returns RESULT_OK to the caller and closes the
 * screen, while the city choice comes back through onActivityResult. id stays empty unless an
 * address is being edited.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressSaveBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.Map;

public class MineAddressChangeActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.nameEt)
    EditText nameEt;
    @Bind(R.id.phoneEt)
    EditText phoneEt;
    @Bind(R.id.city_name)
    TextView cityName;
    @Bind(R.id.city_layout)
    RelativeLayout cityLayout;
    @Bind(R.id.address_edit)
    EditText addressEdit;
    @Bind(R.id.commit)
    TextView commit;
    @Bind(R.id.usual_set_n)
    RelativeLayout usualSetN;
    @Bind(R.id.usual_set_y)
    RelativeLayout usualSetY;
    @Bind(R.id.usual_set)
    RelativeLayout usualSet;

    /**
     * Empty means no city has been chosen; commit refuses to save until initData or a city result
     * sets it.
     */
    private String cityId = "";
    /**
     * Stays empty for a new address and holds the edited bean's id otherwise; it is passed as the
     * first field of addressSave.
     */
    private String id = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }
    AddressListBean.DataBean data;
    @Override
    protected void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startCitySel(MineAddressChangeActivity.this);
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameStr = nameEt.getText().toString();
                String phone = phoneEt.getText().toString();
                String address = addressEdit.getText().toString();
                // Checks run in the order name, phone, address, city, and only the first empty one
                // is reported. Text is not trimmed, so a single space passes.
                if (nameStr.equals("")) {
                    Toast.makeText(MineAddressChangeActivity.this, "请输入联系人", Toast.LENGTH_SHORT).show();
                } else if (phone.equals("")) {
                    Toast.makeText(MineAddressChangeActivity.this, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                } else if (address.equals("")) {
                    Toast.makeText(MineAddressChangeActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                } else if (cityId.equals("")) {
                    Toast.makeText(MineAddressChangeActivity.this, "请选择所在地区", Toast.LENGTH_SHORT).show();
                } else {
                    // For a new address id is empty, and usual keeps its current value, which is 1
                    // unless the toggle was used.
                    MainController.getInstance().addressSave(MineAddressChangeActivity.this, id, nameStr, phone, address, cityId, usual);
                }
            }
        });

        usualSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips usual between 1 and 0 and shows usual_set_y for 1 and usual_set_n for 0.
                if (usual==1) {
                    usual=0;
                    usualSetY.setVisibility(View.GONE);
                    usualSetN.setVisibility(View.VISIBLE);
                } else {
                    usual=1;
                    usualSetY.setVisibility(View.VISIBLE);
                    usualSetN.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void initData() {
        if (getIntent() != null) {
            // getSerializableExtra returns null when no data extra was sent, which leaves the form
            // in add mode with the layout's own title.
            data = (AddressListBean.DataBean) getIntent().getSerializableExtra("data");
            if (data != null) {
                title.setText("修改地址");
                nameEt.setText(data.getName());
                phoneEt.setText(data.getMobile());
                cityName.setText(data.getCityName());
                addressEdit.setText(data.getAddress());
                cityId = data.getCityId();
                id = data.getId();
                // The toggle views are set to match the stored flag, so the next tap flips from
                // the bean's value.
                if (data.isIsUsual()){
                    usual=1;
                    usualSetY.setVisibility(View.VISIBLE);
                    usualSetN.setVisibility(View.GONE);
                }else{
                    usual=0;
                    usualSetY.setVisibility(View.GONE);
                    usualSetN.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_acticity_add_address;
    }

    @Override
    public void onData(Serializable result, int flag, boolean isCache, Object object, Map<String, Object> params) {
        if (flag == HttpConfig.addressSave.getType()) {
            AddressSaveBean saveBean = (AddressSaveBean) result;
            if (saveBean.getStatus() == 1) {
                // MineAddressActivity reloads its list on this RESULT_OK; the empty intent carries
                // nothing else.
                setResult(RESULT_OK, new Intent());
                finish();
            }else{
                Toast.makeText(this, saveBean.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Starts at 1, so a new address is sent as usual unless the toggle is tapped first.
     */
    int usual=1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK reply, whatever its requestCode, replaces cityId and the shown city name
        // from the cityId and cityName extras.
        if (resultCode == RESULT_OK) {
            cityId = data.getStringExtra("cityId");
            String name = data.getStringExtra("cityName");
            cityName.setText(name);
        }
    }
}
