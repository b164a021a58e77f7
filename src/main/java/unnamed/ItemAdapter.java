package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telbevio.gui.entity.response.FeedAd;

import java.util.Collection;
import java.util.List;

/**
 * A list adapter over an array of items, one layout per row: a subclass fills a row in update().
 * A FeedAd among the items is shown as an ad row (FeedAdViewFactory).
 */
public abstract class ItemAdapter<E> extends BaseAdapter {

    protected final Activity activity;
    private final int layoutId;
    private Object[] items = new Object[0];

    public ItemAdapter(Activity activity, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
    }

    public void setItems(Object[] items) {
        this.items = items == null ? new Object[0] : items;
        notifyDataSetChanged();
    }

    public void setItems(Collection<?> items) {
        setItems(items == null ? null : items.toArray());
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E getItem(int position) {
        return (E) items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items[position] instanceof FeedAd ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = items[position];
        if (item instanceof FeedAd) {
            return FeedAdViewFactory.createView(activity, convertView, (FeedAd) item, parent.getWidth());
        }
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(layoutId, parent, false);
        update(position, getItem(position), new ViewHolder(view));
        return view;
    }

    /** Fills one row's views from its item. */
    protected abstract void update(int position, E item, ViewHolder holder);
}
