package com.telbevio.gui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A tab of an MRadioGroup: a checkable layout (icon and label) that checks itself when tapped
 * and tells its group when its checked state changes.
 */
public class MRadioButton extends CheckableLinearLayout {

    private OnCheckedChangeWidgetListener listener;

    public MRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Like a RadioButton: a tap checks it, a second tap does not uncheck it.
        if (!isChecked()) setChecked(true);
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && listener != null) listener.onCheckedChanged(this, checked);
    }

    public void setOnCheckedChangeWidgetListener(OnCheckedChangeWidgetListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeWidgetListener {
        void onCheckedChanged(View buttonView, boolean isChecked);
    }
}
