/*
 * Shows a tabbed pager with one MySupplyChangeFragment page for each entry of the string array
 * gq_my. It also offers pull-to-refresh and a button that opens a bottom sheet for publishing
 * photos or video. initView binds the views and sets the back and refresh listeners. initEvent
 * builds the pages, the adapter and the tabs, and it uses the bound views, so initView must run
 * first. The fragments list is shared by the adapter, the refresh runnable and onActivityResult,
 * and the last two call reflash on every page. onClick handles the publish button and the four
 * dialog buttons, checking camera and storage permission before it opens the gallery picker.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.assembly.VpSwipeRefreshLayout;
import com.velmelio.app.android.velmelio.android.ui.mine.fragment.MySupplyChangeFragment;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineMySupplyActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.cancelTextView)
    ImageView cancelTextView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;
    @Bind(R.id.announce)
    ImageView announce;
    /**
     * Filled in initEvent with one page per tab, in array order. instantiateItem later replaces
     * each entry with the instance the FragmentManager actually attached, so reflash reaches the
     * live page.
     */
    List<MySupplyChangeFragment> fragments = new ArrayList<>();
    /**
     * Created with no looper argument while the activity is constructed on the main thread, so the
     * runnables it posts run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Set by diaLogShow. The dialog button cases in onClick dismiss it, so they rely on
     * showPutDialog having run first.
     */
    private Dialog dialog;
    /**
     * Reassigned every time showPutDialog inflates a fresh dialog layout.
     */
    private TextView putPhotoTv, putVideoTv, putCancle, selectVideo;

    @Override
    protected void initView() {
        // Must come first: until bind runs, every @Bind field is null.
        ButterKnife.bind(this);

        //返回上一个页面
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //注册刷新的监听事件
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1500 ms, reloads every page, then stops the spinner. With no pages, only
                // the spinner stops.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新方法
                        for (int i = 0; i < fragments.size(); i++) {
                            fragments.get(i).reflash();
                        }

                        swipeRefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });

    }

    @Override
    protected void initEvent() {
        // Each string becomes both a tab title and its page's argument. For example, three entries
        // give three fragments and three tabs in the same order.
        final String[] stringArray = getResources().getStringArray(R.array.gq_my);

        for (String s : stringArray) {
            MySupplyChangeFragment mySupplyChangeFragment = new MySupplyChangeFragment();
            Bundle bundle = new Bundle();
            // Passes the tab title to the page under the key "tab".
            bundle.putString("tab", s);
            mySupplyChangeFragment.setArguments(bundle);
            fragments.add(mySupplyChangeFragment);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return stringArray[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem returns a fragment the FragmentManager already holds, for
                // example after the activity is recreated, instead of calling getItem. Writing it
                // back keeps fragments pointing at the attached instance.
                MySupplyChangeFragment fragment = (MySupplyChangeFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });
        // Sets the limit to the page count, so every page stays created and each refresh reaches
        // all of them. With 4 pages, the limit is 4.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Builds the tabs from getPageTitle, which means from stringArray.
        tablayout.setupWithViewPager(viewPager);
        announce.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_my_supply;
    }

    @Override
    public void onData(Serializable result, int flag, boolean isFromNetwork, Object obj, Map<String, Object> request) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1001 reloads the pages; any other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).reflash();
            }
        }
    }

    public void showPutDialog() {
        // Inflated with no parent; the Dialog supplies the window the view is shown in.
        View view = LayoutInflater.from(this).inflate(R.layout.sgh_dialog_put_phote_video, null, false);
        putPhotoTv = (TextView) view.findViewById(R.id.btn_put_photo);
        putVideoTv = (TextView) view.findViewById(R.id.btn_put_video);
        putCancle = (TextView) view.findViewById(R.id.btn_put_cancel);
        selectVideo = (TextView) view.findViewById(R.id.select_put_video);

        putPhotoTv.setOnClickListener(this);
        putVideoTv.setOnClickListener(this);
        putCancle.setOnClickListener(this);
        selectVideo.setOnClickListener(this);

        diaLogShow(view);
    }

    private void diaLogShow(View view) {
        // A new Dialog is created on each call and replaces the previous one in the field.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        dialog.show();

        // The width is changed after show(). p.width takes the display width in pixels, so the
        // sheet spans the full screen at the bottom.
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.announce:
                // A logged-out user is sent to login instead of seeing the dialog.
                if (!StaticControll.isLogin()) {
                    IntentTools.startLogin(this);
                } else {
                    showPutDialog();
                }
                break;
            case R.id.btn_put_photo:
                //如果没有获得权限，获取权限
                if (ContextCompat.checkSelfPermission(MineMySupplyActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(MineMySupplyActivity.this, perms, 10001);
                } else if (ContextCompat.checkSelfPermission(MineMySupplyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(MineMySupplyActivity.this, perms, 10002);
                } else {
                    // Multi-select of up to 9 images, loaded with Glide. The callback passes the
                    // whole selection to startGQPhoto.
                    RxGalleryFinal
                            .with(MineMySupplyActivity.this)
                            .image()
                            .multiple()
                            .maxSize(9)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> resultList = imageMultipleResultEvent.getResult();
                                    IntentTools.startGQPhoto(MineMySupplyActivity.this, resultList, 1, 1);
                                }
                            })
                            .openGallery();

                    // Dismissed right after the gallery opens, not in the callback, so the sheet
                    // is gone whether or not images are picked.
                    dialog.dismiss();
                }
                break;
            case R.id.btn_put_video:
                // Unlike the other two options, this one opens directly without any permission
                // check.
                IntentTools.startGQVideo(this,1,1);
                dialog.dismiss();
                break;
            case R.id.btn_put_cancel:
                dialog.dismiss();
                break;
            case R.id.select_put_video:
                //如果没有获得权限，获取权限
                if (ContextCompat.checkSelfPermission(MineMySupplyActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(MineMySupplyActivity.this, perms, 10001);
                } else if (ContextCompat.checkSelfPermission(MineMySupplyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(MineMySupplyActivity.this, perms, 10002);
                } else {
                    RxGalleryFinal
                            .with(MineMySupplyActivity.this)
                            .video()
                            .multiple()
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> resultList = imageMultipleResultEvent.getResult();
                                    // Only the original path of the first selected video is passed
                                    // on.
                                    IntentTools.startSelectVideoGQRelease(MineMySupplyActivity.this, resultList.get(0).getOriginalPath(), 1);
                                }
                            })
                            .openGallery();

                    dialog.dismiss();
                }
                break;
        }
    }

}
