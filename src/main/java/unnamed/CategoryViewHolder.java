package unnamed;

import android.view.View;

/**
 * Row holder of the mall list: keeps the row's fragment container, which SelectMainActivity
 * gives a new id, and stores itself as the row's tag.
 */
public class CategoryViewHolder {
    private final View row;
    private final View child;
    private final int childId;

    public CategoryViewHolder(View convertView, int childId) {
        row = convertView;
        child = convertView.findViewById(childId);
        this.childId = childId;
        convertView.setTag(this);
    }

    public static CategoryViewHolder from(View convertView) {
        Object tag = convertView.getTag();
        return tag instanceof CategoryViewHolder ? (CategoryViewHolder) tag : null;
    }

    public View findView(int id) {
        return id == childId ? child : row.findViewById(id);
    }
}
