/*
 * Shows a seconds countdown in place of the view's text, ticking once per second on the main
 * thread. When it ends, it puts the previous text back and calls endListener. startCountdown saves
 * the current text and shows the first value itself; countdownRunnable shows each later value and
 * then finishes.
 */
package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 倒计时结束后恢复原文字的TextView
 */
public class TimeTextView extends TextView {

    public int remainingSeconds = 0;
    public String originalText = "";
    public Handler handler = new Handler(Looper.getMainLooper());

    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (remainingSeconds > 0) {
                setText(remainingSeconds + "秒");
                // Because the decrement comes after the display, remainingSeconds reaches 0 while
                // "1秒" is still shown; the next tick restores the text.
                remainingSeconds--;
                handler.postDelayed(this, 1000);
            } else {
                setText(originalText);
                if (endListener != null) {
                    endListener.onEnd();
                }
            }
        }
    };


    public TimeEndListener endListener;

    /**
     * Example: startCountdown(3) shows 3, 2 and then 1. isFinished turns true while 1 is showing,
     * a second before originalText returns.
     */
    public boolean isFinished() {
        return remainingSeconds == 0;
    }

    public void startCountdown(int seconds) {
        // A countdown that is still running is left alone rather than restarted.
        if (remainingSeconds > 0) {
            return;
        }
        originalText = getText().toString();
        remainingSeconds = seconds;
        setText(remainingSeconds + "秒");
        remainingSeconds--;
        handler.postDelayed(countdownRunnable, 1000);
    }

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOTimeEndListener(TimeEndListener endListener) {
        this.endListener = endListener;
    }

    public TimeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface TimeEndListener {
        void onEnd();
    }
}
