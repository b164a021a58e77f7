// SKELETON(homepage): publish a supply/want-buy listing with photos (IntentTools.startGQPhoto): extras "data" (ParcelableArrayList<MediaBean>), "type", and "intoType" or "varietyId"/"varietyName"; photos in a grid with GongQiuGridAdapter, whose delete calls deleteImage(position); uploads and saves through HomePagerController. Near GMTieZiCommentActivity (same photo grid).
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

public class GuiXuReleasePhotoGongQiuActivity extends BaseActivity {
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
