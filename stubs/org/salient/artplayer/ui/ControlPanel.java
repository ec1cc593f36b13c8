// Stand-in for ArtPlayer (org.salient.artplayer): the plain control panel, a play / pause button.
package org.salient.artplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import org.salient.artplayer.AbsControlPanel;
import org.salient.artplayer.MediaPlayerManager;

public class ControlPanel extends AbsControlPanel {
    private ImageView start;

    public ControlPanel(Context context) {
        super(context);
    }

    public ControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getResourceId() {
        // Returns 0, so no layout resource is named; init builds the single play / pause button in
        // code.
        return 0;
    }

    @Override
    public void init(Context context) {
        start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        start.setOnClickListener(v -> {
            if (mTarget == null) return;
            if (mTarget.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
                mTarget.pause();
            } else {
                mTarget.start();
            }
        });
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onStatePlaying() {
        start.setImageResource(android.R.drawable.ic_media_pause);
    }

    @Override
    public void onStatePaused() {
        start.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void onStateIdle() {
        start.setImageResource(android.R.drawable.ic_media_play);
    }
}
