/*
 * Shows a paged list of supply entries for one variety, narrowed by a city, an order/tab choice
 * and a type value, and lets a logged-in user start a photo or video post. initView reads the
 * variety from the intent, wires three filter popups plus the refresh and scroll listeners, and
 * sends the first request; HomePagerController replies come back through onData, told apart by
 * flag. Every filter change goes through changeInit, which bumps listGeneration, resets page,
 * haveMore and supply, and asks for page one again. A page reply is checked against the current
 * page and then passed through LevelSupplyAsyncTask, whose callback discards results once
 * listGeneration has moved on.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velmelio.app.android.velmelio.android.ui.dialog.SgCitySelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgGQSelectPop;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgOrderSelectPop;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.HpGuiXuHpSupplyAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;
import com.velmelio.app.android.velmelio.utils.android.LevelSupplyAsyncTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuiXuTypeSupplyDataActivity extends BaseActivity implements SgCitySelectPop.SgCitySelectListener, View.OnClickListener, SgOrderSelectPop.SgOrderSelectListener, SgGQSelectPop.SgGQSelectListener {
    private SgCitySelectPop sgCitySelectPop;
    private SgOrderSelectPop sgOrderSelectPop;
    private SgGQSelectPop sgGQSelectPop;

    /**
     * Built once as "lng,lat" when the activity object is constructed; it is not re-read later.
     */
    String location = UserPreference.getLng() + "," + UserPreference.getLat();
    /**
     * Null until a city is picked in the city popup; passed to every request as is.
     */
    String cityId = null;
    String order;
    /**
     * Null means no type filter: the type popup maps choice 1 to null, 2 to 1 and anything else to
     * 2, and the publish paths send 1 when this is null.
     */
    Integer type;
    /**
     * Request code for the type picker; onActivityResult acts only on results carrying it.
     */
    final int TypeCode = 1002;
    private Dialog dialog;
    private TextView putCancle;
    private TextView putPhotoTv;
    private TextView putVideoTv;
    private TextView selectVideo;

    /**
     * Starts at 1; the scroll listener raises it and resets set it back to 1; onData compares it
     * with the "p" parameter of each reply.
     */
    int page = 1;
    /**
     * Either 1 or 2, set by the order popup.
     */
    int tab = 1;
    /**
     * Set false once a page comes back with fewer than 10 items, which stops the scroll listener
     * from asking for more.
     */
    private boolean haveMore = true;
    /**
     * Bumped on each reset; async callbacks capture it and drop their rows if it has changed
     * since.
     */
    private int listGeneration = 0;
    private String varietyId, varietyName;
    /**
     * Rows from all loaded pages in order; the view-count methods index into it by adapter
     * position.
     */
    private List<SupplyListBean.DataBean> supply = new ArrayList<>();

    private HpGuiXuHpSupplyAdapter hpGuiXuHpSupplyAdapter;

    /**
     * Created with the activity, so its delayed refresh runnable runs on the main thread.
     */
    private Handler handler = new Handler();
    @Bind(R.id.swipe_Refresh)
    VpSwipeRefreshLayout swipeRefresh;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.type_ll)
    LinearLayout typeLl;
    @Bind(R.id.type_l2)
    LinearLayout typeL2;
    @Bind(R.id.type_l3)
    LinearLayout typeL3;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.type_tv1)
    TextView typeTv1;
    @Bind(R.id.type_iv1)
    ImageView typeIv1;
    @Bind(R.id.type_tv2)
    TextView typeTv2;
    @Bind(R.id.type_iv2)
    ImageView typeIv2;
    @Bind(R.id.type_tv3)
    TextView typeTv3;
    @Bind(R.id.type_iv3)
    ImageView typeIv3;
    @Bind(R.id.sureTextView)
    TextView sureTextView;

    @Bind(com.base.view.R.id.title)
    TextView title;
    @Bind(R.id.view1)
    View view1;

    @Bind(R.id.announce)
    ImageView announce;

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_type_supply;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must run before any bound field below is touched.
        ButterKnife.bind(this);
        varietyId = getIntent().getStringExtra("varietyId");
        varietyName = getIntent().getStringExtra("varietyName");
        title.setText(varietyName);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        sgCitySelectPop = new SgCitySelectPop(this);
        sgCitySelectPop.setsgCitySelectListener(this);
        sgOrderSelectPop = new SgOrderSelectPop(this);
        sgOrderSelectPop.setSgOrderSelectListener(this);
        sgGQSelectPop = new SgGQSelectPop(this);
        sgGQSelectPop.setSgGQSelectListener(this);
        // The listener's own currentPage is ignored; the activity's page counter drives the
        // request.
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                if (haveMore) {
                    // Incremented before sending, so when the reply arrives page already equals
                    // its "p" and onData accepts it. Example: page 1 came back full, a scroll sets
                    // page to 2 and sends p=2.
                    page++;
                    HomePagerController.getInstance().SupplyList(GuiXuTypeSupplyDataActivity.this, type, tab, page, cityId, varietyId, order, location);
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay, performs the same reset as changeInit and then hides the
                // refresh indicator.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listGeneration++;
                        page = 1;
                        haveMore = true;
                        supply.clear();
                        if (hpGuiXuHpSupplyAdapter != null) {
                            hpGuiXuHpSupplyAdapter.notifyDataSetChanged();
                        }
                        HomePagerController.getInstance().SupplyList(GuiXuTypeSupplyDataActivity.this, type, tab, page, cityId, varietyId, order, location);
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        // First load: page 1 with no city, no order and no type filter.
        HomePagerController.getInstance().SupplyList(this, type, tab, page, cityId, varietyId, order, location);
        sgCitySelectPop.initPopup();
        sgOrderSelectPop.initPopup();
        sgGQSelectPop.initPopup();
        typeLl.setOnClickListener(this);
        typeL2.setOnClickListener(this);
        typeL3.setOnClickListener(this);
        back.setOnClickListener(this);
        sureTextView.setOnClickListener(this);
        announce.setOnClickListener(this);
    }

    @Override
    public void onData(Serializable result, int flag, boolean isNetData, Object controller, Map<String, Object> params) {
        // The flag tells which controller call this result answers.
        if (flag == HttpConfig.hpSupplyList.getType()) {
            // A reply for a page other than the current one was asked for before a reset: dropped.
            if (!String.valueOf(page).equals(String.valueOf(params.get("p")))) {
                return;
            }
            SupplyListBean supplyListBean = (SupplyListBean) result;
            if (supplyListBean.getStatus() == 1) {
                List<SupplyListBean.DataBean> supplyListBeanData = supplyListBean.getData();
                // A short page marks the end. Example: 7 rows set haveMore false; exactly 10 keep
                // it true, so the next scroll sends one more request.
                if (supplyListBeanData.size() < 10) {
                    haveMore = false;
                }

                // Page and generation are captured now because the fields can change before the
                // async task calls back.
                final int generation = listGeneration;
                final int requestPage = page;
                new LevelSupplyAsyncTask(new LevelSupplyAsyncTask.CallBack() {
                    @Override
                    public void send(List<SupplyListBean.DataBean> rb) {
                        if (generation != listGeneration) {
                            return;
                        }
                        supply.addAll(rb);
                        // Page one builds a new adapter over supply and sets it on the list; later
                        // pages only notify the existing adapter.
                        if (requestPage == 1) {
                            hpGuiXuHpSupplyAdapter = new HpGuiXuHpSupplyAdapter(GuiXuTypeSupplyDataActivity.this, supply);
                            recyclerView.setAdapter(hpGuiXuHpSupplyAdapter);

                        } else {
                            hpGuiXuHpSupplyAdapter.notifyDataSetChanged();
                        }
                    }
                }, this, supplyListBeanData).execute();
            } else {
                // A status other than 1 shows the server message and leaves the list and haveMore
                // as they were.
                Toast.makeText(this, supplyListBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else if (flag == HttpConfig.viewNumAdd.getType()) {
            SuccessResultBean resultBean = (SuccessResultBean) result;
            if (resultBean.getStatus() == 1) {
                // Applies to the position stored by the last addViewNumb call; the count rises by
                // one only when the server reports status 1.
                supply.get(viewNumbPosititon).setViewNum(supply.get(viewNumbPosititon).getViewNum() + 1);
                hpGuiXuHpSupplyAdapter.notifyItemChanged(viewNumbPosititon);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the type picker's OK result is handled: it retitles the screen, switches the
        // variety id and restarts the list.
        if (resultCode == RESULT_OK && requestCode == TypeCode) {
            title.setText(data.getStringExtra("type_name"));
            varietyId = data.getStringExtra("type_id");
            changeInit();
        }
    }

    @Override
    public void onClick(View v) {
        // Dialog buttons from showPutDialog share this listener with the screen's own views, so
        // their ids are handled here too.
        switch (v.getId()) {
            case R.id.announce:
                if (StaticControll.isLogin()) {
                    showPutDialog();
                } else {
                    IntentTools.startLogin(GuiXuTypeSupplyDataActivity.this);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.sureTextView:
                IntentTools.startGetTypeList(this, TypeCode);
                break;
            case R.id.type_ll:
                // Highlights the tab while its popup is open; the matching popIs...Dismiss
                // callback restores the normal icon and color.
                typeIv1.setImageResource(R.mipmap.icon_pull);
                typeTv1.setTextColor(getResources().getColor(R.color.main_color));
                // All three popups are anchored to view1.
                sgCitySelectPop.tab1OnClick(view1);
                break;
            case R.id.type_l2:
                typeIv2.setImageResource(R.mipmap.icon_pull);
                typeTv2.setTextColor(getResources().getColor(R.color.main_color));
                sgOrderSelectPop.tab1OnClick(view1);
                break;
            case R.id.type_l3:
                typeIv3.setImageResource(R.mipmap.icon_pull);
                typeTv3.setTextColor(getResources().getColor(R.color.main_color));
                sgGQSelectPop.tab1OnClick(view1);
                break;
            case R.id.btn_put_photo:
                // Camera permission is checked before storage, and each tap asks only for the
                // first missing group; the gallery opens only once both are granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 10001); // 自定义常量,任意整型
                }else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(this, perms, 10002); // 自定义常量,任意整型
                } else{
                    // Allows up to 9 images and forwards them with the current type, or 1 when no
                    // type filter is set.
                    RxGalleryFinal.with(this)
                            .image()
                            .multiple()
                            .maxSize(9)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> result = imageMultipleResultEvent.getResult();
                                    if (type != null) {
                                        IntentTools.startGQPhoto(GuiXuTypeSupplyDataActivity.this, result, type, varietyId, varietyName);
                                    } else {
                                        IntentTools.startGQPhoto(GuiXuTypeSupplyDataActivity.this, result, 1, varietyId, varietyName);
                                    }
                                }
                            })
                            .openGallery();
                    // The dialog closes only when the gallery opens; after a permission request it
                    // stays open for another tap.
                    dialog.dismiss();
                }
                break;
            case R.id.btn_put_video:
                // No type filter means the video screen gets type 1.
                if (type != null) {
                    IntentTools.startGQVideo(this, type, varietyId, varietyName);
                } else {
                    IntentTools.startGQVideo(this, 1, varietyId, varietyName);
                }
                dialog.dismiss();
                break;
            case R.id.select_put_video:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, perms, 10001); // 自定义常量,任意整型
                }else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(this, perms, 10002); // 自定义常量,任意整型
                }else{


                // Video picker; only the first chosen item's original path is forwarded, always
                // with 1.
                RxGalleryFinal.with(this)
                        .video()
                        .multiple()
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                List<MediaBean> result = imageMultipleResultEvent.getResult();
                                String path = result.get(0).getOriginalPath();
                                IntentTools.startSelectVideoGQRelease(GuiXuTypeSupplyDataActivity.this, path, 1);
                            }
                        })
                        .openGallery();
                dialog.dismiss();
                }
                break;
            case R.id.btn_put_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void commodityOnClick(String id, String name) {
        // City popup choice: shows the name, stores the id and restarts from page one.
        typeTv1.setText(name);
        cityId = id;
        changeInit();
    }

    @Override
    public void popIsCityDismiss() {
        typeIv1.setImageResource(R.mipmap.icon_pull_normal);
        typeTv1.setTextColor(getResources().getColor(R.color.shop_title_color));
    }


    /**
     * listGeneration is bumped first so in-flight callbacks are dropped; supply is cleared and the
     * adapter, if one exists yet, notified so old rows vanish before page one returns.
     */
    private void changeInit() {
        listGeneration++;
        page = 1;
        haveMore = true;
        supply.clear();
        if (hpGuiXuHpSupplyAdapter != null) {
            hpGuiXuHpSupplyAdapter.notifyDataSetChanged();
        }
        HomePagerController.getInstance().SupplyList(GuiXuTypeSupplyDataActivity.this, type, tab, page, cityId, varietyId, order, location);
    }

    @Override
    public void commodityOnClick(int type) {
        if (type == 1) {
            order = "0a";
            tab = 1;
        } else {
            order = null;
            tab = 2;
        }
        changeInit();
    }

    @Override
    public void commodityGQOnClick(int type, String title) {
        if (type == 1) {
            this.type = null;
        } else if (type == 2) {
            this.type = 1;
        } else {
            this.type = 2;
        }
        typeTv3.setText(title);
        changeInit();
    }

    @Override
    public void popIsGQDismiss() {
        typeIv3.setImageResource(R.mipmap.icon_pull_normal);
        typeTv3.setTextColor(getResources().getColor(R.color.shop_title_color));
    }

    @Override
    public void popIsOrderDismiss() {
        typeIv2.setImageResource(R.mipmap.icon_pull_normal);
        typeTv2.setTextColor(getResources().getColor(R.color.shop_title_color));
    }

    /**
     * Builds a fresh bottom sheet each call with four buttons, all routed to onClick, and replaces
     * the dialog field.
     */
    public void showPutDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.sgh_dialog_put_phote_video, null, false);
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
        // Pinned to the bottom of the screen and closed by a touch outside; after showing, its
        // width is set to the display width.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        dialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp2 = dialog.getWindow().getAttributes();
        lp2.width = display.getWidth();
        dialog.getWindow().setAttributes(lp2);
    }

    /**
     * Stays -1 until addViewNumb records a position; only one position is held, so a reply applies
     * to the latest one recorded.
     */
    int viewNumbPosititon = -1;

    /**
     * Records the row position and asks the server to count a view; the local count changes in
     * onData.
     */
    public void addViewNumb(int position, String id) {
        viewNumbPosititon = position;
        HomePagerController.getInstance().viewNumAdd(this, id);
    }

    /**
     * Raises the row's view count at once and redraws just that row, without any server request.
     */
    public void addIntoViewNumb(int position,String id) {
        supply.get(position).setViewNum( supply.get(position).getViewNum()+1);
        hpGuiXuHpSupplyAdapter.notifyItemChanged(position);
    }
}
