/*
 * Fills the view fields of an SMShopMessageActivity from its inflated layout and clears them
 * again. bind takes each layout id in turn, finds the view through the ButterKnife Finder, casts
 * it to the field's declared type and stores it on the target. unbind sets the same fields back to
 * null. bind only works once the layout is in place; the activity calls ButterKnife.bind(this)
 * right after setContentView, and every field the activity touches afterwards relies on this.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.MySMScrollView;

/**
 * Bound to activities of type SMShopMessageActivity or a subclass, and writes straight into their
 * package-visible fields. Because of that, a field renamed or removed in the activity breaks this
 * class, and each new field bound there needs a matching pair of lines here.
 */
public class SMShopMessageActivity$$ViewBinder<T extends SMShopMessageActivity>
  implements ButterKnife.ViewBinder<T>
{
    /**
     * Runs the same two-step pattern for every field, top to bottom: find the required view, then
     * cast it and assign it. The third argument to each call is a description that ButterKnife
     * uses in its error message when a view is missing or has the wrong type, so a layout that
     * lacks any of these ids makes the whole bind fail rather than leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // The store cover image comes first. The activity later measures its height to fade the
        // header in, and a tap on it opens the full-size cover.
        View view = (View)finder.findRequiredView(source, R.id.store_cover, "field 'storeCover'");
        target.storeCover = ((ImageView)finder.castView(view, R.id.store_cover, "field 'storeCover'"));
        View view1 = (View)finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = ((ImageView)finder.castView(view1, R.id.back, "field 'back'"));
        View view2 = (View)finder.findRequiredView(source, R.id.search_init, "field 'searchInit'");
        target.searchInit = ((TextView)finder.castView(view2, R.id.search_init, "field 'searchInit'"));
        View view3 = (View)finder.findRequiredView(source, R.id.header_search, "field 'headerSearch'");
        target.headerSearch = ((LinearLayout)finder.castView(view3, R.id.header_search, "field 'headerSearch'"));
        View view4 = (View)finder.findRequiredView(source, R.id.sm_header_shopping_cart, "field 'smHeaderShoppingCart'");
        target.smHeaderShoppingCart = ((ImageView)finder.castView(view4, R.id.sm_header_shopping_cart, "field 'smHeaderShoppingCart'"));
        View view5 = (View)finder.findRequiredView(source, R.id.header_my, "field 'headerMy'");
        target.headerMy = ((LinearLayout)finder.castView(view5, R.id.header_my, "field 'headerMy'"));
        View view6 = (View)finder.findRequiredView(source, R.id.shop_manage_other_shop_header, "field 'shopManageOtherShopHeader'");
        target.shopManageOtherShopHeader = ((LinearLayout)finder.castView(view6, R.id.shop_manage_other_shop_header, "field 'shopManageOtherShopHeader'"));
        View view7 = (View)finder.findRequiredView(source, R.id.store_logo, "field 'storeLogo'");
        target.storeLogo = ((ImageView)finder.castView(view7, R.id.store_logo, "field 'storeLogo'"));
        View view8 = (View)finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
        target.storeName = ((TextView)finder.castView(view8, R.id.store_name, "field 'storeName'"));
        View view9 = (View)finder.findRequiredView(source, R.id.store_img, "field 'storeImg'");
        target.storeImg = ((ImageView)finder.castView(view9, R.id.store_img, "field 'storeImg'"));
        // The field name ll is used here exactly as it is declared in the activity; the id and the
        // description string must stay in step with that name.
        View view10 = (View)finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = ((LinearLayout)finder.castView(view10, R.id.ll, "field 'll'"));
        View view11 = (View)finder.findRequiredView(source, R.id.store_description, "field 'storeDescription'");
        target.storeDescription = ((TextView)finder.castView(view11, R.id.store_description, "field 'storeDescription'"));
        View view12 = (View)finder.findRequiredView(source, R.id.show_description, "field 'showDescription'");
        target.showDescription = ((ImageView)finder.castView(view12, R.id.show_description, "field 'showDescription'"));
        View view13 = (View)finder.findRequiredView(source, R.id.shop_manage_my_shop_header, "field 'shopManageMyShopHeader'");
        target.shopManageMyShopHeader = ((LinearLayout)finder.castView(view13, R.id.shop_manage_my_shop_header, "field 'shopManageMyShopHeader'"));
        View view14 = (View)finder.findRequiredView(source, R.id.shop_manage_tv1, "field 'shopManageTv1'");
        target.shopManageTv1 = ((TextView)finder.castView(view14, R.id.shop_manage_tv1, "field 'shopManageTv1'"));
        View view15 = (View)finder.findRequiredView(source, R.id.shop_manage_iv1, "field 'shopManageIv1'");
        target.shopManageIv1 = ((ImageView)finder.castView(view15, R.id.shop_manage_iv1, "field 'shopManageIv1'"));
        // The plain View fields (shopManageView1, shopManageView2, shopManageView3,
        // smShopManageLine, mainDarkview) are assigned without castView, because the field type is
        // already View and no narrowing is needed.
        View view16 = (View)finder.findRequiredView(source, R.id.shop_manage_view1, "field 'shopManageView1'");
        target.shopManageView1 = view16;
        View view17 = (View)finder.findRequiredView(source, R.id.shop_manage_rl1, "field 'shopManageRl1'");
        target.shopManageRl1 = ((RelativeLayout)finder.castView(view17, R.id.shop_manage_rl1, "field 'shopManageRl1'"));
        View view18 = (View)finder.findRequiredView(source, R.id.shop_manage_tv2, "field 'shopManageTv2'");
        target.shopManageTv2 = ((TextView)finder.castView(view18, R.id.shop_manage_tv2, "field 'shopManageTv2'"));
        View view19 = (View)finder.findRequiredView(source, R.id.shop_manage_iv2, "field 'shopManageIv2'");
        target.shopManageIv2 = ((ImageView)finder.castView(view19, R.id.shop_manage_iv2, "field 'shopManageIv2'"));
        View view20 = (View)finder.findRequiredView(source, R.id.shop_manage_view2, "field 'shopManageView2'");
        target.shopManageView2 = view20;
        View view21 = (View)finder.findRequiredView(source, R.id.shop_manage_rl2, "field 'shopManageRl2'");
        target.shopManageRl2 = ((RelativeLayout)finder.castView(view21, R.id.shop_manage_rl2, "field 'shopManageRl2'"));
        View view22 = (View)finder.findRequiredView(source, R.id.shop_manage_tv3, "field 'shopManageTv3'");
        target.shopManageTv3 = ((TextView)finder.castView(view22, R.id.shop_manage_tv3, "field 'shopManageTv3'"));
        View view23 = (View)finder.findRequiredView(source, R.id.shop_manage_iv3, "field 'shopManageIv3'");
        target.shopManageIv3 = ((ImageView)finder.castView(view23, R.id.shop_manage_iv3, "field 'shopManageIv3'"));
        View view24 = (View)finder.findRequiredView(source, R.id.shop_manage_view3, "field 'shopManageView3'");
        target.shopManageView3 = view24;
        View view25 = (View)finder.findRequiredView(source, R.id.shop_manage_rl3, "field 'shopManageRl3'");
        target.shopManageRl3 = ((RelativeLayout)finder.castView(view25, R.id.shop_manage_rl3, "field 'shopManageRl3'"));
        View view26 = (View)finder.findRequiredView(source, R.id.sm_shop_manage_line, "field 'smShopManageLine'");
        target.smShopManageLine = view26;
        View view27 = (View)finder.findRequiredView(source, R.id.main_darkview, "field 'mainDarkview'");
        target.mainDarkview = view27;
        // The goods RecyclerView has to be a RecyclerView in the layout, because the activity
        // gives it a GridLayoutManager and an adapter.
        View view28 = (View)finder.findRequiredView(source, R.id.shop_shop_goods_recycler_view, "field 'shopShopGoodsRecyclerView'");
        target.shopShopGoodsRecyclerView = ((RecyclerView)finder.castView(view28, R.id.shop_shop_goods_recycler_view, "field 'shopShopGoodsRecyclerView'"));
        View view29 = (View)finder.findRequiredView(source, R.id.shop_manage_xiaoliang, "field 'shopManageXiaoliang'");
        target.shopManageXiaoliang = ((LinearLayout)finder.castView(view29, R.id.shop_manage_xiaoliang, "field 'shopManageXiaoliang'"));
        View view30 = (View)finder.findRequiredView(source, R.id.shop_manage_jiage, "field 'shopManageJiage'");
        target.shopManageJiage = ((LinearLayout)finder.castView(view30, R.id.shop_manage_jiage, "field 'shopManageJiage'"));
        View view31 = (View)finder.findRequiredView(source, R.id.sm_header_shopping_more, "field 'smHeaderShoppingMore'");
        target.smHeaderShoppingMore = ((ImageView)finder.castView(view31, R.id.sm_header_shopping_more, "field 'smHeaderShoppingMore'"));
        View view32 = (View)finder.findRequiredView(source, R.id.header_more, "field 'headerMore'");
        target.headerMore = ((LinearLayout)finder.castView(view32, R.id.header_more, "field 'headerMore'"));
        View view33 = (View)finder.findRequiredView(source, R.id.order_center, "field 'orderCenter'");
        target.orderCenter = ((LinearLayout)finder.castView(view33, R.id.order_center, "field 'orderCenter'"));
        View view34 = (View)finder.findRequiredView(source, R.id.shangchuan_goods, "field 'shangchuanGoods'");
        target.shangchuanGoods = ((LinearLayout)finder.castView(view34, R.id.shangchuan_goods, "field 'shangchuanGoods'"));
        View view35 = (View)finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = ((LinearLayout)finder.castView(view35, R.id.tablayout, "field 'tablayout'"));
        View view36 = (View)finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
        target.linearLayout = ((LinearLayout)finder.castView(view36, R.id.linearLayout, "field 'linearLayout'"));
        // The scroll container is cast to the app's MySMScrollView instead of a framework type.
        // The activity registers itself as that class's ScrollViewListener, so a layout that uses
        // a plain ScrollView here fails the cast.
        View view37 = (View)finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
        target.myScrollView = ((MySMScrollView)finder.castView(view37, R.id.myScrollView, "field 'myScrollView'"));
        View view38 = (View)finder.findRequiredView(source, R.id.business_set_layout, "field 'businessSetLayout'");
        target.businessSetLayout = ((LinearLayout)finder.castView(view38, R.id.business_set_layout, "field 'businessSetLayout'"));
        // isAuth and isSelf are the last views bound; the activity shows or hides them when the
        // shop details arrive.
        View view39 = (View)finder.findRequiredView(source, R.id.is_auth, "field 'isAuth'");
        target.isAuth = ((ImageView)finder.castView(view39, R.id.is_auth, "field 'isAuth'"));
        View view40 = (View)finder.findRequiredView(source, R.id.is_self, "field 'isSelf'");
        target.isSelf = ((ImageView)finder.castView(view40, R.id.is_self, "field 'isSelf'"));
    }

    /**
     * Releases the references bind stored, so the target no longer holds views after teardown. It
     * covers the same set of fields bind assigns, and the two methods must be kept in step
     * whenever a field is added or removed.
     */
    @Override
    public void unbind(T target)
    {
        // The order of the null assignments has no effect; each one only drops a reference.
        target.storeCover = null;
        target.back = null;
        target.searchInit = null;
        target.headerSearch = null;
        target.smHeaderShoppingCart = null;
        target.headerMy = null;
        target.shopManageOtherShopHeader = null;
        target.storeLogo = null;
        target.storeName = null;
        target.storeImg = null;
        target.ll = null;
        target.storeDescription = null;
        target.showDescription = null;
        target.shopManageMyShopHeader = null;
        target.shopManageTv1 = null;
        target.shopManageIv1 = null;
        target.shopManageView1 = null;
        target.shopManageRl1 = null;
        target.shopManageTv2 = null;
        target.shopManageIv2 = null;
        target.shopManageView2 = null;
        target.shopManageRl2 = null;
        target.shopManageTv3 = null;
        target.shopManageIv3 = null;
        target.shopManageView3 = null;
        target.shopManageRl3 = null;
        target.smShopManageLine = null;
        target.mainDarkview = null;
        target.shopShopGoodsRecyclerView = null;
        target.shopManageXiaoliang = null;
        target.shopManageJiage = null;
        target.smHeaderShoppingMore = null;
        target.headerMore = null;
        target.orderCenter = null;
        target.shangchuanGoods = null;
        target.tablayout = null;
        target.linearLayout = null;
        target.myScrollView = null;
        target.businessSetLayout = null;
        target.isAuth = null;
        target.isSelf = null;
    }
}
