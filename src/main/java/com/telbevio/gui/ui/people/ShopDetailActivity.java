/*
 * Edits a shop profile that arrives as a Gson-serialized UserDetailsResponse in the "jsonStr"
 * extra built by createIntent. initViews decodes it and closes the screen if decoding yields
 * nothing. It then fills the fields, enabling editing and the submit button only when the
 * profile's user id equals CommentDialogHelper's user id. Tapping the city or category text opens
 * a picker for a result, and onActivityResult writes the chosen name into the text and the id into
 * cityId or categoryId, which initViews first seeds from the profile. submit checks the fields in
 * screen order and hands the values to ModifyProfileTask, whose success updates the stored name
 * and closes the screen.
 */
package com.telbevio.gui.ui.people;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.ModifyProfileRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.entity.response.ProductCityList;
import com.telbevio.gui.entity.response.UserDetailsResponse;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.supply.CitySelectActivity;
import com.telbevio.gui.ui.supply.SupplyDemandCategoryActivity;

import unnamed.ApiTask;
import unnamed.CommentDialogHelper;
import com.google.gson.Gson;
import unnamed.Logger;
import unnamed.ToastUtils;

/**
 * 店铺信息编辑界面
 */
public class ShopDetailActivity extends BaseActivity {
    /**
     * Serializes the whole response to JSON so initViews can rebuild it from the same "jsonStr"
     * key; the key must match on both sides.
     */
    public static Intent createIntent(Context context, UserDetailsResponse userDetailsResponse) {
        return new Intent(context, ShopDetailActivity.class).putExtra("jsonStr", new Gson().toJson(userDetailsResponse));
    }

    private EditText nameEdit;
    private EditText shopNameEdit;
    private TextView cityText;
    private EditText mainBusinessEdit;
    private EditText phoneEdit;
    private EditText shopIntroEdit;
    private TextView categoryText;

