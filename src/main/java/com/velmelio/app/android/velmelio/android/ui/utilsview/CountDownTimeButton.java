package com.velmelio.app.android.velmelio.android.ui.utilsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * The "send code" button. A tap asks the listener whether to start; when it agrees, the button is
 * disabled and counts the seconds of one cycle down, then shows its first text again.
 */
public class CountDownTimeButton extends Button {
    private int cycle = 60;
    private int left;
    private CharSequence startText;
    private StartCountLisener startCountLisener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left > 0) {
                setText(left + "秒后重发");
                postDelayed(this, 1000);
            } else {
                setText(startText);
                setEnabled(true);
            }
        }
    };

    public CountDownTimeButton(Context context) {
        this(context, null);
    }

    public CountDownTimeButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CountDownTimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startCountLisener != null && startCountLisener.startCount()) {
                    start();
                }
            }
        });
    }

    /**
     * Seconds of one count-down.
     */
    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setStartCountLisener(StartCountLisener startCountLisener) {
        this.startCountLisener = startCountLisener;
    }

    private void start() {
        startText = getText();
        left = cycle + 1;
        setEnabled(false);
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface StartCountLisener {
        /**
         * Called on a tap; returns true when the count-down should start (e.g. the code was sent).
         */
        boolean startCount();
    }
}
