package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The cells of a picture grid. Built with a cell width: square cells showing picture URLs or
 * Uris, Uri.EMPTY being the "add a picture" cell. Built with a SelectionListener: the picker's
 * cells, each with a check box tagged with its Uri and checked when the picture is chosen.
 */
public class ImageGridAdapter<E> extends ItemAdapter<E> {

    private int cellWidth;
    private SelectionListener selection;

    public ImageGridAdapter(Activity activity, int cellWidth) {
        super(activity, 0);
        this.cellWidth = cellWidth;
    }

    public ImageGridAdapter(Activity activity, SelectionListener selection) {
        super(activity, 0);
        this.selection = selection;
        this.cellWidth = DisplayUtils.getScreenWidth() / 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(activity);
            cell.setLayoutParams(new AbsListView.LayoutParams(cellWidth, cellWidth));
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(cellWidth, cellWidth));
            if (selection != null) {
                CheckBox check = new CheckBox(activity);
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            }
        }
        Object item = getItem(position);
        ImageView image = (ImageView) cell.getChildAt(0);
        if (Uri.EMPTY.equals(item)) image.setImageResource(android.R.drawable.ic_input_add);
        else ImageLoader.display(item.toString(), image);
        if (selection != null) {
            CheckBox check = (CheckBox) cell.getChildAt(1);
            check.setTag(item);
            check.setChecked(selection.isSelected((Uri) item));
        }
        return cell;
    }

    /** Not used: the cells are made in code and bound in getView. */
    @Override
    protected void update(int position, E item, ViewHolder holder) {
    }
}