    /**
     * These hold the ids sent to the server, while the text views only show names, so each pick
     * must update a text and its id together.
     */
    private long cityId;
    private long categoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initViews() {
        UserDetailsResponse userDetailsResponse = null;
        // A missing extra or malformed JSON is logged and leaves the profile null, which the check
        // below turns into closing the screen instead of a crash.
        try {
            String json = getIntent().getStringExtra("jsonStr");
            userDetailsResponse = new Gson().fromJson(json, UserDetailsResponse.class);
        } catch (Exception e) {
            Logger.error(e, "");
        }
        if (userDetailsResponse == null) {
            finish();
            return ;
        }

        // Decides read-only or editable mode for the whole screen; a visitor sees the same fields
        // with editing off and no submit button.
        boolean isOwner = CommentDialogHelper.getUserId() == userDetailsResponse.getUserId();
        viewFinder.setText(R.id.tv_action_bar_title, isOwner ? "我的店铺" : "他的店铺");
        nameEdit = (EditText) viewFinder.find(R.id.et_name);
        shopNameEdit = (EditText) viewFinder.find(R.id.et_title);
        cityText = (TextView) viewFinder.find(R.id.tv_city);
        mainBusinessEdit = (EditText) viewFinder.find(R.id.et_pz);
        phoneEdit = (EditText) viewFinder.find(R.id.et_phone);
        shopIntroEdit = (EditText) viewFinder.find(R.id.et_info);
        categoryText = (TextView) viewFinder.find(R.id.tv_category_name);

        nameEdit.setEnabled(isOwner);
        shopNameEdit.setEnabled(isOwner);
        cityText.setEnabled(isOwner);
        mainBusinessEdit.setEnabled(isOwner);
        shopIntroEdit.setEnabled(isOwner);
        categoryText.setEnabled(isOwner);


        // btn_action is the only route to submit, so hiding it for visitors keeps them from
        // sending changes.
        viewFinder.find(R.id.btn_action).setVisibility(isOwner ? View.VISIBLE : View.GONE);

        nameEdit.setText(userDetailsResponse.getName());
        shopNameEdit.setText(userDetailsResponse.getShopName());
        cityText.setText(userDetailsResponse.getCityName());
        mainBusinessEdit.setText(userDetailsResponse.getMainBusiness());
        phoneEdit.setText(userDetailsResponse.getMobile());
        shopIntroEdit.setText(userDetailsResponse.getShopIntro());
        categoryText.setText(userDetailsResponse.getSupplyDemandCategoryName());

        // Seeding the ids means a submit without a new city or category pick sends the profile's
        // existing values.
        cityId = userDetailsResponse.getCityId();
        categoryId = userDetailsResponse.getSupplyDemandCategoryId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                submit();
                break;
            case R.id.tv_city:
                // Request codes 10019 and 10021 are matched again in onActivityResult, so changing
                // one here means changing it there too.
                startActivityForResult(CitySelectActivity.newIntent(activity, false), 10019);
                break;
            case R.id.tv_category_name:
                startActivityForResult(SupplyDemandCategoryActivity.createIntent(activity), 10021);
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns before any change, so the previous city or category stays
        // selected.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10019:
                // The city picker returns its choice as JSON under "jsonStr", decoded as
                // ProductCityList to get both its name and id.
                ProductCityList cityList = new Gson().fromJson(data.getStringExtra("jsonStr"), ProductCityList.class);
                cityText.setText(cityList.getName());
                cityId = cityList.getId();
                break;
            case 10021:
                categoryText.setText(data.getStringExtra("name"));
                // If the result carries no "id" extra, categoryId becomes -2 while the returned
                // name is still shown.
                categoryId = data.getLongExtra("id", -2);
                break;
        }
    }

    /**
     * Stops at the first empty field and toasts that field's hint as the prompt; for example, with
     * the name filled and the shop name empty, the shop-name hint is shown and nothing is sent.
     */
    private void submit() {
        Editable name = nameEdit.getText();
        Editable shopName = shopNameEdit.getText();
        CharSequence city = cityText.getText();
        CharSequence mainBusiness = mainBusinessEdit.getText();
        Editable shopPhone = phoneEdit.getText();
        Editable shopIntro = shopIntroEdit.getText();
        CharSequence category = categoryText.getText();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(nameEdit.getHint());
            return;
        }
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.show(shopNameEdit.getHint());
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtils.show(cityText.getHint());
            return;
        }
        if (TextUtils.isEmpty(mainBusiness)) {
            ToastUtils.show(mainBusinessEdit.getHint());
            return;
        }
        if (TextUtils.isEmpty(shopPhone)) {
            ToastUtils.show(phoneEdit.getHint());
            return;
        }
        if (TextUtils.isEmpty(shopIntro)) {
            ToastUtils.show(shopIntroEdit.getHint());
            return;
        }
        if (TextUtils.isEmpty(category)) {
            ToastUtils.show(categoryText.getHint());
            return;
        }

        // cityId and categoryId are autoboxed into Long for the task; the phone field takes part
        // in the checks above but is not passed here.
        new ModifyProfileTask(name.toString(), shopName.toString(), cityId, mainBusiness.toString(), shopIntro.toString(), categoryId).execute();
    }

    /**
     * Captures the validated values at submit time, so edits made to the fields afterwards do not
     * change the request this task builds.
     */
    class ModifyProfileTask extends ApiTask<BaseResponse> {

        private String name;
        private String shopName;
        private Long cityId;
        private String mainBusiness;
        private String shopIntro;
        private Long categoryId;

        public ModifyProfileTask(String name, String shopName, Long cityId, String mainBusiness, String shopIntro, Long categoryId) {
            this.name = name;
            this.shopName = shopName;
            this.cityId = cityId;
            this.mainBusiness = mainBusiness;
            this.shopIntro = shopIntro;
            this.categoryId = categoryId;
        }

        @Override
        protected BaseRequest createRequest() {
            return new ModifyProfileRequest(name, shopName, cityId, mainBusiness, shopIntro, categoryId);
        }

        /**
         * Stores the new name through CommentDialogHelper and clears its profile cache before
         * showing the success string and closing this screen.
         */
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            CommentDialogHelper.setName(name);
            CommentDialogHelper.clearProfileCache();

            ToastUtils.show(getResources().getString(R.string.error_sub_tip));
            finish();
        }
    }
}
