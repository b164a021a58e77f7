/*
 * Backs a list view of varieties grouped by first letter. Most rows show a name, and a letter tag
 * appears only on the first row of each letter group. One special entry, whose first-letter field
 * equals the fixed label, replaces the name row with a word-wrapped set of chips built from its
 * bean list. getView recycles rows through a tag-held ViewHolder. It calls getPositionForSelection
 * to decide which row heads each letter group. A chip tap passes an id, name and view map to the
 * hosting type-select activity.
 */
package com.velmelio.app.android.velmelio.android.ui.homePage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.platform.utils.java.StringTools;
import com.base.view.adapter.BasePlatAdapter;
import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuTypeSelectActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.TypeBean;
import com.velmelio.app.android.velmelio.android.ui.homePage.model.VarietyListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.Utils.WordWrapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Items come from BasePlatAdapter, which supplies getItem, getCount, the layout inflater and the
 * context used below.
 */
public class TypeAdapter extends BasePlatAdapter<TypeBean.DataBean> {
    public TypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        final TypeBean.DataBean person = getItem(position);

        // A new row is inflated and its four views are cached in the tag only when there is no
        // view to recycle. Otherwise the cached holder is read back, so every branch below must
        // reset visibility and content.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.list_item, parent, false);

            viewholder.tv_tag = (TextView) convertView.findViewById(R.id.tv_lv_item_tag);
            viewholder.tv_name = (TextView) convertView.findViewById(R.id.tv_lv_item_name);
            viewholder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
            viewholder.ww = (WordWrapView) convertView.findViewById(R.id.wordWrap);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // For ordinary entries the name block is shown and the chip area hidden. The special label
        // entry takes the other branch.
        if (!person.getNameFirst().equals("热门品种")) {
            viewholder.rl.setVisibility(View.VISIBLE);
            viewholder.ww.setVisibility(View.GONE);
            // The first character of the letter field is used as its char code, for example 'B'
            // becomes 66.
            final int selection = person.getNameFirst().charAt(0);
            Log.e("test", "getView: "+person.getNameFirst() );
            // The tag is shown only if this row is the first index whose letter matches. With
            // letters A, A, B at indices 0, 1, 2, rows 0 and 2 show tags and row 1 hides its tag.
            int positionForSelection = getPositionForSelection(selection);
            if (position == positionForSelection) {
                // Even on the group's first row, an empty letter field leaves the tag hidden.
                if (null != person.getNameFirst() && !StringTools.isNullOrEmpty(person.getNameFirst())) {
                    viewholder.tv_tag.setVisibility(View.VISIBLE);
                    viewholder.tv_tag.setText(person.getNameFirst());
                } else
                    viewholder.tv_tag.setVisibility(View.GONE);
            } else {
                viewholder.tv_tag.setVisibility(View.GONE);
            }
            viewholder.tv_name.setText(person.getName());
        } else {
            // The special entry always shows its label as the tag and swaps the name block for the
            // chip container.
            viewholder.tv_tag.setVisibility(View.VISIBLE);
            viewholder.tv_tag.setText(person.getNameFirst());
            viewholder.rl.setVisibility(View.GONE);
            viewholder.ww.setVisibility(View.VISIBLE);
            // The chips are cleared first because a recycled row may still hold chips from an
            // earlier bind, and they would otherwise pile up.
            viewholder.ww.removeAllViews();
            List<VarietyListBean.DataBean> beanList = person.getBeanList();
            // Each map holds the variety id, its name and the chip's TextView under the keys id,
            // name and view. One map is built per chip, in bean-list order.
            final List<HashMap<String, Object>> AL = new ArrayList<HashMap<String, Object>>();

            for (int i = 0; i < beanList.size(); i++) {
                // Each chip is inflated without a parent and added to the wrap view after its map
                // is recorded.
                final View typeView = LinearLayout.inflate(context, R.layout.hp_item_gui_type, null);
                TextView typeSelect = (TextView) typeView.findViewById(R.id.type_select);
                typeSelect.setText(beanList.get(i).getVarietyName());

                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("id", beanList.get(i).getVarietyId());
                map.put("name", beanList.get(i).getVarietyName());
                map.put("view", typeSelect);
                AL.add(map);
                viewholder.ww.addView(typeView);
            }


            // A second pass attaches a listener to each chip's TextView. The listener hands the
            // whole map to resultHot, so the context must be the type-select activity.
            for (int i = 0; i < AL.size(); i++) {
                final HashMap<String, Object> map = AL.get(i);
                TextView textView = (TextView) map.get("view");
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((GuiXuTypeSelectActivity) context).resultHot(map);
                    }
                });
            }


        }
        return convertView;
    }

    /**
     * 获取词组首字母在列表中的位置
     */
    public int getPositionForSelection(int selection) {
        // The list is scanned from the start and the first match is returned, so the result is the
        // lowest index that starts the letter group.
        for (int i = 0; i < this.getCount(); i++) {
            String py = this.getItem(i).getNameFirst();
            // Only the stored item's letter is upper-cased before it is compared with the given
            // char code; the value passed in is compared as is.
            char first = py.toUpperCase().charAt(0);
            if (first == selection) {
                return i;
            }
        }
        // -1 means no entry starts with that character, and no row position ever equals it, so no
        // tag is shown.
        return -1;
    }

    /**
     * Caches the row's tag label, name label, name block and chip container so that a recycled row
     * skips the findViewById calls.
     */
    class ViewHolder {
        TextView tv_tag;
        TextView tv_name;
        RelativeLayout rl;
        WordWrapView ww;
    }
}
