// Stand-in for ArtPlayer (org.salient.artplayer), under the minified member names the app calls: a video view. setUp / h(dataSource, windowType, data) set what it
// plays; i() starts and f() pauses it; e() tells whether it is the one the player plays for;
// j(orientation) shows it fullscreen over the activity (taking over the playback of its parent
// video view), b() and c() leave fullscreen and the tiny window.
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
        h(url, WindowType.NORMAL, null);
    }

    public void h(Object dataSource, WindowType windowType, Object data) {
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
            panel.a_5 = this;
            if (panel.getParent() instanceof ViewGroup) ((ViewGroup) panel.getParent()).removeView(panel);
            addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            panel.k();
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

    public boolean e() {
        return MediaPlayerManager.o().j() == this;
    }

    public void i() {
        MediaPlayerManager.o().start(this);
    }

    public void f() {
        if (e()) MediaPlayerManager.o().t();
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public void j(int screenOrientation) {
        Activity activity = activity();
        if (activity == null) return;
        activity.setRequestedOrientation(screenOrientation);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        windowType = WindowType.FULLSCREEN;
        if (parentVideoView != null && parentVideoView.e()) MediaPlayerManager.o().setCurrent(this);
        if (controlPanel != null) controlPanel.e();
    }

    private void leave() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (parentVideoView != null) {
            if (e()) MediaPlayerManager.o().setCurrent(parentVideoView);
            if (parentVideoView.getControlPanel() != null) parentVideoView.getControlPanel().f();
        }
    }

    public void b() {
        Activity activity = activity();
        if (activity != null) activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        leave();
    }

    public void c() {
        leave();
    }
}
