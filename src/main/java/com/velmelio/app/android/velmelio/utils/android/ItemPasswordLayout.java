/*
 * Keeps the real digits in a StringBuilder and mirrors its length in the six boxes, so the dots
 * always track how much was typed. setContent fills the box at the new last index, onKeyDelete
 * clears the box it vacates, and onAllDelete clears everything without calling the listener.
 * getStrPassword returns the digits, never the dots.
 */
package com.velmelio.app.android.velmelio.utils.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The six boxes of a payment password. The screen's own keypad types into it (setContent, one
 * digit at a time; onKeyDelete; onAllDelete); each typed digit shows as a dot, and the sixth
 * calls the InputCompleteListener.
 */
public class ItemPasswordLayout extends LinearLayout {

    private static final int LENGTH = 6;

    public interface InputCompleteListener {
        void inputComplete();
    }

    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener inputCompleteListener;

    public ItemPasswordLayout(Context context) {
        this(context, null);
    }

    public ItemPasswordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, Color.GRAY);
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(Color.BLACK);
            boxes[i].setTextSize(20);
            boxes[i].setBackgroundDrawable(border);
            // Zero width with weight 1 splits the row into six equal boxes.
            addView(boxes[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    /** Types one more digit; ignored once all six are there. */
    public void setContent(String digit) {
        // A null digit, or any digit after the sixth, changes nothing.
        if (digit == null || password.length() >= LENGTH) {
            return;
        }
        password.append(digit);
        // The third digit, for example, makes the length 3 and fills boxes[2].
        boxes[password.length() - 1].setText("●");
        // Fires only on the call that reaches six, and again if a delete and a retype reach six
        // once more.
        if (password.length() == LENGTH && inputCompleteListener != null) {
            inputCompleteListener.inputComplete();
        }
    }

    public void onKeyDelete() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            // After the deletion the length equals the index of the box to empty: going from 4 to
            // 3 clears boxes[3].
            boxes[password.length()].setText("");
        }
    }

    public void onAllDelete() {
        password.setLength(0);
        for (TextView box : boxes) {
            box.setText("");
        }
    }

    public String getStrPassword() {
        return password.toString();
    }
}
