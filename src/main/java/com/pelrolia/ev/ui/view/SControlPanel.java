/*
 * Drives a video view's on-screen controls from the shared MediaPlayerManager. State callbacks for
 * idle, preparing, playing, paused, completed and error switch which views are visible. Button
 * clicks start, pause, mute, open fullscreen or leave a second screen. Each start request first
 * checks the network and may show the error or mobile-data prompt in mobileNetworkLayout instead
 * of calling mTarget.start(). One hideControlsRunnable, posted on this view and cancelled before
 * each repost, hides the overlay 3 s after playback starts or after user input. Seek bar drags
 * stop the manager's progress timer, keep parents from intercepting touches and seek by percent on
 * release.
 */
package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lib.ut.R;

import app.nav.ImageLoader2;

import org.salient.artplayer.AbsControlPanel;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.Utils;
import org.salient.artplayer.VideoGestureListener;
import org.salient.artplayer.VideoView;
import org.salient.artplayer.ui.ControlPanel;

/**
 * Overlay of controls for a VideoView. After a tap or a button press, the views passed to hideUI(...)
 * in hideControlsRunnable are handled 3 seconds later. The TAG holds ControlPanel's simple name,
 * not this class's.
 */
public class SControlPanel extends AbsControlPanel {
    public final String TAG = ControlPanel.class.getSimpleName();

    public CheckBox muteCheckBox;
    public CheckBox playCheckBox;
    public ImageView startButton;
    public SeekBar progressSeekBar;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public View loadingView;
    public View centerView;
    public ProgressBar loadingProgress;
    public ImageView fullscreenButton;
    public TextView titleText;
    public ImageView backButton;
    public ImageView coverImage;

    public LinearLayout mobileNetworkLayout;     //中间提示
    public TextView mobileNetworkText;
    public TextView continueButton;


    public LinearLayout completeLayout;
    public LinearLayout retryLayout;

