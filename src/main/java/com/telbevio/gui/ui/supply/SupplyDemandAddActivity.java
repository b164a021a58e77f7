/*
 * Collects a supply or demand post (contact name, phone, title, content, category, city, type and
 * optional images) and publishes it. initViews reads the starting category and type from the
 * launching Intent, prefills the contact fields and sets up the image grid. onClick opens the
 * category and city pickers, and onActivityResult writes their answers into categoryId and cityId.
 * submit validates the form, then hands posts with images to ImageUploadTask and posts without
 * images to PublishTask, which toasts, broadcasts an update action and closes the screen on
 * success. A categoryId or cityId of -2 means nothing has been chosen yet.
 */
package com.telbevio.gui.ui.supply;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.SupplyDemandPublishRequest;
import com.telbevio.gui.entity.response.BaseResponse;
import com.telbevio.gui.entity.response.ProductCityList;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.widgets.MRadioGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiTask;
import unnamed.CommentDialogHelper;
import unnamed.DisplayUtils;
import unnamed.ImageGridAdapter;
import unnamed.ImageGridItemClickListener;
import unnamed.ImageUploadTask;
import unnamed.ItemAdapter;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import unnamed.Logger;
import unnamed.StringListTypeToken;
import unnamed.ToastUtils;
import unnamed.TypeCheckedChangeListener;

