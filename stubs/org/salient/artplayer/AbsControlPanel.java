// Stand-in for ArtPlayer (org.salient.artplayer), under the minified member names the app calls: a video view's overlay of controls. a_5 is the VideoView it
// controls; b(Context) inflates getResourceId(); a(views) hides and q(views) shows views. The player
// calls h (progress: percent, position, duration), d (buffered percent), g (video size), e / f
// (entered / left fullscreen or tiny window), i (seek done), j (error), k (idle), l (preparing),
// m (paused), n (playing), o (buffering ended) and p (buffering started).
package org.salient.artplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public abstract class AbsControlPanel extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    public VideoView a_5;

    public AbsControlPanel(Context context) {
        super(context);
        b(context);
    }

    public AbsControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        b(context);
    }

    public AbsControlPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        b(context);
    }

    public abstract int getResourceId();

    public void b(Context context) {
        if (getResourceId() != 0) LayoutInflater.from(context).inflate(getResourceId(), this);
    }

    public void a(View... views) {
        for (View view : views) if (view != null) view.setVisibility(INVISIBLE);
    }

    public void q(View... views) {
        for (View view : views) if (view != null) view.setVisibility(VISIBLE);
    }

    public void h(int percent, long position, long duration) {
    }

    public void d(int bufferedPercent) {
    }

    public void g(int width, int height) {
    }

    public void e() {
    }

    public void f() {
    }

    public void i() {
    }

    public void j() {
    }

    public void k() {
    }

    public void l() {
    }

    public void m() {
    }

    public void n() {
    }

    public void o() {
    }

    public void p() {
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
