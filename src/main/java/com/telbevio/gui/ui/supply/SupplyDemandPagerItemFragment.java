/*
 * Shows one pager page as a pull-to-refresh list of either supply/demand posts (types 1 and 2) or
 * user entries (type 3), with feed ads mixed in. In onCreate the type argument picks a refresh
 * loader, a load-more loader and an adapter. All three share the items list, the page counter and
 * the hasNext and loading flags. A refresh restarts at page 1 and replaces items, while a
 * load-more appends the next page. The list gets two fragment headers, plus a headline banner when
 * headlines exist, and the adapter is attached only when the headline load ends. A broadcast or a
 * bus city result also triggers a refresh.
 */
package com.telbevio.gui.ui.supply;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.HeadlineListRequest;
import com.telbevio.gui.entity.request.SupplyDemandListRequest;
import com.telbevio.gui.entity.request.UserListRequest;
import com.telbevio.gui.entity.response.FeedAd;
import com.telbevio.gui.entity.response.HeadlineList;
import com.telbevio.gui.entity.response.HeadlineListResponse;
import com.telbevio.gui.entity.response.ProductCityList;
import com.telbevio.gui.entity.response.SupplyDemandList;
import com.telbevio.gui.entity.response.SupplyDemandListResponse;
import com.telbevio.gui.entity.response.UserList;
import com.telbevio.gui.entity.response.UserListResponse;
import com.telbevio.gui.ui.base.AdFragment;
import com.telbevio.gui.ui.base.BaseFragment;
import com.telbevio.gui.ui.news.NewsDetailActivity;
import com.telbevio.gui.ui.service.ProductDetailsActivityV2;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

import unnamed.FragmentMessageHandler;
import unnamed.BannerClickListener;
import unnamed.SupplyListScrollListener;
import unnamed.ListItemClickListener;
import unnamed.TopButtonClickListener;
import unnamed.TopButtonWithImageClickListener;
import unnamed.BusProvider;
import unnamed.ImageLoader;
import unnamed.FeedAdViewFactory;
import unnamed.CommentDialogHelper;
import unnamed.DateFormatter;
import unnamed.DisplayUtils;
import unnamed.ApiTask;
import unnamed.TopBannerView;
import unnamed.Logger;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import unnamed.ViewHolder;
import unnamed.LevelViewHelper;

public class SupplyDemandPagerItemFragment extends BaseFragment implements OnRefreshListener {


    /**
     * Rows asked for per page; both the supply/demand and the user requests pass this value.
     */
    private static final int PAGE_SIZE = 2;


    private PullToRefreshLayout pullToRefreshLayout;
    private BaseAdapter adapter;
    public ListView listView;

    /**
     * Next page to request. Refresh loaders set it to 1 in createRequest, and every successful
     * load increments it, so right after a refresh it is 2.
     */
    private int page;
    private int type;
    /**
     * Filter sent with every list request; onCreate sets it to -1, and handleCityResult and
     * setCityId replace it.
     */
    private long cityId;

    /**
     * Set true by the load-more loaders in onStart and false in onFinish or onError; refresh
     * loaders never change it. The flag is public, as are hasNext and loadMoreLoader, so the
     * scroll listener given this fragment can reach them.
     */
    public boolean loading;
    public boolean hasNext;
    /**
     * Taken only from a supply/demand refresh response and sent with every supply/demand load-more
     * request; the refresh request itself sends 0.
     */
    private long firstTimestamp;

    /**
     * Raw list holding FeedAd objects next to SupplyDemandList or UserList objects, as returned by
     * mergeFeedAd; the loaders fill it and the adapters read it by position.
     */
    public ArrayList items;

    public ApiTask loadMoreLoader;
    /**
     * Half of the screen width minus 16 dp; with a 1080 px screen and dpToPx(16) returning 48 this
     * is (1080 - 48) / 2 = 516. It is passed to every feed ad view.
     */
    private int itemWidth;
    /**
     * Replaced as a whole each time a non-empty headline response arrives; an empty response
     * leaves it as it was.
     */
    public List<HeadlineList> headlines = new ArrayList<>();
    public int counter = 0;

    public ApiTask refreshLoader;
    public TopBannerView topBannerView;
    /**
     * Built with this fragment; addBannerHeader sends it message 0 once the banner exists.
     */
    public Handler messageHandler = new FragmentMessageHandler(this);
    private SupplyUpdateReceiver supplyUpdateReceiver = new SupplyUpdateReceiver();

