/*
 * Screen where the user writes a description of up to 140 characters as a counter guide, attaches
 * images and submits it, in one of two modes chosen by the "itemId" intent extra. With no itemId
 * it loads material types on a worker thread, offers them in a bottom wheel popup, and saves the
 * text, chosen type and image URLs through StaticJson.officalSave. With an itemId it fixes the
 * type at 0 and saves the text, itemId and URLs through Json.uploadDataInServiceDispute. A submit
 * runs publish, then optional image compression in ImageBitmapAsy, an upload on ThreadUtil and a
 * save call, each background step reporting back through the single handler by message code. A
 * successful save shows a dialog and finishes the activity two seconds later.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.android.Logger;
import com.base.view.view.dialog.factory.DialogFacory;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgActivityPushSuccessDialog;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.ScreenUtils;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WheelView;
import com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService.adapter.SMOCSGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.StaticJson;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;
import com.velmelio.app.android.velmelio.android.ui.utilsview.PictureUtil;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 官方客服上传凭证
 */
public class OfficalUploadEvidenceActivity extends SGUHBaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.top_publish)
    TextView topPublish;
    @Bind(R.id.shop_manage_business_shop_header)
    RelativeLayout shopManageBusinessShopHeader;
    @Bind(R.id.image3)
    ImageView image3;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.off_text)
    TextView offText;
    @Bind(R.id.off_more)
    ImageView offMore;
    @Bind(R.id.cs_because)
    RelativeLayout csBecause;
    @Bind(R.id.image4)
    ImageView image4;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.numb)
    TextView numb;
    @Bind(R.id.tuihuo)
    RelativeLayout tuihuo;
    @Bind(R.id.shop_confirm_edit)
    EditText shopConfirmEdit;
    @Bind(R.id.shop_confirm_text_counts)
    TextView shopConfirmTextCounts;
    @Bind(R.id.shop_confirm_input)
    RelativeLayout shopConfirmInput;
    @Bind(R.id.mGridView)
    NoScrollGridView mGridView;
    @Bind(R.id.imageCount)
    TextView imageCount;

    /**
     * Adapter over the shared bmp list with a limit of 9; it is refreshed through setBitmaps
     * whenever bmp changes.
     */
    private SMOCSGridAdapter gridAdapter;
    /**
     * Progress dialog created in onCreate, shown when a submit starts and dismissed when the SAVE
     * message arrives.
     */
    private Dialog dialog;


    /**
     * Mode switch: null or empty means the question path, any other value the after-service path.
     * onCreate overwrites this default with the intent extra, which may be null.
     */
    private String itemId="";
    private String itemNumb;

    /**
     * Message codes for handler: IMAGEUPLOAD carries the uploaded list, SAVE a ShowSuccessBean,
     * MATERIALTYPE a MaterialTypeBean.
     */
    final int IMAGEUPLOAD = 1;
    private final int SAVE = 2;
    private final int MATERIALTYPE =3;
    // 售后类型，-1 表示未选择
    private int serverType = -1;
    /**
     * Built only when material types arrive, so it stays null until then; the csBecause click
     * checks for that.
     */
    private PopupWindow popupWindow;
    /**
     * Root view of the popup content, also passed as the anchor to showAtLocation.
     */
    private View outerViewOne;
    /**
     * Created on the main thread with no Looper argument, so handleMessage runs on the UI thread
     * and may touch views; every worker in this class posts its result here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Uses the same itemId test as onCreate and publish, so images uploaded in one
                // mode are saved in that mode.
                case IMAGEUPLOAD:
                    List<UploadBean> uploadBeanList = (List<UploadBean>) msg.obj;
                    if (itemId==null||itemId.equals("")) {
                    SaveQuestion(uploadBeanList);
                } else {
                    SaveCS(uploadBeanList);
                }
                    break;
                // Both save paths end here; status 1 leads to the success dialog, any other status
                // shows the server message.
                case SAVE:
                    ShowSuccessBean successBean = (ShowSuccessBean) msg.obj;
                    if (dialog.isShowing() && dialog != null) {
                        dialog.dismiss();
                    }
                    if (successBean.getStatus() == 1) {
                        PopUpDialog();
                    } else {
                        Toast.makeText(OfficalUploadEvidenceActivity.this, successBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Only requested in question mode; on status 1 the popup is built, which also sets
                // serverType to the first entry's value.
                case MATERIALTYPE:
                MaterialTypeBean materialTypeBean = (MaterialTypeBean) msg.obj;
                if (materialTypeBean.getStatus() == 1) {
                    List<MaterialTypeBean.DataBean> materialTypeBeanData = materialTypeBean.getData();
                    initPopupOne(materialTypeBeanData);
                } else {
                    Toast.makeText(OfficalUploadEvidenceActivity.this, materialTypeBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    };

    private InputMethodManager methodManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_offcial_upload);
        ButterKnife.bind(this);
        itemId = getIntent().getStringExtra("itemId");
        itemNumb = getIntent().getStringExtra("itemNumb");
        // Question mode loads the type list in the background; the reply arrives as MATERIALTYPE.
        if (itemId==null||itemId.equals("")) {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    MaterialTypeBean dataMaterialType = Json.getDataMaterialType(OfficalUploadEvidenceActivity.this);
                    Message obtain = handler.obtainMessage();
                    obtain.obj = dataMaterialType;
                    obtain.what = MATERIALTYPE;
                    handler.sendMessage(obtain);
                }
            });
        } else {
            // After-service mode shows the tuihuo row with the item number and fixes serverType at
            // 0 so publish's type check passes. It hides the picker arrow, and the csBecause click
            // returns early in this mode.
            tuihuo.setVisibility(View.VISIBLE);
            serverType = 0;
            offText.setText("售后服务");
            numb.setText(itemNumb);
            offMore.setVisibility(View.GONE);
            numb.setFocusable(false);
        }
        dialog = DialogFacory.getInstance().createRunDialog(this, "正在提交。。");
        // bmp is static, so assigning a new list here drops paths left by any earlier instance of
        // this screen. The adapter and the image chooser share this same list object.
        bmp = new ArrayList<>();
        gridAdapter = new SMOCSGridAdapter(this, bmp, 9);
        mGridView.setAdapter(gridAdapter);
        shopConfirmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows characters typed out of 140, e.g. 12 characters give "12/140"; the counter
                // itself does not limit input.
                int lenth = charSequence.toString().length();
                shopConfirmTextCounts.setText(lenth + "/140");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A position equal to bmp.size() is the add cell after the last image. With 3
                // images, position 3 opens the picker flow and positions 0 to 2 do nothing.
                if (position == (bmp.size())) {
                    // Camera permission is requested first, then storage only once camera is
                    // granted. The chooser opens only when both are already granted, and the codes
                    // 10001 and 10002 tell the two requests apart.
                    if (ContextCompat.checkSelfPermission(OfficalUploadEvidenceActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        String[] perms = {Manifest.permission.CAMERA};
                        ActivityCompat.requestPermissions(OfficalUploadEvidenceActivity.this, perms, 10001);
                    } else if (ContextCompat.checkSelfPermission(OfficalUploadEvidenceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(OfficalUploadEvidenceActivity.this, perms, 10002);
                    } else {
                        IntentTools.openImageChooseActivity(OfficalUploadEvidenceActivity.this, bmp);
                    }
                }
            }
        });
        topPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publish();
            }
        });
        csBecause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only question mode can open the picker; the empty branch falls through, and
                // after-service mode returns.
                if (itemId==null||itemId.equals("")) {

                }  else {
                    return;
                }
                // 服务类型尚未加载完成
                if (popupWindow == null) {
                    return;
                }
                // Toggles the popup. Showing it anchors it at the bottom, dims the window to 0.7
                // alpha until the dismiss listener restores 1, and hides the keyboard.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAtLocation(outerViewOne, Gravity.BOTTOM, 0, 0);
                    popupWindow.setAnimationStyle(-1);
                    backgroundAlpha(0.7f);
                    hideInput();

                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Checks that the text is non-empty and that a type is set (serverType is not -1) before
     * anything is sent. With no images it shows the dialog and saves at once with a null list.
     * Otherwise ImageBitmapAsy shows the dialog, compresses and uploads, and the IMAGEUPLOAD
     * message triggers the save.
     */
    private void publish() {
        if (shopConfirmEdit.getText().length() == 0) {
            Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (serverType == -1) {
            Toast.makeText(this, "请选择服务类型", Toast.LENGTH_SHORT).show();
            return;
        }

        if (bmp.size() == 0) {
            dialog.show();
            if (itemId==null||itemId.equals("")) {
                SaveQuestion(null);
            } else {
                SaveCS(null);
            }
        } else {
            new ImageBitmapAsy(bmp).execute();
        }

    }

    /**
     * Joins the uploaded data strings with commas, e.g. "a" and "b" give "a,b"; a null or empty
     * list gives an empty url. The form is built before the worker starts, so the EditText is read
     * on the UI thread, and the reply returns as SAVE.
     */
    private void SaveQuestion(List<UploadBean> uploadBeanList) {
        String files = "";
        if (uploadBeanList != null) {
            for (int i = 0; i < uploadBeanList.size(); i++) {
                String data = uploadBeanList.get(i).getData();
                Log.e("test", "run: " + data);
                if (i == 0)
                    files = data;
                else
                    files = files + "," + data;
            }
        }

        final FormBody formBody = new FormBody.Builder()
                .add("content", shopConfirmEdit.getText().toString())
                .add("itemType",
                        serverType + "")
                .add("url", files)
                .build();
        Log.e("shopping", "run: " + numb.getText().toString() + "  " + shopConfirmEdit.getText().toString() + "  " + serverType + " ");
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ShowSuccessBean showSuccessBean = StaticJson.officalSave(OfficalUploadEvidenceActivity.this, formBody);
                Message obtain = handler.obtainMessage();
                obtain.what =SAVE;
                obtain.obj = showSuccessBean;
                handler.sendMessage(obtain);
            }
        });

    }

    /**
     * Same comma join as SaveQuestion, but sends itemId as afterServiceId and sends no itemType,
     * so serverType does not reach the server in this mode.
     */
    private void SaveCS(List<UploadBean> uploadBeanList) {
        String files = "";
        if (uploadBeanList != null) {

            for (int i = 0; i < uploadBeanList.size(); i++) {
                String data = uploadBeanList.get(i).getData();
                if (i == 0)
                    files = data;
                else
                    files = files + "," + data;
            }
        }

        final FormBody formBody = new FormBody.Builder()
                .add("content", shopConfirmEdit.getText().toString())
                .add("afterServiceId", itemId)
                .add("url", files)
                .build();
        Log.e("shopping", "run: " + shopConfirmEdit.getText().toString() + "  " + itemId + " " + files);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ShowSuccessBean showSuccessBean = Json.uploadDataInServiceDispute(OfficalUploadEvidenceActivity.this, formBody);
                Message obtain = handler.obtainMessage();
                // The reply is handled the same way as in question mode.
                obtain.what = SAVE;
                obtain.obj = showSuccessBean;
                handler.sendMessage(obtain);
            }
        });

    }

    /**
     * Selected image paths shared by the grid adapter, the chooser, deleteImage and
     * ImageBitmapAsy; its size also sets the position of the add cell.
     */
    public static ArrayList<String> bmp;

    /**
     * Removes one path if present, then refreshes the count label and the adapter; a path that is
     * not in the list only triggers the refresh.
     */
    public void deleteImage(String select_item) {
        if (bmp.contains(select_item))
            bmp.remove(select_item);
        imageCount.setText(bmp.size() + "/9");

        gridAdapter.setBitmaps(bmp);
    }

    /*
    * 上传信息成功弹窗
    * */
    public void PopUpDialog() {
        // Stores a preference flag, then shows the success dialog through a fragment transaction.
        UserPreference.setISFINISHPOSR("112");
        final SgActivityPushSuccessDialog PopUpDialogs = new SgActivityPushSuccessDialog(OfficalUploadEvidenceActivity.this);
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        PopUpDialogs.show(ft, "ActivityNoticeDialog");
        // After 2000 ms the dialog is dismissed on the main thread and the screen finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The isAdded check skips a dialog that is no longer attached, and
                // dismissAllowingStateLoss still works if state was already saved; the activity
                // finishes either way.
                if (PopUpDialogs.isAdded()) {
                    PopUpDialogs.dismissAllowingStateLoss();
                }
                OfficalUploadEvidenceActivity.this.finish();
            }
        }, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with request code 902 is used. Its "select_result" list replaces
        // bmp entirely, so the chooser's reply is taken as the full selection and not as
        // additions.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 902:
                    List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                    bmp.clear();
                    bmp.addAll(stringArrayListExtra);
                    imageCount.setText(bmp.size() + "/9张");
                    gridAdapter.setBitmaps(bmp);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Name currently selected on the wheel; it is copied into offText only when the confirm button
     * is pressed.
     */
    String strOne = "";

    /**
     * Builds the type picker from the server list. Names feed the wheel in order, and the first
     * entry's name and value become the defaults, so publish passes even if the user never
     * scrolls. Each value must parse as an int, or Integer.valueOf throws. An empty list leaves
     * serverType at -1.
     */
    private void initPopupOne(final List<MaterialTypeBean.DataBean> materialTypeData) {
        popupWindow = new PopupWindow(this);
        outerViewOne = LayoutInflater.from(this).inflate(
                R.layout.sm_dialog_customer_service, null);

        TextView quxiao = (TextView) outerViewOne.findViewById(R.id.quxiao);
        TextView wanchen = (TextView) outerViewOne.findViewById(R.id.wanchen);
        WheelView wv = (WheelView) outerViewOne.findViewById(R.id.wheelView);
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < materialTypeData.size(); i++) {
            stringList.add(materialTypeData.get(i).getName());
            if (i == 0) {
                strOne = materialTypeData.get(i).getName();
                serverType = Integer.valueOf(materialTypeData.get(i).getValue());
            }
        }
        wv.setOffset(1);
        wv.setItems(stringList);
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Maps the picked name back to its value by scanning for the first entry with that
                // name, so duplicate names resolve to the earliest value.
                strOne = item;
                for (int i = 0; i < materialTypeData.size(); i++) {
                    MaterialTypeBean.DataBean dataBean = materialTypeData.get(i);
                    if (dataBean.getName().equals(item)) {
                        serverType = Integer.valueOf(dataBean.getValue());
                        break;
                    }
                }

            }
        });

        // Confirm copies strOne into offText. Cancel closes without touching offText, while
        // serverType has already followed the wheel in onSelected.
        wanchen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    offText.setText(strOne);
                    popupWindow.dismiss();
                }
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setContentView(outerViewOne);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(
                R.color.popup));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // Height is one third of the screen and width is the full screen, e.g. a 1920 px tall
        // screen gives a 640 px popup.
        popupWindow.setHeight(ScreenUtils.getScreenH(this) * 1 / 3);
        popupWindow.setWidth(ScreenUtils.getScreenW(this));
        // Runs on every dismissal, including outside touches, so the dimmed window is always
        // restored to full alpha.
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
    }

    /**
     * Changes the alpha of the whole activity window; 0.7 dims it behind the popup and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Compresses every path to a file off the UI thread. onPostExecute then hands the file array
     * to another worker for upload, and the upload result returns to handler as IMAGEUPLOAD.
     */
    public class ImageBitmapAsy extends AsyncTask {
        private List<String> Stringlist;
        private File[] fill;

        public ImageBitmapAsy(List<String> string) {
            Stringlist = string;
            // The array is sized from bmp when the task is created; publish passes bmp itself as
            // the list, so both sizes agree.
            fill = new File[bmp.size()];
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the progress dialog only if it is not already visible.
            if (dialog != null && !dialog.isShowing()) {
                Logger.e("erer---onPreExecute--");
                dialog.show();
            }
        }

        @Override
        protected File[] doInBackground(Object[] objects) {
            for (int i = 0; i < Stringlist.size(); i++) {
                Logger.e("erer-Stringlist.size()----" + Stringlist.size());
                fill[i] = PictureUtil.bitmapToStringFile(Stringlist.get(i));
            }
            return fill;
        }

        @Override
        protected void onPostExecute(Object o) {
            Logger.e("erer---onPostExecute--");
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on ThreadUtil because onPostExecute is on the UI thread; it reads fill,
                    // which was filled by doInBackground.
                    List<UploadBean> uploadBeen = SGHJsonUtil.uploadImg(OfficalUploadEvidenceActivity.this, fill, 2);
                    Log.e("test", "run: " + bmp.size());
                    Message msg = handler.obtainMessage();
                    msg.what = IMAGEUPLOAD;
                    msg.obj = uploadBeen;
                    handler.sendMessage(msg);
                }
            });

            super.onPostExecute(o);
        }

    }

    /**
     * Hides the keyboard for the focused view. With nothing focused, getCurrentFocus returns null,
     * and the resulting exception is caught and printed.
     */
    private void hideInput() {
        try {
            //隐藏软键盘
            methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            methodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
