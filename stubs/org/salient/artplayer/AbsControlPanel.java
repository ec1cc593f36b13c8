// Stand-in for ArtPlayer (org.salient.artplayer): a video view's overlay of controls. mTarget is the
// VideoView it controls; init inflates getResourceId(); hideUI / showUI hide and show views; the
// player tells it of progress, buffering, video size, second screens and each state.
package org.salient.artplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public abstract class AbsControlPanel extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    public VideoView mTarget;

    public AbsControlPanel(Context context) {
        super(context);
        init(context);
    }

    public AbsControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbsControlPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public abstract int getResourceId();

    public void init(Context context) {
        if (getResourceId() != 0) LayoutInflater.from(context).inflate(getResourceId(), this);
    }

    public void hideUI(View... views) {
        for (View view : views) if (view != null) view.setVisibility(INVISIBLE);
    }

    public void showUI(View... views) {
        for (View view : views) if (view != null) view.setVisibility(VISIBLE);
    }

    public void onProgressUpdate(int percent, long position, long duration) {
    }

    public void onBufferingUpdate(int bufferedPercent) {
    }

    public void onInfo(int width, int height) {
    }

    public void onEnterSecondScreen() {
    }

    public void onExitSecondScreen() {
    }

    public void onSeekComplete() {
    }

    public void onStateError() {
    }

    public void onStateIdle() {
    }

    public void onStatePaused() {
    }

    public void onStatePlaybackCompleted() {
    }

    public void onStatePlaying() {
    }

    public void onStatePrepared() {
    }

    public void onStatePreparing() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
