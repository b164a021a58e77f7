/*
 * Runs a keyword search over one of nine kinds (the supply, tiezi, video, inquiry, goods,
 * business, provider, user and news searches) and shows the results in one RecyclerView with
 * endless scrolling. The int type picks the kind: initView reads it from the intent,
 * commodityOnClick changes it from the menu popup, and loader turns it into the matching
 * controller request. Every reply comes back through onData, which matches the flag, appends the
 * batch to that kind's list, and either builds a new adapter for the first batch or notifies the
 * existing one. Past keywords are kept in a SQLite records table that feeds the history tags. Row
 * actions from the adapters (like, follow, view counts) store a row position in a field that the
 * matching onData branch reads back.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.activity;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;
import com.velmelio.app.android.velmelio.android.ui.dialog.SgSearchMenuPop;
import com.velmelio.app.android.velmelio.android.ui.guimi.adapter.GMTieZiAdapter;
import com.velmelio.app.android.velmelio.android.ui.guimi.modle.GMTieZiListBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.HpGuiXuHpSupplyAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.SearchUserlISTAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.EverySearch;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyListBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.UserListBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.UserListDataBean;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MyInquiryCollectAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MyVideoCollcetAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.NewsHpNewsAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderListAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.InquiryListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter.SearchDetailShopAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter.SearcheGrid;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.sql.RecordSQLiteOpenHelper;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.BusinesslistBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.BanviewUtil;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.controller.OtherController;
import com.velmelio.app.android.velmelio.controller.SeachController;
import com.velmelio.app.android.velmelio.utils.android.BToast;
import com.velmelio.app.android.velmelio.utils.android.LevelSupplyAsyncTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the SgSearchListener of its menu popup, which reports the picked kind through
 * commodityOnClick.
 */
