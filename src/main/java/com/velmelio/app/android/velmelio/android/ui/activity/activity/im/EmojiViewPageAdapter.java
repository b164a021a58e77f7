/*
 * Splits one list of emoji codes into pages of equal size, and draws each page as a GridView whose
 * cells show the characters given by EmojiParser. The page lists are built once in the constructor
 * and read by instantiateItem. Taps go to the delegate set through setEmojiSelectDelegate, and
 * nothing is reported while no delegate is set.
 */
package com.velmelio.app.android.velmelio.android.ui.activity.activity.im;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of emoji for an emoji panel: each page is a grid of the given number of columns and three
 * rows whose last cell is an action button (delete). Empty cells hold "-1".
 */
public class EmojiViewPageAdapter extends PagerAdapter {
    private static final int ROWS = 3;

    private final Context context;
    private final int columns;
    private final List<List<String>> pages = new ArrayList<>();
    private EmojiSelectedDelegate emojiSelectedDelegate;

    public EmojiViewPageAdapter(Context context, ArrayList<String> emojis, int columns) {
        this.context = context;
        this.columns = columns;
        // One cell per page is kept for the action button; for example, 7 columns give 7*3-1 = 20
        // emoji per page. columns must be at least 1, or the loop below cannot advance.
        int perPage = columns * ROWS - 1;
        // 27 emoji at 20 per page make two pages, the second holding 7 emoji and 13 "-1" fillers;
        // an empty list makes no pages at all.
        for (int start = 0; start < emojis.size(); start += perPage) {
            // The sublist is copied, so padding the page never changes the caller's list.
            List<String> page = new ArrayList<>(emojis.subList(start, Math.min(start + perPage, emojis.size())));
            while (page.size() < perPage) {
                page.add("-1");
            }
            pages.add(page);
        }
    }

    public int getPageViewSize() {
        return pages.size();
    }

    public void setEmojiSelectDelegate(EmojiSelectedDelegate emojiSelectedDelegate) {
        this.emojiSelectedDelegate = emojiSelectedDelegate;
    }

    /**
     * The text of the last cell of each page.
     */
    protected String actionText() {
        return "删除";
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final List<String> page = pages.get(position);
        final EmojiParser parser = EmojiParser.getInstance(context);
        GridView grid = new GridView(context);
        grid.setNumColumns(columns);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One cell more than the page, for the action button, which fills the grid
                // exactly: 20+1 = 21 cells = 7 columns × 3 rows.
                return page.size() + 1;
            }

            @Override
            public Object getItem(int i) {
                return i < page.size() ? page.get(i) : null;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                // The minimum height is 40dp in pixels, for example 80 pixels at density 2.
                cell.setMinHeight((int) (40 * context.getResources().getDisplayMetrics().density));
                if (i == page.size()) {
                    cell.setText(actionText());
                } else if (!"-1".equals(page.get(i))) {
                    cell.setTextSize(22);
                    cell.setText(parser.convertUnicode(page.get(i)));
                }
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (emojiSelectedDelegate == null) {
                    return;
                }
                // The action cell reports an empty code with the delete flag set.
                if (i == page.size()) {
                    emojiSelectedDelegate.clickPerEmoji("", true);
                } else {
                    emojiSelectedDelegate.clickPerEmoji(page.get(i), false);
                }
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface EmojiSelectedDelegate {
        /**
         * emoji is the code of the tapped emoji ("-1" for an empty cell); isDeleteButton is set
         * when the action cell was tapped.
         */
        void clickPerEmoji(String emoji, boolean isDeleteButton);
    }
}
