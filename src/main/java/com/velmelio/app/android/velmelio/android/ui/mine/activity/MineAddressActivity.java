/*
 * Address list screen: initView requests the list, and onData routes each reply by its flag to
 * reload, delete or default-address handling. dataBeen is the single list the adapter shows; every
 * reload path clears it first and then refills it from the list reply. The public position methods
 * read dataBeen by index, and ususlAddress stores its position for the save reply to use. When the
 * screen is started with shopping set to ok, choosing an address returns it to the caller.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.view.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.AddressListAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressSaveBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineAddressActivity extends BaseActivity implements View.OnClickListener {

    @Bind(com.telbevio.gui.R.id.statesText)
    TextView statesText;
    @Bind(com.telbevio.gui.R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.add)
    ImageView add;
    @Bind(com.telbevio.gui.R.id.add_address)
    RelativeLayout addAddress;
    @Bind(com.telbevio.gui.R.id.address_recyler_view)
    RecyclerView addressRecylerView;
    private AddressListAdapter addressListAdapter;
    private String shopping;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // This is null when the extra is absent; shoppingSelect checks for null before comparing.
        shopping = getIntent().getStringExtra("shopping");
        MainController.getInstance().userAddressList(this);
    }

    @Override
    protected void initEvent() {
        cancelTextView.setOnClickListener(this);
        addAddress.setOnClickListener(this);
        addressRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return com.telbevio.gui.R.layout.mine_activity_address;
    }

    @Override
    public void onData(Serializable result, int flag, boolean isCache, Object object, Map<String, Object> params) {
        // Each reply carries the flag of the request that produced it, and the matching branch
        // casts result to that request's bean type.
        if (flag == HttpConfig.userAddressList.getType()) {
            AddressListBean addressList = (AddressListBean) result;
            if (addressList.getStatus() == 1) {
                List<AddressListBean.DataBean> data = addressList.getData();
                // addAll appends, so callers clear dataBeen before requesting the list again;
                // otherwise a reload would show each address twice.
                dataBeen.addAll(data);
                // The adapter only exists after the first successful list load. The delete and save
                // handlers below call it and rely on that; the result handler checks for null.
                addressListAdapter = new AddressListAdapter(this, dataBeen);
                addressRecylerView.setAdapter(addressListAdapter);
            } else {
                Toast.makeText(this, addressList.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.userAddressDel.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // The list is emptied and redrawn, then fetched again in full, rather than having
                // the single row removed locally.
                dataBeen.clear();
                addressListAdapter.notifyDataSetChanged();
                MainController.getInstance().userAddressList(this);
            } else {
                Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.addressSave.getType()) {
            AddressSaveBean saveBean = (AddressSaveBean) result;
            if (saveBean.getStatus() == 1) {
                // Marks only the saved position as usual without refetching: with three addresses
                // and ususlPosition 1, the flags become false, true, false.
                for (int i = 0; i < dataBeen.size(); i++) {
                    if (i == ususlPosition) {
                        dataBeen.get(i).setIsUsual(true);
                    } else {
                        dataBeen.get(i).setIsUsual(false);
                    }
                }
                addressListAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, saveBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    List<AddressListBean.DataBean> dataBeen = new ArrayList<>();
    /**
     * Request code used for both adding and editing; onActivityResult reloads on any RESULT_OK
     * without checking it.
     */
    private int AddressCode = 1001;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.telbevio.gui.R.id.cancelTextView:
                finish();
                break;
            case com.telbevio.gui.R.id.add_address:
                IntentTools.startAddressAdd(this, AddressCode);
                break;
        }
    }

    /**
     * Written before the save request and read when its reply arrives; a second tap before the
     * reply replaces it.
     */
    private int ususlPosition;

    public void ususlAddress(int position) {
        ususlPosition = position;
        AddressListBean.DataBean bean = dataBeen.get(position);
        // Resends the address unchanged with a final argument of 1, the value
        // MineAddressChangeActivity sends when its usual toggle is on.
        MainController.getInstance().addressSave(this, bean.getId(), bean.getName(), bean.getMobile(), bean.getAddress(), bean.getCityId(), 1);
    }

    private int delPosition;

    public void delAddress(int position) {
        delPosition = position;
        // Only the id goes to the server; the list is refreshed in the delete reply.
        MainController.getInstance().userAddressDel(this, dataBeen.get(position).getId());
    }

    public void changeAddress(int position) {
        // Uses the same request code as the add button but also passes the chosen bean along.
        IntentTools.startAddressAdd(this, AddressCode, dataBeen.get(position));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Any successful result from the add or edit screen triggers a full reload. The
            // adapter may still be null here if no list has loaded yet.
            dataBeen.clear();
            if (addressListAdapter != null) {
                addressListAdapter.notifyDataSetChanged();
            }
            MainController.getInstance().userAddressList(this);
        }
    }

    public void shoppingSelect(int position, AddressListBean.DataBean dataBean) {
        // Acts only when the screen was opened with shopping equal to ok; otherwise a tap does
        // nothing here.
        if (shopping != null && shopping.equals("ok")) {
            Intent intent = new Intent();
            // The bean goes back as the Serializable extra address, and the screen closes with
            // RESULT_OK.
            intent.putExtra("address", dataBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
