/*
 * Shows one category of the user's saved items as a paged vertical list. The "tab" argument
 * chooses the category by matching an entry of R.array.mine_collect. onCreateView sends the page 1
 * request for that category, and the scroll listener sends later pages while haveMore is true.
 * Replies arrive in onData, except the list loaded by ThreadCollectData, which arrives through
 * handler. Each reply appends to that category's list, creates the adapter on page 1 and only
 * notifies it afterwards, and a page of fewer than ten items ends paging. goodsTie, focus and
 * addViewNumb store a row position before their request, and onData uses that position to update
 * the same row of tieziData.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SuccessResultBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.UserListDataBean;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MyGongQiuCollectAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MyGoodsCollectAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MyInquiryCollectAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MyTieZiCollectAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.adapter.MyVideoCollcetAdapter;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MyCollectSupplyBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.MyCollectTieZiBean;
import com.velmelio.app.android.velmelio.android.ui.news.adapter.NewsHpNewsAdapter;
import com.velmelio.app.android.velmelio.android.ui.news.model.NewsColumnListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderListAdapter;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.InquiryListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.VideoListViewBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.OtherEndlessRecyclerOnScrollListener;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter.SearchDetailShopAdapter;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.BusinesslistBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.controller.GuiMiController;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.controller.MainController;
import com.velmelio.app.android.velmelio.utils.android.BToast;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The category an instance shows comes only from its arguments, which are read in onCreateView.
 */
public class MineMyCollectFragment extends BaseFragment {


    /**
     * These three fields are filled by the generated ViewBinder and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    View view;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data)
    LinearLayout noData;
    /**
     * Holds the category label. It is compared with the R.array.mine_collect entries at creation
     * and again on every load-more call.
     */
    private String tab;
    /**
     * Each list collects every page received for its category and is the list handed to that
     * category's adapter. supplyData serves both the supply and the want-buy tabs, since they
     * share a bean type and an adapter.
     */
    List<MyCollectSupplyBean.DataBean> supplyData = new ArrayList<>();
    List<InquiryListBean.DataBean> inquiryData = new ArrayList<>();
    List<MyCollectTieZiBean.DataBean> tieziData = new ArrayList<>();
    List<VideoListViewBean.DataBean> videoData = new ArrayList<>();
    List<GoodsListBean.DataBean> goodsData = new ArrayList<>();
    List<BusinesslistBean.DataBeanX> bussinessData = new ArrayList<>();
    List<ProviderListBean.DataBean> providerData = new ArrayList<>();
    List<NewsColumnListBean.DataBean> newsData = new ArrayList<>();
    /**
     * Number of the last page requested. The reply handlers treat page 1 as the sign to create and
     * attach an adapter rather than notify an existing one.
     */
    private int page = 1;
    private MyVideoCollcetAdapter myVideoCollcetAdapter;
    private MyGongQiuCollectAdapter myGongQiuCollectAdapter;
    private MyTieZiCollectAdapter myTieZiCollectAdapter;
    private NewsHpNewsAdapter newsHpNewsAdapter;
    //商会收藏数据加载完成的消息
    private final int MYCOLLECT = 0x01;
    //是否还有更多数据可加载
    private boolean haveMore = true;
    private MyGoodsCollectAdapter myGoodsCollectAdapter;

