/*
 * Collects a name, an 18-character ID number and three ID photos (held in hand, front, back), then
 * uploads and submits them. A tap on one of the three image views sets photoTarget to that slot
 * and opens an image picker. onActivityResult parses the returned JSON path list, and
 * handleSelectedPhotos stores the first path as a Uri in the slot's list and previews it. submit
 * checks the inputs in a fixed order and starts the upload with the hand-held photo, and
 * submitVerification runs VerificationSubmitTask only once all three path lists are filled.
 */
package com.telbevio.gui.ui.Verification;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.FeedAdViewFactory;
import com.google.gson.Gson;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.PhotoUriListType;
import unnamed.SubmitUploadCallback;
import unnamed.ToastUtils;
import unnamed.UploadCallback;
import unnamed.UploadPhotosTask;
import unnamed.VerificationSubmitTask;
import unnamed.WrappedUploadCallback;
import com.google.gson.JsonParseException;

public class VerificationActivity extends BaseActivity {

    /**
     * Picked photos for each slot. handleSelectedPhotos clears a list before adding, so each holds
     * at most one Uri, and submit treats an empty list as a photo not yet chosen.
     */
    private List<Uri> handFrontUris = new ArrayList<>();
    public List<Uri> frontUris = new ArrayList<>();
    public List<Uri> behindUris = new ArrayList<>();

    /**
     * Paths filled by setPhotoPathForIndex, at most one per slot; submitVerification will not
     * submit while any of them is empty.
     */
    public List<String> handFrontPaths = new ArrayList<>();
    public List<String> frontPaths = new ArrayList<>();
    public List<String> behindPaths = new ArrayList<>();

    /**
     * Slot armed by the last click: 1 hand-held front, 2 front, 3 back, 0 none. It must keep its
     * value until the picker result arrives, because handleSelectedPhotos reads it then.
     */
    private int photoTarget;
    private ImageView handFrontView;
    private ImageView frontView;
    private ImageView behindView;
    private EditText nameInput;
    private EditText idInput;
    public String name;
    public String idNumber;

    /**
     * Chooses the list that setPhotoPathForIndex fills: 0 hand-held front, 1 front, 2 back; any
     * other value stores nothing. It counts from 0, while photoTarget counts from 1.
     */
    public  int pickIndex = 0;
    private Dialog progressDialog2;

