package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

/**
 * A picture grid of square cells cellWidth wide, showing URLs or local Uris; Uri.EMPTY is the
 * "add a picture" cell of the publishing forms.
 */
public class ImageGridAdapter<E> extends ItemAdapter<E> {
    private final int cellWidth;

    public ImageGridAdapter(Activity activity, int cellWidth) {
        super(activity, 0);
        this.cellWidth = cellWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        image.setLayoutParams(new AbsListView.LayoutParams(cellWidth, cellWidth));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Object item = getItem(position);
        if (Uri.EMPTY.equals(item)) {
            image.setImageResource(android.R.drawable.ic_input_add);
        } else if (item instanceof Uri) {
            ImageLoader.load((Uri) item, image);
        } else {
            ImageLoader.display(String.valueOf(item), image);
        }
        return image;
    }

    @Override
    protected void update(int position, E item, ViewHolder holder) {
    }
}
