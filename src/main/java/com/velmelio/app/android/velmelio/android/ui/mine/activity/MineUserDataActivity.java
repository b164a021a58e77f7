/*
 * Shows and edits the logged-in user's profile: avatar, name, real name, sex, city, signature and
 * real-name verification status. initView starts two requests, and onData tells their replies
 * apart by flag. A good user-data reply fills the views and keeps dataBean, and every later edit
 * builds its full update from dataBean. An edit opens another screen, whose answer arrives in
 * onActivityResult, or the sex dialog, or the gallery, whose upload finishes in the handler. A
 * successful update fetches the user data again, which redraws the views and, once isChange is
 * set, shows a success toast.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgMineSexSelectDialog;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.RealNameMsgBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserDataBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.utilsview.DialogFacory;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.MineLoginController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineUserDataActivity extends BaseActivity implements View.OnClickListener, SgMineSexSelectDialog.SgMineSexSelectListener {

    @Bind(R.id.image_face)
    ImageView imageFace;
    @Bind(R.id.user_face_iv)
    CircleImageView userFaceIv;
    @Bind(R.id.user_face)
    RelativeLayout userFace;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.user_name)
    RelativeLayout userName;
    @Bind(R.id.true_name_tv)
    TextView trueNameTv;
    @Bind(R.id.true_name)
    RelativeLayout trueName;
    @Bind(R.id.sex_tv)
    TextView sexTv;
    @Bind(R.id.sex_layout)
    RelativeLayout sexLayout;
    @Bind(R.id.city_name)
    TextView cityName;
    @Bind(R.id.city_layout)
    RelativeLayout cityLayout;
    @Bind(R.id.memo_tv)
    TextView memoTv;
    @Bind(R.id.memo_layout)
    RelativeLayout memoLayout;
    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.real_name_statue)
    TextView realNameStatue;
    @Bind(R.id.real_name_layout)
    RelativeLayout realNameLayout;
    /**
     * Set only by a successful user-data reply in onData. The edit rows, sexSelectClick,
     * onActivityResult and the handler all read it, so they rely on that reply having arrived.
     */
    UserDataBean.DataBean dataBean;
    /**
     * Set to true before an edit so that the user-data reply that follows shows the success toast.
     * Nothing in this class sets it back to false.
     */
    Boolean isChange = false;

    private SgMineSexSelectDialog sgMineSexSelectDialog;
    private String faceImg;
    /**
     * Progress dialog that is shown while the compressed avatar is uploading and dismissed when
     * the handler gets the result.
     */
    private Dialog runDialog;

    /**
     * The what value the upload thread puts on its message, so handleMessage knows the message
     * carries an UploadBean.
     */
    private final int FACEUPLOAD = 1;



    /**
     * Views are bound before anything else so the fields exist when replies or clicks use them.
     * The two controller calls fetch the user data and the real-name status, which onData matches
     * by HttpConfig flag.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        MineLoginController.getInstance().userUser(this);
        MainController.getInstance().userRealNameMsg(this);

        // Built once and reused for every tap on the sex row. Registering this activity as
        // listener sends the choice to sexSelectClick.
        sgMineSexSelectDialog = new SgMineSexSelectDialog(this);
        sgMineSexSelectDialog.setSgMineSexSelectListener(this);

        runDialog = DialogFacory.getInstance().createRunDialog(this, "正在上传...", 1);

    }

    /**
     * Every tappable row and the close icon go to the one onClick, which picks the action by view
     * id.
     */
    @Override
    protected void initEvent() {
        cancelTextView.setOnClickListener(this);
        userFace.setOnClickListener(this);
        userName.setOnClickListener(this);
        trueName.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        memoLayout.setOnClickListener(this);
        realNameLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_user_data;
    }

    /**
     * One callback for all requests, so the flag decides which bean type result is cast to. In
     * each branch a status of 1 means success, and any other status shows the server's message as
     * a toast.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object obj, Map<String, Object> param) {
        if (flag == HttpConfig.userData.getType()) {
            UserDataBean userDataBean = (UserDataBean) result;
            if (userDataBean.getStatus() == 1) {
                UserDataBean.DataBean data = userDataBean.getData();
                this.dataBean = data;
                GlideImage.glideInto(this, data.getAvatar(), userFaceIv, 2);
                nameTv.setText(data.getName());
                trueNameTv.setText(data.getTruename());
                // Only 1 shows male. Any other value, for example 0 or 2, shows female.
                if (data.getSex() == 1) {
                    sexTv.setText("男");
                } else {
                    sexTv.setText("女");
                }
                cityName.setText(data.getCityName());
                memoTv.setText(data.getSignature());
                // Shown only when the refresh follows an edit, not for the first load from
                // initView.
                if (isChange){
                    Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                }
                UserPreference.setUser(data);
            } else {
                Toast.makeText(this, userDataBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.update.getType()) {
            if (flag == HttpConfig.update.getType()) {
                SuccessResultBean successResult = (SuccessResultBean) result;
                if (successResult.getStatus() == 1) {
                    // The update reply carries only a status. The screen refreshes by asking for
                    // the user data again, so the views and dataBean come from the server's saved
                    // copy.
                    MineLoginController.getInstance().userUser(this);
                } else {
                    Toast.makeText(this, successResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (flag == HttpConfig.userRealNameMsg.getType()){
            RealNameMsgBean msgBean = (RealNameMsgBean) result;
            if (msgBean.getStatus() == 1){
                RealNameMsgBean.DataBean data = msgBean.getData();
                // 0, 1 and 2 show unverified, verified and in progress. Any other value leaves the
                // label as it was.
                switch (data.getIsPass()){
                    case 0:
                        realNameStatue.setText("未认证");
                        break;
                    case 1:
                        realNameStatue.setText("已认证");
                        break;
                    case 2:
                        realNameStatue.setText("认证中");
                        break;
                }
            }else {
                Toast.makeText(MineUserDataActivity.this, msgBean.getMessage(), Toast.LENGTH_SHORT).show();
            }


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTextView:
                finish();
                break;
            case R.id.user_face:
                // Opens the gallery for a single image, without cropping. The picked original path
                // is compressed first, and only then uploaded.
                RxGalleryFinal
                        .with(this)
                        .image()
                        .radio()
                        .crop(false)
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                ImageCropBean result = imageRadioResultEvent.getResult();

                                List<String> paths = new ArrayList<>();
                                paths.add(result.getOriginalPath());
                                new CompressPhotoUtils().CompressPhoto(MineUserDataActivity.this, paths, new CompressPhotoUtils.CompressCallBack() {
                                    @Override
                                    public void success(List<String> list) {
                                        // A null or empty result from the compressor ends the flow
                                        // quietly: no dialog and no upload.
                                        if (list != null && list.size() > 0) {
                                            // 压缩之后做上传动作
                                            if (runDialog != null) {
                                                runDialog.show();
                                            }
                                            // The upload runs through ThreadUtil, away from the
                                            // click. Its result goes through handler, whose
                                            // handleMessage runs on the thread that created the
                                            // activity, so it can touch views.
                                            ThreadUtil.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String url = UrlRes.getInstance().getUrl() + "api/public/upload.json";
                                                    File file = new File(list.get(0));
                                                    // The local name faceImg hides the field of the same
                                                    // name. Only this local UploadBean is sent on, and
                                                    // it may be null, which handleMessage catches.
                                                    UploadBean faceImg = HttpUtil.postUploadImg(MineUserDataActivity.this, url, file, 5);
                                                    Message message = handler.obtainMessage();
                                                    message.obj = faceImg;
                                                    message.what = FACEUPLOAD;
                                                    handler.sendMessage(message);

                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }).openGallery();
                break;
            case R.id.user_name:
                // The user-name, real-name and signature rows all open the same change screen,
                // with 1, 2 and 3 as the second argument, and each passes the current dataBean.
                IntentTools.startUserMsgChange(this, 1, dataBean);
                break;
            case R.id.true_name:
                IntentTools.startUserMsgChange(this, 2,dataBean);
                break;
            case R.id.sex_layout:
                // The sex dialog is shown as a fragment. The string is only the tag for the
                // fragment manager.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                sgMineSexSelectDialog.show(fragmentTransaction, "SgTieZiCommentDialog");
                break;
            case R.id.city_layout:
                IntentTools.startCitySel(this);
                break;
            case R.id.memo_layout:
                IntentTools.startUserMsgChange(this,3,dataBean);
                break;
            case R.id.real_name_layout:
                IntentTools.startUserRealName(this);
                break;

        }
    }

    /**
     * Only RESULT_OK answers are acted on. A cancelled screen changes nothing, whatever its
     * request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 1001 brings a cityId. The update resends every other field from dataBean unchanged,
            // with only the city replaced. The cityName extra is read but not used, since the name
            // returns with the refresh.
            if (requestCode == 1001) {
                isChange = true;
                String cityId = data.getStringExtra("cityId");
                data.getStringExtra("cityName");
                MainController.getInstance().update(
                        MineUserDataActivity.this,
                        dataBean.getAvatar(),
                        dataBean.getName(),
                        dataBean.getTruename(),
                        dataBean.getSex(),
                        cityId,
                        dataBean.getSignature());
            }else if (requestCode == 1002){
                // 1002 sends no update from here. It only fetches the user data again, and
                // isChange makes that refresh show the success toast.
                isChange = true;
                MineLoginController.getInstance().userUser(this);
            }else if(requestCode == 1003){
                // 1003 refreshes only the verification label. isChange is not set, so no toast
                // follows.
                MainController.getInstance().userRealNameMsg(this);
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FACEUPLOAD:
                    // The dialog is closed before the result is read, so it disappears even if
                    // reading the result fails.
                    if (runDialog != null && runDialog.isShowing()) {
                        runDialog.dismiss();
                    }
                    // A null or wrongly typed msg.obj throws inside this block. It is caught here
                    // and shown as the upload-failed toast.
                    try {
                        UploadBean uploadBean = (UploadBean) msg.obj;
                        if (uploadBean.getStatus() == 1) {
                            isChange = true;
                            // The new avatar is shown at once from the returned URL. It is also
                            // written into dataBean before update, so the update sends it together
                            // with the other unchanged fields.
                            Glide.with(MineUserDataActivity.this).load(uploadBean.getData()).diskCacheStrategy(DiskCacheStrategy.ALL).into(userFaceIv);
                            dataBean.setAvatar(uploadBean.getData());
                            MainController.getInstance().update(
                                    MineUserDataActivity.this,
                                    dataBean.getAvatar(),
                                    dataBean.getName(),
                                    dataBean.getTruename(),
                                    dataBean.getSex(),
                                    dataBean.getCityId(),
                                    dataBean.getSignature());
                        } else {
                            Toast.makeText(MineUserDataActivity.this, uploadBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MineUserDataActivity.this, "图片上传失败！...", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    };

    /**
     * type is sent as the new sex, but dataBean is not changed here. The sex text changes only
     * after the update succeeds and the refresh arrives.
     */
    @Override
    public void sexSelectClick(int type) {
        // A cityId of "0" blocks the update. For example, a user with no city who picks a sex gets
        // only the "choose your region" toast, and nothing is sent.
        if (!dataBean.getCityId().equals("0")) {
            isChange = true;
            MainController.getInstance().update(
                    MineUserDataActivity.this,
                    dataBean.getAvatar(),
                    dataBean.getName(),
                    dataBean.getTruename(),
                    type,
                    dataBean.getCityId(),
                    dataBean.getSignature());
        } else {
            Toast.makeText(MineUserDataActivity.this, "请选择所在地区", Toast.LENGTH_SHORT).show();
        }

    }
}