    public static Intent newIntent(Context context) {
        return new Intent(context, VerificationActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verfication;
    }

    @Override
    public void initViews() {
        nameInput = (EditText) viewFinder.find(R.id.et_name);
        idInput = (EditText) viewFinder.find(R.id.et_passbook);
        handFrontView = (ImageView) viewFinder.find(R.id.img_hand_front);
        frontView = (ImageView) viewFinder.find(R.id.img_front);
        behindView = (ImageView) viewFinder.find(R.id.img_behind);
    }

    /**
     * Back goes through onBackClick, which in BaseActivity only finishes the activity.
     */
    @Override
    public void onBackPressed() {
        onBackClick(null);
    }

    /**
     * photoTarget is reset to 0 first, so a click on the action button or on any unlisted view
     * leaves no slot armed, and handleSelectedPhotos then stores nothing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        photoTarget = 0;
        switch (v.getId()) {
            case R.id.btn_action://开始认证
                submit();
                break;
            case R.id.img_hand_front:
                photoTarget = 1;
                FeedAdViewFactory.pickImages(activity, 1);
                break;
            case R.id.img_front:
                photoTarget = 2;
                FeedAdViewFactory.pickImages(activity, 1);
                break;
            case R.id.img_behind:
                photoTarget = 3;
                FeedAdViewFactory.pickImages(activity, 1);
                break;
        }
    }

    /**
     * Stops at the first failed check, in this order: empty name, empty ID, ID length other than
     * 18, then the three photo slots. Field errors are shown on the field and photo errors as a
     * toast. For example, a 17-character ID gets the length error.
     */
    private void submit() {
        if (TextUtils.isEmpty(nameInput.getText())) {
            nameInput.setError("身份证姓名不能为空");
        } else if (TextUtils.isEmpty(idInput.getText())) {
            idInput.setError("身份证号不能为空");
        } else if (idInput.getText().toString().length() != 18) {
            idInput.setError("请输入18位身份证号");
        } else if(handFrontUris.isEmpty()){
            ToastUtils.show("请选择手持身份证正面照片");
        } else if(frontUris.isEmpty()){
            ToastUtils.show("请选择身份证正面照片");
        } else if(behindUris.isEmpty()){
            ToastUtils.show("请选择身份证反面照片");
        } else {
            // The inputs are read and trimmed only here, after every check has passed.
            this.name = nameInput.getText().toString().trim();
            this.idNumber = idInput.getText().toString().trim();
            uploadFrontPhotos(new SubmitUploadCallback(this));
        }
    }


    /**
     * The second stage of submission. It needs one uploaded path in each list, checks them in the
     * same slot order as submit, and reports the first empty one instead of submitting.
     */
    public void submitVerification() {
        if (handFrontPaths.isEmpty()) {
            ToastUtils.show("上传手持身份证正面照片出错，请重新上传");
        }else if(frontPaths.isEmpty()){
            ToastUtils.show("上传身份证正面照片，请重新上传");
        }else if(behindPaths.isEmpty()){
            ToastUtils.show("上传身份证反面照片，请重新上传");
        }else {
            new VerificationSubmitTask(this).execute();
        }
    }

    /**
     * Only handFrontUris is passed here; the given callback is wrapped together with this
     * activity.
     */
    private void uploadFrontPhotos(UploadCallback uploadCallback) {
        uploadPhotos(handFrontUris, new WrappedUploadCallback(this, uploadCallback));
    }

    /**
     * Each call starts a new UploadPhotosTask for the given Uris and callback.
     */
    public void uploadPhotos(List<Uri> uris, UploadCallback uploadCallback) {
        new UploadPhotosTask(this, activity, uris, uploadCallback).execute();
    }

    /**
     * Only RESULT_OK with request code 10001 is handled, and the paths arrive as a JSON string
     * extra named "jsonStr". A parse error is logged and leaves pathList null, and Gson returns
     * null for a missing extra, so both cases end in the same toast as an empty list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    List<String> pathList = null;
                    try {
                        pathList = new Gson().fromJson(data.getStringExtra("jsonStr"), new PhotoUriListType(this).getType());
                    } catch (JsonParseException e) {
                        Logger.error(e, "");
                    }
                    if (pathList == null || pathList.isEmpty()) {
                        ToastUtils.show("添加图片出错");
                    } else {
                        handleSelectedPhotos(pathList);
                    }
                    break;
            }
        }
    }

    /**
     * A null or empty path is ignored and the existing entry is kept. Otherwise the slot's list is
     * cleared first, so a repeat call for the same pickIndex replaces the path rather than
     * appending.
     */
    public void setPhotoPathForIndex(String path) {
        if(TextUtils.isEmpty(path)){
            return;
        }
        switch (pickIndex){
            case 0:
                handFrontPaths.clear();
                handFrontPaths.add(path);
                break;
            case 1:
                frontPaths.clear();
                frontPaths.add(path);
                break;
            case 2:
                behindPaths.clear();
                behindPaths.add(path);
                break;
        }
    }

    private void handleSelectedPhotos(List<String> pathList) {
        switch (photoTarget){
            case 1:
                handFrontUris.clear();
                handFrontUris.add(DisplayUtils.toUri(activity, pathList.get(0)));
                ImageLoader.display("file://"+pathList.get(0), handFrontView);
                break;
            case 2:
                frontUris.clear();
                frontUris.add(DisplayUtils.toUri(activity, pathList.get(0)));
                ImageLoader.display("file://"+pathList.get(0), frontView);
                break;
            case 3:
                behindUris.clear();
                behindUris.add(DisplayUtils.toUri(activity, pathList.get(0)));
                ImageLoader.display("file://"+pathList.get(0), behindView);
                break;
        }
    }
}
