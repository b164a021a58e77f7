/*
 * Backs a photo grid in which each list entry is a thumbnail with a delete button, followed by one
 * "add picture" cell. getView chooses the cell kind by comparing the position with the list size.
 * Local photos load from their media path and remote ones from the image server, both through
 * Glide. A delete asks for confirmation and then calls SMShopMsgSaveGoodsActivity.deleteImage with
 * the position and this adapter's type, so the activity changes the list. setBitmaps swaps in a
 * new list and refreshes the grid.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.base.view.view.dialog.factory.DialogFacory;
import com.bumptech.glide.Glide;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSaveGoodsActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model.PhotoSeleteBean;

import java.util.List;

public class ShopMsgGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PhotoSeleteBean> bitmaps;
    /**
     * Number of photos at which the add cell is no longer counted; default 9.
     */
    private int count = 9;
    /**
     * Passed unchanged to deleteImage together with the position; default 1.
     */
    private int type = 1;


    Context context;

    public ShopMsgGridAdapter(Context context, List<PhotoSeleteBean> bitmaps) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.bitmaps = bitmaps;
    }

    public ShopMsgGridAdapter(Context context, List<PhotoSeleteBean> bitmaps, int count, int type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.bitmaps = bitmaps;
        this.count = count;
        this.type = type;
    }


    public void setBitmaps(List<PhotoSeleteBean> bitmaps) {
        this.bitmaps = bitmaps;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one cell for the add button unless the list holds exactly count items: with count
        // 9, three photos give four cells and nine photos give nine.
        return count == bitmaps.size() ? bitmaps.size() : bitmaps.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return bitmaps == null ? null : bitmaps.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so the grid has no stable ids.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // A new cell inflates the layout and stores its holder as the view's tag; a recycled cell
        // reads the holder back and keeps its previous state, so each branch below sets the delete
        // icon's visibility itself.
        if (view == null) {
            view = inflater.inflate(R.layout.view_choose_image_item, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) view.findViewById(R.id.item_grida_image);
            viewHolder.delImage = (ImageView) view.findViewById(R.id.item_grid_image_del);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // 添加图片的处理
        if (position > bitmaps.size()) {
            // 添加+图片
            viewHolder.image.setImageResource(R.drawable.icon_addpic_unfocused);
        } else if (position == bitmaps.size()) {
            // The cell just past the last photo is the add button, which shows no delete icon.
            viewHolder.image.setImageResource(R.drawable.icon_addpic_unfocused);
            viewHolder.delImage.setVisibility(View.GONE);
            if (position == count) {
                viewHolder.image.setVisibility(View.INVISIBLE);
            }
        } else {
            // 设置资源路径
            String bitmapPath;
            // A picked local photo is shown from its original file path instead of from the
            // server.
            if (bitmaps.get(position).isLocal()) {
                bitmapPath = bitmaps.get(position).getMediaBean().getOriginalPath();
            } else {
                // A remote entry's url is appended to the image server address with a width
                // parameter, so "a.jpg" becomes imageServer + "a.jpg?w=320".
                bitmapPath = Api.imageServer + bitmaps.get(position).getUrl() + "?w=320";
            }
            // 异步加载图片
            Glide.with(context).load(bitmapPath).into(viewHolder.image);
            viewHolder.delImage.setVisibility(View.VISIBLE);
            // The listener is set again on every bind and captures this call's final position, so
            // a recycled cell deletes the photo it now shows.
            viewHolder.delImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete action works only when the grid sits in
                    // SMShopMsgSaveGoodsActivity; in any other context the tap does nothing.
                    if (context instanceof SMShopMsgSaveGoodsActivity) {
                        // deleteImage runs only from the confirm button of the 提示 ("notice")
                        // dialog, which asks whether to delete the picture; the other button gets
                        // a null listener.
                        DialogFacory.getInstance().createAlertDialog(context, "提示", "您确认删除图片吗?", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((SMShopMsgSaveGoodsActivity) context).deleteImage(position, type);
                            }
                        }, null).show();

                    }
                }
            });
        }
        return view;
    }

    public class ViewHolder {
        public ImageView image, delImage;
    }
}