    /**
     * The type travels in the arguments bundle, so it is read again when the system re-creates the
     * fragment; onCreate handles only 1, 2 and 3.
     */
    public static SupplyDemandPagerItemFragment newInstance(int type) {
        SupplyDemandPagerItemFragment f = new SupplyDemandPagerItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments type stays 0 and falls into the default branch, which removes the
        // fragment and leaves items, loaders and adapter null.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        switch (type) {
            case 1:
            case 2:
                items = new ArrayList();
                refreshLoader = new RefreshSupplyDemandLoader();
                loadMoreLoader = new SupplyDemandListLoader();
                adapter = new SupplyDemandListAdapter();
                break;
            case 3:
                items = new ArrayList();
                refreshLoader = new RefreshUserListLoader();
                loadMoreLoader = new UserListLoader();
                adapter = new UserListAdapter();
                break;
            default:
                // Unknown type: remove this fragment
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
        }
        cityId = -1;
    }

    public void completeRefresh() {
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setRefreshComplete();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDetach; the action string comes from resources,
        // and SupplyUpdateReceiver answers it with a refresh.
        activity.registerReceiver(supplyUpdateReceiver, new IntentFilter(getResources().getString(R.string.recevice_supply_update)));

        final int screenWidth = DisplayUtils.getScreenWidth();
        // The ad header box is twice as wide as it is tall: a 1080 px screen gives a 540 px high
        // ad.
        final int adHeight = screenWidth / 2;
        itemWidth = (screenWidth - DisplayUtils.dpToPx(16.0F)) / 2;

        FrameLayout frameLayout = new FrameLayout(activity);
        // Both containers get ids from class hash codes so the fragment transaction below can
        // target them. The headers are added here, before any adapter is set, as older ListView
        // versions require.
        frameLayout.setId(AdFragment.class.hashCode());
        FrameLayout headerLayout = new FrameLayout(activity);
        headerLayout.setId(SupplyHeader2Fragment.class.hashCode());

        frameLayout.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, adHeight));
        headerLayout.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
        listView = (ListView) viewFinder.find(android.R.id.list);
        listView.addHeaderView(frameLayout);
        listView.addHeaderView(headerLayout);

        // Fills the first container with an AdFragment sized screenWidth by adHeight and the
        // second with the header fragment for this type, each tagged with its class name.
        presenter.beginTransaction().replace(frameLayout.getId(), AdFragment.newInstance(0, screenWidth, adHeight), AdFragment.class.getSimpleName())
                .replace(headerLayout.getId(), SupplyHeader2Fragment.newInstance(type), SupplyHeader2Fragment.class.getSimpleName())
                .commit();

        pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptr_layout);
        // Every child can start a pull, and a pull calls onRefreshStarted on this fragment.
        ActionBarPullToRefresh.from(activity).allChildrenArePullable().listener(this).setup(pullToRefreshLayout);
        // Starts filling items at once; rows appear only after HeadlineListLoader finishes and
        // sets the adapter.
        refreshLoader.execute();

        new HeadlineListLoader().execute();
    }

    /**
     * Adds the banner as a third header with an empty image list, then sets a click listener and
     * notifies messageHandler. It is called only from HeadlineListLoader.onSuccess, before the
     * headline list is copied in.
     */
    private void addBannerHeader() {
        ArrayList<String> imagesList = new ArrayList<>();
        topBannerView = new TopBannerView(activity.getApplicationContext(), imagesList);
        topBannerView.setPadding(DisplayUtils.dpToPx(0.0F), DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(0.0F), DisplayUtils.dpToPx(8.0F));
        listView.addHeaderView(topBannerView);
        if (topBannerView != null) {
            topBannerView.setOnClickListener(new BannerClickListener(this));
            messageHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Type 1 opens a news detail screen with a fixed title and type 2 opens product details, both
     * by entity id; any other type does nothing.
     */
    public void onHeadlineClick(HeadlineList headlinesList) {
        switch (headlinesList.getType()) {
            case 1:
                startActivity(NewsDetailActivity.createIntent(activity, headlinesList.getEntityId(), "资讯详情"));
                break;
            case 2:
                startActivity(ProductDetailsActivityV2.createIntentById(activity, headlinesList.getEntityId()));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supply_pager_item;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both listeners get the fragment itself, so they work through its public fields and
        // methods.
        listView.setOnScrollListener(new SupplyListScrollListener(this));
        listView.setOnItemClickListener(new ListItemClickListener(this));
    }

    @Override
    public void onRefreshStarted(View view) {
        // A pull gets no special handling: it re-runs the same refresh loader, whose createRequest
        // resets page to 1.
        refreshLoader.execute();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with the unregister in onDetach so bus events reach handleCityResult only while
        // attached.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        BusProvider.getInstance().unregister(this);
        activity.unregisterReceiver(supplyUpdateReceiver);
        super.onDetach();
    }

    @Subscribe
    public void handleCityResult(Bundle result) {
        // Only results tagged with this fragment's hashCode are handled; a bundle without
        // requestId yields -1 and is dropped unless the hash happens to be -1.
        if (result.getInt("requestId", -1) != hashCode()) {
            return;
        }
        String resultStr = result.getString("jsonStr", "");
        try {
            // The list is emptied and redrawn before parsing. If the JSON fails to parse, the list
            // stays empty and cityId keeps its old value.
            items.clear();
            adapter.notifyDataSetChanged();
            // The chosen city's id becomes the filter, then the refresh loader reloads from page
            // 1.
            cityId = new Gson().fromJson(resultStr, ProductCityList.class).getId();
            refreshLoader.execute();
        } catch (JsonParseException e) {
            Logger.error(e, "");
        }
    }

    /**
     * Stores the id and calls onResume directly instead of running a loader; this class does not
     * override onResume.
     */
    public void setCityId(long id) {
        this.cityId = id;
        onResume();
    }

    /**
     * Adapter for types 1 and 2: view type 0 marks ads and 1 marks all other rows.
     */
    public class SupplyDemandListAdapter extends BaseAdapter {

        private SupplyDemandListAdapter() {}

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            return (getItem(position) instanceof FeedAd) ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Type 1 rows use the image layout and type 2 rows the text layout. Each post row's
            // tag holds the post id; an item that is neither an ad nor a post returns convertView
            // as it came.
            if (getItemViewType(position) == 0) {
                convertView = FeedAdViewFactory.createView(activity, convertView, (FeedAd) getItem(position), itemWidth);
            } else if (getItem(position) instanceof SupplyDemandList) {
                SupplyDemandList supplyDemandList = (SupplyDemandList) getItem(position);
                switch (type) {
                    case 1:
                        convertView = bindSupplyItemWithImage(convertView, supplyDemandList);
                        convertView.setTag(supplyDemandList.getId());
                        break;
                    case 2:
                        convertView = bindSupplyItem(convertView, supplyDemandList);
                        convertView.setTag(supplyDemandList.getId());
                        break;
                }
            }
            return convertView;
        }


        /**
         * Text-only row: it inflates a fresh view only when there is none to recycle and builds a
         * new ViewHolder on every bind.
         */
        private View bindSupplyItem(View view, SupplyDemandList supply) {
            if (view == null) {
                view = View.inflate(activity, R.layout.supply_list_item_2, null);
            }
            ViewHolder holder = new ViewHolder(view);
            holder.setText(R.id.tv_title, supply.getTitle());
            holder.setText(R.id.tv_content, supply.getContent());
            holder.setText(R.id.tv_shop_name, supply.getShopName());
            holder.setText(R.id.tv_time, DateFormatter.formatTime(supply.getCreatedAt()));
            holder.setText(R.id.tv_look_num, supply.getViewNum().toString());
            LevelViewHelper.setLevel((TextView) holder.find(R.id.tv_level), supply.getVerify(), supply.getVip());
            // Own, not yet topped posts get a "top" button
            if (CommentDialogHelper.isLoggedIn() && supply.getUserId().longValue() == CommentDialogHelper.getUserId() && supply.getGrade() == 0) {
                holder.find(R.id.btn_zd).setVisibility(View.VISIBLE);
                holder.setText(R.id.btn_zd, "我要置顶");
                holder.find(R.id.btn_zd).setOnClickListener(new TopButtonClickListener(this, holder, supply));
            } else {
                // A recycled view may carry a visible button from an earlier row, so it has to be
                // hidden explicitly.
                holder.find(R.id.btn_zd).setVisibility(View.GONE);
            }

            return view;
        }

        /**
         * Image row: it binds the same fields as bindSupplyItem and also loads the post image.
         */
        private View bindSupplyItemWithImage(View view, final SupplyDemandList supply) {
            if (view == null) {
                view = View.inflate(activity, R.layout.supply_list_item_1, null);
            }

            ViewHolder holder = new ViewHolder(view);
            ImageLoader.display(supply.getImgUrl(), holder.findImageView(R.id.iv_img));
            holder.setText(R.id.tv_title, supply.getTitle());
            holder.setText(R.id.tv_content, supply.getContent());
            holder.setText(R.id.tv_shop_name, supply.getShopName());
            holder.setText(R.id.tv_time, DateFormatter.formatTime(supply.getCreatedAt()));
            holder.setText(R.id.tv_look_num, supply.getViewNum().toString());
            // The button shows when grade is nonzero. The check below then also shows it, with the
            // top label and a listener, for the user's own grade-0 posts; other users' grade-0
            // posts keep it hidden.
            holder.find(R.id.btn_zd).setVisibility((supply.getGrade() != 0) ? View.VISIBLE : View.GONE);
            LevelViewHelper.setLevel((TextView) holder.find(R.id.tv_level), supply.getVerify(), supply.getVip());
            if (CommentDialogHelper.isLoggedIn() && supply.getUserId().longValue() == CommentDialogHelper.getUserId() && supply.getGrade() == 0) {
                holder.find(R.id.btn_zd).setVisibility(View.VISIBLE);
                holder.setText(R.id.btn_zd, "我要置顶");
                holder.find(R.id.btn_zd).setOnClickListener(new TopButtonWithImageClickListener(this, holder, supply));
            }
            return view;
        }
    }

    /**
     * Binds a user row from the third layout; callers set the row tag afterwards.
     */
    private View bindUserView(View view, UserList userList) {
        if (view == null) {
            view = View.inflate(activity, R.layout.supply_list_item_3, null);
        }
        ViewHolder holder = new ViewHolder(view);
        ImageLoader.display(userList.getAvatarUrl(), holder.findImageView(R.id.iv_img));
        holder.setText(R.id.tv_shop_name, userList.getShopName());
        holder.setText(R.id.tv_pz, userList.getMainBusiness());
        holder.setText(R.id.tv_phone, userList.getMobile());
        holder.setText(R.id.tv_city, userList.getCityName());
        holder.setText(R.id.tv_name, userList.getName());
        holder.setText(R.id.tv_time, DateFormatter.formatTime(userList.getCreatedAt()));
        holder.setText(R.id.tv_look_num, userList.getViewNum().toString());
        LevelViewHelper.setLevel((TextView) holder.find(R.id.tv_level), userList.getVerify(), userList.getVip());


        return view;
    }

    /**
     * Adapter for type 3, with two view types: 0 for ads and 1 for user rows.
     */
    class UserListAdapter extends BaseAdapter {

        private UserListAdapter() {}

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return (getItem(position) instanceof FeedAd) ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Ads and users are checked separately. A user row's tag holds the user id, and any
            // other item returns convertView unchanged.
            if (getItem(position) instanceof FeedAd) {
                convertView = FeedAdViewFactory.createView(activity, convertView, (FeedAd) getItem(position), itemWidth);
            }
            if (getItem(position) instanceof UserList) {
                convertView = bindUserView(convertView, (UserList) getItem(position));
                convertView.setTag(((UserList) getItem(position)).getUserId());

            }
            return convertView;
        }
    }

    /**
     * Refreshes the list on the supply update broadcast unless the host activity is finishing.
     */
    class SupplyUpdateReceiver extends BroadcastReceiver {

        private SupplyUpdateReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            if (activity.isFinishing()) {
                return;
            }
            if (refreshLoader != null) {
                refreshLoader.execute();
            }
        }
    }

    /**
     * Loads headlines once, from onViewCreated; its onFinish is the only place the adapter is
     * attached.
     */
    class HeadlineListLoader extends ApiTask<HeadlineListResponse> {

        private HeadlineListLoader() {}

        @Override
        protected BaseRequest createRequest() {
            return new HeadlineListRequest();
        }

        @Override
        public void onFinish() {
            super.onFinish();

            // The adapter is set only after the banner header may have been added
            listView.setAdapter(adapter);
        }

        @Override
        public void onSuccess(HeadlineListResponse headlinesListResponse) {
            // With no headlines no banner is added and the list keeps only its two fragment
            // headers.
            if (!headlinesListResponse.getHeadlineLists().isEmpty()) {
                addBannerHeader();
                headlines.clear();
                headlines.addAll(headlinesListResponse.getHeadlineLists());
            }
        }
    }

    /**
     * Load-more loader for type 3: it requests the current page with the current city filter.
     */
    class UserListLoader extends ApiTask<UserListResponse> {

        private UserListLoader() {}

        @Override
        protected BaseRequest createRequest() {
            return new UserListRequest(PAGE_SIZE, page, -1L, cityId);
        }

        @Override
        public void onFinish() {
            loading = false;
        }

        @Override
        public void onError() {
            super.onError();
            loading = false;
        }

        @Override
        public void onStart() {
            loading = true;
        }

        @Override
        public void onSuccess(UserListResponse userListResponse) {
            // Appends the next page, merged with its feed ad, to the rows already shown.
            items.addAll(DisplayUtils.mergeFeedAd(userListResponse.getUserLists(), userListResponse.getFeedAd()));
            adapter.notifyDataSetChanged();
            // A nonzero haveNext means more pages remain, which is reported through hasNext.
            hasNext = (userListResponse.getHaveNext() != 0);
            page++;
        }

    }

    /**
     * Load-more loader for types 1 and 2; it reads type, page, cityId and firstTimestamp when
     * building the request.
     */
    class SupplyDemandListLoader extends ApiTask<SupplyDemandListResponse> {

        private SupplyDemandListLoader() {}

        @Override
        protected BaseRequest createRequest() {
            // Carries the timestamp saved by the last refresh; the refresh request sends 0L in
            // this slot.
            return new SupplyDemandListRequest("", type, PAGE_SIZE, page, -1L, cityId, -1, firstTimestamp);
        }

        @Override
        public void onFinish() {
            loading = false;
        }

        @Override
        public void onStart() {
            loading = true;
        }

        @Override
        public void onError() {
            super.onError();
            loading = false;
        }

        @Override
        public void onSuccess(SupplyDemandListResponse supplyDemandListResponse) {
            // Appends rather than clears, so each page lands after the earlier ones.
            items.addAll(DisplayUtils.mergeFeedAd(supplyDemandListResponse.getSupplyDemandLists(), supplyDemandListResponse.getFeedAd()));
            adapter.notifyDataSetChanged();
            hasNext = (supplyDemandListResponse.getHaveNext() != 0);
            page++;
        }

    }

    /**
     * Refresh loader for types 1 and 2: it ends the pull indicator on finish or error and leaves
     * the loading flag alone.
     */
    class RefreshSupplyDemandLoader extends ApiTask<SupplyDemandListResponse> {

        private RefreshSupplyDemandLoader() {}

        @Override
        public void onFinish() {
            pullToRefreshLayout.setRefreshComplete();
        }

        @Override
        public void onError() {
            pullToRefreshLayout.setRefreshComplete();
        }

        @Override
        protected BaseRequest createRequest() {
            // Resetting page inside createRequest makes every execute start from page 1, whether
            // it comes from a pull, a city change or a broadcast.
            page = 1;
            return new SupplyDemandListRequest("", type, PAGE_SIZE, page, -1L, cityId, -1, 0L);
        }

        @Override
        public void onSuccess(SupplyDemandListResponse supplyDemandListResponse) {
            // Clearing before adding makes a refresh replace the list instead of extending it.
            items.clear();
            items.addAll(DisplayUtils.mergeFeedAd(supplyDemandListResponse.getSupplyDemandLists(), supplyDemandListResponse.getFeedAd()));
            adapter.notifyDataSetChanged();
            // The only place firstTimestamp is updated.
            firstTimestamp = supplyDemandListResponse.getFirstTimestamp();
            hasNext = (supplyDemandListResponse.getHaveNext() != 0);
            // After this page is 2, so the next load-more asks for the second page.
            page++;
        }
    }


    /**
     * Refresh loader for type 3; it works like the supply/demand one but keeps no timestamp.
     */
    class RefreshUserListLoader extends ApiTask<UserListResponse> {

        private RefreshUserListLoader() {}

        @Override
        public void onFinish() {
            pullToRefreshLayout.setRefreshComplete();
        }

        @Override
        public void onError() {
            pullToRefreshLayout.setRefreshComplete();
        }

        @Override
        protected BaseRequest createRequest() {
            // Same reset as the supply/demand refresh: page 1 with the current city filter.
            page = 1;
            return new UserListRequest(PAGE_SIZE, page, -1L, cityId);
        }

        @Override
        public void onSuccess(UserListResponse response) {
            // Replaces the user rows and ads with the first page, then moves page on to 2.
            items.clear();
            items.addAll(DisplayUtils.mergeFeedAd(response.getUserLists(), response.getFeedAd()));
            adapter.notifyDataSetChanged();
            hasNext = (response.getHaveNext() != 0);
            page++;
        }
    }

}
