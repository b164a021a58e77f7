/*
 * Wires the commodity detail screen's views into fields of SMCommodityDetailActivity by id, and
 * clears them again. bind looks up each id under the given source, casts the view to the field's
 * type where needed and stores it on the target. unbind sets those same fields back to null in the
 * same order. The target's fields are the only state involved, so bind must run after the layout
 * holding all these ids is in place, and the fields are null between unbind and the next bind.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

/**
 * Generic over T, so the same binder serves SMCommodityDetailActivity and any subclass of it;
 * every field it assigns must be accessible from this class, so none of them can be private.
 */
public class SMCommodityDetailActivity$$ViewBinder<T extends SMCommodityDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if an id is absent under source, findRequiredView fails, and the
     * quoted field name in its description says which one. A layout change that drops any of these
     * ids therefore breaks the whole bind rather than leaving one field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view to the assignment
        // that follows it.
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        // castView converts the found View to the field's declared type, so a mismatch between the
        // widget class in the layout and the field type fails here, again naming the field.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.shop_commodity_top_tv1, "field 'shopCommodityTopTv1'");
        target.shopCommodityTopTv1 = finder.castView(view, R.id.shop_commodity_top_tv1, "field 'shopCommodityTopTv1'");
        view = finder.findRequiredView(source, R.id.shop_commodity_top_v1, "field 'shopCommodityTopV1'");
        // Stored without castView, so this field takes a plain View; the same holds for
        // shopCommodityTopV2 and shopCommodityTopV3 below.
        target.shopCommodityTopV1 = view;
        // The three top tabs are bound as matching triples of text, view and container, with ids
        // ending in 1, 2 and 3. Adding a tab means adding another triple here and its three null
        // assignments in unbind.
        view = finder.findRequiredView(source, R.id.top_rl_1, "field 'topRl1'");
        target.topRl1 = finder.castView(view, R.id.top_rl_1, "field 'topRl1'");
        view = finder.findRequiredView(source, R.id.shop_commodity_top_tv2, "field 'shopCommodityTopTv2'");
        target.shopCommodityTopTv2 = finder.castView(view, R.id.shop_commodity_top_tv2, "field 'shopCommodityTopTv2'");
        view = finder.findRequiredView(source, R.id.shop_commodity_top_v2, "field 'shopCommodityTopV2'");
        target.shopCommodityTopV2 = view;
        view = finder.findRequiredView(source, R.id.top_rl_2, "field 'topRl2'");
        target.topRl2 = finder.castView(view, R.id.top_rl_2, "field 'topRl2'");
        view = finder.findRequiredView(source, R.id.shop_commodity_top_tv3, "field 'shopCommodityTopTv3'");
        target.shopCommodityTopTv3 = finder.castView(view, R.id.shop_commodity_top_tv3, "field 'shopCommodityTopTv3'");
        view = finder.findRequiredView(source, R.id.shop_commodity_top_v3, "field 'shopCommodityTopV3'");
        target.shopCommodityTopV3 = view;
        view = finder.findRequiredView(source, R.id.top_rl_3, "field 'topRl3'");
        target.topRl3 = finder.castView(view, R.id.top_rl_3, "field 'topRl3'");
        view = finder.findRequiredView(source, R.id.more, "field 'more'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view = finder.findRequiredView(source, R.id.mart, "field 'mart'");
        target.mart = finder.castView(view, R.id.mart, "field 'mart'");
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = finder.castView(view, R.id.header, "field 'header'");
        view = finder.findRequiredView(source, R.id.shopping_banner_view, "field 'shoppingBannerView'");
        target.shoppingBannerView = finder.castView(view, R.id.shopping_banner_view, "field 'shoppingBannerView'");
        view = finder.findRequiredView(source, R.id.shop_commodity_title, "field 'shopCommodityTitle'");
        target.shopCommodityTitle = finder.castView(view, R.id.shop_commodity_title, "field 'shopCommodityTitle'");
        view = finder.findRequiredView(source, R.id.shop_new_price, "field 'shopNewPrice'");
        target.shopNewPrice = finder.castView(view, R.id.shop_new_price, "field 'shopNewPrice'");
        view = finder.findRequiredView(source, R.id.shop_older_price, "field 'shopOlderPrice'");
        target.shopOlderPrice = finder.castView(view, R.id.shop_older_price, "field 'shopOlderPrice'");
        view = finder.findRequiredView(source, R.id.shop_goods_counts, "field 'shopGoodsCounts'");
        target.shopGoodsCounts = finder.castView(view, R.id.shop_goods_counts, "field 'shopGoodsCounts'");
        view = finder.findRequiredView(source, R.id.shop_pay_counts, "field 'shopPayCounts'");
        target.shopPayCounts = finder.castView(view, R.id.shop_pay_counts, "field 'shopPayCounts'");
        // This id comes from the com.base.view R class rather than the app's own R. Renaming or
        // removing that resource on the library side, not in this module, is what would break this
        // lookup.
        view = finder.findRequiredView(source, com.base.view.R.id.image, "field 'image'");
        target.image = finder.castView(view, com.base.view.R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.shop_commodity_velmelio, "field 'shopCommodityVelmelio'");
        target.shopCommodityVelmelio = finder.castView(view, R.id.shop_commodity_velmelio, "field 'shopCommodityVelmelio'");
        view = finder.findRequiredView(source, R.id.shop_face, "field 'shopFace'");
        target.shopFace = finder.castView(view, R.id.shop_face, "field 'shopFace'");
        view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
        target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
        view = finder.findRequiredView(source, R.id.shop_memo, "field 'shopMemo'");
        target.shopMemo = finder.castView(view, R.id.shop_memo, "field 'shopMemo'");
        view = finder.findRequiredView(source, R.id.shop_go_shop, "field 'shopGoShop'");
        target.shopGoShop = finder.castView(view, R.id.shop_go_shop, "field 'shopGoShop'");
        view = finder.findRequiredView(source, R.id.shop, "field 'shop'");
        target.shop = finder.castView(view, R.id.shop, "field 'shop'");
        view = finder.findRequiredView(source, R.id.shop_comment_counts, "field 'shopCommentCounts'");
        target.shopCommentCounts = finder.castView(view, R.id.shop_comment_counts, "field 'shopCommentCounts'");

        // From here the lookups cover the assessment list, the liked-goods list, the detail list,
        // the scroll container and the bottom action bar. Their order has no effect, because no
        // lookup depends on another.
        view = finder.findRequiredView(source, R.id.shop_commodity_assess_recyler_view, "field 'shopCommodityAssessRecylerView'");
        target.shopCommodityAssessRecylerView = finder.castView(view, R.id.shop_commodity_assess_recyler_view, "field 'shopCommodityAssessRecylerView'");
        view = finder.findRequiredView(source, R.id.shop_commodity_see_all_assess_tv, "field 'shopCommoditySeeAllAssessTv'");
        target.shopCommoditySeeAllAssessTv = finder.castView(view, R.id.shop_commodity_see_all_assess_tv, "field 'shopCommoditySeeAllAssessTv'");
        view = finder.findRequiredView(source, R.id.shop_commodity_see_all_assess, "field 'shopCommoditySeeAllAssess'");
        target.shopCommoditySeeAllAssess = finder.castView(view, R.id.shop_commodity_see_all_assess, "field 'shopCommoditySeeAllAssess'");
        view = finder.findRequiredView(source, R.id.assess_ll, "field 'assessLl'");
        target.assessLl = finder.castView(view, R.id.assess_ll, "field 'assessLl'");
        view = finder.findRequiredView(source, R.id.shop_commodity_like_recycler_view, "field 'shopCommodityLikeRecyclerView'");
        target.shopCommodityLikeRecyclerView = finder.castView(view, R.id.shop_commodity_like_recycler_view, "field 'shopCommodityLikeRecyclerView'");
        view = finder.findRequiredView(source, R.id.assess, "field 'assess'");
        target.assess = finder.castView(view, R.id.assess, "field 'assess'");
        view = finder.findRequiredView(source, R.id.shop_commodity_detail_recycler_view, "field 'shopCommodityDetailRecyclerView'");
        target.shopCommodityDetailRecyclerView = finder.castView(view, R.id.shop_commodity_detail_recycler_view, "field 'shopCommodityDetailRecyclerView'");
        view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
        target.detail = finder.castView(view, R.id.detail, "field 'detail'");
        view = finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
        target.myScrollView = finder.castView(view, R.id.myScrollView, "field 'myScrollView'");
        view = finder.findRequiredView(source, R.id.shop_commodity_talk, "field 'shopCommodityTalk'");
        target.shopCommodityTalk = finder.castView(view, R.id.shop_commodity_talk, "field 'shopCommodityTalk'");
        view = finder.findRequiredView(source, R.id.shop_commodity_shopping, "field 'shopCommodityShopping'");
        target.shopCommodityShopping = finder.castView(view, R.id.shop_commodity_shopping, "field 'shopCommodityShopping'");
        view = finder.findRequiredView(source, R.id.shop_commodity_go_mart, "field 'shopCommodityGoMart'");
        target.shopCommodityGoMart = finder.castView(view, R.id.shop_commodity_go_mart, "field 'shopCommodityGoMart'");
        view = finder.findRequiredView(source, R.id.shop_commodity_go_buy, "field 'shopCommodityGoBuy'");
        target.shopCommodityGoBuy = finder.castView(view, R.id.shop_commodity_go_buy, "field 'shopCommodityGoBuy'");
        // The id constant keeps the capital letter of its resource name while the field is
        // swipeRefresh; only the constant has to match the layout, and the quoted text is just the
        // field's description.
        view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.shop_v, "field 'shopV'");
        target.shopV = finder.castView(view, R.id.shop_v, "field 'shopV'");
        view = finder.findRequiredView(source, R.id.mart_count, "field 'martCount'");
        target.martCount = finder.castView(view, R.id.mart_count, "field 'martCount'");
        view = finder.findRequiredView(source, R.id.go_top, "field 'goTop'");
        target.goTop = finder.castView(view, R.id.go_top, "field 'goTop'");
        view = finder.findRequiredView(source, R.id.shop_commodity_memo, "field 'shopCommodityMemo'");
        target.shopCommodityMemo = finder.castView(view, R.id.shop_commodity_memo, "field 'shopCommodityMemo'");
        view = finder.findRequiredView(source, R.id.sm_commodity_goods_detail, "field 'smCommodityGoodsDetail'");
        target.smCommodityGoodsDetail = finder.castView(view, R.id.sm_commodity_goods_detail, "field 'smCommodityGoodsDetail'");
        view = finder.findRequiredView(source, R.id.service_type, "field 'serviceType'");
        target.serviceType = finder.castView(view, R.id.service_type, "field 'serviceType'");
        view = finder.findRequiredView(source, R.id.shop_zy, "field 'shopZy'");
        target.shopZy = finder.castView(view, R.id.shop_zy, "field 'shopZy'");
        view = finder.findRequiredView(source, R.id.guest_like, "field 'guestLike'");
        target.guestLike = finder.castView(view, R.id.guest_like, "field 'guestLike'");
    }

    /**
     * Drops the target's references to every view set in bind; after this, any use of those fields
     * gives null. It only clears fields and does not remove listeners or adapters attached to the
     * views elsewhere.
     */
    @Override public void unbind(T target) {
        // Fields are cleared in the same order they are bound above, so a field missed when a
        // lookup is added or removed is easy to spot.
        target.back = null;
        target.shopCommodityTopTv1 = null;
        target.shopCommodityTopV1 = null;
        target.topRl1 = null;
        target.shopCommodityTopTv2 = null;
        target.shopCommodityTopV2 = null;
        target.topRl2 = null;
        target.shopCommodityTopTv3 = null;
        target.shopCommodityTopV3 = null;
        target.topRl3 = null;
        target.more = null;
        target.mart = null;
        target.header = null;
        target.shoppingBannerView = null;
        target.shopCommodityTitle = null;
        target.shopNewPrice = null;
        target.shopOlderPrice = null;
        target.shopGoodsCounts = null;
        target.shopPayCounts = null;
        target.image = null;
        target.shopCommodityVelmelio = null;
        target.shopFace = null;
        target.shopName = null;
        target.shopMemo = null;
        target.shopGoShop = null;
        target.shop = null;
        target.shopCommentCounts = null;
        target.shopCommodityAssessRecylerView = null;
        target.shopCommoditySeeAllAssessTv = null;
        target.shopCommoditySeeAllAssess = null;
        target.assessLl = null;
        target.shopCommodityLikeRecyclerView = null;
        target.assess = null;
        target.shopCommodityDetailRecyclerView = null;
        target.detail = null;
        target.myScrollView = null;
        target.shopCommodityTalk = null;
        target.shopCommodityShopping = null;
        target.shopCommodityGoMart = null;
        target.shopCommodityGoBuy = null;
        target.swipeRefresh = null;
        target.shopV = null;
        target.martCount = null;
        target.goTop = null;
        target.shopCommodityMemo = null;
        target.smCommodityGoodsDetail = null;
        target.serviceType = null;
        target.shopZy = null;
        target.guestLike = null;
    }
}
