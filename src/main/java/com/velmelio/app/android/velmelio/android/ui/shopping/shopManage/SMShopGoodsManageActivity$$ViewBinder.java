/*
 * Binds the views of SMShopGoodsManageActivity's layout to its fields and clears them again. bind
 * looks up each id in source through ButterKnife's Finder and stores the result in the matching
 * field of the target t. unbind sets the same fields back to null. Each view bound in bind is
 * cleared in unbind, so a field added to one method needs the same entry in the other.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage;

import android.view.View;

import butterknife.ButterKnife;

import com.telbevio.gui.R;

public class SMShopGoodsManageActivity$$ViewBinder
        <T extends com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopGoodsManageActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Uses findRequiredView for every id, so ButterKnife fails with the quoted field description
     * if any of these ids is missing from source. The binding stops at that id, so no later field
     * is assigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object source) {
        View view;
        // castView converts the found View to the declared type of the target field, such as
        // ImageView for back. A view whose type does not match also fails with the same field
        // description.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        t.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.goods_upload, "field 'goodsUpload'");
        t.goodsUpload = finder.castView(view, R.id.goods_upload, "field 'goodsUpload'");
        view = finder.findRequiredView(source, R.id.shop_manage_tv1, "field 'shopManageTv1'");
        t.shopManageTv1 = finder.castView(view, R.id.shop_manage_tv1, "field 'shopManageTv1'");
        view = finder.findRequiredView(source, R.id.shop_manage_iv1, "field 'shopManageIv1'");
        t.shopManageIv1 = finder.castView(view, R.id.shop_manage_iv1, "field 'shopManageIv1'");
        // Fields declared as plain View need no cast, so the found view is stored directly. The
        // same holds for shopManageView2, shopManageView3 and smShopManageLine.
        view = finder.findRequiredView(source, R.id.shop_manage_view1, "field 'shopManageView1'");
        t.shopManageView1 = view;
        view = finder.findRequiredView(source, R.id.shop_manage_rl1, "field 'shopManageRl1'");
        t.shopManageRl1 = finder.castView(view, R.id.shop_manage_rl1, "field 'shopManageRl1'");
        view = finder.findRequiredView(source, R.id.shop_manage_tv2, "field 'shopManageTv2'");
        t.shopManageTv2 = finder.castView(view, R.id.shop_manage_tv2, "field 'shopManageTv2'");
        view = finder.findRequiredView(source, R.id.shop_manage_iv2, "field 'shopManageIv2'");
        t.shopManageIv2 = finder.castView(view, R.id.shop_manage_iv2, "field 'shopManageIv2'");
        view = finder.findRequiredView(source, R.id.shop_manage_xiaoliang, "field 'shopManageXiaoliang'");
        t.shopManageXiaoliang = finder.castView(view, R.id.shop_manage_xiaoliang, "field 'shopManageXiaoliang'");
        view = finder.findRequiredView(source, R.id.shop_manage_view2, "field 'shopManageView2'");
        t.shopManageView2 = view;
        view = finder.findRequiredView(source, R.id.shop_manage_rl2, "field 'shopManageRl2'");
        t.shopManageRl2 = finder.castView(view, R.id.shop_manage_rl2, "field 'shopManageRl2'");
        view = finder.findRequiredView(source, R.id.shop_manage_tv3, "field 'shopManageTv3'");
        t.shopManageTv3 = finder.castView(view, R.id.shop_manage_tv3, "field 'shopManageTv3'");
        view = finder.findRequiredView(source, R.id.shop_manage_iv3, "field 'shopManageIv3'");
        t.shopManageIv3 = finder.castView(view, R.id.shop_manage_iv3, "field 'shopManageIv3'");
        view = finder.findRequiredView(source, R.id.shop_manage_jiage, "field 'shopManageJiage'");
        t.shopManageJiage = finder.castView(view, R.id.shop_manage_jiage, "field 'shopManageJiage'");
        view = finder.findRequiredView(source, R.id.shop_manage_view3, "field 'shopManageView3'");
        t.shopManageView3 = view;
        view = finder.findRequiredView(source, R.id.shop_manage_rl3, "field 'shopManageRl3'");
        t.shopManageRl3 = finder.castView(view, R.id.shop_manage_rl3, "field 'shopManageRl3'");
        // tablayout is bound to a LinearLayout, as the activity declares it, even though its name
        // suggests a tab widget.
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        t.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.sm_shop_manage_line, "field 'smShopManageLine'");
        t.smShopManageLine = view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        t.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        t.noData = finder.castView(view, R.id.no_data, "field 'noData'");
        // The id swipe_Refresh is mixed case and must match the layout resource name exactly. The
        // cast targets the activity's VpSwipeRefreshLayout field.
        view = finder.findRequiredView(source, R.id.swipe_Refresh, "field 'swipeRefresh'");
        t.swipeRefresh = finder.castView(view, R.id.swipe_Refresh, "field 'swipeRefresh'");
    }

    /**
     * Sets every field filled in by bind to null, in the same order. After this the target keeps
     * no references to the views.
     */
    @Override
    public void unbind(T t) {
        t.back = null;
        t.goodsUpload = null;
        t.shopManageTv1 = null;
        t.shopManageIv1 = null;
        t.shopManageView1 = null;
        t.shopManageRl1 = null;
        t.shopManageTv2 = null;
        t.shopManageIv2 = null;
        t.shopManageXiaoliang = null;
        t.shopManageView2 = null;
        t.shopManageRl2 = null;
        t.shopManageTv3 = null;
        t.shopManageIv3 = null;
        t.shopManageJiage = null;
        t.shopManageView3 = null;
        t.shopManageRl3 = null;
        t.tablayout = null;
        t.smShopManageLine = null;
        t.recyclerView = null;
        t.noData = null;
        t.swipeRefresh = null;
    }
}
