/*
 * Shows the goods of one shop inside the shopping cart as a nested list and turns taps on a row
 * into changes to the cart. Taps on the select icon go straight to SMShopCartActivity. Quantity
 * changes and removal run a form request on a worker thread via ThreadUtil, then post a message to
 * the adapter's handler, which reports the result to the activity on the handler's thread. The
 * constructor casts the context to SMShopCartActivity, so the adapter only works when that
 * activity is the context.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.SelfDialog;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.SMShopCartActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.model.ShopCartItemHolder;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.model.ShopMartBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopCart.model.ShopMartJson;

import java.util.List;

import okhttp3.FormBody;

public class SMShopCartItemRecylerViewAdapter extends RecyclerView.Adapter<SMShopCartItemRecylerViewAdapter.ViewHolder> {

    Context context;
    List<ShopMartBean.DataBeanX.DataBean> data;
    /**
     * Index of this shop's group in the outer cart list, passed with each item position so the
     * activity can find the item as (group, item).
     */
    int parentPosition = 0;
    SMShopCartActivity smShopCartActivity;
    /**
     * These are the message codes for handler.
     */
    final int MINUS = 0x01;
    final int PLUS = 0x02;
    private final int DELETE = 0x03;
    /**
     * Created with the no-argument constructor, so the handler is tied to the Looper of the thread
     * that builds the adapter; workers post results here so the activity callbacks and Toasts run
     * on that thread, not on the worker.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MINUS:
                    // msg.obj is always a ShopCartItemHolder carrying the request's success flag
                    // and the item position captured when the row was bound.
                    ShopCartItemHolder minus = (ShopCartItemHolder) msg.obj;
                    if (minus.getaBoolean()) {
                        smShopCartActivity.countMinus(parentPosition, minus.getPosition());
                    } else {
                        // On a failed decrement, only a short Toast is shown and the activity is
                        // not told, so the cart count stays unchanged.
                        Toast.makeText(context, "减少失败，请稍后再试...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case PLUS:
                    ShopCartItemHolder plus = (ShopCartItemHolder) msg.obj;
                    if (plus.getaBoolean()) {
                        smShopCartActivity.countPlus(parentPosition, plus.getPosition());
                    } else {
                        // On a failed increment, a stock-related Toast is shown and the count
                        // stays unchanged.
                        Toast.makeText(context, "库存不足！...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case DELETE:
                    ShopCartItemHolder delete = (ShopCartItemHolder) msg.obj;
                    // A failed delete is ignored without any message; only success reaches the
                    // activity's countsDelete.
                    if (delete.getaBoolean()) {
                        ((SMShopCartActivity)context).countsDelete(parentPosition, delete.getPosition());
                    }
                    break;
            }
        }
    };

    public SMShopCartItemRecylerViewAdapter(Context context, List<ShopMartBean.DataBeanX.DataBean> dataBeen, int parentPosition) {
        this.context = context;
        this.data = dataBeen;
        this.parentPosition = parentPosition;
        // Throws ClassCastException if the context is not an SMShopCartActivity.
        smShopCartActivity = (SMShopCartActivity) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_shop_cart_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads the item at position from the shared list; the list is not copied, so changes the
        // activity makes to it show on the next bind.
        final ShopMartBean.DataBeanX.DataBean dataBean = data.get(position);

        Glide.with(context)
                .load(Api.imageServer + dataBean.getGoodsCover() + "?w=320")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(holder.shopCartImage);

        holder.shopCartTitle.setText(dataBean.getGoodsName());


        StrikethroughSpan styleSpan = new StrikethroughSpan();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Prices are divided by 100.0, so an integer 1999 shows as 19.99 and 1900 as 19.0, since a
        // double is concatenated directly without formatting.
        String s = "原价：" + (dataBean.getOriginalPrice() / 100.0);
        builder.append(s);
        // The strikethrough starts at index 3, just past the three-character prefix, so only the
        // number is struck. For "原价：19.99" (length 8) the span covers 3 to 8.
        builder.setSpan(styleSpan, 3, s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.shopCartOldPrice.setText(builder);

        holder.shopCartNowPrice.setText("￥" + dataBean.getDiscountPrice() / 100.0);

        holder.shopCartCounts.setText("x" + dataBean.getBuyCount());

        holder.shopCartTvNumb.setText(dataBean.getBuyCount() + "");


        if (dataBean.isCheck()) {
            holder.shopCartItemChoose.setImageResource(R.mipmap.icon_choose_active);
        } else {
            holder.shopCartItemChoose.setImageResource(R.mipmap.icon_choose);
        }

        // In change mode the plus/minus stepper is shown and the "xN" count is hidden; otherwise
        // the reverse.
        if (dataBean.isInChange()) {
            holder.shopCartChange.setVisibility(View.VISIBLE);
            holder.shopCartCounts.setVisibility(View.GONE);
        } else {
            holder.shopCartChange.setVisibility(View.GONE);
            holder.shopCartCounts.setVisibility(View.VISIBLE);
        }

        //商品选择
        holder.shopCartItemChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.isCheck()) {
                    dataBean.setCheck(false);
                    holder.shopCartItemChoose.setImageResource(R.mipmap.icon_choose);
                    smShopCartActivity.countsAllPriceItem(parentPosition, position, false);
                } else {
                    dataBean.setCheck(true);
                    holder.shopCartItemChoose.setImageResource(R.mipmap.icon_choose_active);
                    smShopCartActivity.countsAllPriceItem(parentPosition, position, true);
                }
            }
        });

        //购物车减少商品数量
        holder.shopCartIvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A count of 1 or less is never decremented; instead a confirmation dialog offers
                // to remove the item, so quantities never reach 0 through this button.
                if (dataBean.getBuyCount() <= 1) {
                    initDialog(holder, dataBean, "确定将此商品从购物车移除？", position);
                } else {
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The form field "is" set to "0" marks a decrement, while the plus
                            // button sends "1" for an increment; the network call runs here, off
                            // the handler's thread.
                            FormBody formBody = new FormBody.Builder()
                                    .add("goodsId", dataBean.getGoodsId())
                                    .add("specificasId", dataBean.getSpecificasId())
                                    .add("is", "0")
                                    .build();

                            Boolean aBoolean = ShopMartJson.upDataCountJson(context, formBody);
                            Message message = handler.obtainMessage();
                            message.what = MINUS;
                            // The holder and position are captured at bind time, so the result
                            // refers to the row as it was when this listener was set.
                            message.obj = new ShopCartItemHolder(holder, aBoolean, position);
                            handler.sendMessage(message);
                        }
                    });
                }
            }
        });

        //商品加数量
        holder.shopCartIvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There is no lower-bound check here; whether an increment is allowed is decided
                // by the request result, and a false result shows the stock Toast.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {

                        FormBody formBody = new FormBody.Builder()
                                .add("goodsId", dataBean.getGoodsId())
                                .add("specificasId", dataBean.getSpecificasId())
                                .add("is", "1")
                                .build();

                        Boolean aBoolean = ShopMartJson.upDataCountJson(context, formBody);
                        Message message = handler.obtainMessage();
                        message.obj = new ShopCartItemHolder(holder, aBoolean, position);
                        message.what = PLUS;
                        handler.sendMessage(message);
                    }
                });
            }
        });


        //点击商品
        holder.cartGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the goods detail screen, passing only goodsId as the extra.
                Intent intent = new Intent(context, SMCommodityDetailActivity.class);
                intent.putExtra("goodsId", dataBean.getGoodsId());
                context.startActivity(intent);
            }
        });


    }

    /**
     * Shows a yes/no dialog with the given message. Yes sends a delete request for the item's
     * goods and specification ids on a worker thread and reports it as DELETE; No only closes the
     * dialog.
     */
    public void initDialog(final ViewHolder holder, final ShopMartBean.DataBeanX.DataBean dataBean, String mag, final int position) {
        final SelfDialog selfDialog = new SelfDialog(context);
        selfDialog.setMessage(mag);
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {

                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {

                        FormBody formBody = new FormBody.Builder()
                                .add("goodsId", dataBean.getGoodsId())
                                .add("specificasId", dataBean.getSpecificasId())
                                .build();

                        Boolean aBoolean = ShopMartJson.delGoodsJson(context, formBody);
                        Message message = handler.obtainMessage();
                        message.what = DELETE;
                        message.obj = new ShopCartItemHolder(holder, aBoolean, position);
                        handler.sendMessage(message);
                    }
                });
                // The dialog closes as soon as the request is queued, before the result is known.
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();
    }

    @Override
    public int getItemCount() {
        // Depends on data being non-null; the list passed to the constructor is used as is.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_cart_item_choose)
        ImageView shopCartItemChoose;
        @Bind(R.id.shop_cart_image)
        ImageView shopCartImage;
        @Bind(R.id.shop_cart_title)
        TextView shopCartTitle;
        @Bind(R.id.shop_cart_old_price)
        TextView shopCartOldPrice;
        @Bind(R.id.shop_cart_now_price)
        TextView shopCartNowPrice;
        @Bind(R.id.shop_cart_counts)
        TextView shopCartCounts;
        @Bind(R.id.shop_cart_iv_minus)
        ImageView shopCartIvMinus;
        @Bind(R.id.shop_cart_tv_numb)
        TextView shopCartTvNumb;
        @Bind(R.id.shop_cart_iv_plus)
        ImageView shopCartIvPlus;
        @Bind(R.id.shop_cart_change)
        LinearLayout shopCartChange;
        @Bind(R.id.cart_goods)
        LinearLayout cartGoods;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
