// Stand-in for ArtPlayer (org.salient.artplayer), under the minified member names the app calls: the one player (Android's MediaPlayer) and the video view it plays for.
// o() is the instance; j() the current video view; m() the state, r() whether it is playing;
// q() / C(mute) the mute setting; l() the duration; z(ms) seeks; e() / E() stop and restart the
// progress reports; t() pauses; x(context) releases the player.
package org.salient.artplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class MediaPlayerManager {
    public enum PlayerState { IDLE, PREPARING, PREPARED, PLAYING, PAUSED, PLAYBACK_COMPLETED, ERROR }

    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private VideoView current;
    private PlayerState state = PlayerState.IDLE;
    private boolean mute;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null || state != PlayerState.PLAYING) return;
            long duration = l();
            long position = player.getCurrentPosition();
            AbsControlPanel panel = panel();
            if (panel != null) panel.h(duration <= 0 ? 0 : (int) (position * 100 / duration), position, duration);
            handler.postDelayed(this, 1000);
        }
    };

    public static MediaPlayerManager o() {
        return INSTANCE;
    }

    public VideoView j() {
        return current;
    }

    void setCurrent(VideoView videoView) {
        current = videoView;
    }

    private AbsControlPanel panel() {
        return current == null ? null : current.getControlPanel();
    }

    public PlayerState m() {
        return state;
    }

    public boolean r() {
        return state == PlayerState.PLAYING;
    }

    public boolean q() {
        return mute;
    }

    public void C(boolean mute) {
        this.mute = mute;
        if (player != null) player.setVolume(mute ? 0 : 1, mute ? 0 : 1);
    }

    public long l() {
        if (player == null || state == PlayerState.IDLE || state == PlayerState.PREPARING || state == PlayerState.ERROR) return 0;
        return player.getDuration();
    }

    public void z(long position) {
        if (player != null && (state == PlayerState.PLAYING || state == PlayerState.PAUSED)) player.seekTo((int) position);
    }

    public void e() {
        handler.removeCallbacks(progress);
    }

    public void E() {
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    private void setState(PlayerState newState) {
        state = newState;
        AbsControlPanel panel = panel();
        if (panel == null) return;
        switch (newState) {
            case IDLE:
            case PLAYBACK_COMPLETED:
                panel.k();
                break;
            case PREPARING:
                panel.l();
                break;
            case PLAYING:
                panel.n();
                break;
            case PAUSED:
                panel.m();
                break;
            case ERROR:
                panel.j();
                break;
            default:
                break;
        }
    }

    /** Plays the video view's data source (resumes it when it is the one paused). */
    void start(VideoView videoView) {
        if (videoView == current && player != null && state == PlayerState.PAUSED) {
            player.start();
            setState(PlayerState.PLAYING);
            E();
            return;
        }
        release();
        current = videoView;
        player = new MediaPlayer();
        C(mute);
        player.setOnPreparedListener(mp -> {
            setState(PlayerState.PREPARED);
            mp.start();
            setState(PlayerState.PLAYING);
            E();
        });
        player.setOnCompletionListener(mp -> {
            e();
            setState(PlayerState.PLAYBACK_COMPLETED);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            e();
            setState(PlayerState.ERROR);
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            AbsControlPanel panel = panel();
            if (panel != null) panel.d(percent);
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            AbsControlPanel panel = panel();
            if (panel != null) panel.g(width, height);
        });
        try {
            player.setDataSource(String.valueOf(videoView.getDataSourceObject()));
            setState(PlayerState.PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setState(PlayerState.ERROR);
        }
    }

    public void t() {
        if (player != null && state == PlayerState.PLAYING) {
            player.pause();
            e();
            setState(PlayerState.PAUSED);
        }
    }

    private void release() {
        e();
        if (player != null) {
            player.release();
            player = null;
        }
        state = PlayerState.IDLE;
    }

    public void x(Context context) {
        release();
        setState(PlayerState.IDLE);
        current = null;
    }
}
