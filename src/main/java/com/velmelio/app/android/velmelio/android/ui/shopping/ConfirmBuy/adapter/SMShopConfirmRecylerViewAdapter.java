/*
 * Shows the order-confirm screen as one row per shop, with price totals, a link to the shop page,
 * a note box and a nested non-scrolling list of that shop's goods. onBindViewHolder fills a row
 * and swaps the note box's text watcher so typed notes land in notesByPosition under that row's
 * position. It also records the position in handleBeanList once. userNotes later walks
 * handleBeanList and joins the non-empty notes into "orderNum":"note" pairs, escaped with
 * escapeControlChars. Notes are keyed by adapter position, so they stay matched to shops only
 * while data keeps its order.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model.AdapterHandleBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.model.ConfirmBuyBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per shop in the order. Each row holds its own list of goods, and the note typed into
 * each row is kept by position so userNotes can read it.
 */
public class SMShopConfirmRecylerViewAdapter extends RecyclerView.Adapter<SMShopConfirmRecylerViewAdapter.ViewHolder> {
    Context context;
    List<ConfirmBuyBean.DataBeanXX.DataBeanX> data;
    /**
     * Holds at most one entry per position, the first one bound; userNotes reads only its
     * positions, in the order rows were first bound.
     */
    List<AdapterHandleBean> handleBeanList = new ArrayList<>();
    /**
     * Note text per row position; rows that were shown but never typed into may hold an empty
     * string.
     */
    Map<Integer, String> notesByPosition = new HashMap<>();
    
