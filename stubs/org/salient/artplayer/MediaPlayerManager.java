// Stand-in for ArtPlayer (org.salient.artplayer): the one player (Android's MediaPlayer) and the
// video view it plays for; it tells that view's control panel of progress and of each state.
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
            long duration = getDuration();
            long position = player.getCurrentPosition();
            AbsControlPanel panel = panel();
            if (panel != null) panel.onProgressUpdate(duration <= 0 ? 0 : (int) (position * 100 / duration), position, duration);
            handler.postDelayed(this, 1000);
        }
    };

    public static MediaPlayerManager instance() {
        return INSTANCE;
    }

    public VideoView getCurrentVideoView() {
        return current;
    }

    void setCurrent(VideoView videoView) {
        current = videoView;
    }

    private AbsControlPanel panel() {
        return current == null ? null : current.getControlPanel();
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) player.setVolume(mute ? 0 : 1, mute ? 0 : 1);
    }

    public long getDuration() {
        if (player == null || state == PlayerState.IDLE || state == PlayerState.PREPARING || state == PlayerState.ERROR) return 0;
        return player.getDuration();
    }

    public void seekTo(long position) {
        if (player != null && (state == PlayerState.PLAYING || state == PlayerState.PAUSED)) player.seekTo((int) position);
        AbsControlPanel panel = panel();
        if (panel != null && player != null) panel.onSeekComplete();
    }

    public void cancelProgressTimer() {
        handler.removeCallbacks(progress);
    }

    public void startProgressTimer() {
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    private void setState(PlayerState newState) {
        state = newState;
        AbsControlPanel panel = panel();
        if (panel == null) return;
        switch (newState) {
            case IDLE:
                panel.onStateIdle();
                break;
            case PREPARING:
                panel.onStatePreparing();
                break;
            case PREPARED:
                panel.onStatePrepared();
                break;
            case PLAYING:
                panel.onStatePlaying();
                break;
            case PAUSED:
                panel.onStatePaused();
                break;
            case PLAYBACK_COMPLETED:
                panel.onStatePlaybackCompleted();
                break;
            case ERROR:
                panel.onStateError();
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
            startProgressTimer();
            return;
        }
        release();
        current = videoView;
        // No surface or display is set on this player, so video frames are drawn nowhere, while
        // ArtPlayer renders the picture into a texture view inside the video view.
        player = new MediaPlayer();
        setMute(mute);
        player.setOnPreparedListener(mp -> {
            setState(PlayerState.PREPARED);
            mp.start();
            setState(PlayerState.PLAYING);
            startProgressTimer();
        });
        player.setOnCompletionListener(mp -> {
            cancelProgressTimer();
            setState(PlayerState.PLAYBACK_COMPLETED);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            cancelProgressTimer();
            setState(PlayerState.ERROR);
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            AbsControlPanel panel = panel();
            if (panel != null) panel.onBufferingUpdate(percent);
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            AbsControlPanel panel = panel();
            if (panel != null) panel.onInfo(width, height);
        });
        try {
            player.setDataSource(String.valueOf(videoView.getDataSourceObject()));
            setState(PlayerState.PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setState(PlayerState.ERROR);
        }
    }

    public void pause() {
        if (player != null && state == PlayerState.PLAYING) {
            player.pause();
            cancelProgressTimer();
            setState(PlayerState.PAUSED);
        }
    }

    private void release() {
        cancelProgressTimer();
        if (player != null) {
            player.release();
            player = null;
        }
        state = PlayerState.IDLE;
    }

    public void releasePlayerAndView(Context context) {
        release();
        setState(PlayerState.IDLE);
        current = null;
    }
}
