/*
 * Publishes in steps. push checks the input and sets sending, CompressPhotoUtils compresses the
 * chosen photos, and a ThreadUtil task uploads them and joins their addresses. handler then runs
 * on the main thread and passes the joined string to TurtleController.save, whose answer arrives
 * in onData. sending blocks a second push until the upload fails, onData gets the save answer, or
 * onFail reports an error. bmp holds the chosen photos and is shared with the grid adapter and the
 * gallery picker; toCircle and isLocation are the two choices that showSettings draws.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.im.EmojiParser;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.im.EmojiViewPageAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.GongQiuGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleReleaseResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.TurtleController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

/**
 * Adds photos with a text to an archive's timeline (IntentTools.startTurtlePhotoRelease): extras
 * "data" (the photos picked), "fileId", "circleId" and "circleName" (the archive variety's
 * circle). The entry can also go to that circle (the yes/no setting) and show the user's city.
 * The photos are compressed and uploaded, then the entry is saved with TurtleController.save
 * (content type 2) and the archive's timeline opens again.
 */
public class TurtleFileReleasePhotoActivity extends BaseActivity implements View.OnClickListener, EmojiViewPageAdapter.EmojiSelectedDelegate {
    /**
     * ButterKnife fills these views in initView; they are null until ButterKnife.bind runs.
     */
    @Bind(R.id.cancelTextView)
    TextView cancelTextView;
    @Bind(R.id.pushTextView)
    TextView pushTextView;
    @Bind(R.id.tiezi_edit)
    EditText tieziEdit;
    @Bind(R.id.add_face)
    ImageView addFace;
    @Bind(R.id.mGridView)
    NoScrollGridView mGridView;
    @Bind(R.id.imageCount)
    TextView imageCount;
    @Bind(R.id.addressTv)
    TextView addressTv;
    @Bind(R.id.circle_name)
    TextView circleNameTV;
    @Bind(R.id.usual_set_y)
    RelativeLayout usualSetY;
    @Bind(R.id.circle_select)
    LinearLayout circleSelect;
    @Bind(R.id.emoji_cancle)
    TextView emojiCancle;
    @Bind(R.id.emojiPager)
    ViewPager emojiPager;
    @Bind(R.id.emojiPageControl)
    LinearLayout emojiPageControl;
    @Bind(R.id.emojiLayout)
    LinearLayout emojiLayout;
    @Bind(R.id.usual_set_n)
    RelativeLayout usualSetN;
    @Bind(R.id.usual_set)
    RelativeLayout usualSet;

    /**
     * The what of the upload result message; handleMessage reads only obj, so this value only
     * labels the message.
     */
    private static final int UPLOADED = 1;
    /**
     * The chosen photos in display order, at most 9; the grid, the count label, the picker and the
     * upload all read this list.
     */
    private final List<MediaBean> bmp = new ArrayList<>();
    private GongQiuGridAdapter gridAdapter;
    private String fileId;
    /**
     * Null or empty when the archive has no circle; initView then turns toCircle off and hides its
     * switch, so it stays off.
     */
    private String circleId;
    /** Whether the entry also goes to the archive's circle. */
    private boolean toCircle = true;
    /** 1 when the entry shows the user's city. */
    private int isLocation = 0;
    /**
     * True from the start of push until the upload fails, the save is answered or the request
     * fails; push returns at once while it is set.
     */
    private boolean sending = false;

