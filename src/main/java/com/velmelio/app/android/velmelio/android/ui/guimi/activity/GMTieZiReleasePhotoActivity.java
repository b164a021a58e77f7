// SKELETON(guimi): publish a post with text and photos (IntentTools.startTieZiRelease): extras "data" (ParcelableArrayList<MediaBean>), "circleId", "circleName"; binds the fields of its committed $$ViewBinder; photo grid with GongQiuGridAdapter (delete -> deleteImage), emoji panel, circle pick, location; uploads and saves with GuiMiController.save. Near GMTieZiCommentActivity (same first six views).
package com.velmelio.app.android.velmelio.android.ui.guimi.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;

import java.io.Serializable;
import java.util.Map;

public class GMTieZiReleasePhotoActivity extends BaseActivity {
    @Bind(R.id.cancelTextView)
    TextView cancelTextView;
    @Bind(R.id.pushTextView)
    TextView pushTextView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tiezi_edit)
    EditText tieziEdit;
    @Bind(R.id.mGridView)
    NoScrollGridView mGridView;
    @Bind(R.id.imageCount)
    TextView imageCount;
    @Bind(R.id.addressTv)
    TextView addressTv;
    @Bind(R.id.circle_name)
    TextView circleSelName;
    @Bind(R.id.circle_select)
    LinearLayout circleSelect;
    @Bind(R.id.add_face)
    ImageView addFace;
    @Bind(R.id.emoji_cancle)
    TextView emojiCancle;
    @Bind(R.id.emojiPager)
    ViewPager emojiPager;
    @Bind(R.id.emojiPageControl)
    LinearLayout emojiPageControl;
    @Bind(R.id.emojiLayout)
    LinearLayout emojiLayout;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
    }

    public void deleteImage(int position) {
    }
}
