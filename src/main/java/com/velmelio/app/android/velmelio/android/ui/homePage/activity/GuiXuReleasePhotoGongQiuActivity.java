/*
 * Collects a supply or want-buy post with up to 9 pictures and sends it in two network steps, each
 * off the main thread. push checks the form; upload then compresses the pictures and uploads them
 * on a worker, and the result reaches the main-thread handler as an UPLOADED message. The handler
 * joins the returned addresses and calls save, whose worker posts a SAVED message with the
 * server's answer. The sending flag stays set from the start until a failure or the SAVED answer,
 * so taps on publish are ignored meanwhile. initMedia, hasMedia, upload and uploaded are protected
 * so the video release can put a video in place of the pictures.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.GongQiuGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.DayFreeCountBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.OkHttpJson;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 发布供求 with photos (IntentTools.startGQPhoto): extras "data" (the chosen pictures), "type"
 * (1 supply, 2 want-buy) and "intoType", or "varietyId"/"varietyName" when opened from one
 * variety. The text, variety, price, contact and city go with the pictures; the pictures are
 * uploaded first and the post is saved with OkHttpJson.SaveQuestion. With no free posts left
 * today the user is offered to buy more (GuiXuGongQiuBuySupplyActivity).
 */
public class GuiXuReleasePhotoGongQiuActivity extends BaseActivity implements View.OnClickListener {
    /** Request code of the variety picker, apart from BUY_CODE so a purchase is not read as a variety. */
    private static final int TYPE_CODE = 1102;
    /** IntentTools.startGQSupplyBuy's request code. */
    private static final int BUY_CODE = 1002;
    /**
     * what codes of the handler's two messages: the upload has finished, and the save has
     * answered.
     */
    private static final int UPLOADED = 1;
    private static final int SAVED = 2;

