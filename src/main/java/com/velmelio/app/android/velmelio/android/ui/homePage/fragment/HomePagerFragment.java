/*
 * Builds the home tab once and keeps its view in a field, so later onCreateView calls return the
 * same view without requesting data again. The first build wires the entry buttons, the banner and
 * three lists, attaches the hot list child fragment, and requests the city, banner, best-selling
 * goods, hot supplies and hot shops. onResume asks for the free count each time the user is logged
 * in. All answers arrive in onData, keyed by flag; each answer with status 1 and data refills its
 * list or view.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.base.platform.utils.java.StringTools;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.HPHotGongQiuAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.HPHotShopAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.adapter.HotGoodsAdapter;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.CityBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.DayFreeCountBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.GetIndexFocusImgsBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.HotGoodsBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.HotShopBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.SupplyListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.BannerView;
import com.velmelio.app.android.velmelio.android.ui.utilsview.BanviewUtil;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.configer.HttpProcessor.HttpConfig;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;
import com.velmelio.app.android.velmelio.controller.HomePagerController;
import com.velmelio.app.android.velmelio.db.UserPreference;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

/**
 * 首页: the user's city, the banner, a row of entries (news, supply and demand, courses, videos,
 * providers, custom service, asking the hospital), how many free posts are left today, the goods
 * that sell best, and the hot supply posts and hot shops (with the hot list fragment).
 */
