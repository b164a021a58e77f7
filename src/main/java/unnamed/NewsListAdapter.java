package unnamed;

import android.app.Activity;

import com.telbevio.gui.R;
import com.telbevio.gui.entity.response.NewsList;

/** News rows (ads among them are shown by ItemAdapter): picture, title, text, time, views, comments. */
public class NewsListAdapter extends ItemAdapter<Object> {

    public NewsListAdapter(Activity activity) {
        super(activity, R.layout.news_list_item);
    }

    /** mode 1 lists the user's own news; the rows are the same. */
    public NewsListAdapter(Activity activity, int mode) {
        this(activity);
    }

    @Override
    protected void update(int position, Object item, ViewHolder holder) {
        NewsList news = (NewsList) item;
        ImageLoader.display(news.getImgUrl(), holder.findImageView(R.id.iv_img));
        holder.setText(R.id.tv_title, news.getTitle());
        holder.setText(R.id.tv_content, news.getContent());
        holder.setText(R.id.tv_time, DateFormatter.formatTime(news.getCreatedAt()));
        holder.setText(R.id.tv_look_num, String.valueOf(news.getViewNum()));
        holder.setText(R.id.tv_comment_num, String.valueOf(news.getCommentNum()));
    }
}
