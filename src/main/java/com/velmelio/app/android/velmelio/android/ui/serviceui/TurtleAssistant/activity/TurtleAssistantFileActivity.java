/*
 * Shows one turtle's record screen: a header with a name, two images and five counts, a paged list
 * of records grouped by day below it, and a bottom sheet for posting photos or videos. Startup
 * reads the record id and type from the intent and fires two TurtleController requests, whose
 * answers both come back through onData and are told apart by flag. The paging state p, haveMore
 * and loading is shared by the scroll listener, the pull-to-refresh reload and onData: the
 * listener requests only while loading is false, and onData clears it. The posting buttons act
 * only once the header answer has filled typeCountData.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.adapter.TAAFileListAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleDetailTypeCountBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleFileListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.CreateTimeUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.TurtleController;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class TurtleAssistantFileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Record id from the "fileId" extra; sent with every request and passed on to each posting
     * screen.
     */
    private String id;
    @Bind(R.id.user_cover)
    ImageView userCover;
    @Bind(R.id.user_face)
    CircleImageView userFace;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.water)
    TextView water;
    @Bind(R.id.clean)
    TextView clean;
    @Bind(R.id.sun)
    TextView sun;
    @Bind(R.id.food)
    TextView food;
    @Bind(R.id.medine)
    TextView medine;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;

    /**
     * Type extra, default 0; 0 puts a prompt entry at the top of the list, and the value is also
     * handed to the adapter.
     */
    private int type;
    private TAAFileListAdapter taaFileListAdapter;

    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;
    /**
     * Page number, starting at 1; raised before each next-page request and lowered again after a
     * failed one.
     */
    private int p = 1;
    /**
     * Cleared when a page brings fewer than 10 entries, which stops scroll paging until a reload
     * resets it.
     */
    private boolean haveMore = true;
    /**
     * Starts true so scrolling cannot ask for page 2 before the first page answers; onData clears
     * it on every list answer, success or not.
     */
    private boolean loading = true;
    private Dialog dialog;
    private TextView putPhotoTv;
    private TextView putVideoTv;
    private TextView putCancle;
    private TextView selectVideo;
    /**
     * Header data; null until typeCount succeeds, and the posting buttons do nothing while it is
     * null because they need its circle id and name.
     */
    TurtleDetailTypeCountBean.DataBean typeCountData;
    /**
     * Entries of all loaded pages, plus the prompt entry when type is 0; emptied only by reflash.
     */
    List<TurtleFileListBean.DataBean> fileData = new ArrayList<>();

    @Override
    protected void initView() {
        // Fills the annotated fields; every later step that touches a view depends on this.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("fileId");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            String title = "赶紧给龟龟拍个靓照吧~";
            // The prompt entry is stamped with the current time in seconds, so it is grouped like
            // any other entry of today.
            fileData.add(new TurtleFileListBean.DataBean((int) (System.currentTimeMillis() / 1000), title));
        }
        // Both answers arrive in onData; p is 1 here, so the list answer creates the adapter.
        TurtleController.getInstance().typeCount(TurtleAssistantFileActivity.this, id);
        TurtleController.getInstance().detailList(TurtleAssistantFileActivity.this, id, p);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        // The list itself never scrolls, so the outer NestedScrollView moves header and list
        // together; the bottom check below relies on that.
        recyclerView.setLayoutManager(new LinearLayoutManager(TurtleAssistantFileActivity.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View childView = nestedScrollview.getChildAt(0);
                // Bottom is reached when scrollY reaches the child's height minus the viewport
                // height, e.g. a 3000 px child in a 1200 px view triggers at scrollY 1800; setting
                // loading first keeps repeated scroll events from requesting the same page twice.
                if (scrollY >= childView.getHeight() - nestedScrollview.getHeight() && haveMore && !loading) {
                    loading = true;
                    p++;
                    TurtleController.getInstance().detailList(TurtleAssistantFileActivity.this, id, p);
                }

            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads after one second and then stops the spinner; the new data arrives later
                // through onData.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reflash();
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });

    }

    /**
     * Resets paging to page 1 and rebuilds the list from the start; loading is set true so
     * scrolling waits for the new first page.
     */
    private void reflash() {
        p = 1;
        haveMore = true;
        loading = true;
        fileData.clear();
        if (type == 0) {
            String title = "赶紧给龟龟拍个靓照吧~";
            fileData.add(new TurtleFileListBean.DataBean((int) (System.currentTimeMillis() / 1000), title));
        }
        // The adapter is null until the first list answer; notifying here shows the emptied list
        // at once.
        if (taaFileListAdapter != null) {
            taaFileListAdapter.notifyDataSetChanged();
        }
        TurtleController.getInstance().typeCount(this, id);
        TurtleController.getInstance().detailList(TurtleAssistantFileActivity.this, id, p);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads header and list with the id and type already stored in the fields.
        reflash();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_activity_turtle_file;
    }


    /**
     * Created together with the activity, so it posts to that thread's looper; used only for the
     * refresh delay.
     */
    private Handler handler = new Handler();

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object anObj, Map<String, Object> data) {
        // The flag tells which request answered; answers with any other flag are ignored.
        if (flag == HttpConfig.typeCount.getType()) {
            TurtleDetailTypeCountBean typeCountBean = (TurtleDetailTypeCountBean) result;
            if (typeCountBean.getStatus() == 1) {
                typeCountData = typeCountBean.getData();
                userName.setText(typeCountData.getName());
                GlideImage.glideInto(TurtleAssistantFileActivity.this, typeCountData.getFiles(), userFace, 10);
                GlideImage.glideInto(TurtleAssistantFileActivity.this, typeCountData.getFiles(), userCover, 3);
                // Counts become text by appending an empty string.
                water.setText(typeCountData.getTypeChangeWater() + "");
                clean.setText(typeCountData.getTypeClean() + "");
                sun.setText(typeCountData.getTypeBask() + "");
                food.setText(typeCountData.getTypeFeed() + "");
                medine.setText(typeCountData.getTypeMedicine() + "");
            } else {
                Toast.makeText(TurtleAssistantFileActivity.this, typeCountBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.detailList.getType()) {
            // Cleared before the status check so that a failed page also lets scrolling request
            // again.
            loading = false;
            TurtleFileListBean bean = (TurtleFileListBean) result;
            if (bean.getStatus() == 1) {
                List<TurtleFileListBean.DataBean> data1 = bean.getData();
                fileData.addAll(data1);
                // A short page is taken as the last: a third page of 7 entries ends paging, while
                // one of exactly 10 leaves haveMore set and the next scroll asks for page 4.
                if (data1.size() < 10) {
                    haveMore = false;
                }

                int time;
                // Month and day are recomputed and every first flag reset for all entries, older
                // pages included, because a new page can continue the last day group of the one
                // before.
                for (int i = 0; i < fileData.size(); i++) {
                    Calendar calendar = CreateTimeUtil.dataDetail(fileData.get(i).getCreateTime());
                    // Calendar months count from 0, hence the +1.
                    fileData.get(i).setMonth(calendar.get(Calendar.MONTH) + 1);
                    fileData.get(i).setDay(calendar.get(Calendar.DAY_OF_MONTH));
                    fileData.get(i).setFirst(false);
                }
                // 同一天的记录只在第一条上标记
                if (!fileData.isEmpty()) {
                    // Grouping compares the day and month of adjacent entries. For example,
                    // days 5, 5, 4 give first flags true, false, true.
                    time = fileData.get(0).getDay();
                    fileData.get(0).setFirst(true);
                    for (int i = 1; i < fileData.size(); i++) {
                        // Day is compared with the first entry of the current group, month with
                        // the entry just before.
                        if (fileData.get(i).getDay() == time && fileData.get(i).getMonth() == fileData.get(i - 1).getMonth()) {
                            fileData.get(i).setFirst(false);
                        } else {
                            time = fileData.get(i).getDay();
                            fileData.get(i).setFirst(true);
                        }
                    }
                }
                // Page 1 (start or reload) gets a new adapter over the current list; later pages
                // only notify the existing one.
                if (p == 1) {
                    taaFileListAdapter = new TAAFileListAdapter(TurtleAssistantFileActivity.this, fileData, type);
                    recyclerView.setAdapter(taaFileListAdapter);
                }else{
                    taaFileListAdapter.notifyDataSetChanged();
                }
            } else {
                // Rolls back the page the scroll listener raised so the next scroll retries it;
                // page 1 is never lowered.
                if (p > 1) {
                    p--;
                }
                Toast.makeText(TurtleAssistantFileActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Handles the back arrow and the four buttons of the posting sheet, which showPutDialog
        // attaches to this listener.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_put_cancel:
                dialog.dismiss();
                break;
            case R.id.btn_put_photo:
                // Needs the header answer, as the posting screen receives its circle id and name.
                if (typeCountData == null) break;
                // Camera is checked first, then storage; a missing permission only triggers a
                // request (codes 10001, then 10002) and the tap ends there, so the gallery opens
                // only on a tap made with both granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 10001);
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(this, perms, 10002);
                    } else {
                        // Picks up to 9 images; the chosen list goes to the photo posting screen
                        // along with the record id and circle data.
                        RxGalleryFinal
                                .with(this)
                                .image()
                                .multiple()
                                .maxSize(9)
                                .imageLoader(ImageLoaderType.GLIDE)
                                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                        List<MediaBean> result = imageMultipleResultEvent.getResult();
                                        IntentTools.startTurtlePhotoRelease(TurtleAssistantFileActivity.this, id, typeCountData.getCircleId(), typeCountData.getCircleName(), result);
                                    }
                                })
                                .openGallery();
                        // The sheet is dismissed as soon as the gallery opens, before any pick
                        // comes back.
                        dialog.dismiss();
                    }
                }
                break;
            case R.id.select_put_video:
                if (typeCountData == null) break;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 10001);
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(this, perms, 10002);
                    } else {
                        // Video pick sets no size limit, yet only the first result's original path
                        // is passed on.
                        RxGalleryFinal
                                .with(this)
                                .video()
                                .multiple()
                                .imageLoader(ImageLoaderType.GLIDE)
                                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                        List<MediaBean> result = imageMultipleResultEvent.getResult();
                                        String originalPath = result.get(0).getOriginalPath();
                                        IntentTools.startSelectVideoTurtleRelease(TurtleAssistantFileActivity.this, originalPath, id, typeCountData.getCircleId(), typeCountData.getCircleName());
                                    }
                                })
                                .openGallery();
                        dialog.dismiss();
                    }
                }
                break;
            case R.id.btn_put_video:
                if (typeCountData == null) break;
                // Recording a new video goes straight to its screen without the permission checks
                // the other two buttons make.
                IntentTools.startTurtleVideoRelease(TurtleAssistantFileActivity.this, id, typeCountData.getCircleId(), typeCountData.getCircleName());
                dialog.dismiss();
                break;
        }
    }


    // 弹出框
    public void showPutDialog() {

        // Each call builds a new view and a new Dialog, replacing the stored dialog that the click
        // handler dismisses.
        View inflate = LayoutInflater.from(this).inflate(
                R.layout.sgh_dialog_put_phote_video, null, false);
        putPhotoTv = (TextView) inflate.findViewById(R.id.btn_put_photo);
        putVideoTv = (TextView) inflate.findViewById(R.id.btn_put_video);
        putCancle = (TextView) inflate.findViewById(R.id.btn_put_cancel);

        putPhotoTv.setOnClickListener(this);
        putVideoTv.setOnClickListener(this);
        putCancle.setOnClickListener(this);
        selectVideo = (TextView) inflate.findViewById(R.id.select_put_video);
        selectVideo.setOnClickListener(this);

        diaLogShow(inflate);

    }

    private void diaLogShow(View inflate) {
        // Bottom-sheet style dialog placed at the bottom of the screen and closed by taps outside
        // it.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // 生成一个Dialog通过自定义Dialog的样式
        dialog.setContentView(inflate);
        // 将布局设置给Dialog
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获取Dialog所在的窗体
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 获取窗体的属性
        dialog.setCanceledOnTouchOutside(true);
        // 点击空白让Dadialog消失
        dialogWindow.setAttributes(lp);
        // 将属性设置给窗体
        dialog.show();
        // 显示dialog
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        // The width is set after show(), to the full screen width; the earlier setAttributes call
        // only wrote back unchanged attributes.
        dialog.getWindow().setAttributes(p);

    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen pauses, so playback does not go on behind another
        // screen.
        JCVideoPlayer.releaseAllVideos();
    }
}