public class HomePagerFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Cached root view: null until the first onCreateView, and used by onData to tell whether the
     * views exist yet.
     */
    private View view;
    private TextView cityText;
    private TextView freeText;
    private BannerView banner;
    private RecyclerView goodsList;
    private RecyclerView supplyList;
    private RecyclerView shopList;
    private HPHotListFragmnet hotListFragment;
    /**
     * Banner items in the same order as their images, so a banner position indexes this list.
     */
    private List<GetIndexFocusImgsBean.DataBean> bannerData;
    /**
     * These lists go to the adapters once and are then cleared and refilled in place by onData.
     */
    private final List<HotGoodsBean.DataBean> goods = new ArrayList<>();
    private final List<SupplyListBean.DataBean> supplies = new ArrayList<>();
    private final List<HotShopBean.DataBean> shops = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and loads; later calls return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.core_fragment_home, container, false);
            cityText = (TextView) view.findViewById(R.id.core_home_city);
            freeText = (TextView) view.findViewById(R.id.core_home_free);
            banner = (BannerView) view.findViewById(R.id.core_home_banner);
            goodsList = (RecyclerView) view.findViewById(R.id.core_home_goods);
            supplyList = (RecyclerView) view.findViewById(R.id.core_home_supply);
            shopList = (RecyclerView) view.findViewById(R.id.core_home_shops);
            int[] entries = {R.id.core_home_news, R.id.core_home_gongqiu, R.id.core_home_sgu, R.id.core_home_video,
                    R.id.core_home_provider, R.id.core_home_custom, R.id.core_home_inquiry, R.id.core_home_more_supply};
            for (int id : entries) {
                view.findViewById(id).setOnClickListener(this);
            }
            goodsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            supplyList.setLayoutManager(new LinearLayoutManager(getContext()));
            supplyList.setNestedScrollingEnabled(false);
            shopList.setLayoutManager(new LinearLayoutManager(getContext()));
            shopList.setNestedScrollingEnabled(false);
            banner.setBannerOnClickListener(new BannerView.BannerOnClickListener() {
                @Override
                public void onClick(int position) {
                    // Ignores taps that come before the banner data arrives or that fall past its
                    // end.
                    if (bannerData != null && position < bannerData.size()) {
                        GetIndexFocusImgsBean.DataBean item = bannerData.get(position);
                        BanviewUtil.go(getActivity(), item.getHost(), item.getType(), item.getMemo());
                    }
                }
            });
            // A fragment already in the child manager, such as one restored with saved state, is
            // reused instead of adding a second one.
            hotListFragment = (HPHotListFragmnet) getChildFragmentManager().findFragmentById(R.id.core_home_hot);
            if (hotListFragment == null) {
                hotListFragment = new HPHotListFragmnet();
                getChildFragmentManager().beginTransaction().add(R.id.core_home_hot, hotListFragment).commit();
            }
            // The hot list fragment is passed to both hot adapters.
            supplyList.setAdapter(new HPHotGongQiuAdapter(getActivity(), supplies, hotListFragment));
            shopList.setAdapter(new HPHotShopAdapter(getActivity(), shops, hotListFragment));
            goodsList.setAdapter(new HotGoodsAdapter(getActivity(), goods));
            String cityName = UserPreference.getCityName();
            // Shows 全国 until a city name is stored; the getCity answer can replace it.
            cityText.setText(StringTools.isNullOrEmpty(cityName) ? "全国" : cityName);

            HomePagerController.getInstance().getCity(this);
            HomePagerController.getInstance().getIndexFocusImgs(this);
            HomePagerController.getInstance().mallSellGoods(this);
            HomePagerController.getInstance().homePageHotSupply(this, 1);
            HomePagerController.getInstance().homeHotShop(this, 1, UserPreference.getLng(), UserPreference.getLat());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume so the count stays current; when logged out, the line is hidden.
        if (StaticControll.isLogin()) {
            HomePagerController.getInstance().dayFreeCount(this);
        } else {
            freeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.core_home_news:
                IntentTools.startNews(getActivity());
                break;
            case R.id.core_home_gongqiu:
            // The supply entry and the more-supply link open the same screen.
            case R.id.core_home_more_supply:
                IntentTools.startGuiXuHp(getActivity());
                break;
            case R.id.core_home_sgu:
                IntentTools.startSGU(getActivity());
                break;
            case R.id.core_home_video:
                IntentTools.startVideoList(getActivity(), null, "全部课程");
                break;
            case R.id.core_home_provider:
                IntentTools.startProviderAll(getActivity());
                break;
            case R.id.core_home_custom:
                IntentTools.startServiceCustom(getActivity());
                break;
            case R.id.core_home_inquiry:
                // Logged-out users are sent to login, and no gallery opens.
                if (!StaticControll.isLogin()) {
                    IntentTools.startLogin(getActivity());
                    break;
                }
                // A question to the turtle hospital starts with its pictures.
                RxGalleryFinal.with(getActivity()).image().multiple().maxSize(9).imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                List<MediaBean> result = imageMultipleResultEvent.getResult();
                                IntentTools.startInquiryRelease(getActivity(), result, 1);
                            }
                        }).openGallery();
                break;
            default:
                break;
        }
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object o, Map<String, Object> param) {
        // Answers that arrive before the view exists are dropped.
        if (view == null) {
            return;
        }
        if (flag == HttpConfig.hpGetIndexFocusImgs.getType()) {
            GetIndexFocusImgsBean bean = (GetIndexFocusImgsBean) result;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                bannerData = bean.getData();
                ArrayList<String> urls = new ArrayList<>();
                for (GetIndexFocusImgsBean.DataBean item : bannerData) {
                    // Each image address is the picture host, then the item's path, then ?w=640.
                    urls.add(UrlRes.getInstance().getPictureUrl() + item.getPath() + "?w=640");
                }
                banner.init(urls, R.drawable.default_pictures, true, R.mipmap.page_indicator_focused, R.mipmap.page_indicator_unfocused, true);
                banner.setAutoLoop(2000);
            } else if (bean.getStatus() != 1) {
                Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (flag == HttpConfig.getCity.getType()) {
            // The cities name the user's city by its id.
            CityBean bean = (CityBean) result;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                for (CityBean.DataBean city : bean.getData()) {
                    // Every city whose id equals the stored id sets the text, so with duplicates
                    // the last one wins; with no match the current text stays.
                    if (city.getId() != null && city.getId().equals(UserPreference.getCityID())) {
                        cityText.setText(city.getName());
                    }
                }
            }
        } else if (flag == HttpConfig.hpDayFreeCount.getType()) {
            DayFreeCountBean bean = (DayFreeCountBean) result;
            // Only a status 1 answer shows the line; any other answer leaves it as it was.
            if (bean.getStatus() == 1) {
                freeText.setText("今日还可免费发布" + bean.getData() + "条供求");
                freeText.setVisibility(View.VISIBLE);
            }
        } else if (flag == HttpConfig.mallSellGoods.getType()) {
            HotGoodsBean bean = (HotGoodsBean) result;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                // Cleared and refilled in place because the adapter was given this same list.
                goods.clear();
                goods.addAll(bean.getData());
                goodsList.getAdapter().notifyDataSetChanged();
            }
        } else if (flag == HttpConfig.homePageHotSupply.getType()) {
            SupplyListBean bean = (SupplyListBean) result;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                // Same in-place refill as the goods list.
                supplies.clear();
                supplies.addAll(bean.getData());
                supplyList.getAdapter().notifyDataSetChanged();
            }
        } else if (flag == HttpConfig.homeHotShop.getType()) {
            HotShopBean bean = (HotShopBean) result;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                // Same in-place refill as the goods list.
                shops.clear();
                shops.addAll(bean.getData());
                shopList.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
