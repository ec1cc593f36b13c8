/*
 * Counts a button down to an absolute end time. Each second it relabels the button as
 * "去支付(remaining)", and it hides the button once the time is reached. A main-thread Handler
 * reposts countdownRunnable every second, and finishCountdown ends the chain. The attach and
 * detach hooks pause the chain and resume it, so no tick runs while the view is off-screen.
 * Callers set endTime before calling startCountdown.
 */
package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.pelrolia.ev.base.CheryBaseActivity;

import java.util.Date;

/**
 * 倒计时
 */
public class RunTimeTv extends Button {
    public Handler handler = new Handler(Looper.getMainLooper());

    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The remainder is recomputed from the wall clock on every tick, so a late tick still
            // shows the true time left.
            if (endTime > System.currentTimeMillis()) {
                long remainingMillis = endTime - System.currentTimeMillis();
                String timeLeftFormatted = CheryBaseActivity.minuteSecondFormat.format(new Date(remainingMillis));
                setText("去支付(" + timeLeftFormatted + ")");
                handler.postDelayed(this, 1000);
            } else {
                finishCountdown();
            }
        }
    };


    public void startCountdown() {
        pausedOnDetach = false;
        handler.post(countdownRunnable);
    }

    public void finishCountdown() {
        // Putting endTime a second in the past makes later ticks and onDetachedFromWindow treat
        // the countdown as over, so it is not resumed on reattach.
        endTime = System.currentTimeMillis() - 1000;
        pausedOnDetach = false;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        this.setVisibility(GONE);
    }


    public long endTime;


    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private boolean pausedOnDetach;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pausedOnDetach) {
            pausedOnDetach = false;
            handler.post(countdownRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a live countdown is marked for resumption. onAttachedToWindow then reposts the
        // runnable, which recomputes the remainder from endTime.
        if (endTime > System.currentTimeMillis()) {
            pausedOnDetach = true;
        }
        handler.removeCallbacks(countdownRunnable);
        super.onDetachedFromWindow();
    }


    public RunTimeTv(Context context) {
        super(context);
    }

    public RunTimeTv(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public RunTimeTv(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


}
