/*
 * Edits an existing goods item, or creates a new one when no goodsId comes in, then uploads it to
 * the server. onCreate builds two image grids (cover and detail) over the static lists bmp and
 * bmpTwo, and opens child screens for type, service, shipping, specification, memo and detail,
 * whose results come back through onActivityResult into string and list fields. Network work runs
 * on ThreadUtil workers, which report back to the main-thread handler by message code. Publishing
 * runs as a fixed chain: publish validates, uploadOne sends the cover images, IMAGEUPLOAD runs
 * uploadTwo, IMAGEUPLOADTWO runs saveGoods, and SAVEGOODS shows the result.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.base.platform.utils.java.StringTools;
import com.base.view.view.dialog.factory.DialogFacory;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.ScanImageActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgActivityPushSuccessDialog;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.CommodityDetailJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.adapter.ShopMsgGridAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.PhotoSeleteBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.SMGoodsSpecificasBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.SaveGoodBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.ShopMessageChangeJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsAssureBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsDetailsBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.CompressPhotoUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：商品信息修改界面（修改，新建共用）
 */

public class SMShopMsgSaveGoodsActivity extends SGUHBaseActivity {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to decide which
     * result extras to read.
     */
    public static final int TYPECODE = 1001;
    public static final int SERVICECODE = 1002;
    public static final int MEMO = 1003;
    public static final int DETAIL = 1004;
    public static final int SHIP = 1005;
    public static final int Specifications = 1006;

    /**
     * Values of Message.what sent from worker threads to handler. They live in a separate space
     * from the request codes above.
     */
    private final int IMAGEUPLOAD = 1;
    private final int IMAGEUPLOADTWO = 2;
    private final int SAVEGOODS = 3;
    private final int GOODSDETIAL = 4;
    private final int GOODSDASSURE = 5;
    private String type = "";


    /**
     * These package-visible fields are filled by the binder when onCreate calls ButterKnife.bind,
     * and are set back to null on unbind. They are null before binding.
     */
    @Bind(R.id.header_title)//标题
            TextView headerTitle;
    @Bind(R.id.back)//返回
            ImageView back;
    @Bind(R.id.save_goods_confirm)//提交商品信息
            TextView saveGoodsConfirm;
    @Bind(R.id.mGridView)
    NoScrollGridView mGridView;
    @Bind(R.id.imageCount)
    TextView imageCount;
    @Bind(R.id.mGridViewTwo)
    NoScrollGridView mGridViewTwo;
    @Bind(R.id.imageCountTwo)
    TextView imageCountTwo;

    @Bind(R.id.save_goods_title)
    EditText saveGoodsTitle;
    @Bind(R.id.image1)//跳转到分类
            ImageView image1;
    @Bind(R.id.save_goods_type)
    RelativeLayout saveGoodsType;
    @Bind(R.id.save_goods_type_tv)
    TextView saveGoodsTypeTv;
    @Bind(R.id.image2)//跳转到详情
            ImageView image2;
    @Bind(R.id.save_goods_specifications)
    RelativeLayout saveGoodsSpecifications;
    @Bind(R.id.specifications_count)
    TextView specificationsCount;

    @Bind(R.id.image3)//跳转到运费
            ImageView image3;
    @Bind(R.id.save_goods_ship)
    RelativeLayout saveGoodsShip;
    @Bind(R.id.ship_count)
    TextView shipCount;
    @Bind(R.id.image4)//跳转到选择保障
            ImageView image4;
    @Bind(R.id.save_goods_service)
    RelativeLayout saveGoodsService;
    @Bind(R.id.service_count)
    TextView serviceCount;
    @Bind(R.id.image0)//跳转到备忘记录
            ImageView image0;
    @Bind(R.id.save_goods_memo_title)
    RelativeLayout saveGoodsMemoTitle;
    @Bind(R.id.save_goods_memo_title_tv)
    TextView saveGoodsMemoTitleTv;
    /**
     * This id comes from the com.base.view library's R, not the app's R.
     */
    @Bind(com.base.view.R.id.image)
    ImageView image;
    @Bind(R.id.save_goods_detail)
    RelativeLayout saveGoodsDetail;
    @Bind(R.id.save_goods_detail_tv)
    TextView saveGoodsDetailTv;
    /**
     * publish reads this field into limitationCount, and a blank entry is sent as "0".
     */
    @Bind(R.id.save_goods_buy_restrictions)
    EditText saveGoodsBuyRestrictions;

