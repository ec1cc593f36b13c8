// Stand-in for ArtPlayer's VideoGestureListener (org.salient.artplayer, here under the name the
// caller gives it): on a control panel, a double tap plays or pauses its video.
package player.core.util.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import org.salient.artplayer.AbsControlPanel;
import org.salient.artplayer.MediaPlayerManager;

public class AppSettings extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private final AbsControlPanel controlPanel;

    public AppSettings(AbsControlPanel controlPanel) {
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
