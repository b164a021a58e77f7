package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telbevio.gui.ui.base.ItemListFragment;

/** A long tap on a list row: hands the item (header rows left out) to the fragment's onItemLongClick. */
public class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    private final ItemListFragment fragment;

    public ItemLongClickListener(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - ItemClickListener.headers(parent);
        java.util.List items = ItemListFragment.itemsOf(fragment);
        return index >= 0 && index < items.size() && fragment.onItemLongClick(index, items.get(index));
    }
}
