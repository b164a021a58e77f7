/*
 * Shows the shopping cart as one row per shop, each holding a nested, non-scrolling list of that
 * shop's goods built with SMShopCartItemRecylerViewAdapter. On each bind the shop's select icon is
 * worked out from its items' check flags. Taps on that icon and on the shop name go to
 * SMShopCartActivity and the shop page respectively. The context must be an SMShopCartActivity,
 * since the constructor casts it.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.SMShopCartActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.model.ShopMartBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;

import java.util.List;

public class SMShopCartRecylerViewAdapter extends RecyclerView.Adapter<SMShopCartRecylerViewAdapter.ViewHolder> {

    Context context;
    List<ShopMartBean.DataBeanX> data;
    SMShopCartActivity smShopCartActivity;

    public SMShopCartRecylerViewAdapter(Context context, List<ShopMartBean.DataBeanX> datas) {
        this.context = context;
        data = datas;
        smShopCartActivity = (SMShopCartActivity) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_shop_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each element is one shop; its getData list holds that shop's goods and is handed to the
        // nested adapter uncopied.
        final ShopMartBean.DataBeanX dataBeanX = data.get(position);
        holder.shopCartShopName.setText(dataBeanX.getBusinessName());
        List<ShopMartBean.DataBeanX.DataBean> dataBeen = dataBeanX.getData();

        // The shop counts as selected only if every item is checked. The first unchecked item
        // clears the shop's flag, shows the plain icon and stops the loop. An empty item list
        // leaves aBoolean true and shows the active icon. This bind never sets the shop flag to
        // true.
        boolean aBoolean = true;
        for (int i = 0; i < dataBeen.size(); i++) {
            if (!dataBeen.get(i).isCheck()) {
                dataBeanX.setCheck(false);
                aBoolean = false;
                holder.shopCartCheck.setImageResource(R.mipmap.icon_choose);
                break;
            }
        }
        
        if (aBoolean) {
            holder.shopCartCheck.setImageResource(R.mipmap.icon_choose_active);
        }

        // Vertical scrolling is turned off in the nested list so vertical scrolling is left to the
        // outer cart list.
        holder.shopCartItemRecylerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // A new nested adapter is built on every bind, with this row's position passed as its
        // parentPosition, so item callbacks identify the shop by its index in data.
        SMShopCartItemRecylerViewAdapter smShopCartItemRecylerViewAdapter =
                new SMShopCartItemRecylerViewAdapter(context, dataBeen, position);

        holder.shopCartItemRecylerView.setAdapter(smShopCartItemRecylerViewAdapter);

        // Chooses by the shop's stored flag, not the icon. It updates the icon and passes the new
        // state to the activity's countsAllPrice, but does not change the flag itself.
        holder.shopCartCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!dataBeanX.isCheck()) {
                    holder.shopCartCheck.setImageResource(R.mipmap.icon_choose_active);
                    smShopCartActivity.countsAllPrice(position, true);
                } else {
                    holder.shopCartCheck.setImageResource(R.mipmap.icon_choose);
                    smShopCartActivity.countsAllPrice(position, false);
                }
            }
        });


        holder.shopCartShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the shop's page, passing only businessId as the extra.
                Intent intent = new Intent(context, SMShopMessageActivity.class);
                intent.putExtra("businessId", dataBeanX.getBusinessId());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Depends on data being non-null.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.shop_cart_check)
        ImageView shopCartCheck;
        @Bind(R.id.shop_cart_shop_logo)
        ImageView shopCartShopLogo;
        @Bind(R.id.shop_cart_shop_name)
        TextView shopCartShopName;
        @Bind(R.id.shop_cart_shop_detail)
        ImageView shopCartShopDetail;
        @Bind(R.id.shop_cart_item_recyler_view)
        RecyclerView shopCartItemRecylerView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
