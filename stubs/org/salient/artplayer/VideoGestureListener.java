// Stand-in for ArtPlayer's VideoGestureListener (org.salient.artplayer): on a control panel, a
// double tap plays or pauses its video.
package org.salient.artplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pauses only if the manager's current view is this panel's and playing; otherwise starts it.
 */
public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private final AbsControlPanel controlPanel;

    public VideoGestureListener(AbsControlPanel controlPanel) {
        this.controlPanel = controlPanel;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (controlPanel.mTarget == null) return false;
        if (controlPanel.mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
            controlPanel.mTarget.pause();
        } else {
            controlPanel.mTarget.start();
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
