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
 * Bottom menu for a circle admin to delete a comment with a reason: 1 advertising, 2 copying,
 * 3 breaking the rules, 4 repeated post.
 */
@SuppressLint("ValidFragment")
public class SgTieZiCommentAdminDialog extends DialogFragment {
    private Context context;
    private SgTieZiAdminCommentListener sgTieZiAdminCommentListener;

    @SuppressLint("ValidFragment")
    public SgTieZiCommentAdminDialog(Context context) {
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.core_dialog_menu, null);
        LinearLayout items = (LinearLayout) view.findViewById(R.id.core_menu_items);
        TextView title = (TextView) view.findViewById(R.id.core_menu_title);
        title.setText("删除原因");
        title.setVisibility(View.VISIBLE);
        addItem(items, "广告营销").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                sgTieZiAdminCommentListener.commodityDelectClick(1);
            }
        });
        addItem(items, "抄袭侵权").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                sgTieZiAdminCommentListener.commodityDelectClick(2);
            }
        });
        addItem(items, "违规信息").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                sgTieZiAdminCommentListener.commodityDelectClick(3);
            }
        });
        addItem(items, "重复发帖").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                sgTieZiAdminCommentListener.commodityDelectClick(4);
            }
        });
        view.findViewById(R.id.core_menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    private TextView addItem(LinearLayout items, String text) {
        TextView item = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.core_menu_item, items, false);
        item.setText(text);
        items.addView(item);
        return item;
    }

    public void setSgAdminSelectListener(SgTieZiAdminCommentListener sgTieZiAdminCommentListener) {
        this.sgTieZiAdminCommentListener = sgTieZiAdminCommentListener;
    }

    public interface SgTieZiAdminCommentListener {
        void commodityDelectClick(int type);
    }
}
