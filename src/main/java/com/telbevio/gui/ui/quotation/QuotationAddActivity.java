/*
 * Collects a quotation (category, weight, price with a chosen unit, city, contact name and phone)
 * from a form and publishes it. Clicks arrive in onClick. The price button opens a dialog over the
 * units array, and the dialog's selection listener is given this activity. The action button runs
 * submit, which checks the fields in order, parses and range-checks the price, then hands every
 * value to PublishTask. That task builds the publish request and shows a loading indicator while
 * it runs. On success it returns RESULT_OK and closes the screen.
 */
package com.telbevio.gui.ui.quotation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.QuotationNetworkPublishRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.ui.base.BaseActivity;

import unnamed.ApiTask;
import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.UnitSelectListener;

public class QuotationAddActivity extends BaseActivity {

    private EditText categoryInput;
    private EditText weightInput;
    private EditText priceInput;
    private EditText cityInput;
    private EditText nameInput;
    private EditText phoneInput;
    /**
     * Public, like units and unitIndex, so code in other packages can read or change it.
     */
    public Button   priceButton;

    public CharSequence[] units;
    /**
     * Position in units of the chosen price unit; it starts at 0, the first label, until a
     * selection changes it.
     */
    public int unitIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_quotation;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, QuotationAddActivity.class);
    }

    @Override
    protected void initViews() {
        // The order of these labels fixes the unit codes sent on publish: index 0 is sent as 1 and
        // index 2 as 3.
        units = new CharSequence[]{"元/斤", "元/条", "元/只"};

        weightInput = (EditText) viewFinder.find(R.id.et_weight);
        priceInput = (EditText) viewFinder.find(R.id.et_price);
        cityInput = (EditText) viewFinder.find(R.id.et_city);
        nameInput = (EditText) viewFinder.find(R.id.et_name);
        phoneInput = (EditText) viewFinder.find(R.id.et_phone);
        categoryInput = (EditText) viewFinder.find(R.id.et_category_name);
        priceButton = (Button) viewFinder.find(R.id.btn_price);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                submit();
                break;
            case R.id.btn_price:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setItems(units, new UnitSelectListener(this));
                builder.create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Validates the form and starts publishing; on any problem it shows a single toast and sends
     * no request.
     */
    private void submit() {
        CharSequence category = categoryInput.getText();
        CharSequence weightText = weightInput.getText();
        CharSequence priceText = priceInput.getText();
        CharSequence cityText = cityInput.getText();
        CharSequence name = nameInput.getText();
        CharSequence contact = phoneInput.getText();

        // Fields are checked top to bottom, and only the first empty one is reported, using that
        // field's hint as the message.
        if (TextUtils.isEmpty(category)) {
            ToastUtils.show(categoryInput.getHint());
        } else if (TextUtils.isEmpty(weightText)) {
            ToastUtils.show(weightInput.getHint());
        } else if (TextUtils.isEmpty(priceText)) {
            ToastUtils.show(priceInput.getHint());
        } else if (TextUtils.isEmpty(cityText)) {
            ToastUtils.show(cityInput.getHint());
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.show(nameInput.getHint());
        } else if (TextUtils.isEmpty(contact)) {
            ToastUtils.show(phoneInput.getHint());
        } else {
            float price;
            try {
                // Text that is not a number, such as "12a", throws here; the catch turns it into 0
                // so the range check below rejects it.
                price = Float.valueOf(priceText.toString());
            } catch (NumberFormatException e) {
                Logger.error(e, "");
                price = 0;
            }
            // Accepted prices lie strictly between 0 and 100,000,000; for example, both 0 and
            // 150000000 show the error toast.
            if (price <= 0 || price >= 100000 * 1000) {
                ToastUtils.show("请输入正确的价格");
            } else {
                // unitIndex is 0-based while the request takes 1-based units, so picking the first
                // label sends 1.
                new PublishTask(category.toString(), weightText.toString(), price, unitIndex + 1, cityText.toString(), name.toString(), contact.toString()).execute();
            }
        }
    }


    /**
     * Holds the form values as they were when submit ran, so later edits to the inputs do not
     * change what is published.
     */
    class PublishTask extends ApiTask<BaseResponse> {

        private String category;
        private String weight;
        private String city;
        private String contactName;
        private String phone;
        private Float  price;
        private int    unit;

        private PublishTask(String category, String weight, Float price, int unit, String city, String contactName, String phone) {
            this.category = category;
            this.weight = weight;
            this.price = price;
            this.unit = unit;
            this.city = city;
            this.contactName = contactName;
            this.phone = phone;
        }

        @Override
        protected BaseRequest createRequest() {
            return new QuotationNetworkPublishRequest(category, weight, price, unit, city, contactName, phone);
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            hideProgress();
        }

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            ToastUtils.show("发布成功");
            setResult(RESULT_OK);
            finish();
        }
    }

}