    public SMShopConfirmRecylerViewAdapter(Context context, List<ConfirmBuyBean.DataBeanXX.DataBeanX> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_confirm, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ConfirmBuyBean.DataBeanXX.DataBeanX dataBeanX = data.get(position);
        holder.shopCartShopName.setText(dataBeanX.getBusinessName());
        holder.shopConfirmAllCounts.setText("共" + dataBeanX.getData().size() + "件商品  小计：");
        // Amounts are divided by 100 for display: goods 1250 plus shipping 300 gives 1550, shown
        // as "¥15.5".
        double v = dataBeanX.getSumGoodsPrice()+dataBeanX.getSumShipPrice();
        holder.shopConfirmAllPrice.setText("¥" + (v / 100.0));
        holder.shopConfirmShipPrice.setText("¥" + (dataBeanX.getSumShipPrice() / 100.0));
        holder.shopConfirmAllShip.setText("(含运费¥" + (dataBeanX.getSumShipPrice() / 100.0) + ")");

        holder.shopCartShopRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMShopMessageActivity.class);
                intent.putExtra("businessId", dataBeanX.getBusinessId());
                context.startActivity(intent);
            }
        });

        //设置文本监听器
        Object oldWatcher = holder.shopConfirmEdit.getTag();
        // A recycled holder still carries the watcher of the row it showed before. Removing it
        // stops the setText below, and later typing, from writing into that earlier position's
        // note.
        if (oldWatcher instanceof TextWatcher) {
            holder.shopConfirmEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        final int notePosition = position;
        TextWatcher noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                holder.shopConfirmTextCounts.setText(s.length() + "字");
                notesByPosition.put(notePosition, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The new watcher is attached before the saved note is restored, so setText fires it,
        // storing the note back under this position and refreshing the character count.
        holder.shopConfirmEdit.addTextChangedListener(noteWatcher);
        // The tag is how the next bind of this holder finds this watcher to remove it.
        holder.shopConfirmEdit.setTag(noteWatcher);
        String savedNote = notesByPosition.get(position);
        holder.shopConfirmEdit.setText(savedNote == null ? "" : savedNote);

        final List<ConfirmBuyBean.DataBeanXX.DataBeanX.DataBean> dataBeen = dataBeanX.getData();
        // The inner list cannot scroll on its own, so vertical scrolling is left to the outer shop
        // list.
        holder.shopCartItemRecylerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        SMShopConfirmItemRecylerViewAdapter smShopConfirmItemRecylerViewAdapter = new SMShopConfirmItemRecylerViewAdapter(context, dataBeen, position);
        holder.shopCartItemRecylerView.setAdapter(smShopConfirmItemRecylerViewAdapter);

        AdapterHandleBean adapterHandleBean = new AdapterHandleBean(holder, position);
        // A position already recorded keeps its first entry, so rebinding a row while scrolling
        // does not repeat its note in userNotes.
        if (handleBeanList.size()==0){
            handleBeanList.add(adapterHandleBean);
        }else{
            //去重
            boolean b = true;
            for (int i = 0; i < handleBeanList.size(); i++) {
                if (handleBeanList.get(i).getPosition()==position){
                    b=false;
                }
            }
            if (b){
                handleBeanList.add(adapterHandleBean);
            }
        }
    }


    /**
     * Example: notes "hi" on the row with order number A1 and "ok" on C3 give "A1":"hi","C3":"ok",
     * quotes included and no surrounding braces. Empty or missing notes are skipped, and with no
     * notes the result is an empty string.
     */
    public String userNotes(){
        String userNotes = "";
        if (handleBeanList.size() > 0) {
            for (int i = 0; i < handleBeanList.size(); i++) {
                String notes = notesByPosition.get(handleBeanList.get(i).getPosition());
                if (notes != null && !notes.equals("")) {
                    // escape for the JSON-like "orderNum":"note" pairs
                    notes = escapeControlChars(notes.replace("\\", "\\\\").replace("\"", "\\\""));
                    // The escaping above doubles backslashes before it escapes quotes, so the
                    // backslash put in front of a quote is not doubled again. The first pair
                    // written gets no leading comma.
                    if (userNotes.equals("")) {
                        userNotes =  "\"" + data.get(handleBeanList.get(i).getPosition()).getOrderNum() +  "\":\""+notes+"\"";
                    } else {
                        userNotes = userNotes+",\"" + data.get(handleBeanList.get(i).getPosition()).getOrderNum() + "\":\""+notes+"\"";
                    }
                }
            }
        }
        return userNotes;
    }

    /**
     * Writes each control character as a six-character unicode escape, so a note stays a valid
     * JSON string value. The Accounts adapter escapes its notes with it too.
     */
    static String escapeControlChars(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20) {
                sb.append("\\u00").append(c < 0x10 ? "0" : "").append(Integer.toHexString(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        // One row per shop entry in data.
        return data.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_cart_shop_logo)
        ImageView shopCartShopLogo;
        @Bind(R.id.shop_cart_shop_name)
        TextView shopCartShopName;
        @Bind(R.id.shop_cart_shop_detail)
        ImageView shopCartShopDetail;
        @Bind(R.id.shop_cart_shop_rl)
        RelativeLayout shopCartShopRl;
        @Bind(R.id.shop_cart_item_recyler_view)
        RecyclerView shopCartItemRecylerView;
        @Bind(R.id.shop_confirm_ship_price)
        TextView shopConfirmShipPrice;
        @Bind(R.id.shop_confirm_peisong)
        RelativeLayout shopConfirmPeisong;
        @Bind(R.id.shop_confirm_zhushi)
        TextView shopConfirmZhushi;
        @Bind(R.id.shop_confirm_ask)
        TextView shopConfirmAsk;
        @Bind(R.id.shop_confirm_edit)
        EditText shopConfirmEdit;
        @Bind(R.id.shop_confirm_text_counts)
        TextView shopConfirmTextCounts;
        @Bind(R.id.shop_confirm_input)
        RelativeLayout shopConfirmInput;
        @Bind(R.id.shop_confirm_all_counts)
        TextView shopConfirmAllCounts;
        @Bind(R.id.shop_confirm_all_price)
        TextView shopConfirmAllPrice;
        @Bind(R.id.shop_confirm_all_ship)
        TextView shopConfirmAllShip;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields through the matching ViewBinder, which fails if any id is
            // absent from the inflated sm_item_confirm layout.
            ButterKnife.bind(this, view);
        }
    }
}