    private int type = 3;// type 3为商品   type 7为商铺   8为服务商
    private SearchDetailShopAdapter searchDetailShopAdapter;
    private ProviderListAdapter providerListAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mine_fragment_my_collect, container, false);
        ButterKnife.bind(this, view);
        // The arguments must carry a "tab" string equal to one entry of the mine_collect array. A
        // value that matches no entry sends no request, and the list stays empty.
        tab = getArguments().getString("tab");
        // The branches below pick the category by index into this array, and the load-more
        // listener captures the same array.
        String[] collect = getResources().getStringArray(R.array.mine_collect);
        if (tab.equals(collect[0])) {//收藏的供应
            // Each branch sets its empty-state image first, so the image is ready if nothing comes
            // back, and then requests page 1.
            noDataImg.setImageResource(R.mipmap.no_collcet_gong);
            MainController.getInstance().myFavoriteSupply(this, page);
        } else if (tab.equals(collect[1])) {//收藏的求购
            noDataImg.setImageResource(R.mipmap.no_collcet_qiu);
            MainController.getInstance().myFavoriteWantBuy(this, page);
        } else if (tab.equals(collect[2])) {//收藏的帖子
            noDataImg.setImageResource(R.mipmap.no_collcet_tie);
            MainController.getInstance().findUserFavoritePost(this, page);
        } else if (tab.equals(collect[3])) {//收藏的视频
            noDataImg.setImageResource(R.mipmap.no_collcet_video);
            MainController.getInstance().sguFav(this, page);
        } else if (tab.equals(collect[5])) {//收藏的商会
            noDataImg.setImageResource(R.mipmap.no_collcet_inquiry);
            // This category bypasses the controllers. It is loaded by ThreadCollectData and
            // delivered through handler, not through onData.
            ThreadCollectData();

        } else if (tab.equals(collect[6])) {//收藏的商品
            // type tells onData how to decode the collectList reply, which goods, shops and
            // providers all share.
            type = 3;
            noDataImg.setImageResource(R.mipmap.no_collcet_goods);
            MainController.getInstance().collectListGoods(this, page);
        } else if (tab.equals(collect[7])) {//收藏的商铺
            type = 7;
            noDataImg.setImageResource(R.mipmap.no_collcet_shop);
            MainController.getInstance().collectListShop(this, page);
        } else if (tab.equals(collect[8])) {//收藏的服务商
            type = 8;
            noDataImg.setImageResource(R.mipmap.no_collcet_shop);
            MainController.getInstance().collectListProvider(this, page);
        } else if (tab.equals(collect[4])) {//收藏的资讯
            noDataImg.setImageResource(R.mipmap.no_news);
            MainController.getInstance().collecNewsView(this, page);
        }
        // The scroll listener receives this same layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new OtherEndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Once a short page has cleared haveMore, this does nothing and page stays the
                // same. page is raised before the request, so after page 1 the next call asks for
                // page 2.
                if (haveMore) {
                    page++;
                    if (tab.equals(collect[0])) {//收藏的供应
                        MainController.getInstance().myFavoriteSupply(MineMyCollectFragment.this, page);
                    } else if (tab.equals(collect[1])) {//收藏的求购
                        MainController.getInstance().myFavoriteWantBuy(MineMyCollectFragment.this, page);
                    } else if (tab.equals(collect[2])) {//收藏的帖子
                        MainController.getInstance().findUserFavoritePost(MineMyCollectFragment.this, page);
                    } else if (tab.equals(collect[3])) {//收藏的视频
                        MainController.getInstance().sguFav(MineMyCollectFragment.this, page);
                    } else if (tab.equals(collect[4])) {//收藏的资讯
                        MainController.getInstance().collecNewsView(MineMyCollectFragment.this, page);
                    } else if (tab.equals(collect[5])) {//收藏的商会
                        ThreadCollectData();
                    } else if (tab.equals(collect[6])) {//收藏的商品
                        MainController.getInstance().collectListGoods(MineMyCollectFragment.this, page);
                    } else if (tab.equals((collect[7]))) {//收藏的商铺
                        MainController.getInstance().collectListShop(MineMyCollectFragment.this, page);
                    } else if (tab.equals(collect[8])) {//收藏的服务商
                        MainController.getInstance().collectListProvider(MineMyCollectFragment.this, page);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onData(Serializable data, int action, boolean isNetData, Object requestObj, Map<String, Object> params) {
        // action identifies which request this reply answers, and each branch casts data to that
        // request's bean type.
        if (action == HttpConfig.myFavoriteSupply.getType()) {//收藏的供应
            MyCollectSupplyBean myCollectSupplyBean = (MyCollectSupplyBean) data;
            // A status of 1 means success. Any other status shows the server message as a toast.
            if (myCollectSupplyBean.getStatus() == 1) {
                List<MyCollectSupplyBean.DataBean> data1 = myCollectSupplyBean.getData();
                supplyData.addAll(data1);
                // A page with fewer than ten items, for example 7, is taken as the last one.
                // haveMore becomes false, and the scroll listener stops requesting.
                if (data1.size() < 10) {
                    haveMore = false;
                }
                // The check uses the accumulated list, so the empty state appears only while no
                // page has returned any items.
                if (supplyData.size() > 0) {
                    noData.setVisibility(View.GONE);
                    // Page 1 builds the adapter over supplyData. Later pages have already appended
                    // to that same list, so they only call notifyDataSetChanged.
                    if (page == 1) {
                        myGongQiuCollectAdapter = new MyGongQiuCollectAdapter(getContext(), supplyData);
                        recyclerView.setAdapter(myGongQiuCollectAdapter);
                    } else {
                        myGongQiuCollectAdapter.notifyDataSetChanged();
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.no_collcet_gong);
                }
            } else {
                Toast.makeText(getContext(), myCollectSupplyBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (action == HttpConfig.collectList.getType()) {
            if (type == 3) {
                GoodsListBean goodsListBean = (GoodsListBean) data;
                if (goodsListBean.getStatus() == 1) {
                    List<GoodsListBean.DataBean> data1 = goodsListBean.getData();
                    if (data1.size() < 10) {
                        haveMore = false;
                    }
                    goodsData.addAll(data1);
                    if (goodsData.size() > 0) {
                        noData.setVisibility(View.GONE);
                        if (page == 1) {
                            myGoodsCollectAdapter = new MyGoodsCollectAdapter(getContext(), goodsData);
                            recyclerView.setAdapter(myGoodsCollectAdapter);
                        } else {
                            myGoodsCollectAdapter.notifyDataSetChanged();
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataImg.setImageResource(R.mipmap.no_collcet_goods);
                    }
                } else {
                    Toast.makeText(getContext(), goodsListBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (type == 7) {
                BusinesslistBean businesslistBean = (BusinesslistBean) data;
                if (businesslistBean.getStatus() == 1) {
                    List<BusinesslistBean.DataBeanX> data1 = businesslistBean.getData();
                    if (data1.size() < 10) {
                        haveMore = false;
                    }
                    bussinessData.addAll(data1);
                    if (bussinessData.size() > 0) {
                        noData.setVisibility(View.GONE);
                        if (page == 1) {
                            searchDetailShopAdapter = new SearchDetailShopAdapter(getContext(), bussinessData);
                            recyclerView.setAdapter(searchDetailShopAdapter);
                        } else {
                            searchDetailShopAdapter.notifyDataSetChanged();
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataImg.setImageResource(R.mipmap.no_collcet_shop);
                    }
                } else {
                    Toast.makeText(getContext(), businesslistBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            else {
                ProviderListBean providerListBean = (ProviderListBean) data;
                if (providerListBean.getStatus() == 1) {
                    List<ProviderListBean.DataBean> data1 = providerListBean.getData();
                    if (data1.size() < 10) {
                        haveMore = false;
                    }
                    providerData.addAll(data1);
                    if (providerData.size() > 0) {
                        noData.setVisibility(View.GONE);
                        if (page == 1) {
                            providerListAdapter = new ProviderListAdapter(getActivity(), providerData);
                            recyclerView.setAdapter(providerListAdapter);
                        } else {
                            providerListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataImg.setImageResource(R.mipmap.no_collcet_shop);
                    }
                } else {
                    Toast.makeText(getActivity(), providerListBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (action == HttpConfig.myFavoriteWantBuy.getType()) {//收藏的求购
            MyCollectSupplyBean myCollectSupplyBean = (MyCollectSupplyBean) data;
            if (myCollectSupplyBean.getStatus() == 1) {
                List<MyCollectSupplyBean.DataBean> data1 = myCollectSupplyBean.getData();
                supplyData.addAll(data1);
                if (data1.size() < 10) {
                    haveMore = false;
                }
                if (supplyData.size() > 0) {
                    noData.setVisibility(View.GONE);
                    if (page == 1) {
                        myGongQiuCollectAdapter = new MyGongQiuCollectAdapter(getContext(), supplyData);
                        recyclerView.setAdapter(myGongQiuCollectAdapter);
                    } else {
                        myGongQiuCollectAdapter.notifyDataSetChanged();
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.no_collcet_qiu);
                }
            } else {
                Toast.makeText(getContext(), myCollectSupplyBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (action == HttpConfig.findUserFavoritePost.getType()) {//收藏的帖子
            MyCollectTieZiBean myCollectTieZiBean = (MyCollectTieZiBean) data;
            if (myCollectTieZiBean.getStatus() == 1) {
                List<MyCollectTieZiBean.DataBean> data1 = myCollectTieZiBean.getData();
                tieziData.addAll(data1);
                if (data1.size() < 10) {
                    haveMore = false;
                }
                if (tieziData.size() > 0) {
                    noData.setVisibility(View.GONE);
                    if (page == 1) {
                        myTieZiCollectAdapter = new MyTieZiCollectAdapter(getContext(), tieziData, MineMyCollectFragment.this);
                        recyclerView.setAdapter(myTieZiCollectAdapter);
                    } else {
                        myTieZiCollectAdapter.notifyDataSetChanged();
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.no_collcet_tie);
                }
            } else {
                Toast.makeText(getContext(), myCollectTieZiBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (action == HttpConfig.sguFav.getType()) {//收藏的视频
            // Videos are displayed only after a second request resolves teacher names. This branch
            // therefore appends to videoData without touching the views.
            VideoListViewBean videoListViewBean = (VideoListViewBean) data;
            if (videoListViewBean.getStatus() == 1) {
                //通过ID集合获取用户信息
                List<String> userIDs = new ArrayList<>();
                List<VideoListViewBean.DataBean> data1 = videoListViewBean.getData();
                // Collects distinct teacher IDs in the order they first appear. For example,
                // teachers a, b, a give [a, b].
                for (int i = 0; i < data1.size(); i++) {
                    VideoListViewBean.DataBean dataBean = data1.get(i);
                    String id = dataBean.getTeacher();
                    if (!userIDs.contains(id)) {
                        userIDs.add(id);
                    }
                }
                String uid = null;
                // Joins the IDs with commas, so [a, b] becomes "a,b". For an empty page uid stays
                // null and is passed on as null.
                for (int i = 0; i < userIDs.size(); i++) {
                    if (uid == null) {
                        uid = userIDs.get(i);
                    } else {
                        uid = uid + "," + userIDs.get(i);
                    }
                }
                if (data1.size() < 10) {
                    haveMore = false;
                }
                // The short-page test above uses the raw page size, before any name lookup.
                videoData.addAll(data1);
                // The reply to this request comes back under the getUsersData action, where names
                // are filled in and the list is shown.
                HomePagerController.getInstance().getUsersData(this, uid);
            } else {
                Toast.makeText(getContext(), videoListViewBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (action == HttpConfig.collecNewsView.getType()) {//收藏的资讯
            NewsColumnListBean newsColumnListBean = (NewsColumnListBean) data;
            if (newsColumnListBean.getStatus() == 1) {
                List<NewsColumnListBean.DataBean> data1 = newsColumnListBean.getData();
                newsData.addAll(data1);
                if (data1.size() < 10) {
                    haveMore = false;
                }
                if (newsData.size() > 0) {
                    noData.setVisibility(View.GONE);
                    if (page == 1) {
                        newsHpNewsAdapter = new NewsHpNewsAdapter(getContext(), newsData);
                        recyclerView.setAdapter(newsHpNewsAdapter);
                    } else {
                        newsHpNewsAdapter.notifyDataSetChanged();
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.no_news);
                }
            }
        } else if (action == HttpConfig.getUsersData.getType()) {//收藏视频里的用户的信息
            UserListDataBean userListDataBean = (UserListDataBean) data;
            if (userListDataBean.getStatus() == 1) {
                List<UserListDataBean.DataBean> data1 = userListDataBean.getData();
                // Compares every video with every returned user. When a video's teacher equals a
                // user's userId, that user's realName is copied into teacherName. Videos whose
                // teacher is not returned keep their current name.
                for (int i = 0; i < videoData.size(); i++) {
                    for (int j = 0; j < data1.size(); j++) {
                        if (videoData.get(i).getTeacher().equals(data1.get(j).getUserId())) {
                            videoData.get(i).setTeacherName(data1.get(j).getRealName());
                        }
                    }
                }
            }
            // This runs whatever the lookup status, so the videos are shown even when no names
            // were filled in.
            if (videoData.size() > 0) {
                noData.setVisibility(View.GONE);
                if (page == 1) {
                    myVideoCollcetAdapter = new MyVideoCollcetAdapter(getContext(), videoData);
                    recyclerView.setAdapter(myVideoCollcetAdapter);
                } else {
                    myVideoCollcetAdapter.notifyDataSetChanged();
                }
            } else {
                noData.setVisibility(View.VISIBLE);
                noDataImg.setImageResource(R.mipmap.no_collcet_video);
            }
        } else if (action == HttpConfig.userAttention.getType()) {//关注
            SuccessResultBean resultBean = (SuccessResultBean) data;
            if (resultBean.getStatus() == 1) {
                // concernStatus is the follow state saved by focus before the request. A 0 means
                // the user has just followed, so the row becomes 1. Any other value means the user
                // unfollowed, so the row becomes 0.
                if (concernStatus == 0) {
                    tieziData.get(FocusPosition).setConcernStatus(1);
                    Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
                } else {
                    tieziData.get(FocusPosition).setConcernStatus(0);
                    Toast.makeText(getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
                }
                // Only the row at FocusPosition is redrawn.
                myTieZiCollectAdapter.notifyItemChanged(FocusPosition);
            } else {
                Toast.makeText(getContext(), resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (action == HttpConfig.gmDigPost.getType()) {//点赞
            SuccessResultBean successResultBean = (SuccessResultBean)data;
            if (successResultBean.getStatus() == 1){
                // status_type is an object that may be null, so it is checked before being unboxed
                // for the comparison with 8. When it equals 8, the server message is also shown
                // through BToast.
                if (successResultBean.getStatus_type() != null) {
                    if (successResultBean.getStatus_type() == 8){
                        BToast.showText(getActivity(),successResultBean.getMessage());
                    }
                }
                // GoodsPosition was saved by goodsTie. The row is marked as liked and its count
                // goes up by one, for example from 4 to 5.
                tieziData.get(GoodsPosition).setDigStatus(1);
                tieziData.get(GoodsPosition).setDigNum(tieziData.get(GoodsPosition).getDigNum() + 1);
                myTieZiCollectAdapter.notifyItemChanged(GoodsPosition);
                Toast.makeText(getContext(),"点赞成功", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getContext(), successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (action == HttpConfig.gmUDigPost.getType()) {//取消点赞
            SuccessResultBean successResultBean = (SuccessResultBean) data;
            if (successResultBean.getStatus() == 1) {
                // The reverse of the like branch: the row is marked as not liked and its count
                // goes down by one.
                tieziData.get(GoodsPosition).setDigStatus(0);
                tieziData.get(GoodsPosition).setDigNum(tieziData.get(GoodsPosition).getDigNum() - 1);
                myTieZiCollectAdapter.notifyItemChanged(GoodsPosition);
                Toast.makeText(getContext(),"取消点赞成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), successResultBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (action == HttpConfig.readPost.getType()) {//浏览
            SuccessResultBean resultBean = (SuccessResultBean) data;
            if (resultBean.getStatus() == 1) {
                // On success, the read count of the row saved by addViewNumb goes up by one.
                tieziData.get(viewNumPosition).setReadNum(tieziData.get(viewNumPosition).getReadNum() + 1);
                myTieZiCollectAdapter.notifyItemChanged(viewNumPosition);
            }
        }
    }

    /**
     * Loads the page-th page with SGHJsonUtil.myFavList inside a Runnable passed to ThreadUtil.
     * The list is then sent to handler as a MYCOLLECT message, so the views are touched only in
     * handleMessage and never inside the Runnable. page is read when the Runnable runs, so the
     * caller must set page before calling this.
     */
    public void ThreadCollectData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<InquiryListBean.DataBean> dataBeen = SGHJsonUtil.myFavList(getContext(), page);
                Message message = handler.obtainMessage();
                message.obj = dataBeen;
                message.what = MYCOLLECT;
                handler.sendMessage(message);
            }
        });
    }

    public MyInquiryCollectAdapter sghMyFavRVAdapter;//商会收藏数据的Adapter
    /**
     * Built with the no-argument Handler constructor, so messages are delivered on the Looper of
     * the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MYCOLLECT:
                    // Exceptions are caught and printed, so a bad cast, or a reply that arrives
                    // after unbind has nulled the views, does not escape handleMessage.
                    try {
                        List<InquiryListBean.DataBean> dataBeen = (List<InquiryListBean.DataBean>) msg.obj;
                        // Follows the same paging rules as onData: append the page, stop paging
                        // after a page of fewer than ten items, and create the adapter only on
                        // page 1.
                        inquiryData.addAll(dataBeen);
                        if (dataBeen.size() < 10) {
                            haveMore = false;
                        }
                        if (inquiryData.size() > 0) {
                            noData.setVisibility(View.GONE);
                            if (page == 1) {
                                sghMyFavRVAdapter = new MyInquiryCollectAdapter(getContext(), inquiryData);
                                // recyclerView is checked because unbind clears it in
                                // onDestroyView.
                                if (recyclerView != null) {
                                    recyclerView.setAdapter(sghMyFavRVAdapter);
                                }
                            } else {
                                sghMyFavRVAdapter.notifyDataSetChanged();
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noDataImg.setImageResource(R.mipmap.no_collcet_inquiry);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Replies that reach onData or handler after this point find
        // them null.
        ButterKnife.unbind(this);
        // Video playback is released here, in onPause and in onDestroy, so no player is left
        // running once the fragment is paused or gone.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Row indexes saved by the action methods below and read back in onData when the matching
     * reply arrives. Only one value is kept per action, so each reply updates the row from the
     * most recent call of that kind.
     */
    int GoodsPosition = -1;
    int FocusPosition = 0;
    /**
     * The follow state the row had before the last focus call, which onData reads to decide which
     * way to flip it.
     */
    int concernStatus = 0;

    //点赞取消点赞
    public void goodsTie(String id, int position, int digStatus) {
        // digStatus is the row's current like state. A 0 sends digPost and any other value sends
        // unDigPost. Either reply updates the row at GoodsPosition.
        GoodsPosition = position;
        if (digStatus == 0) {
            GuiMiController.getInstance().digPost(this, id);
        } else {
            GuiMiController.getInstance().unDigPost(this, id);
        }
    }

    //关注
    public void focus(String id, int position, int concernStatus) {
        // Saves the row and its current follow state, so the userAttention reply knows which row
        // to update and which way to flip it.
        FocusPosition = position;
        this.concernStatus = concernStatus;
        MainController.getInstance().userAttention(this, id);
    }

    int viewNumPosition = -1;

    //浏览
    public void addViewNumb(String id, int position) {
        // The read count is raised only after readPost succeeds, inside onData.
        viewNumPosition = position;
        GuiMiController.getInstance().readPost(this, id);
    }

    /**
     * Raises the row's read count locally, without any request, and redraws only that row.
     * position must be a valid index into tieziData, and the post adapter must already exist.
     */
    public void addIntoViewNumb(String id, int position) {
        tieziData.get(position).setReadNum(tieziData.get(position).getReadNum() + 1);
        myTieZiCollectAdapter.notifyItemChanged(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }
}
