/*
 * Shows the checkout form for a list of order items and submits the order. The caller passes the
 * items and one price summary per pay type as JSON extras, and the screen shows the prices for the
 * checked pay type. It also prefills contact and address from the server. commitRequest is created
 * once in initViews and filled in turn from the saved-address reply, the area picker result and
 * the form fields at submit. After a commit with pay type 1 it opens PayActivity and closes with
 * RESULT_OK when that returns OK.
 */
package com.telbevio.gui.ui.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.OrderAddressRequest;
import com.telbevio.gui.entity.request.OrderCommitItem;
import com.telbevio.gui.entity.request.OrderCommitRequest;
import com.telbevio.gui.entity.response.OrderAddressResponse;
import com.telbevio.gui.entity.response.OrderCommitPre;
import com.telbevio.gui.entity.response.OrderCommitResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.List;

import unnamed.ApiTask;
import com.google.gson.Gson;
import unnamed.Logger;
import unnamed.OrderListTypeToken;
import unnamed.PreListTypeToken;
import unnamed.ToastUtils;

public class PaymentActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private Button provinceButton;
    private EditText addressDetailEdit;
    private EditText contactNameEdit;
    private EditText contactPhoneEdit;
    private RadioGroup payTypeGroup;
    private TextView couponText;
    private TextView expressFeeText;
    private TextView shopMoneyText;
    private TextView sunMoneyText;
    private TextView totalText;
    /**
     * One price summary per pay type; updatePriceByPayType picks the first entry whose pay type
     * matches.
     */
    private List<OrderCommitPre> priceList;
    /**
     * Shared request: the address task, the area picker and submitOrder all write into it, and
     * OrderCommitTask sends this same object.
     */
    private OrderCommitRequest commitRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // Both lists are decoded with the Gson setup createIntent encoded them with; a missing
        // extra decodes to null and the screen closes.
        List<OrderCommitItem> list = new Gson().fromJson(intent.getStringExtra("orderListJsonStr"),
                new OrderListTypeToken(PaymentActivity.this).getType());
        priceList = new Gson().fromJson(intent.getStringExtra("preListJsonStr"),
                new PreListTypeToken(PaymentActivity.this).getType());
        // Either list null or empty closes the screen before any view is looked up, so later
        // methods that use the views or commitRequest rely on this branch having run.
        if (list != null && !list.isEmpty() && priceList != null && !priceList.isEmpty()) {
            commitRequest = new OrderCommitRequest();
            commitRequest.setOrderCommitItems(list);

            provinceButton = (Button) viewFinder.find(R.id.btn_province);
            payTypeGroup = (RadioGroup) viewFinder.find(R.id.rg_pay_type);
            shopMoneyText = (TextView) viewFinder.find(R.id.tv_shoping_money);
            expressFeeText = (TextView) viewFinder.find(R.id.tv_expressfee);
            couponText = (TextView) viewFinder.find(R.id.tv_coupon);
            totalText = (TextView) viewFinder.find(R.id.tv_total);
            sunMoneyText = (TextView) viewFinder.find(R.id.tv_sun_money);
            contactNameEdit = (EditText) viewFinder.find(R.id.et_contactName);
            contactPhoneEdit = (EditText) viewFinder.find(R.id.et_contactPhone);
            addressDetailEdit = (EditText) viewFinder.find(R.id.et_detailsAddress);

            // rb_now is checked before the listener is attached, so this check does not reach
            // onCheckedChanged; the explicit call below shows pay type 1 prices instead.
            payTypeGroup.check(R.id.rb_now);
            payTypeGroup.setOnCheckedChangeListener(this);

            updatePriceByPayType(1);

            // Fetches the saved address to prefill the form.
            new OrderAddressTask().execute();
        } else {
            finish();
        }
    }

    /**
     * Searches priceList linearly for the first entry with a matching pay type; with no match the
     * price texts keep their old values. Example: payType 2 with entries for 1 and 2 shows entry
     * 2's product price, express fee, coupon and total.
     */
    private void updatePriceByPayType(int payType) {
        OrderCommitPre pre = null;
        for (OrderCommitPre e : priceList) {
            if (payType == e.getPayType()) {
                pre = e;
                break;
            }
        }

        if (pre != null) {
            // The total is written twice, to the total text and to the sun money text.
            shopMoneyText.setText("￥" + pre.getPriceProduct().toString());
            expressFeeText.setText("￥" + pre.getPriceExpressFee());
            couponText.setText("￥" + pre.getPriceCoupon());
            totalText.setText("￥" + pre.getPriceTotal());
            sunMoneyText.setText("￥" + pre.getPriceTotal());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_sub:
            submitOrder();
            break;
        case R.id.btn_province:
            // The area picker's result returns under request code 10015.
            startActivityForResult(new Intent(PaymentActivity.this, ServiceAreaSelectActivity.class), 10015);
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, including a cancelled area pick.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
            // PayActivity, started with 10012 after a commit, returned OK; this screen passes OK
            // on and closes.
            case 10012:
                setResult(RESULT_OK);
                finish();
                break;
            case 10015:
                // The picked names and codes overwrite those taken from the saved address.
                commitRequest.setProvince(data.getStringExtra("province"));
                commitRequest.setCity(data.getStringExtra("city"));
                commitRequest.setDistrict(data.getStringExtra("district"));
                commitRequest.setProvinceCode(data.getStringExtra("provinceCode"));
                commitRequest.setCityCode(data.getStringExtra("cityCode"));
                commitRequest.setDistrictCode(data.getStringExtra("districtCode"));
                // The button shows the three names joined with no separator, e.g. "P", "C" and "D"
                // show as "PCD".
                String address = commitRequest.getProvince() + commitRequest.getCity()
                        + commitRequest.getDistrict();
                provinceButton.setText(address);
                break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the checked button again rather than using checkedId; its tag must hold an integer
        // pay type.
        View rb = group.findViewById(group.getCheckedRadioButtonId());
        if (rb != null) {
            try {
                String tag = rb.getTag().toString();
                // A missing or non-numeric tag throws, is logged, and leaves the shown prices
                // unchanged.
                int payType = Integer.valueOf(tag);
                updatePriceByPayType(payType);
            } catch (Exception ex) {
                Logger.error(ex, "");
            }
        }
    }

    /**
     * 查询该用户订单收货地址（第一次）
     */
    class OrderAddressTask extends ApiTask<OrderAddressResponse> {
        @Override
        protected BaseRequest createRequest() {
            return new OrderAddressRequest();
        }

        /**
         * Fills the form fields and commitRequest from the saved address; if the user already
         * picked an area before this reply, these values overwrite that pick.
         */
        @Override
        public void onSuccess(OrderAddressResponse result) {
            ((EditText) findViewById(R.id.et_contactName)).setText(result.getContactName());
            ((EditText) findViewById(R.id.et_contactPhone)).setText(result.getContactPhone());
            ((Button) findViewById(R.id.btn_province)).setText(result.getProvince());
            ((EditText) findViewById(R.id.et_detailsAddress)).setText(result.getDetailAddress());

            // 第二次未选择新的地址信息时即为由地址查询所得信息，默认提交
            commitRequest.setContactName(result.getContactName());
            commitRequest.setContactPhone(result.getContactPhone());
            commitRequest.setDetailsAddress(result.getDetailAddress());
            commitRequest.setProvince(result.getProvince());
            commitRequest.setDistrict(result.getDistrict());
            commitRequest.setCity(result.getCity());
            commitRequest.setProvinceCode(result.getProvinceCode());
            commitRequest.setDistrictCode(result.getDistrictCode());
            commitRequest.setCityCode(result.getCityCode());
        }
    }

    /**
     * 验证表单
     */
    public void submitOrder() {
        // Checks run in order and stop at the first field that is empty after trimming, so only
        // one error is shown at a time.
        if (contactNameEdit.getText().toString().trim().length() < 1) {
            contactNameEdit.setError("联系人尚未填写");
            contactNameEdit.requestFocus();
        } else if (contactPhoneEdit.getText().toString().trim().length() < 1) {
            contactPhoneEdit.setError("联系电话尚未填写");
            contactPhoneEdit.requestFocus();
        } else if (provinceButton.getText().toString().trim().length() < 1) {
            // The area check reads the button text, so a province prefilled from the saved address
            // passes it.
            provinceButton.setError("区域地址尚未选择");
            provinceButton.requestFocus();
        } else if (addressDetailEdit.getText().toString().trim().length() < 1) {
            addressDetailEdit.setError("区域地址尚未填写");
            addressDetailEdit.requestFocus();
        } else {
            // Only rb_now maps to a pay type here (1); for any other checked button the request's
            // pay type is left as it was.
            switch (payTypeGroup.getCheckedRadioButtonId()) {
            case R.id.rb_now:
                commitRequest.setPayType(1);
                break;
            }

            // Form values are copied untrimmed and overwrite the prefilled contact and address.
            commitRequest.setContactName(contactNameEdit.getText().toString());
            commitRequest.setContactPhone(contactPhoneEdit.getText().toString());
            // Province gets the button text, which after an area pick is the joined province, city
            // and district names rather than the province alone.
            commitRequest.setProvince(provinceButton.getText().toString());
            commitRequest.setDetailsAddress(addressDetailEdit.getText().toString());

            new OrderCommitTask().execute();
        }
    }

    /**
     * Encodes both lists to JSON under the keys initViews reads back.
     */
    public static Intent createIntent(Context context, List<OrderCommitItem> list, List<OrderCommitPre> pre) {
        Gson parser = new Gson();

        return new Intent(context, PaymentActivity.class).putExtra("orderListJsonStr", parser.toJson(list))
                .putExtra("preListJsonStr", parser.toJson(pre));
    }

    class OrderCommitTask extends ApiTask<OrderCommitResponse> {
        @Override
        protected BaseRequest createRequest() {
            // Sends the shared request as it stands when the task builds its request.
            return commitRequest;
        }

        @Override
        public void onStart() {
            showProgress("正在提交订单... ...");
        }

        @Override
        public void onRequestFinish() {
            hideProgress();
        }

        @Override
        public void onSuccess(OrderCommitResponse result) {
            // Pay type 1 goes on to PayActivity for the new order id under request code 10012; any
            // other type shows the server's error info text and closes with RESULT_OK.
            if (commitRequest.getPayType() == 1) {
                // 立即支付
                startActivityForResult(PayActivity.createIntent(activity, result.getOrderId()), 10012);
            } else {
                ToastUtils.show(result.getErrorInfo());
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