public class HomePagerSearchActivity extends BaseActivity implements SgSearchMenuPop.SgSearchListener{
    @Bind(R.id.type_name)
    TextView typeName;
    @Bind(R.id.menu_iv)
    ImageView menuIv;
    @Bind(R.id.search_init)
    EditText searchInit;
    @Bind(R.id.header_search)
    LinearLayout headerSearch;
    @Bind(R.id.search_back)
    LinearLayout searchBack;
    @Bind(R.id.search_history_delete_all)
    LinearLayout searchHistoryDeleteAll;
    @Bind(R.id.search_history)
    WordWrapView searchHistory;
    @Bind(R.id.search_history_ll)
    LinearLayout searchHistoryLl;
    @Bind(R.id.search_all_search)
    WordWrapView searchAllSearch;
    @Bind(R.id.search_all_ll)
    LinearLayout searchAllLl;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.menu_tak)
    LinearLayout menuTak;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data)
    LinearLayout noData;
    /**
     * Created in initEvent; every history read and write below goes through it.
     */
    private RecordSQLiteOpenHelper helper;
    private SQLiteDatabase db;

    /**
     * History entries shown so far, each a map with keys id and name. queryData stops adding once
     * it holds 10, and deleteOneData clears it before reloading.
     */
    ArrayList<HashMap<String, String>> AL = new ArrayList<>();
    private SgSearchMenuPop sgSearchMenuPop;
    private InputMethodManager methodManager;
    /**
     * Search kind 1 to 9. It selects the label in initView, the layout manager in inputInit and
     * the request in loader. It is 1 when the intent carries no extra.
     */
    private int type = 1;
    /**
     * Page number sent with every kind except news. It is reset to 1 for each new search and
     * raised by the scroll listener, and a value of 1 in onData means a fresh adapter is built.
     */
    private int p = 1;
    /**
     * Term of the current search, set in inputInit and sent again unchanged for each later page.
     */
    private String keyword;

    /**
     * One result list per kind. Each list is handed to its adapter on the first page and
     * afterwards only appended to, followed by notifyDataSetChanged. inputInit clears all nine
     * before a new search.
     */
    List<SupplyListBean.DataBean> supplyData = new ArrayList<>();
    List<GMTieZiListBean.DataBean> tieziData = new ArrayList<>();
    List<VideoListViewBean.DataBean> videoData = new ArrayList<>();
    List<InquiryListBean.DataBean> inquiryData = new ArrayList<>();
    List<GoodsListBean.DataBean> goodsData = new ArrayList<>();
    List<BusinesslistBean.DataBeanX> bussinessData = new ArrayList<>();
    List<ProviderListBean.DataBean> providerData = new ArrayList<>();
    List<UserListBean.DataBean> userData = new ArrayList<>();
    List<NewsColumnListBean.DataBean> newsData = new ArrayList<>();
    /**
     * Set to false when a reply brings fewer than 10 items, which stops the scroll listener from
     * asking for more. Reset to true for each new search.
     */
    private boolean haveMore = true;
    private NewsHpNewsAdapter newsHpNewsAdapter;
    private HpGuiXuHpSupplyAdapter hpGuiXuHpSupplyAdapter;
    private GMTieZiAdapter gmTieZiAdapter;
    private ProviderListAdapter providerListAdapter;
    private SearcheGrid searcheGrid;
    private MyVideoCollcetAdapter myVideoCollcetAdapter;
    private SearchDetailShopAdapter searchDetailShopAdapter;
    private MyInquiryCollectAdapter myInquiryCollectAdapter;
    private SearchUserlISTAdapter searchUserlISTAdapter;
    private Integer beginTime;
    /**
     * Create time of the last news item shown, sent as the cursor for the next news batch. Null
     * means no news batch has arrived for the current search, so onData builds a new adapter.
     */
    private Integer endTime;

    @Override
    protected void initView() {
        // Binding must happen first, because the lines below already use searchInit and typeName.
        ButterKnife.bind(this);
        showSoftInput();
        Intent intent = getIntent();
        // An intent without the extra falls back to kind 1.
        type = intent.getIntExtra("type", 1);
        // Sets the title and hint for the kind. A value outside 1 to 9 leaves the text the layout
        // already has.
        switch (type){
            case 1:
                typeName.setText("供求");
                searchInit.setHint("搜索供求信息");
                break;
            case 2:
                typeName.setText("帖子");
                searchInit.setHint("搜索帖子信息");
                break;
            case 3:
                typeName.setText("视频");
                searchInit.setHint("搜索视频信息");
                break;
            case 4:
                typeName.setText("病例");
                searchInit.setHint("搜索病例信息");
                break;
            case 5:
                typeName.setText("商品");
                searchInit.setHint("搜索商品消息");
                break;
            case 6:
                typeName.setText("商城店铺");
                searchInit.setHint("搜索商城店铺");
                break;
            case 7:
                typeName.setText("附近商家");
                searchInit.setHint("搜索附近商家");
                break;
            case 8:
                typeName.setText("龟友");
                searchInit.setHint("搜索龟友");
                break;
            case 9:
                typeName.setText("新闻资讯");
                searchInit.setHint("搜索新闻资讯");
                break;
        }
        // Asks for the popular searches, and the reply fills searchAllSearch in onData.
        SeachController.getInstance().everySearch(this);

        sgSearchMenuPop = new SgSearchMenuPop(this);
        sgSearchMenuPop.setSgSearchListener(this);
        sgSearchMenuPop.initPopup();
    }

    @Override
    protected void initEvent() {
        // The helper must exist before queryData runs on the next line and before any search
        // records a keyword.
        helper = new RecordSQLiteOpenHelper(this);
        // An empty pattern becomes "%%" in the like clause and matches every name, so this loads
        // the newest history entries.
        queryData("");

        searchHistoryDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every row, removes the shown tags, then queries again. With no rows
                // left, that query hides the history block.
                deleteData();
                searchHistory.removeAllViews();
                queryData("");
            }
        });

        searchInit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action starts a search. Returning true consumes that
                // event; other actions are passed on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = searchInit.getText().toString();
                    inputInit(s);
                    hideInput();
                    flag = true;
                }
                return flag;
            }
        });

        searchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        menuTak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the kind menu anchored on the tab, and a choice comes back through
                // commodityOnClick.
                sgSearchMenuPop.tab1OnClick(menuTak);
            }
        });

        LinearLayoutManager layout;
        // Kind 5 shows goods in a two-column grid and every other kind in a vertical list.
        // GridLayoutManager extends LinearLayoutManager, so one variable can hold either.
        if(type != 5){
            layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        }else{
            layout = new GridLayoutManager(this,2);
        }
        recyclerView.setLayoutManager(layout);
        // This listener only serves until the first search, because inputInit removes it and
        // installs its own.
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {

                // Once a short page has cleared haveMore, scrolling to the end sends no further
                // requests.
                if (haveMore) {
                    p++;
                    loader();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.hp_activity_search;
    }

    @Override
    public void commodityOnClick(int type, String typeMenuName, String typeMenuMemo) {
        typeName.setText(typeMenuName);
        searchInit.setHint(typeMenuMemo);
        switch (type){
            case 1:
                this.type = type;
                break;
            case 2:
                this.type = type;
                break;
            case 3:
                this.type = type;
                break;
            case 4:
                this.type = type;
                break;
            case 5:
                this.type = type;
                break;
            case 6:
                this.type = type;
                break;
            case 7:
                this.type = type;
                break;
            case 8:
                this.type = type;
                break;
            case 9:
                this.type = type;
                break;
        }
    }

    @Override
    public void popIsDismiss() {

    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Each branch handles the reply to one request, told apart by flag. A status of 1 is
        // treated as success, and any other status shows the server's message in a toast.
        if (flag == HttpConfig.everySearch.getType()) {
            EverySearch search = (EverySearch)result;
            if(search.getStatus() == 1){
                List<EverySearch.DataBean> data = search.getData();
                // An empty list leaves searchAllLl's visibility as it was.
                if(data.size()>0){
                    searchAllLl.setVisibility(View.VISIBLE);
                    for(int i =0;i<data.size();i++){
                        final View view = LinearLayout.inflate(this, R.layout.hp_item_search_every, null);

                        final TextView tv1 = (TextView) view.findViewById(R.id.search_history_tv);
                        tv1.setText(data.get(i).getMemo());

                        // A copy of i that the click listener can capture, since the loop variable
                        // itself is not effectively final.
                        final int finalI = i;
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BanviewUtil.go(HomePagerSearchActivity.this, data.get(finalI).getHost(), data.get(finalI).getType(), data.get(finalI).getMemo());
                            }
                        });
                        searchAllSearch.addView(view);
                    }
                }
            }else{
                searchAllLl.setVisibility(View.GONE);
                Toast.makeText(this,search.getMessage(),Toast.LENGTH_SHORT).show();
            }

        }else if(flag == HttpConfig.supplySearch.getType()){
            SupplyListBean bean = (SupplyListBean)result;
            if(bean.getStatus() == 1){
                final List<SupplyListBean.DataBean> data = bean.getData();
                // A batch of fewer than 10 items is taken as the last one; for example, 7 items on
                // page 3 ends paging.
                if(data.size()<10){
                    haveMore = false;
                }
                // The batch goes through LevelSupplyAsyncTask, and only the list it hands back to
                // send is appended and shown. Display therefore waits for the task, while haveMore
                // is already set above.
                LevelSupplyAsyncTask task = new LevelSupplyAsyncTask(new LevelSupplyAsyncTask.CallBack() {
                    @Override
                    public void send(List<SupplyListBean.DataBean> result) {
                        supplyData.addAll(result);
                        if(supplyData.size() != 0){
                            noData.setVisibility(View.GONE);
                            // Page 1 creates and attaches a new adapter; later pages notify the
                            // adapter made on page 1.
                            if(p == 1){
                                hpGuiXuHpSupplyAdapter = new HpGuiXuHpSupplyAdapter(HomePagerSearchActivity.this,supplyData);
                                recyclerView.setAdapter(hpGuiXuHpSupplyAdapter);
                            }else{
                                hpGuiXuHpSupplyAdapter.notifyDataSetChanged();
                            }
                        }else{
                            noData.setVisibility(View.VISIBLE);
                            noDataImg.setImageResource(R.mipmap.no_gongqiu);
                        }
                    }
                }, this, data);
                task.execute();
            }else{
                Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.tieziSearch.getType()){
            GMTieZiListBean bean = (GMTieZiListBean)result;
            if(bean.getStatus() == 1){
                List<GMTieZiListBean.DataBean> data = bean.getData();
                if(data.size()<10){
                    haveMore = false;
                }
                tieziData.addAll(data);
                if(tieziData.size() != 0){
                    noData.setVisibility(View.GONE);
                    if(p == 1){
                        gmTieZiAdapter = new GMTieZiAdapter(HomePagerSearchActivity.this,tieziData);
                        recyclerView.setAdapter(gmTieZiAdapter);
                    }else{
                        gmTieZiAdapter.notifyDataSetChanged();
                    }

                }else{
                    noData.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.no_tiezi);
                }
            }else{
                Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.videoSearch.getType()){
            VideoListViewBean bean = (VideoListViewBean)result;
            if(bean.getStatus() == 1){
                // Video results wait for teacher names. The distinct teacher ids are joined with
                // commas and sent to getUsersData, and the list is only shown in that reply's
                // branch. For teachers a, b, a the request carries "a,b".
                List<String> l = new ArrayList<>();
                List<VideoListViewBean.DataBean> data = bean.getData();
                for(int i = 0;i<data.size();i++){
                    String teacherId = data.get(i).getTeacher();
                    if(!l.contains(teacherId)){
                        l.add(teacherId);
                    }
                }
                String id = null;
                for (int i = 0; i < l.size(); i++) {
                    if (id == null) {
                        id = l.get(i);
                    } else {
                        id = id + "," + l.get(i);
                    }
                }
                HomePagerController.getInstance().getUsersData(this,id);
                if(data.size()<10){
                    haveMore = false;
                }
                // The batch is stored now so the getUsersData branch can fill in names; nothing is
                // displayed here.
                videoData.addAll(data);

            }else{
                Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (flag == HttpConfig.getUsersData.getType()) {
            UserListDataBean userListDataBean = (UserListDataBean) result;
            if (userListDataBean.getStatus() == 1) {
                List<UserListDataBean.DataBean> data = userListDataBean.getData();
                // Each video whose teacher equals a returned userId gets that user's realName.
                // Videos without a match keep the name they had.
                for (int i = 0; i < videoData.size(); i++) {
                    for (int j = 0; j < data.size(); j++) {
                        if (videoData.get(i).getTeacher().equals(data.get(j).getUserId())) {
                            videoData.get(i).setTeacherName(data.get(j).getRealName());
                        }
                    }
                }
            }

            // This part runs whatever the status was, so the videos are shown even when the name
            // lookup did not succeed.
            if(videoData.size()>0){
                noData.setVisibility(View.GONE);
                if(p == 1){
                    myVideoCollcetAdapter = new MyVideoCollcetAdapter(HomePagerSearchActivity.this,videoData);
                    recyclerView.setAdapter(myVideoCollcetAdapter);
                }else{
                    myVideoCollcetAdapter.notifyDataSetChanged();
                }
            }else{
                noData.setVisibility(View.VISIBLE);
                noDataImg.setImageResource(R.mipmap.no_video);
            }
        }else if(flag == HttpConfig.inquirySearch.getType()){
            InquiryListBean bean = (InquiryListBean)result;
            if(bean.getStatus() == 1){
                List<InquiryListBean.DataBean> data = bean.getData();
                if(data.size()<10){
                    haveMore = false;
                }

                inquiryData.addAll(data);

                if(inquiryData.size()>0){
                    noData.setVisibility(View.GONE);
                    if(p == 1){
                        myInquiryCollectAdapter = new MyInquiryCollectAdapter(HomePagerSearchActivity.this,inquiryData);
                        recyclerView.setAdapter(myInquiryCollectAdapter);
                    }else{
                        myInquiryCollectAdapter.notifyDataSetChanged();
                    }
                }else{
                    noData.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.no_inquiry);
                }
            }else{
                Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.goodsSearch.getType()){
            GoodsListBean bean = (GoodsListBean)result;
            if(bean.getStatus() == 1){
                List<GoodsListBean.DataBean> data = bean.getData();
                if(data.size()<10){
                    haveMore = false;
                }

                goodsData.addAll(data);

                if(goodsData.size()>0){
                    noData.setVisibility(View.GONE);
                    if(p == 1){
                        searcheGrid = new SearcheGrid(HomePagerSearchActivity.this,goodsData);
                        recyclerView.setAdapter(searcheGrid);
                    }else{
                        searcheGrid.notifyDataSetChanged();
                    }
                }else{
                    noData.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.no_goods);
                }

            }else{
                Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.businessSearch.getType()){
            BusinesslistBean bean = (BusinesslistBean)result;
            if(bean.getStatus() == 1){
                List<BusinesslistBean.DataBeanX> data = bean.getData();
                if(data.size()<10){
                    haveMore = false;
                }

                bussinessData.addAll(data);

                if(bussinessData.size()>0){
                    noData.setVisibility(View.GONE);
                    if(p == 1){
                        searchDetailShopAdapter = new SearchDetailShopAdapter(HomePagerSearchActivity.this,bussinessData);
                        recyclerView.setAdapter(searchDetailShopAdapter);

                    }else{
                        searchDetailShopAdapter.notifyDataSetChanged();
                    }
                }else{
                    noData.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.no_shop);
                }
            }else{
                Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.providerSearch.getType()){
            ProviderListBean bean = (ProviderListBean)result;
            if(bean.getStatus() == 1){
                List<ProviderListBean.DataBean> data = bean.getData();
                // This kind also accepts a null list: paging ends and nothing is added, so a null
                // first reply shows the no-data image.
                if(data == null || data.size()<10){
                    haveMore = false;
                }

                if(data != null){
                    providerData.addAll(data);
                }

                if(providerData.size()>0){
                    noData.setVisibility(View.GONE);
                    if(p == 1){
                        providerListAdapter = new ProviderListAdapter(HomePagerSearchActivity.this,providerData);
                        recyclerView.setAdapter(providerListAdapter);
                    }else{
                        providerListAdapter.notifyDataSetChanged();
                    }

                }else{
                    noData.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.no_shop);
                }
            }else{
                Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if (flag == HttpConfig.findNewsKeywords.getType()) {
            NewsColumnListBean bean = (NewsColumnListBean) result;
            if (bean.getStatus() == 1) {
                List<NewsColumnListBean.DataBean> data = bean.getData();
                if(data.size()<10){
                    haveMore=false;
                }
                newsData.addAll(data);

                if(newsData.size()>0){
                    noData.setVisibility(View.GONE);
                    // For news, endTime rather than p marks the first batch; null means nothing is
                    // shown yet for this search.
                    if (endTime == null) {
                        newsHpNewsAdapter = new NewsHpNewsAdapter(this, newsData);
                        recyclerView.setAdapter(newsHpNewsAdapter);
                    }else{
                        newsHpNewsAdapter.notifyDataSetChanged();
                    }
                    // The next page asks for the news older than the last one shown.
                    endTime = newsData.get(newsData.size() - 1).getCreateTime();
                }else{
                    noData.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.no_news);
                }
            }else{
                Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.userSearch.getType()){
            UserListBean bean = (UserListBean)result;
            if(bean.getStatus() == 1){
                List<UserListBean.DataBean> data = bean.getData();
                if(data.size()<10){
                    haveMore = false;
                }
                userData.addAll(data);
                if(userData.size()>0){
                    noData.setVisibility(View.GONE);
                    if(p == 1){
                        searchUserlISTAdapter = new SearchUserlISTAdapter(HomePagerSearchActivity.this,userData);
                        recyclerView.setAdapter(searchUserlISTAdapter);
                    }else{
                        searchUserlISTAdapter.notifyDataSetChanged();
                    }
                }else{
                    noData.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.no_user);
                }
            }else{
                Toast.makeText(this,bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.userAttention.getType()){
            // One reply type serves both follow actions. orSelete tells whether the request came
            // from focus (the post list) or from userfocus (the user list).
            SuccessResultBean resultBean = (SuccessResultBean)result;
            if(resultBean.getStatus() == 1){
                if(orSelete){
                    // The stored status is the one from before the request, so 0 becomes 1 and any
                    // other value becomes 0.
                    if(concernStatus == 0){
                        tieziData.get(FocusPosition).setConcernStatus(1);
                        Toast.makeText(this,"关注成功",Toast.LENGTH_SHORT).show();
                    }else{
                        tieziData.get(FocusPosition).setConcernStatus(0);
                        Toast.makeText(this,"取消关注成功",Toast.LENGTH_SHORT).show();
                    }
                    gmTieZiAdapter.notifyItemChanged(FocusPosition);
                }else{
                    if(conUsercernStatus == 0){
                        userData.get(FocusUserPosition).setIsAttention(1);
                        Toast.makeText(this,"关注成功",Toast.LENGTH_SHORT).show();
                    }else{
                        userData.get(FocusUserPosition).setIsAttention(0);
                        Toast.makeText(this,"取消关注成功",Toast.LENGTH_SHORT).show();
                    }
                    searchUserlISTAdapter.notifyItemChanged(FocusUserPosition);
                }
            }else{
                Toast.makeText(this,resultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.gmDigPost.getType()){
            SuccessResultBean successResultBean = (SuccessResultBean)result;
            if(successResultBean.getStatus() == 1){
                // Status_type is checked for null before it is unboxed, and a value of 8 shows the
                // server's message in an extra BToast.
                if(successResultBean.getStatus_type() != null && successResultBean.getStatus_type() == 8){
                    BToast.showText(this, successResultBean.getMessage());
                }
                // GoodsPosition was set by goodsTie just before the request. Here the like flag is
                // set and the count raised by one at that row.
                tieziData.get(GoodsPosition).setDigStatus(1);
                tieziData.get(GoodsPosition).setDigNum(tieziData.get(GoodsPosition).getDigNum()+1);
                gmTieZiAdapter.notifyItemChanged(GoodsPosition);
                Toast.makeText(this,"点赞成功",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this,successResultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.gmUDigPost.getType()){
            SuccessResultBean successResultBean = (SuccessResultBean)result;
            if(successResultBean.getStatus() == 1){
                // The reverse of the like branch: the flag is cleared and the count lowered by one
                // at the row goodsTie recorded.
                tieziData.get(GoodsPosition).setDigStatus(0);
                tieziData.get(GoodsPosition).setDigNum(tieziData.get(GoodsPosition).getDigNum()-1);
                gmTieZiAdapter.notifyItemChanged(GoodsPosition);
                Toast.makeText(this,"取消点赞成功",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this,successResultBean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else if(flag == HttpConfig.viewNumAdd.getType()){
            SuccessResultBean resultBean = (SuccessResultBean)result;
            if(resultBean.getStatus() == 1){
                // viewNumbPosititon was set by addViewNumb, and the count goes up only after the
                // server confirms.
                supplyData.get(viewNumbPosititon).setViewNum(supplyData.get(viewNumbPosititon).getViewNum()+1);
                hpGuiXuHpSupplyAdapter.notifyItemChanged(viewNumbPosititon);
            }
        }else if(flag == HttpConfig.readPost.getType()){
            SuccessResultBean resultBean = (SuccessResultBean)result;
            if(resultBean.getStatus() == 1){
                // viewTieZiNumbPosititon was set by addTieZiViewNumb, and the read count goes up
                // only after a successful reply.
                tieziData.get(viewTieZiNumbPosititon).setReadNum(tieziData.get(viewTieZiNumbPosititon).getReadNum()+1);
                gmTieZiAdapter.notifyItemChanged(viewTieZiNumbPosititon);
            }
        }
    }

    /**
     * Row positions and prior statuses saved by the action methods below and read back when the
     * matching reply reaches onData. Each holds only the latest action, so a second action before
     * the first reply overwrites it.
     */
    int GoodsPosition = -1;
    boolean orSelete = true;
    int FocusPosition = 0;
    int concernStatus = 0;
    int FocusUserPosition = 0;
    int conUsercernStatus = 0;
    int viewNumbPosititon = -1;
    int viewTieZiNumbPosititon = -1;


    private void inputInit(String s) {
        // The keyword is stored in history before the search, and insertData skips it if it is
        // already there.
        insertData(s);

        // Hides searchLl so the results area is what remains in view.
        searchLl.setVisibility(View.GONE);

        // Every list is cleared, not just the current kind's, so results from an earlier kind or
        // keyword never reach the new adapter.
        supplyData.clear();
        tieziData.clear();
        videoData.clear();
        inquiryData.clear();
        goodsData.clear();
        bussinessData.clear();
        providerData.clear();
        userData.clear();
        newsData.clear();
        // Paging restarts: page 1, no news cursor, and more pages assumed until a short reply
        // arrives.
        p = 1;
        endTime = null;
        haveMore = true;
        keyword = s;
        // The layout manager is rebuilt because type may have been changed through the menu since
        // initEvent.
        LinearLayoutManager layout;
        if (type != 5) {
            layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        } else {
            layout = new GridLayoutManager(this, 2);
        }
        recyclerView.setLayoutManager(layout);
        // Removing the old listeners first stops the one from initEvent, or from the previous
        // search, from also firing and sending a second request.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int currentPage) {
                // News (type 9) does not page by p; it asks again from the endTime of the last
                // reply. Every other type asks for the next page number.
                if (haveMore && type != 9) {
                    p++;
                    loader();
                } else if (haveMore && type == 9) {
                    loader();
                }
            }
        });
        // Requests the first batch, whose reply arrives in onData.
        loader();
    }

    private void loader() {
        // Each kind calls its own controller method with keyword and p. News passes endTime and
        // beginTime instead and does not send p. A type outside 1 to 9 sends nothing.
        switch (type) {
            case 1://供应
                SeachController.getInstance().supplySearch(this, keyword, p);
                break;
            case 2://帖子
                SeachController.getInstance().tieziSearch(this, keyword, p);
                break;
            case 3://视频
                SeachController.getInstance().videoSearch(this, keyword, p);
                break;
            case 4://病例
                SeachController.getInstance().inquirySearch(this, keyword, p);
                break;
            case 5://商品
                SeachController.getInstance().goodsSearch(this, keyword, p);
                break;
            case 6://商城
                SeachController.getInstance().businessSearch(this, keyword, p);
                break;
            case 7://附近商家
                SeachController.getInstance().providerSearch(this, keyword, p);
                break;
            case 8://龟友
                SeachController.getInstance().userSearch(this, keyword, p);
                break;
            case 9://新闻
                OtherController.getInstance().findNewsKeywords(this, keyword, endTime, beginTime);
                break;
        }
    }

    //插入数据
    private void insertData(String tempName){
        // Only a name not yet in records is inserted, so repeating a search does not add it to the
        // history twice.
        if(!hasData(tempName)){
            db = helper.getWritableDatabase();
            // The name is passed as a bound argument rather than joined into the SQL text.
            db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
            db.close();
        }
    }

    //查询数据
    private void queryData(String tempName){
        // Rows come newest first by descending id, and the pattern wraps tempName in % so any name
        // containing it matches.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%"+tempName+"%"});
        // moveToFirst adds the first row, then the loop adds the rest until AL reaches 10. AL is
        // not cleared here, so the cap counts entries already in it: starting from empty with 15
        // rows, 10 tags are shown.
        if(cursor.moveToFirst()){
            cursorInit(cursor);
            while(cursor.moveToNext()){
                cursorInit(cursor);
                if(AL.size() >= 10){
                    cursor.close();
                    return;
                }
            }
            cursor.close();
        }else{
            // When no row matches, the whole history block is hidden.
            searchHistoryLl.setVisibility(View.GONE);
            cursor.close();
            return;
        }
    }

    /**
     * Records one row in AL and adds its tag to searchHistory. Tapping the text runs that search
     * again, and tapping the delete icon removes just that row.
     */
    private void cursorInit(Cursor cursor){
        HashMap<String, String> HM = new HashMap<>();
        // id and name are final so the click listeners below can capture them.
        final String id = cursor.getString(cursor.getColumnIndex("_id"));
        final String name = cursor.getString(cursor.getColumnIndex("name"));
        HM.put("id", id);
        HM.put("name",name);
        AL.add(HM);
        final View view = LinearLayout.inflate(this, R.layout.sm_item_search_history, null);

        final TextView tv1 = (TextView) view.findViewById(R.id.search_history_tv);
        final TextView tvIn = (TextView) view.findViewById(R.id.search_history_tv_in);

        final ImageView del = (ImageView) view.findViewById(R.id.search_history_delete);
        tv1.setText(name);
        tvIn.setText(name);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOneData(id);
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInit.setText(name);
                // inputInit also records the name, but hasData finds it already, so no row is
                // added.
                inputInit(name);
            }
        });
        searchHistory.addView(view);
    }

    //删除单条数据
    public void deleteOneData(String id) {
        // Removes the row by id, then rebuilds the tags from scratch. Views and AL are cleared
        // first, so queryData's 10-entry cap starts from zero instead of appending after the old
        // entries.
        db = helper.getWritableDatabase();
        db.delete("records", "id=?", new String[]{id});

        searchHistory.removeAllViews();
        AL.clear();

        queryData("");
    }

    //判读是否含有这一条数据
    private boolean hasData(String tempName){
        //从records表中查询name=tempName的记录
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{tempName});

        //判断是否有下一个
        boolean exists = cursor.moveToNext();
        // moveToNext on a fresh cursor is true only if at least one row has exactly this name. The
        // answer is read before the cursor is closed.
        cursor.close();
        return exists;
    }

    //删除所有数据
    private void deleteData(){
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");   //删除所有数据
        db.close();
    }

    public void showSoftInput() {
        // SHOW_IMPLICIT only asks for the keyboard on searchInit, and the system may decline the
        // request.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(searchInit,InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideInput() {
        methodManager = ((InputMethodManager)getSystemService("input_method"));
        // Hides the keyboard of the focused view's window. This relies on some view having focus,
        // which after the search action is searchInit.
        methodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * status is the row's current like state: 0 sends a like, and anything else removes it. The
     * position is kept for the gmDigPost or gmUDigPost reply.
     */
    public void goodsTie(String id, int position, int status){
        GoodsPosition = position;
        if(status == 0){
            GuiMiController.getInstance().digPost(HomePagerSearchActivity.this, id);
        }else{
            GuiMiController.getInstance().unDigPost(HomePagerSearchActivity.this, id);
        }
    }

    /**
     * Follow from a post row. It saves the row and its prior status, and sets orSelete so the
     * reply updates tieziData.
     */
    public void focus(String id,int position,int concernStatus){
        FocusPosition = position;
        this.concernStatus = concernStatus;
        orSelete = true;
        MainController.getInstance().userAttention(HomePagerSearchActivity.this, id);
    }

    /**
     * Follow from a user row. Setting orSelete to false sends the reply's update to userData
     * instead.
     */
    public void userfocus(String id,int position,int isAttention){
        FocusUserPosition = position;
        conUsercernStatus = isAttention;
        orSelete = false;
        MainController.getInstance().userAttention(HomePagerSearchActivity.this, id);
    }

    /**
     * Only stores the row here; the view count goes up when the viewNumAdd reply succeeds.
     */
    public void addViewNumb(int position ,String id){
        viewNumbPosititon = position;

        HomePagerController.getInstance().viewNumAdd(this,id);
    }

    /**
     * Stores the post row; the read count goes up when the readPost reply succeeds.
     */
    public void addTieZiViewNumb(String id,int position){
        viewTieZiNumbPosititon = position;

        GuiMiController.getInstance().readPost(HomePagerSearchActivity.this, id);
    }

    /**
     * Raises the supply view count locally with no request, unlike addViewNumb, and refreshes only
     * that row.
     */
    public void addIntoViewNumb(int position, String id) {
        supplyData.get(position).setViewNum(supplyData.get(position).getViewNum()+1);
        hpGuiXuHpSupplyAdapter.notifyItemChanged(position);
    }

    public void addIntoTieZiViewNumb(String id, int position) {
        // Raises the post's read count locally with no request, unlike addTieZiViewNumb, and
        // refreshes only that row.
        tieziData.get(position).setReadNum(tieziData.get(position).getReadNum()+1);
        gmTieZiAdapter.notifyItemChanged(position);
    }
}
