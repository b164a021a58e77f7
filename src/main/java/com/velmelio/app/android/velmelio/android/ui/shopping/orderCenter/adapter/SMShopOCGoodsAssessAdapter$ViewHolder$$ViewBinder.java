/*
 * Binds the twenty view fields of SMShopOCGoodsAssessAdapter.ViewHolder to the views inside one
 * item row, and unbind sets them back to null. Each field goes through the same two steps:
 * findRequiredView looks up the id inside source, and castView casts the view to the field's
 * declared type, such as RatingBar or NoScrollGridView. ButterKnife.bind(this, view) in the
 * holder's constructor reaches this bind, so every item layout must contain all twenty ids.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.utilsview.NoScrollGridView;

public class SMShopOCGoodsAssessAdapter$ViewHolder$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.adapter.SMShopOCGoodsAssessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Goods summary: the cover image, the name, the two price labels and the bought count, all
        // of which the adapter fills on every bind.
        View view=finder.findRequiredView(source,R.id.shop_order_image,"field 'shopOrderImage'") ;
        target.shopOrderImage=finder.castView(view,R.id.shop_order_image,"field 'shopOrderImage'");

         view=finder.findRequiredView(source,R.id.shop_order_title,"field 'shopOrderTitle'") ;
        target.shopOrderTitle=finder.castView(view,R.id.shop_order_title,"field 'shopOrderTitle'");

         view=finder.findRequiredView(source,R.id.shop_order_old_price,"field 'shopOrderOldPrice'") ;
        target.shopOrderOldPrice=finder.castView(view,R.id.shop_order_old_price,"field 'shopOrderOldPrice'");

         view=finder.findRequiredView(source,R.id.shop_order_now_price,"field 'shopOrderNowPrice'") ;
        target.shopOrderNowPrice=finder.castView(view,R.id.shop_order_now_price,"field 'shopOrderNowPrice'");

         view=finder.findRequiredView(source,R.id.shop_order_counts,"field 'shopOrderCounts'") ;
        target.shopOrderCounts=finder.castView(view,R.id.shop_order_counts,"field 'shopOrderCounts'");

         // Quantity controls and the after-sales label and row. The description string passed with
         // each id is the text an error names if that view is missing.
         view=finder.findRequiredView(source,R.id.shop_cart_iv_minus,"field 'shopCartIvMinus'") ;
        target.shopCartIvMinus=finder.castView(view,R.id.shop_cart_iv_minus,"field 'shopCartIvMinus'");

         view=finder.findRequiredView(source,R.id.shop_cart_tv_numb,"field 'shopCartTvNumb'") ;
        target.shopCartTvNumb=finder.castView(view,R.id.shop_cart_tv_numb,"field 'shopCartTvNumb'");

         view=finder.findRequiredView(source,R.id.shop_cart_iv_plus,"field 'shopCartIvPlus'") ;
        target.shopCartIvPlus=finder.castView(view,R.id.shop_cart_iv_plus,"field 'shopCartIvPlus'");

         view=finder.findRequiredView(source,R.id.order_details_shouhou_tv,"field 'orderDetailsShouhouTv'") ;
        target.orderDetailsShouhouTv=finder.castView(view,R.id.order_details_shouhou_tv,"field 'orderDetailsShouhouTv'");

         view=finder.findRequiredView(source,R.id.order_details_shouhou_rl,"field 'orderDetailsShouhouRl'") ;
        target.orderDetailsShouhouRl=finder.castView(view,R.id.order_details_shouhou_rl,"field 'orderDetailsShouhouRl'");

         // Rating bar, comment box, character counter and its container; the adapter attaches
         // listeners to the first two and writes the counter text.
         view=finder.findRequiredView(source,R.id.shop_comment_star,"field 'shopCommentStar'") ;
        target.shopCommentStar=finder.castView(view,R.id.shop_comment_star,"field 'shopCommentStar'");

         view=finder.findRequiredView(source,R.id.shop_confirm_edit,"field 'shopConfirmEdit'") ;
        target.shopConfirmEdit=finder.castView(view,R.id.shop_confirm_edit,"field 'shopConfirmEdit'");

         view=finder.findRequiredView(source,R.id.shop_confirm_text_counts,"field 'shopConfirmTextCounts'") ;
        target.shopConfirmTextCounts=finder.castView(view,R.id.shop_confirm_text_counts,"field 'shopConfirmTextCounts'");

         view=finder.findRequiredView(source,R.id.shop_confirm_input,"field 'shopConfirmInput'") ;
        target.shopConfirmInput=finder.castView(view,R.id.shop_confirm_input,"field 'shopConfirmInput'");

         // Picture area: the add-picture button, the picture grid, the "n/9" count label and the
         // panel that the add button swaps in.
         view=finder.findRequiredView(source,R.id.add_image_iv,"field 'addImageIv'") ;
        target.addImageIv=finder.castView(view,R.id.add_image_iv,"field 'addImageIv'");

         view=finder.findRequiredView(source,R.id.mGridView,"field 'mGridView'") ;
        target.mGridView=finder.castView(view,R.id.mGridView,"field 'mGridView'");

         view=finder.findRequiredView(source,R.id.imageCount,"field 'imageCount'") ;
        target.imageCount=finder.castView(view,R.id.imageCount,"field 'imageCount'");

         view=finder.findRequiredView(source,R.id.add_image,"field 'addImage'") ;
        target.addImage=finder.castView(view,R.id.add_image,"field 'addImage'");

         // The anonymous toggle row and its check icon. A type mismatch, for example a layout that
         // gives anonymous_iv a non-image view, fails at castView during binding.
         view=finder.findRequiredView(source,R.id.anonymous,"field 'anonymous'") ;
        target.anonymous=finder.castView(view,R.id.anonymous,"field 'anonymous'");

         view=finder.findRequiredView(source,R.id.anonymous_iv,"field 'anonymousIv'") ;
        target.anonymousIv=finder.castView(view,R.id.anonymous_iv,"field 'anonymousIv'");
    }

    /**
     * Drops the holder's view references. commentWatcher is left untouched because it is not a
     * bound view.
     */
    @Override
    public void unbind(T target) {
        target.shopOrderImage = null;
        target.shopOrderTitle = null;
        target.shopOrderOldPrice = null;
        target.shopOrderNowPrice = null;
        target.shopOrderCounts = null;
        target.shopCartIvMinus = null;
        target.shopCartTvNumb = null;
        target.shopCartIvPlus = null;
        target.orderDetailsShouhouTv = null;
        target.orderDetailsShouhouRl = null;
        target.shopCommentStar = null;
        target.shopConfirmEdit = null;
        target.shopConfirmTextCounts = null;
        target.shopConfirmInput = null;
        target.addImageIv = null;
        target.mGridView = null;
        target.imageCount = null;
        target.addImage = null;
        target.anonymous = null;
        target.anonymousIv = null;
    }
}