    /**
     * Created on the main thread with no Looper argument, so it is bound to the main looper and
     * handleMessage may touch views; the upload thread only posts to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String files = (String) msg.obj;
            // A null result means at least one upload failed; sending is cleared so the user can
            // push again.
            if (files == null) {
                sending = false;
                Toast.makeText(TurtleFileReleasePhotoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            } else {
                // Saves with content type 2 and the joined addresses. The city name is sent only
                // when isLocation is 1, otherwise an empty string, and the circle id only when
                // toCircle is set. sending stays true until onData or onFail.
                TurtleController.getInstance().save(TurtleFileReleasePhotoActivity.this, fileId, tieziEdit.getText().toString(), files, 2,
                        isLocation == 1 ? UserPreference.getCityName() : "", isLocation, UserPreference.getCityID(), toCircle ? circleId : "");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_turtle_release_photo;
    }

    @Override
    protected void initView() {
        // Must run first, because every bound view used below is null until it does.
        ButterKnife.bind(this);
        fileId = getIntent().getStringExtra("fileId");
        circleId = getIntent().getStringExtra("circleId");
        circleNameTV.setText(getIntent().getStringExtra("circleName"));
        // With no circle the entry cannot go to one, so the circle row and its switch are both
        // hidden.
        if (StringTools.isNullOrEmpty(circleId)) {
            toCircle = false;
            circleSelect.setVisibility(View.GONE);
            usualSet.setVisibility(View.GONE);
        }
        // The photos picked before this screen opened; a missing extra leaves the list empty.
        List<MediaBean> picked = getIntent().getParcelableArrayListExtra("data");
        if (picked != null) {
            bmp.addAll(picked);
        }
        // 9 matches the picker's maxSize and the /9 labels, so all three limits must change
        // together.
        gridAdapter = new GongQiuGridAdapter(this, bmp, 9);
        mGridView.setAdapter(gridAdapter);
        imageCount.setText(bmp.size() + "/9");
        // Draws both choices, and turns the location choice off when no city is saved.
        showSettings();
        initEmojiView();
    }

    @Override
    protected void initData() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell just past the last photo, whose position equals the count, opens
                // the picker; a tap on a photo does nothing here.
                if (position == bmp.size()) {
                    // The current photos are passed as already selected, so the picker returns the
                    // complete new choice rather than only the extra photos.
                    RxGalleryFinal.with(TurtleFileReleasePhotoActivity.this).image().multiple().maxSize(9).selected(bmp)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent event) throws Exception {
                                    // Replaces the list instead of appending: with 3 photos,
                                    // deselecting one and adding two leaves 4, not 7.
                                    bmp.clear();
                                    bmp.addAll(event.getResult());
                                    gridAdapter.setBitmaps(bmp);
                                    imageCount.setText(bmp.size() + "/9");
                                }
                            }).openGallery();
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        cancelTextView.setOnClickListener(this);
        pushTextView.setOnClickListener(this);
        usualSet.setOnClickListener(this);
        addressTv.setOnClickListener(this);
        addFace.setOnClickListener(this);
        emojiCancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTextView:
                hideInput();
                finish();
                break;
            case R.id.usual_set:
                // Reachable only when a circle id exists, since the switch is hidden otherwise.
                toCircle = !toCircle;
                showSettings();
                break;
            case R.id.addressTv:
                // Flips between 0 and 1; with no saved city, showSettings sets it back to 0, so
                // the tap has no effect.
                isLocation = isLocation == 1 ? 0 : 1;
                showSettings();
                break;
            case R.id.add_face:
                // Hides the keyboard first so that it and the emoji panel are not shown together.
                hideInput();
                emojiLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.emoji_cancle:
                emojiLayout.setVisibility(View.GONE);
                break;
            case R.id.pushTextView:
                push();
                break;
        }
    }

    private void showSettings() {
        // Exactly one of the yes and no rows is visible at a time.
        usualSetY.setVisibility(toCircle ? View.VISIBLE : View.GONE);
        usualSetN.setVisibility(toCircle ? View.GONE : View.VISIBLE);
        if (StringTools.isNullOrEmpty(UserPreference.getCityName())) {
            isLocation = 0;
        }
        // Shows the saved city when location is on, otherwise the fixed no-location text.
        addressTv.setText(isLocation == 1 ? UserPreference.getCityName() : "不显示位置");
    }

    private void push() {
        // Drops repeated taps while a publish is running.
        if (sending) {
            return;
        }
        // At least one photo is required; the text may be empty.
        if (bmp.isEmpty()) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        sending = true;
        // Collects the original file paths in the order the photos are shown.
        List<String> paths = new ArrayList<>();
        for (MediaBean bean : bmp) {
            paths.add(bean.getOriginalPath());
        }
        new CompressPhotoUtils().CompressPhoto(this, paths, new CompressPhotoUtils.CompressCallBack() {
            @Override
            public void success(List<String> list) {
                // Built in the order of the compressed list, so the uploads and the joined
                // addresses keep that order.
                final File[] files = new File[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    files[i] = new File(list.get(i));
                }
                // Uploading blocks, so it runs off the main thread and hands its result to
                // handler.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        String urls = "";
                        for (UploadBean bean : SGHJsonUtil.uploadImg(TurtleFileReleasePhotoActivity.this, files, 5)) {
                            // Any missing or non-1 result aborts: with 3 photos and the second
                            // failing, urls becomes null and the third result is not read.
                            if (bean == null || bean.getStatus() != 1) {
                                urls = null;
                                break;
                            }
                            // Joins the addresses with commas, so results a, b and c give a,b,c.
                            urls = urls.length() == 0 ? bean.getData() : urls + "," + bean.getData();
                        }
                        // obtainMessage takes a pooled Message that carries urls as obj;
                        // sendMessage queues it on the main looper.
                        handler.sendMessage(handler.obtainMessage(UPLOADED, urls));
                    }
                });
            }
        });
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Only the archive save answer is handled here.
        if (flag == HttpConfig.archivesSave.getType()) {
            // Cleared on success and failure alike, so a rejected save can be pushed again.
            sending = false;
            TurtleReleaseResultBean bean = (TurtleReleaseResultBean) result;
            if (bean.getStatus() == 1) {
                Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
                hideInput();
                // Opens the archive's timeline, then finishes so that back does not return to this
                // form.
                IntentTools.startTurtleFile(this, fileId, 0);
                finish();
            } else {
                Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        // A failed request also ends the publish, so the user can retry.
        super.onFail(e);
        sending = false;
    }

    /**
     * position must index the photos; the count and the grid follow the shortened list.
     */
    public void deleteImage(int position) {
        // position is an int, so List.remove(int) removes by index rather than by object.
        bmp.remove(position);
        imageCount.setText(bmp.size() + "/9");
        gridAdapter.setBitmaps(bmp);
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the text field's window token; flags 0 hide the keyboard however it was opened.
        imm.hideSoftInputFromWindow(tieziEdit.getWindowToken(), 0);
    }

