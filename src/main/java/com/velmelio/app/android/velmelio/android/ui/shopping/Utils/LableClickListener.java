/*
 * Click handler for a group of option labels that marks the clicked TextView as selected and
 * resets every other label in the group.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.Utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.telbevio.gui.R;

public class LableClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {

        // The clicked view's tag must be the TextView array of its whole group, itself included,
        // or the cast or the length read throws.
        TextView[] lable = (TextView[]) view.getTag();
        TextView textView = (TextView) view;
        int length = lable.length;
        for (int i = 0; i < length; i++) {
            if (textView.equals(lable[i])) {
                lable[i].setBackgroundResource(R.drawable.sm_specificas_sel);//选中背景
                lable[i].setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                lable[i].setBackgroundResource(R.drawable.sm_specificas_nar);
                lable[i].setTextColor(Color.parseColor("#000000"));
            }
        }
    }
}