    private static final String TAG = "shopping";
    /**
     * Each entry is either local (it holds a gallery MediaBean) or remote (it holds a URL already
     * on the server). onCreate replaces both lists, and each adapter is given the same list
     * object, so changes here and in deleteImage show up in the grid once setBitmaps is called.
     */
    public static List<PhotoSeleteBean> bmp;//商品封面
    public static List<PhotoSeleteBean> bmpTwo;//商品详情
    private ShopMsgGridAdapter gridAdapter;
    private ShopMsgGridAdapter gridAdapterTwo;
    private Dialog dialog;
    private InputMethodManager methodManager;
    /**
     * Non-null only after a GOODSDETIAL message has delivered a loaded item. The memo and detail
     * click handlers check it before passing existing text to their screens, and GOODSDASSURE
     * reads its assure string.
     */
    GoodsDetailsBean.DataBean goodsDetails;

    /**
     * Both values come from the launching intent. A null goodsId means a new item: the header
     * reads as a new listing, nothing is loaded, and saveGoods sends an empty id.
     */
    private String businessId;
    private String goodsId;
    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views. Each case catches its own exceptions, so a null or unexpected msg.obj ends that step
     * without crashing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Rebuilds gcover from scratch: first the URLs of remote entries, in bmp order,
                // then the URLs returned by the upload. For example, bmp = [remote A, local x,
                // remote B] with upload result [X] gives "A,B,X", so new images always come after
                // the existing ones. Success moves on to uploadTwo; any exception dismisses the
                // progress dialog, shows a toast and stops the chain.
                case IMAGEUPLOAD:
                    try {
                        final List<UploadBean> gcoverList = (List<UploadBean>) msg.obj;
                        gcover = "";
                        for (int i = 0; i < bmp.size(); i++) {
                            if (!bmp.get(i).isLocal()) {//网络图片
                                String data = bmp.get(i).getUrl();
                                if (gcover.equals("")) {
                                    gcover = data;
                                } else {
                                    gcover = gcover + "," + data;
                                }
                            }
                        }
                        for (int i = 0; i < gcoverList.size(); i++) {
                            String data = gcoverList.get(i).getData();
                            if (gcover.equals("")) {
                                gcover = data;
                            } else {
                                gcover = gcover + "," + data;
                            }
                        }
                        uploadTwo();
                    } catch (Exception e) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(SMShopMsgSaveGoodsActivity.this, "图片上传失败，请重新选择图片！", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                // Same rebuild as IMAGEUPLOAD, but for gurl from bmpTwo; success moves on to
                // saveGoods, the last step before the server save.
                case IMAGEUPLOADTWO:
                    try {
                        final List<UploadBean> gurlList = (List<UploadBean>) msg.obj;
                        gurl = "";
                        for (int i = 0; i < bmpTwo.size(); i++) {
                            if (!bmpTwo.get(i).isLocal()) {//网络图片
                                String data = bmpTwo.get(i).getUrl();
                                if (gurl.equals("")) {
                                    gurl = data;
                                } else {
                                    gurl = gurl + "," + data;
                                }
                            }
                        }
                        for (int i = 0; i < gurlList.size(); i++) {
                            String data = gurlList.get(i).getData();
                            if (gurl.equals("")) {
                                gurl = data;
                            } else {
                                gurl = gurl + "," + data;
                            }
                        }
                        saveGoods();
                    } catch (Exception e) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(SMShopMsgSaveGoodsActivity.this, "图片上传失败，请重新选择图片！", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                // The progress dialog is dismissed before the status is checked. Status 1 leads to
                // PopUpDialog, which closes the screen; any other status shows the server's
                // message and leaves the form open for another try.
                case SAVEGOODS:
                    try {
                        SaveGoodBean saveGoodBean = (SaveGoodBean) msg.obj;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (saveGoodBean.getStatus() == 1) {
                            PopUpDialog();
                        } else {
                            Toast.makeText(SMShopMsgSaveGoodsActivity.this, saveGoodBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Fills the form from the loaded item. Only the first entry of getTypeId() is used
                // for the type name and gType.
                case GOODSDETIAL:
                    try {
                        GoodsDetailsBean.DataBean goodsDetailsBean = (GoodsDetailsBean.DataBean) msg.obj;
                        if (goodsDetailsBean != null) {
                            goodsDetails = goodsDetailsBean;
                            saveGoodsTitle.setText(goodsDetailsBean.getName());
                            saveGoodsTypeTv.setVisibility(View.VISIBLE);
                            saveGoodsTypeTv.setText(goodsDetailsBean.getTypeId().get(0).getName());//商品类型 名称
                            gType = goodsDetailsBean.getTypeId().get(0).getId();//id
                            assure = goodsDetailsBean.getAssure();// 商品服务保障id
                            // The count comes from splitting on commas: "3,7" shows 2. An empty
                            // assure string still splits into one element, so it shows 1.
                            String strings[] = assure.split(",");
                            serviceCount.setText("已选" + strings.length + "类");
                            if (goodsDetailsBean.getGoodsTitle() != null) {
                                saveGoodsMemoTitleTv.setVisibility(View.VISIBLE);
                                title = goodsDetailsBean.getGoodsTitle();
                                memo = goodsDetailsBean.getMemo();
                            } else {
                                saveGoodsMemoTitleTv.setVisibility(View.GONE);
                            }
                            // A limit of 0 leaves the input blank and limitationCount at its
                            // default "0".
                            if (goodsDetailsBean.getLimitationCount() != 0) {
                                limitationCount = "" + goodsDetailsBean.getLimitationCount();
                                saveGoodsBuyRestrictions.setText("" + limitationCount);
                            }
                            // When the item has detail text, the detail marker is shown. When it
                            // has none, the whole detail row is hidden, which is also what a type
                            // without parameters does in onActivityResult.
                            if (goodsDetailsBean.getGoodsDetail() != null && !goodsDetailsBean.getGoodsDetail().equals("")) {//商品详情
                                saveGoodsDetailTv.setVisibility(View.VISIBLE);
                                detail = goodsDetailsBean.getGoodsDetail();
                            } else {
                                saveGoodsDetail.setVisibility(View.GONE);
                            }

                            // Existing cover URLs are appended to bmp as remote entries, and the
                            // server string is split on commas. They count toward the 9-image
                            // limit that the grid click handler computes.
                            String GoodsCover = goodsDetailsBean.getGoodsCover();
                            String GoodsCovers[] = GoodsCover.split(",");
                            for (String GoodsCoverStr : GoodsCovers) {
                                bmp.add(new PhotoSeleteBean(false, GoodsCoverStr));
                            }
                            gridAdapter.setBitmaps(bmp);
                            imageCount.setText(bmp.size() + "/9" + "张");

                            String GoodsUrl = goodsDetailsBean.getGoodsUrl();//商品详情图
                            String GoodsUrls[] = GoodsUrl.split(",");
                            for (String GoodsCoverStr : GoodsUrls) {
                                bmpTwo.add(new PhotoSeleteBean(false, GoodsCoverStr));
                            }
                            gridAdapterTwo.setBitmaps(bmpTwo);
                            imageCountTwo.setText(bmpTwo.size() + "/9" + "张");

                            // Replaces ship and specificas with the server's lists. publish later
                            // serializes them again through changeArrayDateToJson and
                            // changeSpecificasToJson.
                            List<GoodsDetailsBean.DataBean.ShipIdBean> shipId = goodsDetailsBean.getShipId();
                            shipCount.setText("已选" + shipId.size() + "种");
                            ship = shipId;

                            List<SMGoodsSpecificasBean> specificasBeen = goodsDetailsBean.getSpecificas();
                            specificas = specificasBeen;
                            specificationsCount.setText("已添加" + specificas.size() + "种");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Appends the id of every returned entry to serviceType, comma-separated. The
                // displayed count comes from goodsDetails' assure string, so this reads
                // goodsDetails, and a null goodsDetails ends in the catch.
                case GOODSDASSURE:
                    try {
                        GoodsAssureBean assureBean = (GoodsAssureBean) msg.obj;
                        if (assureBean.getStatus() == 1) {
                            List<GoodsAssureBean.DataBean> data = assureBean.getData();
                            String strings[] = goodsDetails.getAssure().split(",");
                            for (int i = 0; i < data.size(); i++) {
                                GoodsAssureBean.DataBean dataBean = data.get(i);
                                if (strings.length > 0) {
                                    serviceCount.setText("已选" + strings.length + "类");
                                }
                                if (serviceType.equals("")) {
                                    serviceType = dataBean.getId();
                                } else {
                                    serviceType = serviceType + "," + dataBean.getId();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Filled from the memo and detail screens or from the loaded item. An empty title blocks
     * publish, while memo and detail may be sent empty.
     */
    private String title = "", memo = "", detail = "";//简介，详情
    private String serviceType = "";//保障的集合
    /**
     * Passed as a Serializable to the shipping screen and replaced by its result. publish turns a
     * non-empty list into shipJson.
     */
    List<GoodsDetailsBean.DataBean.ShipIdBean> ship = new ArrayList<>();//现在选择的快递方式
    private String shipJson = "";

    /**
     * gcover and gurl are comma-joined image URLs, rebuilt in full on each upload step. gType is
     * the chosen type id, and while it is empty the detail screen cannot open and publish stops.
     */
    private String gcover = "", gurl = "", gType = "";//图片
    /**
     * A comma-separated list of service ids, passed to the service screen and sent as "assure".
     */
    String assure = "";

    List<SMGoodsSpecificasBean> specificas = new ArrayList<>();//商品规格
    private String specificasJson = "";

    /**
     * Kept as a string because it is sent as a form field; "0" stands for a blank input.
     */
    private String limitationCount = "0";//限购数量

    /**
     * The order matters here. The layout is set before ButterKnife.bind so the views exist, and
     * bmp and bmpTwo are created before the adapters that share them. The load for edit mode is
     * started before the listeners are attached, but its result only reaches the UI later, through
     * handler.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_shop_msg_save_goods);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        businessId = intent.getStringExtra("businessId");
        goodsId = intent.getStringExtra("goodsId");
        bmp = new ArrayList<>();
        bmpTwo = new ArrayList<>();
        // Each adapter is given its list, a maximum of 9 and the flag 1 or 2, the same values that
        // deleteImage takes to choose the cover or detail list.
        gridAdapter = new ShopMsgGridAdapter(SMShopMsgSaveGoodsActivity.this, bmp, 9, 1);
        gridAdapterTwo = new ShopMsgGridAdapter(SMShopMsgSaveGoodsActivity.this, bmpTwo, 9, 2);
        mGridView.setAdapter(gridAdapter);
        mGridViewTwo.setAdapter(gridAdapterTwo);

        // Edit mode: the item is fetched on a worker thread and handed to the GOODSDETIAL case,
        // and the form stays empty until that message arrives.
        if (goodsId != null) {
            headerTitle.setText("商品修改");
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    GoodsDetailsBean.DataBean goodsDetailsbean = CommodityDetailJson.GoodsDetailJson(SMShopMsgSaveGoodsActivity.this, goodsId);
                    Message message = handler.obtainMessage();
                    message.obj = goodsDetailsbean;
                    message.what = GOODSDETIAL;
                    handler.sendMessage(message);
                }
            });
        } else {
            headerTitle.setText("上架新品");
        }
        // Built once here and reused: uploadOne shows it, and it is dismissed on an upload failure
        // or when the SAVEGOODS reply arrives.
        dialog = DialogFacory.getInstance().createRunDialog(SMShopMsgSaveGoodsActivity.this, "正在提交。。");
        saveGoodsMemoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent memoI = new Intent(SMShopMsgSaveGoodsActivity.this, SMShopMsgSGGoodsMemoActivity.class);
                // Existing title and memo are passed only when an item has been loaded; otherwise
                // the memo screen opens without them.
                if (goodsDetails != null) {
                    memoI.putExtra("title", title);
                    memoI.putExtra("memo", memo);
                }
                startActivityForResult(memoI, MEMO);
            }
        });
        saveGoodsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品详情
                if (!gType.equals("")) {
                    // Needs a selected type, and gType is always sent so the detail screen can
                    // work with that type.
                    Intent detailI = new Intent(SMShopMsgSaveGoodsActivity.this, SMShopMsgGoodsDetailActivity.class);
                    if (goodsDetails != null) {
                        detailI.putExtra("detail", detail);
                    }
                    detailI.putExtra("gType", gType);
                    startActivityForResult(detailI, DETAIL);
                } else {
                    Toast.makeText(SMShopMsgSaveGoodsActivity.this, "请先选择商品类型", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to bmp.size() is treated as the cell past the last image and
                // opens the gallery; any other position opens the image viewer at that index.
                if (position == bmp.size()) {
                    List<MediaBean> local = new ArrayList<MediaBean>();
                    for (int i = 0; i < bmp.size(); i++) {
                        if (bmp.get(i).isLocal()) {
                            local.add(bmp.get(i).getMediaBean());
                        }
                    }
                    int size;
                    // The gallery limit is 9 minus the remote images, because the local ones are
                    // preselected and count again inside the limit. With 2 remote and 3 local
                    // images, size = 9 - 5 + 3 = 7, which allows 4 new picks. With more than 9
                    // entries the limit is 0.
                    if (9 - bmp.size() >= 0) {
                        size = 9 - bmp.size() + local.size();
                    } else {
                        size = 0;
                    }
                    RxGalleryFinal
                            .with(SMShopMsgSaveGoodsActivity.this)
                            .image()
                            .multiple()
                            .maxSize(size)
                            .selected(local)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> result = imageMultipleResultEvent.getResult();
                                    // A picked image is appended only if no local entry has the
                                    // same original path, so reselecting the preselected files
                                    // adds no duplicates. This code only adds entries; removing an
                                    // image goes through deleteImage.
                                    for (int i = 0; i < result.size(); i++) {
                                        boolean newC = true;
                                        for (int p = 0; p < bmp.size(); p++) {
                                            if (bmp.get(p).isLocal() && bmp.get(p).getMediaBean().getOriginalPath().equals(result.get(i).getOriginalPath())) {
                                                newC = false;
                                                break;
                                            }
                                        }
                                        if (newC) {
                                            bmp.add(new PhotoSeleteBean(true, result.get(i)));
                                        }
                                    }

                                    gridAdapter.setBitmaps(bmp);
                                    imageCount.setText(bmp.size() + "/" + 9);
                                }
                            }).openGallery();
                } else {
                    // The viewer gets every image in grid order (a local original path or a remote
                    // URL) along with the tapped index, so the index matches a position in this
                    // list.
                    ArrayList<String> images = new ArrayList<>();
                    for (int i = 0; i < bmp.size(); i++) {
                        if (bmp.get(i).isLocal()) {
                            images.add(bmp.get(i).getMediaBean().getOriginalPath());
                        } else {
                            images.add(bmp.get(i).getUrl());
                        }
                    }
                    Intent intent;
                    intent = new Intent(SMShopMsgSaveGoodsActivity.this, ScanImageActivity.class);
                    intent.putStringArrayListExtra("images", images);
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });

        // Same flow as the cover grid, applied to bmpTwo, gridAdapterTwo and the same 9-image
        // limit.
        mGridViewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "onItemClick: " + position + "   " + id);
                if (position == bmpTwo.size()) {
                    List<MediaBean> local = new ArrayList<MediaBean>();
                    for (int i = 0; i < bmpTwo.size(); i++) {
                        if (bmpTwo.get(i).isLocal()) {
                            local.add(bmpTwo.get(i).getMediaBean());
                        }
                    }
                    int size;
                    if (9 - bmpTwo.size() >= 0) {
                        size = 9 - bmpTwo.size() + local.size();
                    } else {
                        size = 0;
                    }
                    Log.e(TAG, "onItemClick: " + size);
                    RxGalleryFinal
                            .with(SMShopMsgSaveGoodsActivity.this)
                            .image()
                            .multiple()
                            .maxSize(size)
                            .selected(local)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> result = imageMultipleResultEvent.getResult();
                                    for (int i = 0; i < result.size(); i++) {
                                        boolean newC = true;
                                        for (int p = 0; p < bmpTwo.size(); p++) {
                                            if (bmpTwo.get(p).isLocal() && bmpTwo.get(p).getMediaBean().getOriginalPath().equals(result.get(i).getOriginalPath())) {
                                                newC = false;
                                                break;
                                            }
                                        }
                                        if (newC) {
                                            Log.e(TAG, "onEvent: " + result.get(i).getOriginalPath());
                                            bmpTwo.add(new PhotoSeleteBean(true, result.get(i)));
                                        }

                                    }
                                    Log.e(TAG, "onEvent: " + bmpTwo.size());
                                    gridAdapterTwo.setBitmaps(bmpTwo);
                                    imageCountTwo.setText(bmpTwo.size() + "/" + 9);
                                }
                            }).openGallery();
                } else {
                    ArrayList<String> images = new ArrayList<>();
                    for (int i = 0; i < bmpTwo.size(); i++) {
                        if (bmpTwo.get(i).isLocal()) {
                            images.add(bmpTwo.get(i).getMediaBean().getOriginalPath());
                        } else {
                            images.add(bmpTwo.get(i).getUrl());
                        }
                    }
                    Intent intent;
                    intent = new Intent(SMShopMsgSaveGoodsActivity.this, ScanImageActivity.class);
                    intent.putStringArrayListExtra("images", images);
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            }
        });
        //提交商品信息
        saveGoodsConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        //选择分类
        saveGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SMShopMsgSaveGoodsActivity.this, SMShopMsgSGSelTypeActivity.class);
                startActivityForResult(intent, TYPECODE);
            }
        });
        // The current assure string is passed so the service screen can show what is already
        // chosen.
        saveGoodsService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SMShopMsgSaveGoodsActivity.this, SMShopMsgSGSelServiceActivity.class);
                intent.putExtra("service", assure);
                startActivityForResult(intent, SERVICECODE);
            }
        });
        saveGoodsShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SMShopMsgSaveGoodsActivity.this, SMShopMsgSaveGoodsShipActivity.class);
                Bundle bundle = new Bundle();
                // The list goes through a cast to Serializable, so its runtime class must be
                // serializable or putSerializable fails.
                bundle.putSerializable("ship", (Serializable) ship);
                intent.putExtras(bundle);
                startActivityForResult(intent, SHIP);
            }
        });
        //商品规格
        saveGoodsSpecifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SMShopMsgSaveGoodsActivity.this, SMShopMsgSaveGoodsSpecificasActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("specifications", (Serializable) specificas);
                intent.putExtras(bundle);
                startActivityForResult(intent, Specifications);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    /**
     * Hides the soft keyboard only when keyCode is 6, and reports true for every key code.
     */
    private boolean hide(int keyCode) {
        if (keyCode == 6) {
            hideInput();
        }
        return true;
    }

    private boolean gcoverUp = false, gurlUp = false;

    /**
     * 发布信息
     */
    private void publish() {
        if (ship != null && ship.size() > 0) {
            shipJson = changeArrayDateToJson(ship);
        } else {
            Toast.makeText(this, "快递方式不能为空", Toast.LENGTH_SHORT).show();
        }
        if (specificas != null && specificas.size() > 0) {
            specificasJson = changeSpecificasToJson(specificas);
        } else {
            Toast.makeText(this, "商品规格不能为空", Toast.LENGTH_SHORT).show();
        }
        if (TextUtils.equals(saveGoodsTitle.getText().toString(), "")) {
            Toast.makeText(this, "商品名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(assure, "")) {
            Toast.makeText(this, "服务保障不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(gType, "")) {
            Toast.makeText(this, "商品类型不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(imageCount.getText(), "")) {
            Toast.makeText(this, "商品库存不能为空", Toast.LENGTH_SHORT).show();
        } else if (StringTools.isNullOrEmpty(shipJson)) {
            Toast.makeText(this, "快递方式不能为空", Toast.LENGTH_SHORT).show();
        } else if (bmp.size() == 0) {
            Toast.makeText(this, "商品封面不能为空", Toast.LENGTH_SHORT).show();
        } else if (bmpTwo.size() == 0) {
            Toast.makeText(this, "商品详情不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(title, "")) {
            Toast.makeText(this, "商品简介不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // A blank limit field is sent as "0".
            if (StringTools.isNullOrEmpty(saveGoodsBuyRestrictions.getText().toString())) {
                limitationCount = "0";
            } else {
                limitationCount = saveGoodsBuyRestrictions.getText().toString();
            }
            // Starts the chain uploadOne, IMAGEUPLOAD, uploadTwo, IMAGEUPLOADTWO, saveGoods,
            // SAVEGOODS, and each step starts only after the one before it succeeds.
            uploadOne();
        }
    }

    /**
     * Shows the progress dialog, then sends only local cover images that have a MediaBean to
     * compression. The remote URLs are not uploaded again; the IMAGEUPLOAD case joins them back
     * in.
     */
    private void uploadOne() {
        if (dialog != null) {
            dialog.show();
        }
        List<String> str = new ArrayList<>();
        for (int i = 0; i < bmp.size(); i++) {
            if (bmp.get(i).isLocal() && (bmp.get(i).getMediaBean() != null)) {
                str.add(bmp.get(i).getMediaBean().getOriginalPath());
            }
        }
        new CompressPhotoUtils().CompressPhoto(this, str, new CompressPhotoUtils.CompressCallBack() {
            @Override
            public void success(List<String> files) {
                // The compressed file paths become a File array for SGHJsonUtil.uploadImg. The
                // upload runs on a worker, and its result list is posted as IMAGEUPLOAD.
                final File[] fileImages = new File[files.size()];
                for (int i = 0; i < files.size(); i++) {
                    fileImages[i] = new File(files.get(i));
                }
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<UploadBean> uploadBeen = SGHJsonUtil.uploadImg(SMShopMsgSaveGoodsActivity.this, fileImages, 3);
                        Message msg = handler.obtainMessage();
                        msg.what = IMAGEUPLOAD;
                        msg.obj = uploadBeen;
                        handler.sendMessage(msg);
                    }
                });
            }
        });
    }

    /**
     * The detail-image version of uploadOne. It does not show the dialog, which is already showing
     * from uploadOne, and it posts IMAGEUPLOADTWO.
     */
    private void uploadTwo() {
        List<String> str = new ArrayList<>();
        for (int i = 0; i < bmpTwo.size(); i++) {
            if (bmpTwo.get(i).isLocal() && (bmpTwo.get(i).getMediaBean() != null)) {
                str.add(bmpTwo.get(i).getMediaBean().getOriginalPath());
            }
        }
        new CompressPhotoUtils().CompressPhoto(this, str, new CompressPhotoUtils.CompressCallBack() {
            @Override
            public void success(List<String> files) {
                final File[] fileImages = new File[files.size()];
                for (int i = 0; i < files.size(); i++) {
                    fileImages[i] = new File(files.get(i));
                }
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<UploadBean> uploadBeen = SGHJsonUtil.uploadImg(SMShopMsgSaveGoodsActivity.this, fileImages, 3);
                        Message msg = handler.obtainMessage();
                        msg.what = IMAGEUPLOADTWO;
                        msg.obj = uploadBeen;
                        handler.sendMessage(msg);
                    }
                });
            }
        });
    }

    /**
     * 提交商品信息
     */
    private void saveGoods() {
        Log.e(TAG, "name: " + saveGoodsTitle.getText().toString());
        Log.e(TAG, "type: " + gType);
        Log.e(TAG, "ship: " + shipJson);
        Log.e(TAG, "assure: " + assure);
        Log.e(TAG, "gcover: " + gcover);
        Log.e(TAG, "gurl: " + gurl);
        Log.e(TAG, "businessId: " + businessId);
        Log.e(TAG, "id: " + goodsId);
        Log.e(TAG, "goodsDetails: " + detail);
        Log.e(TAG, "title: " + title);
        Log.e(TAG, "memo: " + memo);
        Log.e(TAG, "specificas: " + specificasJson);
        Log.e(TAG, "limitationCount: " + limitationCount);

        String goodId = "";
        if (goodsId != null) {
            goodId = goodsId;
        }
        final FormBody formBody = new FormBody.Builder()
                .add("id", goodId)//非必需
                .add("name", saveGoodsTitle.getText().toString())
                .add("type", gType)
                .add("ship", shipJson)
                .add("assure", assure)
                .add("gcover", gcover)
                .add("gurl", gurl)
                .add("businessId", businessId)
                .add("title", title)
                .add("goodsDetail", detail)
                .add("memo", memo)
                .add("limitationCount", limitationCount)
                .add("specificas", specificasJson)
                .build();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                SaveGoodBean saveGoodBean = ShopMessageChangeJson.saveGoodsJson(SMShopMsgSaveGoodsActivity.this, formBody);

                Message msg = handler.obtainMessage();
                msg.obj = saveGoodBean;
                msg.what = SAVEGOODS;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 删除商品图片
     *
     * @param position    图片位置
     * @param isCoverOrGo 1 封面 2 详情
     */
    public void deleteImage(int position, int isCoverOrGo) {
        if (isCoverOrGo == 1) {
            bmp.remove(position);
            imageCount.setText(bmp.size() + "/" + 9);
            gridAdapter.setBitmaps(bmp);
        } else {
            bmpTwo.remove(position);
            imageCountTwo.setText(bmpTwo.size() + "/" + 9);
            gridAdapterTwo.setBitmaps(bmpTwo);
        }
    }


    /**
     * Stores the preference value "112", shows the success dialog, and 500 ms later, on the
     * handler, dismisses it, sets RESULT_OK and finishes this screen.
     */
    public void PopUpDialog() {

        UserPreference.setISFINISHPOSR("112");
        final SgActivityPushSuccessDialog PopUpDialogs = new SgActivityPushSuccessDialog(SMShopMsgSaveGoodsActivity.this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        PopUpDialogs.show(ft, "ActivityNoticeDialog");


        handler.postDelayed(new Runnable() {
            public void run() {//关闭dialog
                PopUpDialogs.dismiss();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                SMShopMsgSaveGoodsActivity.this.finish();
            }
        }, 500);
    }

    /**
     * Only RESULT_OK results are handled, and each case reads extras from data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode + "  " + resultCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TYPECODE:
                    saveGoodsTypeTv.setVisibility(View.VISIBLE);
                    String typeId = data.getStringExtra("typeId");
                    String typeName = data.getStringExtra("typeName");
                    int haveParam = data.getIntExtra("haveParam", 0);
                    Log.e(TAG, "onActivityResult: " + typeId + "  " + typeName);
                    // A type without parameters (haveParam 0, also the default when the extra is
                    // absent) clears detail and hides the detail row; any other value shows the
                    // row.
                    if (haveParam == 0) {
                        detail = "";
                        saveGoodsDetail.setVisibility(View.GONE);
                    } else {
                        saveGoodsDetail.setVisibility(View.VISIBLE);
                    }
                    saveGoodsTypeTv.setText(typeName);
                    gType = typeId;
                    break;
                case SERVICECODE:
                    assure = data.getStringExtra("assure");
                    serviceType = data.getStringExtra("serviceId");
                    // The displayed count is the number of comma-separated entries in assure, for
                    // example "2,5,9" gives 3.
                    String strings[] = assure.split(",");
                    Log.e(TAG, "onActivityResult: " + assure);
                    if (strings.length > 0) {
                        serviceCount.setText("已选" + strings.length + "类");
                    }
                    break;
                case MEMO:
                    title = data.getStringExtra("titleResult");
                    memo = data.getStringExtra("memoResult");
                    saveGoodsMemoTitleTv.setVisibility(View.VISIBLE);
                    break;
                case DETAIL:
                    detail = data.getStringExtra("detailResult");
                    Log.e(TAG, "onClick: " + data.getStringExtra("detailResult"));
                    if (detail == null || detail.equals("")) {
                        saveGoodsDetailTv.setVisibility(View.GONE);
                    } else {
                        saveGoodsDetailTv.setVisibility(View.VISIBLE);
                    }
                    break;
                case SHIP:
                    // shipJson is taken straight from the result, but publish rebuilds it from
                    // ship whenever that list is non-empty. ship is replaced only when a list came
                    // back.
                    shipJson = data.getStringExtra("ship");
                    List<GoodsDetailsBean.DataBean.ShipIdBean> shipIdBeen = (List<GoodsDetailsBean.DataBean.ShipIdBean>) data.getExtras().getSerializable("ship");//获得返回的数据
                    if (shipIdBeen != null) {
                        ship = shipIdBeen;
                        shipCount.setText("已选" + shipIdBeen.size() + "种");
                    }
                    break;
                case Specifications:
                    // An empty or missing list clears the label but keeps the earlier specificas,
                    // which publish will still send.
                    List<SMGoodsSpecificasBean> specificasBeen = (List<SMGoodsSpecificasBean>) data.getExtras().getSerializable("specificas");//获得返回的数据
                    if (specificasBeen != null && specificasBeen.size() > 0) {
                        specificas = specificasBeen;
                        specificationsCount.setText("已选" + specificasBeen.size() + "种");
                    } else {
                        specificationsCount.setText("");
                    }
                    break;

            }
        }
    }

    private void hideInput() {
        methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        methodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Builds a JSON array with one {type, price} object per shipping entry, both values as
     * strings, and the price divided by 100: a price of 1250 becomes "12.5", and 1200 becomes
     * "12.0". Returns null if JSON building fails.
     */
    public String changeArrayDateToJson(List<GoodsDetailsBean.DataBean.ShipIdBean> listH) {
        String result = null;
        try {
            JSONArray jsA = new JSONArray();
            int hCount = listH.size();
            for (int i = 0; i < hCount; i++) {
                GoodsDetailsBean.DataBean.ShipIdBean shipIdBean = listH.get(i);
                String type = "" + shipIdBean.getType();
                String price = "" + shipIdBean.getPrice() / 100.00;
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("type", type);
                jsonObject2.put("price", price);
                jsA.put(jsonObject2);
            }
            result = jsA.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a JSON array with one object per specification, all values as strings. dprice and
     * oprice are divided by 100 the same way as the shipping price, for example 999 becomes
     * "9.99". Returns null if JSON building fails.
     */
    public String changeSpecificasToJson(List<SMGoodsSpecificasBean> listH) {
        String result = null;
        try {
            JSONArray jsA = new JSONArray();
            int hCount = listH.size();
            for (int i = 0; i < hCount; i++) {
                SMGoodsSpecificasBean spBean = listH.get(i);
                String id = spBean.getId();
                String name = spBean.getName();
                String count = "" + spBean.getCount();
                String dprice = "" + spBean.getDprice() / 100.00;
                String oprice = "" + spBean.getOprice() / 100.00;
                String pic = spBean.getPic();
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("id", id);
                jsonObject2.put("name", name);
                jsonObject2.put("count", count);
                jsonObject2.put("dprice", dprice);
                jsonObject2.put("oprice", oprice);
                jsonObject2.put("pic", pic);
                jsA.put(jsonObject2);
            }
            result = jsA.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

}
