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
 * Bottom menu to choose the sex: 1 male, 2 female.
 */
@SuppressLint("ValidFragment")
public class SgMineSexSelectDialog extends DialogFragment {
    private Context context;
    private SgMineSexSelectListener sgMineSexSelectListener;

    @SuppressLint("ValidFragment")
    public SgMineSexSelectDialog(Context context) {
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.core_dialog_menu, null);
        LinearLayout items = (LinearLayout) view.findViewById(R.id.core_menu_items);
        addItem(items, "男").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                sgMineSexSelectListener.reply(1);
            }
        });
        addItem(items, "女").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                sgMineSexSelectListener.reply(2);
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

    public void setSgPaySelectListener(SgMineSexSelectListener sgMineSexSelectListener) {
        this.sgMineSexSelectListener = sgMineSexSelectListener;
    }

    public interface SgMineSexSelectListener {
        void reply(int type);
    }
}
