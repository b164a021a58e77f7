package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.ProductCommentList;

/** Rows of a product's comments: the user's avatar and name, the comment and its time. */
public class ProductCommentAdapter extends ItemAdapter<ProductCommentList> {

    public ProductCommentAdapter(Activity activity) {
        super(activity, R.layout.item_row);
    }

    @Override
    protected void update(int position, ProductCommentList item, ViewHolder holder) {
        ImageLoader.display(item.getUserAvatarUrl(), holder.findImageView(R.id.iv_img));
        holder.setText(R.id.tv_title, item.getUserName());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreatedAt());
    }
}
