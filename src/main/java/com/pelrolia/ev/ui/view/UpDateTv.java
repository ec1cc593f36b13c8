/*
 * Shows a last-update time with an arrow that spins when the view is tapped. While attached, it
 * updates the time from EventBus posts. A click starts the rotation and calls
 * updateListener.start, and the rotation keeps going until a caller invokes stopRotation. The view
 * registers for UpTimeTvBean events on attach and unregisters on detach.
 */
package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.UpTimeTvBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class UpDateTv extends LinearLayout {

    public TextView timeView;
    public ImageView arrowView;
    public UpdateListener updateListener;
    public Animation rotateAnimation;

    public UpDateTv(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // Inflated without a parent and added as the only child, so the layout's root layout
        // parameters are dropped.
        View root = LayoutInflater.from(context).inflate(R.layout.update_tv, null);
        addView(root);
        timeView = root.findViewById(R.id.up_time_tv);
        arrowView = root.findViewById(R.id.icon_arrow);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startRotation();
                if (updateListener != null) {
                    updateListener.start();
                }
            }
        });
    }

    public void startRotation() {
        // The animation is reloaded on every tap and replaces rotateAnimation, so stopRotation
        // cancels only the latest one.
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.animation_rotate_refresh);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        arrowView.startAnimation(rotateAnimation);
    }

    public void stopRotation() {
        if (rotateAnimation == null) {
            return;
        }
        rotateAnimation.cancel();
        // Clearing the field makes repeat calls return early.
        rotateAnimation = null;
        arrowView.setAnimation(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if the same subscriber registers twice, and the view may attach again
        // after detaching.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushExt(UpTimeTvBean messageEvent) {
        // The event text is shown as given, without the "更新时间: " prefix that setText adds.
        timeView.setText(messageEvent.date);
    }

    public void setOnUpdate(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void setText(String date) {
        timeView.setText("更新时间: " + date);
    }


    public UpDateTv(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UpDateTv(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public interface UpdateListener {
        /**
         * Called on each tap, after the rotation has started.
         */
        void start();
    }
}