    /**
     * Built in init() around a VideoGestureListener. The panel's touch listener gives it each
     * event first.
     */
    public GestureDetector gestureDetector;
    ///思路：在点击播放按钮和屏幕后，需要延时3（秒），执行隐藏控件操作
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Acts only when the manager's current video view is this panel's mTarget and it is
            // playing. A callback that fires while another video view is current leaves these views
            // as they are.
            if (MediaPlayerManager.instance().getCurrentVideoView() == mTarget && MediaPlayerManager.instance().isPlaying()) {
                hideUI(loadingView, centerView,  startButton);
            }
        }
    };

    //取消定时器
    public final void cancelHideCallbacks() {
        // getHandler() is null while the view is not attached to a window, and then nothing is
        // removed here.
        Handler mainHandler = getHandler();
        if (mainHandler != null && hideControlsRunnable != null) {
            mainHandler.removeCallbacks(hideControlsRunnable);
        }
    }

    //移动网络提示
    public void showMobileNetworkPrompt() {
        // The mobile-network layout is shared with the error prompt in onStateError(). Both set their
        // own texts and replace the continue listener, so the button always runs the last prompt
        // shown.
        hideUI(startButton,  loadingView, centerView, loadingProgress);
        showUI(mobileNetworkLayout);
        mobileNetworkText.setText("您当前正在使用移动网络");
        continueButton.setText("继续播放");
        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTarget != null) {
                    hideUI(mobileNetworkLayout);
                    mTarget.start();
                }
            }
        });
    }

    //注册定时器  在点击屏幕显示控制栏
    public final void scheduleHideControls() {
        // 清除之前的定时任务
        cancelHideCallbacks();
        // 延迟3秒后执行隐藏操作
        postDelayed(hideControlsRunnable, 3000);
    }

    public SControlPanel(Context context) {
        super(context);
    }

    public SControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SControlPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResourceId() {
        return R.layout.base_player_control_panel;
    }

    @Override
    public void init(Context context) {
        // Runs before the lookups below. It also sets the shared manager to unmuted, so creating
        // any panel turns sound back on for every video.
        super.init(context);
        MediaPlayerManager.instance().setMute(false);

        // Every id must exist in the layout from getResourceId(). The listener setup below calls
        // methods on these fields, so a missing view fails there.
        startButton = findViewById(R.id.start);
        progressSeekBar = findViewById(R.id.bottom_seek_progress);
        loadingView = findViewById(R.id.loading);
        centerView = findViewById(R.id.center);
        currentTimeText = findViewById(R.id.current);
        totalTimeText = findViewById(R.id.total);
        muteCheckBox = findViewById(R.id.sound);
        fullscreenButton = findViewById(R.id.fullscreen);
        loadingProgress = findViewById(R.id.loading_progress);
        backButton = findViewById(R.id.back);
        coverImage = findViewById(R.id.cover);
        mobileNetworkLayout = findViewById(R.id.mobile_network);
        mobileNetworkText = findViewById(R.id.network_message);
        continueButton = findViewById(R.id.continue_play);
        titleText = findViewById(R.id.title);
        completeLayout = findViewById(R.id.complete_layout);
        retryLayout = findViewById(R.id.retry_layout);
        playCheckBox = findViewById(R.id.cb_base_player_state);

        // The panel is the click listener for these six views, and onClick(View) dispatches on the
        // view id.
        fullscreenButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        progressSeekBar.setOnSeekBarChangeListener(this);
        muteCheckBox.setOnClickListener(this);
        startButton.setOnClickListener(this);
        playCheckBox.setOnClickListener(this);
        // A tap on the panel background does nothing unless mTarget is set and currently playing,
        // and the state is PLAYING. In that case it toggles the loading and center views and restarts the
        // 3-second timer.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTarget == null) {
                    return;
                }
                if (!mTarget.isCurrentPlaying()) {
                    return;
                }
                if (MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PLAYING) {
                    cancelHideCallbacks();
                    // loadingView's visibility is the toggle state. Both views are shown together
                    // or hidden together, so they stay in step.
                    if (loadingView.getVisibility() != VISIBLE) {
                        showUI(loadingView, centerView);
                    }else {
                        hideUI(centerView, loadingView);
                    }

                    scheduleHideControls();
                }
            }
        });
        // A view keeps a single touch listener, so this one replaces any earlier one. Events the
        // gesture detector consumes never reach videoGestureListener.onTouch.
        final VideoGestureListener videoGestureListener = new VideoGestureListener(this);
        gestureDetector = new GestureDetector(getContext(), videoGestureListener);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                return videoGestureListener.onTouch(v, event);
            }
        });
    }

    @Override
    public void onProgressUpdate(int percent, long secondPosition, long duration) {
        // The Runnable runs later on the UI thread, so it reads the arguments through final or
        // effectively final variables.
        final int progress = percent;
        // Posted so the widget updates run on the UI thread, whichever thread calls it. The percent
        // is treated as 0–100, matching the divide by 100 in the seek handlers.
        post(new Runnable() {
            @Override
            public void run() {
                progressSeekBar.setProgress(progress);
                currentTimeText.setText(Utils.formatTime(secondPosition));
                totalTimeText.setText(Utils.formatTime(duration));
            }
        });
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // A zero percent is ignored, so an update of 0 never clears secondary progress that is
        // already shown.
        if (percent != 0) progressSeekBar.setSecondaryProgress(percent);
    }

    @Override
    public void onInfo(int width, int height) {

    }

    @Override
    public void onEnterSecondScreen() {
        // In fullscreen the fullscreen button is hidden, and the back button is shown for any
        // window type.
        if (mTarget != null && mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN) {
            hideUI(fullscreenButton);
        }
        showUI(backButton);
        refreshPlayState();
    }

    @Override
    public void onExitSecondScreen() {
        // The back button stays visible when the window is TINY, because back there calls
        // exitTinyWindow().
        if (mTarget != null && mTarget.getWindowType() != VideoView.WindowType.TINY) {
            backButton.setVisibility(GONE);
        }
        showUI(fullscreenButton);
        refreshPlayState();
    }

    @Override
    public void onSeekComplete() {

    }


    @Override
    public void onStateError() {
        hideUI(startButton, centerView, loadingView, loadingProgress);
        showUI(mobileNetworkLayout);
        mobileNetworkText.setText("播放异常");
        continueButton.setText("重新播放");
        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTarget != null) {
                    hideUI(mobileNetworkLayout);
                    mTarget.start();
                }
            }
        });
    }

    @Override
    public void onStateIdle() {
        // Resets the overlay to its pre-play look: cover and start button visible, prompts and
        // spinners gone.
        hideUI(loadingView,  centerView, loadingProgress, mobileNetworkLayout);
        showUI(coverImage, startButton);
        // Same mapping as in refreshPlayState and the sound click: the mute box is checked when
        // isMute() is false.
        playCheckBox.setChecked(false);
        if( MediaPlayerManager.instance().isMute()){
            muteCheckBox.setChecked(false);
        } else {
            muteCheckBox.setChecked(true);
        }

    // A panel whose target has a parent video view copies the title text from the parent's panel.
    // This is how the fullscreen copy gets its title.
    if (mTarget!=null){
        if (mTarget.getParentVideoView()!=null&&mTarget.getParentVideoView().getControlPanel()!=null){
            //获取原始视频的title传入到全屏
            TextView textView=mTarget.getParentVideoView().getControlPanel().findViewById(R.id.title);
            titleText.setText(textView.getText()==null?"":textView.getText());
        }
    }


    }

    @Override
    public void onStatePaused() {
        playCheckBox.setChecked(false);
        // While paused, loadingView stays visible and no hide is scheduled, so the controls remain
        // on screen until play resumes.
        showUI(loadingView);
        hideUI(coverImage,  loadingProgress, completeLayout, retryLayout);
    }


    @Override
    public void onStatePlaybackCompleted() {
        playCheckBox.setChecked(false);
        hideUI(loadingView, loadingProgress);
        showUI(startButton);
        // Unlike the other callbacks, this one requires mTarget to be set.
        if (mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN ||
                mTarget.getWindowType() == VideoView.WindowType.TINY) {
            showUI(centerView);
        }
    }

    @Override
    public void onStatePlaying() {
        playCheckBox.setChecked(true);
        showUI(loadingView,centerView);
        hideUI(startButton, coverImage, loadingProgress, completeLayout, retryLayout,mobileNetworkLayout);
        // Hides the controls automatically 3 s after playback starts, unless a tap or click
        // cancels and reposts the timer.
        scheduleHideControls();//播放开始之后

    }


    @Override
    public void onStatePrepared() {
        hideUI(loadingProgress);
    }


    @Override
    public void onClick(View view) {
        // Cancels the pending hide first. The early returns below skip the final
        // scheduleHideControls(), so after an ignored press, a prompt or a missing target, no hide
        // is pending.
        cancelHideCallbacks();
        int i = view.getId();
        if (i == R.id.back) {

            if (mTarget == null) return;
            if (mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN) {
                mTarget.exitFullscreen();
            } else if (mTarget.getWindowType() == VideoView.WindowType.TINY) {
                mTarget.exitTinyWindow();
            }
        } else if (i == R.id.fullscreen) {

            if (mTarget == null) return;
            if (mTarget.getWindowType() != VideoView.WindowType.FULLSCREEN) {
                // Fullscreen is a new VideoView set up with the same data source and data. mTarget
                // is its parent, and it uses a plain ControlPanel rather than this class. It opens
                // in sensor portrait orientation.
                VideoView parentVideoView = new VideoView(getContext());
                parentVideoView.setParentVideoView(mTarget);
                parentVideoView.setUp(mTarget.getDataSourceObject(),
                        VideoView.WindowType.FULLSCREEN, mTarget.getData());
                ControlPanel controlPanel = new ControlPanel(getContext());
                parentVideoView.setControlPanel(controlPanel);
                parentVideoView.startFullscreen(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } else if (i == R.id.sound) {


            // A CheckBox toggles before its click listener runs, so isChecked() is the new state.
            // Checked means sound on, so setMute gets the inverse.
            if (muteCheckBox.isChecked()) {
                MediaPlayerManager.instance().setMute(false);
            }else {
                MediaPlayerManager.instance().setMute(true);
            }

        } else if (i == R.id.start) {

            if (mTarget == null) {
                return;
            }
            // A start press is ignored when mTarget.isCurrentPlaying() and isPlaying() are both true.
            if (mTarget.isCurrentPlaying()) {
                if (MediaPlayerManager.instance().isPlaying()) {
                    return;
                }
            }

            // The network checks run in this order. With no network the error prompt shows. On a
            // network that is not Wi-Fi the mobile-data prompt shows and waits for its continue
            // button. Only on Wi-Fi does start() run.
            if (!Utils.isNetworkAvailable(getContext())) {
                onStateError();
                return;
            } else {
                if (!Utils.isWifiConnected(getContext())) {
                    showMobileNetworkPrompt();
                    return;
                } else {
                    mTarget.start();
                }
            }
        } else if (i == R.id.cb_base_player_state) {
            if (mTarget == null) {
                return;
            }
            // The box has already toggled. Checked means the user asked to play, with the same
            // guards as the start button, and unchecked pauses at once.
            if (playCheckBox.isChecked()) {
                if (mTarget.isCurrentPlaying()) {
                    if (MediaPlayerManager.instance().isPlaying()) {
                        return;
                    }
                }

                if (!Utils.isNetworkAvailable(getContext())) {
                    onStateError();
                    return;
                } else {
                    if (!Utils.isWifiConnected(getContext())) {
                        showMobileNetworkPrompt();
                        return;
                    } else {
                        mTarget.start();
                    }
                }
            } else {
                mTarget.pause();
            }
        }
        scheduleHideControls();
    }

    //控制栏拖动
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            long duration = MediaPlayerManager.instance().getDuration();
            // The seek bar is taken as 0–100, and the long duration keeps the product from
            // overflowing int. For example, progress 25 with duration 200000 shows
            // formatTime(50000).
            currentTimeText.setText(Utils.formatTime(progress * duration / 100));
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        String TAG = "bottomProgress onStartTrackingTouch [" + this.hashCode() + "] ";
                // Stops the manager's progress timer while the thumb is dragged.
                // onStopTrackingTouch starts it again.
                MediaPlayerManager.instance().cancelProgressTimer();
        cancelHideCallbacks();
        // Asks every ancestor up to the root not to intercept touches, so a scrolling parent
        // cannot take over the horizontal drag. The flag is cleared on release.
        ViewParent parent = getParent();
        while (parent != null) {
            // 子view解决滑动冲突的重要方法
            parent.requestDisallowInterceptTouchEvent(true);
            parent = parent.getParent();
        }
    }


    //拖动松开
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        String TAG = "bottomProgress onStopTrackingTouch [" + this.hashCode() + "] ";
        MediaPlayerManager.instance().startProgressTimer();
        scheduleHideControls();
        ViewParent parent = getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
            parent = parent.getParent();
        }
        // A seek happens only in PLAYING or PAUSED. In other states the timer and the intercept
        // flags are still restored, but the position does not change.
        if (MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PLAYING
                || MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PAUSED) {
            //获取视频总时长
            long duration = MediaPlayerManager.instance().getDuration();
            //移动时间
            long newPosition = (long) (seekBar.getProgress() * 1.0 / 100 * duration);
            //拖动跳转
            MediaPlayerManager.instance().seekTo(newPosition);
            String TAG2 = "seekTo " + newPosition + " [" + this.hashCode() + "] ";
        }
    }

    //刷新控制栏状态
    public void refreshPlayState() {
        if (MediaPlayerManager.instance().isMute()) {
            muteCheckBox.setChecked(false);
        }
        else {
            muteCheckBox.setChecked(true);
        }
        // The start button is hidden whenever there is playback to pause or resume, and shown in
        // every other state.
        if (MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PLAYING
                || MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PAUSED) {
            hideUI(startButton);
        } else {
            showUI(startButton);
        }
        //刷新标题
        if (mTarget!=null){
            if (mTarget.getParentVideoView()!=null&&mTarget.getParentVideoView().getControlPanel()!=null){
                //获取原始视频的title传入到全屏
                TextView textView=mTarget.getParentVideoView().getControlPanel().findViewById(R.id.title);
                titleText.setText(textView.getText()==null?"":textView.getText());
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returns false for every action, so this method never consumes a touch.
        return false;
    }

    public void setCoverURL(String url) {
        // coverImage is assigned in init(), so this must be called after the panel is initialised.
        ImageLoader2.loadImage(getContext(), url, coverImage);
    }

    /**
     * 显示加载进度条
     */
    @Override
    public void onStatePreparing() {
        // Only the spinner is shown here. onStatePrepared() hides it again.
        showUI(loadingProgress);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelHideCallbacks(); // 在 View 被移除时清理定时器
    }

}
