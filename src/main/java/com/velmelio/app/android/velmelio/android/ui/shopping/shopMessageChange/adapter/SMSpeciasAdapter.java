/*
 * Shows a list of goods specifications in a RecyclerView, one sm_item_specials row per bean, and
 * opens a detail screen when a row is tapped. onCreateViewHolder inflates a row and wraps it in a
 * ViewHolder whose fields ButterKnife fills. onBindViewHolder then writes the name, picture,
 * prices and stock of the bean at that position into those fields. The adapter reads the caller's
 * list directly, so the row count and contents follow that list. The context is used to inflate
 * rows and is cast to Activity to start the detail screen for a result.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.GlideImage;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSaveGoodsSpecificalDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.SMGoodsSpecificasBean;

import java.util.List;

public class SMSpeciasAdapter extends RecyclerView.Adapter<SMSpeciasAdapter.ViewHolder> {

    Context context;
    /**
     * Stored as given, not copied; changes to it appear only after a notify call on this adapter.
     */
    List<SMGoodsSpecificasBean> list;

    public SMSpeciasAdapter(Context context, List<SMGoodsSpecificasBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_specials, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SMGoodsSpecificasBean smGoodsSpecificasBean = list.get(position);

        holder.shopManageTitle.setText(smGoodsSpecificasBean.getName());
        // Loads the picture into the row's image through the app's GlideImage helper.
        GlideImage.glideInto(context, smGoodsSpecificasBean.getPic(), holder.shopManageImage, 3);
        // The stored value is divided by 100.0 before display, so 1999 shows as "¥19.99" and 2000
        // as "¥20.0".
        holder.shopManageNowPrice.setText("¥" + (smGoodsSpecificasBean.getDprice() / 100.0) + "");
        // Same scaling for the original price, prefixed with the label 原价 ("original price").
        holder.shopManageOldPrice.setText("原价" + (smGoodsSpecificasBean.getOprice() / 100.0));
        // The stock count is prefixed with the label 库存 ("stock").
        holder.shopManageHaveCounts.setText("库存：" + smGoodsSpecificasBean.getCount());

        holder.shopManageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured as final, so each row's listener opens the bean that row
                // was last bound to.
                Intent intent = new Intent(context, SMShopMsgSaveGoodsSpecificalDetailActivity.class);
                // putExtra accepts the whole bean only if it is Serializable or Parcelable; the
                // result returns to the host activity with request code 1001.
                intent.putExtra("special", smGoodsSpecificasBean);
                ((Activity) context).startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_manage_image)
        ImageView shopManageImage;
        @Bind(R.id.shop_manage_title)
        TextView shopManageTitle;
        @Bind(R.id.shop_manage_now_price)
        TextView shopManageNowPrice;
        @Bind(R.id.shop_manage_old_price)
        TextView shopManageOldPrice;
        @Bind(R.id.shop_manage_have_counts)
        TextView shopManageHaveCounts;
        @Bind(R.id.shop_manage_item)
        LinearLayout shopManageItem;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the inflated row before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }

}
