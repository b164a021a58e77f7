/*
 * Lists one card per shop in a purchase confirmation, each with its totals, a link to the shop
 * page, a nested goods list and a note box whose length is shown out of 140. Notes typed into a
 * card are stored in notes under the adapter position, whichever recycled holder is showing them,
 * and are restored on every bind. userNotes later joins the non-empty notes into comma-separated
 * "orderNum":"note" pairs. handleBeanList records one holder per position as cards get bound.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.ConfirmBuy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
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
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.SetAccountsBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;

import java.util.ArrayList;
import java.util.List;

public class SMShopAccountsRecylerViewAdapter extends RecyclerView.Adapter<SMShopAccountsRecylerViewAdapter.ViewHolder> {
    Context context;
    List<SetAccountsBean.DataBeanXX.DataBeanX> data;
    /**
     * Holders recorded by adapter position, at most one entry per position.
     */
    List<AdapterHandleBean> handleBeanList = new ArrayList<>();
    /**
     * Note text kept by adapter position. userNotes() reads the note text from here.
     */
    SparseArray<String> notes = new SparseArray<>();


    public SMShopAccountsRecylerViewAdapter(Context context, List<SetAccountsBean.DataBeanXX.DataBeanX> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_confirm, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SetAccountsBean.DataBeanXX.DataBeanX dataBeanX = data.get(position);
        holder.shopCartShopName.setText(dataBeanX.getBusinessName());
        holder.shopConfirmAllCounts.setText("共1件商品  小计：");
        // The card total is the goods sum plus the shipping sum, both in hundredths: 1250 and 300
        // give 1550, shown as ¥15.5.
        double pr = dataBeanX.getSumGoodsPrice() + dataBeanX.getSumShipPrice();
        holder.shopConfirmAllPrice.setText("¥" + (pr / 100.0));
        holder.shopConfirmShipPrice.setText("¥" + dataBeanX.getSumShipPrice() / 100.0);
        holder.shopConfirmAllShip.setText("(含运费¥" + dataBeanX.getSumShipPrice() / 100.0 + ")");
        // The listener captures this bind's dataBeanX, so setting a new one on each bind keeps a
        // recycled card opening the right shop through the businessId extra.
        holder.shopCartShopRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SMShopMessageActivity.class);
                intent.putExtra("businessId", dataBeanX.getBusinessId());
                context.startActivity(intent);
            }
        });
        // The watcher left from the holder's previous bind must be removed first. Otherwise a
        // holder moved from position 0 to 3 would, on the setText below, write position 3's note
        // into notes[0].
        if (holder.noteWatcher != null) {
            holder.shopConfirmEdit.removeTextChangedListener(holder.noteWatcher);
        }
        final int notePosition = position;
        holder.noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int counts = s.length();    //动态计算输入text
                holder.shopConfirmTextCounts.setText(counts + "/140");
                notes.put(notePosition, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watcher is attached before setText so that restoring the note fires onTextChanged.
        // That refreshes the counter (a 12-character note shows 12/140) and stores the text, or
        // "", back under this position.
        holder.shopConfirmEdit.addTextChangedListener(holder.noteWatcher);
        String note = notes.get(position);
        holder.shopConfirmEdit.setText(note == null ? "" : note);
        // The nested list always gets exactly one entry, this shop's single getData() item,
        // wrapped in a new inner adapter on each bind.
        List<SetAccountsBean.DataBeanXX.DataBeanX.DataBean> dataList = new ArrayList<>();
        SetAccountsBean.DataBeanXX.DataBeanX.DataBean dataBeanXData = dataBeanX.getData();
        dataList.add(dataBeanXData);
        // Vertical scrolling is switched off so the nested list never scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.shopCartItemRecylerView.setLayoutManager(linearLayoutManager);
        SMShopAccountsItemRecylerViewAdapter adapter = new SMShopAccountsItemRecylerViewAdapter(context, dataList);
        holder.shopCartItemRecylerView.setAdapter(adapter);

        // A position already present keeps its first recorded holder and this bind's holder is
        // dropped. Binding position 2 twice therefore still leaves one entry, pointing at the
        // holder from the first bind.
        AdapterHandleBean bean = new AdapterHandleBean(holder, position);
        if (handleBeanList.size() == 0 ) {
            handleBeanList.add(bean);
        } else {
            boolean isNot = true;
            for (int i = 0; i < handleBeanList.size(); i++) {
                if (handleBeanList.get(i).getPosition() == position) isNot = false;
            }
            if (isNot) {
                handleBeanList.add(bean);
            }
        }

    }

    /**
     * Walks notes in ascending position order, since SparseArray keeps its keys sorted, and joins
     * each non-empty note as "orderNum":"note" with commas and no braces. With no notes, or only
     * empty ones, it returns "". For example, notes {0:"hi", 1:""} with order number A1 at
     * position 0 give "A1":"hi". Each noted position is looked up in data, so data must still hold
     * it.
     */
    public String userNotes() {
        String userNotesJson = "";
        if (notes.size() > 0) {
            for (int i = 0; i < notes.size(); i++) {
                String message = notes.valueAt(i);
                if (!message.equals(""))
                    // escape the note so it stays a valid JSON string value
                    message = SMShopConfirmRecylerViewAdapter.escapeControlChars(message.replace("\\", "\\\\").replace("\"", "\\\""));
                if (!message.equals(""))
                    if (userNotesJson.equals("")){
                        userNotesJson = "\"" + data.get(notes.keyAt(i)).getOrderNum() + "\":\"" + message + "\"";
                    } else {
                        userNotesJson += ",\"" + data.get(notes.keyAt(i)).getOrderNum() + "\":\"" + message + "\"";
                    }
            }
        }
        return userNotesJson;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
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
        TextWatcher noteWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