    protected TextView title;
    protected EditText contents;
    protected NoScrollGridView gridView;
    protected TextView imageCount;
    protected ImageView videoImage;
    protected TextView varietyTv;
    protected EditText price;
    protected EditText contact;
    protected EditText mobile;
    protected CheckBox location;
    protected TextView freeTv;
    /**
     * 1 for supply, 2 for want-buy, from the "type" extra (default 1); sent as the form's type
     * field and used for the title.
     */
    protected int type;
    /**
     * Required before publishing; set from the extra or from the variety picker's answer.
     */
    protected String varietyId;
    protected String varietyName;
    /** Free posts left today; null until the server has said. */
    protected Integer freeCount;
    /**
     * True from the start of upload until the handler sees a failure or the save answer; while
     * true, push returns at once.
     */
    private boolean sending;
    /**
     * The chosen pictures in grid order; the grid adapter and the gallery picker both work on this
     * one list.
     */
    private final List<MediaBean> bmp = new ArrayList<>();
    private GongQiuGridAdapter gridAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_release_gongqiu;
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.hp_release_title);
        contents = (EditText) findViewById(R.id.hp_release_contents);
        gridView = (NoScrollGridView) findViewById(R.id.mGridView);
        imageCount = (TextView) findViewById(R.id.imageCount);
        videoImage = (ImageView) findViewById(R.id.hp_release_video);
        varietyTv = (TextView) findViewById(R.id.hp_release_variety);
        price = (EditText) findViewById(R.id.hp_release_price);
        contact = (EditText) findViewById(R.id.hp_release_contact);
        mobile = (EditText) findViewById(R.id.hp_release_mobile);
        location = (CheckBox) findViewById(R.id.hp_release_location);
        freeTv = (TextView) findViewById(R.id.hp_release_free);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        varietyId = intent.getStringExtra("varietyId");
        varietyName = intent.getStringExtra("varietyName");
        // Any type other than 2 gets the supply title.
        title.setText(type == 2 ? "发布求购" : "发布供应");
        varietyTv.setText(varietyName);
        initMedia();
    }

    /** The chosen pictures in the grid; its last cell adds more. */
    protected void initMedia() {
        // Without the extra the list stays empty and the count shows 0/9.
        List<MediaBean> data = getIntent().getParcelableArrayListExtra("data");
        if (data != null) {
            bmp.addAll(data);
        }
        gridAdapter = new GongQiuGridAdapter(this, bmp, 9);
        gridView.setAdapter(gridAdapter);
        imageCount.setText(bmp.size() + "/9");
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index bmp.size() is the cell just after the pictures, taken as the add cell. The
                // gallery opens with the current pictures preselected, and its result replaces the
                // whole list.
                if (position == bmp.size()) {
                    RxGalleryFinal.with(GuiXuReleasePhotoGongQiuActivity.this).image().multiple().maxSize(9)
                            .selected(bmp).imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent event) throws Exception {
                                    bmp.clear();
                                    bmp.addAll(event.getResult());
                                    gridAdapter.setBitmaps(bmp);
                                    imageCount.setText(bmp.size() + "/9");
                                }
                            }).openGallery();
                } else {
                    // Any picture cell opens the viewer on the original paths of all pictures,
                    // starting at the tapped one.
                    ArrayList<String> images = new ArrayList<>();
                    for (MediaBean bean : bmp) {
                        images.add(bean.getOriginalPath());
                    }
                    IntentTools.StartImageDetails(GuiXuReleasePhotoGongQiuActivity.this, images, position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Contact name, phone and city are filled in from the stored user; the free-count request
        // is answered later in onData.
        contact.setText(UserPreference.getName());
        mobile.setText(UserPreference.getPhone());
        String city = UserPreference.getCityName();
        // Shows 未知 when no city name is stored.
        location.setText("显示所在城市：" + (StringTools.isNullOrEmpty(city) ? "未知" : city));
        HomePagerController.getInstance().dayFreeCount(this);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.cancelTextView).setOnClickListener(this);
        findViewById(R.id.pushTextView).setOnClickListener(this);
        findViewById(R.id.hp_release_memo).setOnClickListener(this);
        varietyTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTextView:
                finish();
                break;
            case R.id.hp_release_memo:
                IntentTools.startSupplyBuyShouldKnow(this);
                break;
            case R.id.hp_release_variety:
                IntentTools.startGetTypeList(this, TYPE_CODE);
                break;
            case R.id.pushTextView:
                push();
                break;
            default:
                break;
        }
    }

    private void push() {
        // A publish already under way ignores the tap.
        if (sending) {
            return;
        }
        // Checks run in this order, and only the first one that fails is shown: text, variety,
        // media, price, then the free count.
        if (StringTools.isNullOrEmpty(contents.getText().toString().trim())) {
            Toast.makeText(this, "请输入供求内容", Toast.LENGTH_SHORT).show();
        } else if (StringTools.isNullOrEmpty(varietyId)) {
            Toast.makeText(this, "请选择品种", Toast.LENGTH_SHORT).show();
        } else if (!hasMedia()) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
        } else if (!isPrice(price.getText().toString().trim())) {
            Toast.makeText(this, "请输入正确的价格", Toast.LENGTH_SHORT).show();
        } else if (freeCount != null && freeCount <= 0) {
            final SelfDialog selfDialog = new SelfDialog(this);
            selfDialog.setMessage("今日免费发布条数已用完，是否购买发布条数？");
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // The purchase screen answers with BUY_CODE, and onActivityResult then fetches
                    // the free count again.
                    IntentTools.startGQSupplyBuy(GuiXuReleasePhotoGongQiuActivity.this);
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
        } else {
            // Set before upload starts; only the handler clears it.
            sending = true;
            upload();
        }
    }

    protected boolean hasMedia() {
        return bmp.size() > 0;
    }

    /**
     * Empty text counts as valid and is sent as price 0; otherwise any string that
     * Double.parseDouble accepts passes.
     */
    private boolean isPrice(String text) {
        if (text.isEmpty()) {
            return true;
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Shrinks and uploads the pictures on a worker thread; their addresses come to the handler. */
    protected void upload() {
        // Original paths of the pictures, in grid order, handed to the compressor.
        List<String> paths = new ArrayList<>();
        for (MediaBean bean : bmp) {
            paths.add(bean.getOriginalPath());
        }
        new CompressPhotoUtils().CompressPhoto(this, paths, new CompressPhotoUtils.CompressCallBack() {
            @Override
            public void success(List<String> list) {
                // The compressed paths become files in the same order, so the joined addresses
                // follow the grid order.
                final File[] files = new File[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    files[i] = new File(list.get(i));
                }
                // The upload is a blocking network call, so it runs on a worker; "2" here is the
                // contentType the photo post is saved with.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        uploaded(OkHttpJson.uploadImg(GuiXuReleasePhotoGongQiuActivity.this, files, 2), "2");
                    }
                });
            }
        });
    }

    /** Hands the uploads (null or a null entry when one failed) to the main thread. */
    protected void uploaded(List<UploadBean> uploads, String contentType) {
        // Packs the list and the contentType into one message; the handler unpacks them as index 0
        // and index 1.
        handler.obtainMessage(UPLOADED, new Object[]{uploads, contentType}).sendToTarget();
    }

    private void save(String files, String contentType) {
        // Views are read here on the main thread; only the request itself runs on the worker.
        String priceText = price.getText().toString().trim();
        // price is multiplied by 100 and rounded, e.g. "12.5" gives 1250.0 and then 1250; empty
        // text sends 0. isPrice has already checked that the text parses.
        final FormBody.Builder form = new FormBody.Builder()
                .add("type", String.valueOf(type))
                .add("contents", contents.getText().toString().trim())
                .add("varietyId", varietyId)
                .add("price", String.valueOf(priceText.isEmpty() ? 0 : Math.round(Double.parseDouble(priceText) * 100)))
                .add("contactUser", contact.getText().toString().trim())
                .add("contactMobile", mobile.getText().toString().trim())
                .add("files", files)
                .add("contentType", contentType)
                .add("isLocation", location.isChecked() ? "1" : "0")
                .add("cityId", UserPreference.getCityID())
                .add("cityName", UserPreference.getCityName())
                .add("lng", UserPreference.getLng())
                .add("lat", UserPreference.getLat());
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The answer, null when the request failed, comes back to the handler as SAVED.
                handler.obtainMessage(SAVED, OkHttpJson.SaveQuestion(GuiXuReleasePhotoGongQiuActivity.this, form.build())).sendToTarget();
            }
        });
    }

    /**
     * Bound to the main looper, so workers can hand results here and the handler can touch views
     * and the sending flag.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == UPLOADED) {
                Object[] sent = (Object[]) msg.obj;
                List<UploadBean> uploads = (List<UploadBean>) sent[0];
                StringBuilder files = new StringBuilder();
                // Joins each upload's data with commas, e.g. a then b gives "a,b". A null entry or
                // any status other than 1 drops the whole list, so a partly failed upload is never
                // saved.
                for (int i = 0; uploads != null && i < uploads.size(); i++) {
                    UploadBean upload = uploads.get(i);
                    if (upload == null || upload.getStatus() != 1) {
                        uploads = null;
                        break;
                    }
                    files.append(i == 0 ? "" : ",").append(upload.getData());
                }
                // An empty or dropped list ends the attempt and clears sending, so the user can
                // publish again.
                if (uploads == null || uploads.isEmpty()) {
                    sending = false;
                    Toast.makeText(GuiXuReleasePhotoGongQiuActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                } else {
                    save(files.toString(), (String) sent[1]);
                }
            } else if (msg.what == SAVED) {
                // Cleared on any save answer, whether it succeeded or not.
                sending = false;
                SuccessResultBean result = (SuccessResultBean) msg.obj;
                if (result == null) {
                    Toast.makeText(GuiXuReleasePhotoGongQiuActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                } else if (result.getStatus() == 1) {
                    Toast.makeText(GuiXuReleasePhotoGongQiuActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the calling screen that the post was saved.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(GuiXuReleasePhotoGongQiuActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker answers RESULT_OK from its list and 1000 from its hot varieties.
        if (requestCode == TYPE_CODE && data != null && (resultCode == RESULT_OK || resultCode == 1000)) {
            // Both id and name come from the picker's answer; publish checks only the id.
            varietyId = data.getStringExtra("type_id");
            varietyName = data.getStringExtra("type_name");
            varietyTv.setText(varietyName);
        } else if (requestCode == BUY_CODE && resultCode == RESULT_OK) {
            // A purchase changes today's count, so it is fetched again, and onData updates
            // freeCount.
            HomePagerController.getInstance().dayFreeCount(this);
        }
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        if (flag == HttpConfig.hpDayFreeCount.getType()) {
            DayFreeCountBean bean = (DayFreeCountBean) result;
            // Only a status 1 answer sets freeCount; otherwise it keeps its last value, or stays
            // null, which lets publishing through.
            if (bean.getStatus() == 1) {
                freeCount = bean.getData();
                freeTv.setText("今日还可免费发布" + freeCount + "条供求");
            }
        }
    }

    /** Called by the grid's delete icon, after the user confirmed. */
    public void deleteImage(int position) {
        // position must be a valid index into bmp; the count and the grid are refreshed after the
        // removal.
        bmp.remove(position);
        imageCount.setText(bmp.size() + "/9");
        gridAdapter.setBitmaps(bmp);
    }
}