public class SupplyDemandAddActivity
    extends BaseActivity
{
    /**
     * Sends one publish request built from the constructor arguments, with the loading indicator
     * shown in onStart and hidden in onFinish.
     */
    public class PublishTask
        extends ApiTask<BaseResponse>
    {

        private Long categoryId;
        private String content;
        private String contactName;
        private Long cityId;
        private List<String> imagePaths;
        private List<Long> imageIds;
        private String phone;
        private String title;
        private Integer type;

        public PublishTask(Long categoryId, Long cityId, Integer type, String title, String content, String contactName, String phone, List<String> imagePaths, List<Long> imageIds)
        {
            super();
            this.type = Integer.valueOf(1);
            this.categoryId = categoryId;
            this.cityId = cityId;
            this.type = type;
            this.title = title;
            this.content = content;
            this.contactName = contactName;
            this.phone = phone;
            this.imagePaths = imagePaths;
            this.imageIds = imageIds;
        }

        @Override
        public void onSuccess(BaseResponse response)
        {
            ToastUtils.show(response.getErrorInfo());
            // The broadcast action is the string resource recevice_supply_update, so receivers
            // registered for that action can refresh after a post; the activity then finishes.
            SupplyDemandAddActivity.this.sendBroadcast(new Intent(SupplyDemandAddActivity.this.getResources().getString(R.string.recevice_supply_update)));
            SupplyDemandAddActivity.this.finish();
        }

        @Override
        protected BaseRequest createRequest()
        {
            // Image paths and ids pass through as given; submit passes null for both when no image
            // was picked.
            return new SupplyDemandPublishRequest(categoryId, cityId, type, title, content, contactName, phone, imagePaths, imageIds);
        }

        @Override
        public void onStart()
        {
            SupplyDemandAddActivity.this.showLoading();
        }

        @Override
        public void onFinish()
        {
            SupplyDemandAddActivity.this.hideProgress();
        }
    }


    /**
     * All three extras are always set; callers without a category pass -2, which initViews and
     * submit treat as no category chosen.
     */
    public static Intent createIntent(Context context, int type, long categoryId, String name)
    {
        return (new Intent(context, SupplyDemandAddActivity.class)).putExtra("categoryId", categoryId).putExtra("name", name).putExtra("type", type);
    }

    public static Intent createIntentWithCategory(Context context, long categoryId, String name)
    {
        // Type 1 is also the default read back in initViews; submit refuses type 1 posts that have
        // no image.
        return createIntent(context, 1, categoryId, name);
    }

    public static Intent createIntentWithType(Context context, int type)
    {
        // The empty name is never shown, because initViews sets the category button text only when
        // categoryId is -1 or above.
        return createIntent(context, type, -2L, "");
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: name, phone, title,
     * content, category, then city. Example: a form opened through createIntentWithType with every
     * text field filled still stops at the category check, since categoryId is -2 and -2 < -1.
     */
    private void submit()
    {
        CharSequence name = nameInput.getText();
        CharSequence phone = phoneInput.getText();
        CharSequence title = titleInput.getText();
        CharSequence content = contentInput.getText();
        if(TextUtils.isEmpty(name))
        {
            ToastUtils.show("\u8BF7\u8F93\u5165\u8054\u7CFB\u4EBA");
            return;
        }
        if(TextUtils.isEmpty(phone))
        {
            ToastUtils.show("\u8BF7\u8F93\u5165\u60A8\u7684\u7535\u8BDD\u53F7\u7801");
            return;
        }
        if(TextUtils.isEmpty(title))
        {
            ToastUtils.show("\u8BF7\u8F93\u5165\u63CF\u8FF0\u6807\u9898");
            return;
        }
        if(TextUtils.isEmpty(content))
        {
            ToastUtils.show("\u8BF7\u8F93\u5165\u63CF\u8FF0\u5185\u5BB9");
            return;
        }
        // -2 is the unchosen marker; -1 passes this check, as does any real id.
        if(categoryId < -1L)
        {
            ToastUtils.show("\u8BF7\u9009\u62E9\u79CD\u7C7B");
            return;
        }
        if(cityId < -1L)
        {
            ToastUtils.show("\u8BF7\u9009\u62E9\u5730\u533A");
            return;
        }
        // The image list always ends with an Uri.EMPTY placeholder, so more than one entry means real images
        if(images.size() > 1)
        {
            // The raw CharSequence values go to the upload task together with the whole image
            // list, including any trailing placeholder.
            new ImageUploadTask(this, activity, images, title, content, name, phone).execute();
            return;
        }
        // Reached only when no image was picked: type 1 is refused here, and any other type
        // publishes with null image lists.
        if(type == 1)
        {
            ToastUtils.show("\u4F9B\u5E94\u4FE1\u606F\u81F3\u5C11\u9009\u62E9\u4E00\u5F20\u56FE\u7247");
            return;
        } else
        {
            (new PublishTask(Long.valueOf(categoryId), Long.valueOf(cityId), Integer.valueOf(type), title.toString(), content.toString(), name.toString(), phone.toString(), null, null)).execute();
            return;
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_add_supply;
    }

    @Override
    protected void initData()
    {
        imageGrid.setOnItemClickListener(new ImageGridItemClickListener(this));
        radioGroup.setOnCheckedChangeListener(new TypeCheckedChangeListener(this));
    }

    @Override
    protected void initViews()
    {
        Intent intent = getIntent();
        cityId = -2L;
        categoryId = intent.getLongExtra("categoryId", -2L);
        type = intent.getIntExtra("type", 1);
        // Three cells per row after subtracting a 24dp margin; on a 1080-pixel screen where 24dp
        // converts to 72 pixels, each cell is (1080 - 72) / 3 = 336 pixels.
        imageWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(24F)) / 3;
        images = new ArrayList<>();
        // The Uri.EMPTY placeholder is the grid's last cell, and onActivityResult inserts picked
        // images in front of it.
        images.add(Uri.EMPTY);
        nameInput = (EditText)viewFinder.find(R.id.et_name);
        phoneInput = (EditText)viewFinder.find(R.id.et_phone);
        titleInput = (EditText)viewFinder.find(R.id.et_title);
        contentInput = (EditText)viewFinder.find(R.id.et_content);
        radioGroup = (MRadioGroup)viewFinder.find(R.id.rg_);
        imageGrid = (GridView)viewFinder.find(R.id.gv_image);
        cityButton = (Button)viewFinder.find(R.id.btn_city);
        categoryButton = (Button)viewFinder.find(R.id.btn_category);
        // Only a category passed in by the caller (id -1 or more) gets its name shown; with the -2
        // default the button keeps its layout text.
        if(categoryId >= -1L)
            categoryButton.setText(intent.getStringExtra("name"));
        // Types other than 1 and 2 leave the radio group unchecked.
        switch(type)
        {
        case 1:
            radioGroup.check(R.id.rb_gy);
            break;
        case 2:
            radioGroup.check(R.id.rb_qg);
            break;
        default:
            break;
        }
        // Contact name and phone are prefilled from CommentDialogHelper, so submit's first two
        // checks pass unless the user clears them.
        nameInput.setText(CommentDialogHelper.getContactName());
        phoneInput.setText(CommentDialogHelper.getContactPhone());
        imageGrid.setAdapter(imageAdapter = new ImageGridAdapter(activity, imageWidth));
        imageAdapter.setItems(images);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if(resultCode == RESULT_OK)
        {
            switch(requestCode)
            {
            // Picked images arrive as a JSON array of path strings; a malformed string is logged
            // and ignored, leaving the grid unchanged.
            case 10001:
            {
                List paths;
                try
                {
                    paths = (List)(new Gson()).fromJson(data.getStringExtra("jsonStr"), (new StringListTypeToken(this)).getType());
                }
                catch(JsonParseException jsonParseException)
                {
                    Logger.error(jsonParseException, "");
                    paths = null;
                }
                if(paths != null && !paths.isEmpty())
                {
                    for(String path : (List<String>) paths)
                    {
                        // Inserting at size() - 1 keeps the placeholder last: [EMPTY] plus path a
                        // gives [a, EMPTY], then path b gives [a, b, EMPTY].
                        images.add(images.size() - 1, DisplayUtils.toUri(activity, path));
                    }
                    // Once the list passes maxImageCount entries the placeholder is removed; for
                    // example nine images plus the placeholder make 10 entries, so the add cell
                    // disappears.
                    if(images.size() > maxImageCount)
                        images.remove(Uri.EMPTY);
                    imageAdapter.setItems(images);
                }
                break;
            }
            case 10019:
            {
                // The city picker returns one ProductCityList as JSON; its name labels the button
                // and its id replaces the -2 set in initViews.
                ProductCityList productCityList = (new Gson()).fromJson(data.getStringExtra("jsonStr"), ProductCityList.class);
                cityButton.setText(productCityList.getName());
                cityId = productCityList.getId();
                break;
            }
            case 10021:
                categoryButton.setText(data.getStringExtra("name"));
                // A result without an id falls back to -2, which submit then rejects as no
                // category.
                categoryId = data.getLongExtra("id", -2L);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        // The request codes 10021 and 10019 must match the cases handled in onActivityResult.
        switch(view.getId())
        {
        case R.id.btn_sub:
            submit();
            break;
        case R.id.btn_category:
            startActivityForResult(SupplyDemandCategoryActivity.createIntent(activity), 10021);
            break;
        case R.id.btn_city:
            startActivityForResult(CitySelectActivity.newIntent(activity, false), 10019);
            break;
        default:
            break;
        }
    }

    /**
     * Compared in onActivityResult against the image list size, placeholder included.
     */
    public static final int maxImageCount = 9;
    private Button categoryButton;
    public long categoryId;
    private Button cityButton;
    public long cityId;
    private EditText contentInput;
    public ItemAdapter<Uri> imageAdapter;
    private GridView imageGrid;
    private int imageWidth;
    public List<Uri> images;
    private EditText nameInput;
    private EditText phoneInput;
    private MRadioGroup radioGroup;
    public int type;
    private EditText titleInput;

}
