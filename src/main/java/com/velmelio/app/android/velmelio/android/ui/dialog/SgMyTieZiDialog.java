/*
 * A DialogFragment that builds a bottom menu when its dialog is created: an optional title, one
 * row per label in order, and a cancel row. A row tap dismisses the fragment and then calls onItem
 * with that row's index. This class turns the index into share (0) or delete (any other).
 * Subclasses pass their own title and labels and override onItem.
 */
package com.velmelio.app.android.velmelio.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevio.gui.R;

/**
 * Bottom menu for one of my posts: share it or delete it.
 */
@SuppressLint("ValidFragment")
public class SgMyTieZiDialog extends DialogFragment {
    private Context context;
    private SgMyTieZiListener sgMyTieZiListener;
    /** The menu's title (none when null) and its items, top down. */
    private final String title;
    private final String[] labels;

    @SuppressLint("ValidFragment")
    public SgMyTieZiDialog(Context context) {
        this(context, null, "分享", "删除");
    }

    @SuppressLint("ValidFragment")
    protected SgMyTieZiDialog(Context context, String title, String... labels) {
        this.context = context;
        this.title = title;
        this.labels = labels;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.core_dialog_menu, null);
        LinearLayout items = (LinearLayout) view.findViewById(R.id.core_menu_items);
        // The title view is made visible only when a title is given. Otherwise it keeps the
        // visibility set in the layout.
        if (title != null) {
            TextView titleView = (TextView) view.findViewById(R.id.core_menu_title);
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < labels.length; i++) {
            // A final copy of i, so each row's listener reports its own index.
            final int index = i;
            addItem(items, labels[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    onItem(index);
                }
            });
        }
        view.findViewById(R.id.core_menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity with full width and wrapped height lays the menu along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    private TextView addItem(LinearLayout items, String text) {
        // Inflated with items as parent but not attached, so the row gets LinearLayout layout
        // params; addView attaches it.
        TextView item = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.core_menu_item, items, false);
        item.setText(text);
        items.addView(item);
        return item;
    }

    /** The item at index (top down, from 0) was chosen. */
    protected void onItem(int index) {
        // Index 0 is the first label, share with the default labels; every other index deletes.
        if (index == 0) {
            sgMyTieZiListener.myShare();
        } else {
            sgMyTieZiListener.delete();
        }
    }

    public void setSgMyTieZiListener(SgMyTieZiListener sgMyTieZiListener) {
        this.sgMyTieZiListener = sgMyTieZiListener;
    }

    public interface SgMyTieZiListener {
        void delete();

        void myShare();
    }
}
