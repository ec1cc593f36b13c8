// Stand-in for ArtPlayer (org.salient.artplayer): a video view. setUp sets what it plays; start and
// pause play it; startFullscreen shows it over the activity (taking over the playback of its parent
// video view); exitFullscreen and exitTinyWindow hand back.
package org.salient.artplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    public enum WindowType { NORMAL, LIST, FULLSCREEN, TINY }

    private Object dataSource;
    private Object data;
    private WindowType windowType = WindowType.NORMAL;
    private AbsControlPanel controlPanel;
    private VideoView parentVideoView;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url) {
        setUp(url, WindowType.NORMAL, null);
    }

    public void setUp(Object dataSource, WindowType windowType, Object data) {
        this.dataSource = dataSource;
        this.windowType = windowType;
        this.data = data;
    }

    public Object getDataSourceObject() {
        return dataSource;
    }

    public Object getData() {
        return data;
    }

    public WindowType getWindowType() {
        return windowType;
    }

    public void setControlPanel(AbsControlPanel panel) {
        if (controlPanel != null) removeView(controlPanel);
        controlPanel = panel;
        if (panel != null) {
            panel.mTarget = this;
            if (panel.getParent() instanceof ViewGroup) ((ViewGroup) panel.getParent()).removeView(panel);
            addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            panel.onStateIdle();
        }
    }

    public AbsControlPanel getControlPanel() {
        return controlPanel;
    }

    public void setParentVideoView(VideoView parentVideoView) {
        this.parentVideoView = parentVideoView;
    }

    public VideoView getParentVideoView() {
        return parentVideoView;
    }

    public boolean isCurrentPlaying() {
        return MediaPlayerManager.instance().getCurrentVideoView() == this;
    }

    public void start() {
        MediaPlayerManager.instance().start(this);
    }

    public void pause() {
        if (isCurrentPlaying()) MediaPlayerManager.instance().pause();
    }

    private Activity activity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity turns up; a context with no Activity
        // beneath gives null, and startFullscreen then does nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public void startFullscreen(int screenOrientation) {
        Activity activity = activity();
        if (activity == null) return;
        activity.setRequestedOrientation(screenOrientation);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        windowType = WindowType.FULLSCREEN;
        // Playback moves to this view only if its parent view is the current one; leave hands it
        // back the same way.
        if (parentVideoView != null && parentVideoView.isCurrentPlaying()) MediaPlayerManager.instance().setCurrent(this);
        if (controlPanel != null) controlPanel.onEnterSecondScreen();
    }

    private void leave() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (parentVideoView != null) {
            if (isCurrentPlaying()) MediaPlayerManager.instance().setCurrent(parentVideoView);
            if (parentVideoView.getControlPanel() != null) parentVideoView.getControlPanel().onExitSecondScreen();
        }
    }

    public void exitFullscreen() {
        Activity activity = activity();
        // Exiting requests portrait regardless of the orientation fullscreen was entered with.
        if (activity != null) activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        leave();
    }

    public void exitTinyWindow() {
        leave();
    }
}