    /** The emoji pages below the text, with a dot per page. */
    private void initEmojiView() {
        // Joins the emoji groups in a fixed order; a group missing from the map is skipped instead
        // of failing.
        HashMap<String, ArrayList<String>> emoMap = EmojiParser.getInstance(this).getEmoMap();
        ArrayList<String> emojiList = new ArrayList<>();
        for (String group : new String[]{"people", "objects", "nature", "places", "symbols"}) {
            if (emoMap.get(group) != null) {
                emojiList.addAll(emoMap.get(group));
            }
        }
        EmojiViewPageAdapter adapter = new EmojiViewPageAdapter(this, emojiList, 7);
        emojiPager.setAdapter(adapter);
        adapter.setEmojiSelectDelegate(this);
        // One dot per adapter page, with the first shown as focused to match the pager's first
        // page.
        final ImageView[] dots = new ImageView[adapter.getPageViewSize()];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            dots[i].setBackgroundResource(i == 0 ? R.drawable.starting_page_control_focused : R.drawable.starting_page_control_normal);
            emojiPageControl.addView(dots[i]);
        }
        emojiPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redraws every dot, so only the selected page's dot is focused.
                for (int i = 0; i < dots.length; i++) {
                    dots[i].setBackgroundResource(i == position ? R.drawable.starting_page_control_focused : R.drawable.starting_page_control_normal);
                }
            }
        });
    }

    @Override
    public void clickPerEmoji(String emoji, boolean isDeleteButton) {
        if (emoji.equals("-1")) {
            return;
        }
        if (!isDeleteButton) {
            // Appends at the end of the text, not at the cursor, then converts the whole text
            // again and moves the cursor to the end.
            String text = tieziEdit.getText().toString() + EmojiParser.getInstance(this).convertUnicode(emoji);
            tieziEdit.setText(EmojiParser.getInstance(this).convertToHtml(text, this));
            tieziEdit.setSelection(tieziEdit.getText().length());
        } else if (tieziEdit.getText().length() > 0) {
            // A down and up DEL pair acts as one backspace typed by the user, removing the
            // character before the cursor.
            tieziEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            tieziEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }
}
