package com.pelrolia.ev.ui.view;

import android.content.Context;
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
import org.salient.artplayer.VideoView;
import org.salient.artplayer.ui.ControlPanel;

import player.core.util.PlayerUtils;
import player.core.util.gesture.AppSettings;

/**
 * Overlay of controls for a VideoView. After a tap or a button press, the views passed to a(...)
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

    public GestureDetector gestureDetector;
    ///思路：在点击播放按钮和屏幕后，需要延时3（秒），执行隐藏控件操作
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Acts only when the manager's j() is this panel's a_5 and r() is true. A callback
            // that fires while j() refers to another video view leaves these views as they are.
            if (MediaPlayerManager.o().j() == a_5 && MediaPlayerManager.o().r()) {
                a(loadingView, centerView,  startButton);
            }
        }
    };

    //取消定时器
    public final void cancelHideCallbacks() {
        // getHandler() is null while the view is not attached, and then nothing is removed.
        Handler mainHandler = getHandler();
        if (mainHandler != null && hideControlsRunnable != null) {
            mainHandler.removeCallbacks(hideControlsRunnable);
        }
    }

    //移动网络提示
    public void showMobileNetworkPrompt() {
        // The mobile-network layout is shared with the error prompt in j(). Both set their own
        // texts and replace the continue listener, so the button always runs the last prompt
        // shown.
        a(startButton,  loadingView, centerView, loadingProgress);
        q(mobileNetworkLayout);
        mobileNetworkText.setText("您当前正在使用移动网络");
        continueButton.setText("继续播放");
        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (a_5 != null) {
                    a(mobileNetworkLayout);
                    a_5.i();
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
    public void b(Context context) {
        super.b(context);
        MediaPlayerManager.o().C(false);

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

        // All child clicks go to onClick(View) below, which tells them apart by id.
        fullscreenButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        progressSeekBar.setOnSeekBarChangeListener(this);
        muteCheckBox.setOnClickListener(this);
        startButton.setOnClickListener(this);
        playCheckBox.setOnClickListener(this);
        // A tap on the panel background does nothing unless a_5 is set, a_5.e() is true and the
        // state is PLAYING. In that case it toggles the loading and center views and restarts the
        // 3-second timer.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (a_5 == null) {
                    return;
                }
                if (!a_5.e()) {
                    return;
                }
                if (MediaPlayerManager.o().m() == MediaPlayerManager.PlayerState.PLAYING) {
                    cancelHideCallbacks();
                    if (loadingView.getVisibility() != VISIBLE) {
                        q(loadingView, centerView);
                    }else {
                        a(centerView, loadingView);
                    }

                    scheduleHideControls();
                }
            }
        });
        // A view keeps a single touch listener, so this one replaces any earlier one. Events the
        // gesture detector consumes never reach appSettings.onTouch.
        final AppSettings appSettings = new AppSettings(this);
        gestureDetector = new GestureDetector(getContext(), appSettings);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                return appSettings.onTouch(v, event);
            }
        });
    }

    @Override
    public void h(int percent, long secondPosition, long duration) {
        final int progress = percent;
        // Posted so the widget updates run on the UI thread, whichever thread calls h. The percent
        // is treated as 0–100, matching the divide by 100 in the seek handlers.
        post(new Runnable() {
            @Override
            public void run() {
                progressSeekBar.setProgress(progress);
                currentTimeText.setText(PlayerUtils.formatTime(secondPosition));
                totalTimeText.setText(PlayerUtils.formatTime(duration));
            }
        });
    }

    @Override
    public void d(int percent) {
        // A report of 0 is ignored, so it never clears the secondary bar.
        if (percent != 0) progressSeekBar.setSecondaryProgress(percent);
    }

    @Override
    public void g(int width, int height) {

    }

    @Override
    public void e() {
        if (a_5 != null && a_5.getWindowType() == VideoView.WindowType.FULLSCREEN) {
            a(fullscreenButton);
        }
        q(backButton);
        refreshPlayState();
    }

    @Override
    public void f() {
        if (a_5 != null && a_5.getWindowType() != VideoView.WindowType.TINY) {
            backButton.setVisibility(GONE);
        }
        q(fullscreenButton);
        refreshPlayState();
    }

    @Override
    public void i() {

    }


    @Override
    public void j() {
        a(startButton, centerView, loadingView, loadingProgress);
        q(mobileNetworkLayout);
        mobileNetworkText.setText("播放异常");
        continueButton.setText("重新播放");
        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (a_5 != null) {
                    a(mobileNetworkLayout);
                    a_5.i();
                }
            }
        });
    }

    @Override
    public void k() {
        a(loadingView,  centerView, loadingProgress, mobileNetworkLayout);
        q(coverImage, startButton);
        // Same mapping as in refreshPlayState and the sound click: the mute box is checked when
        // q() is false.
        playCheckBox.setChecked(false);
        if( MediaPlayerManager.o().q()){
            muteCheckBox.setChecked(false);
        } else {
            muteCheckBox.setChecked(true);
        }

    if (a_5!=null){
        if (a_5.getParentVideoView()!=null&&a_5.getParentVideoView().getControlPanel()!=null){
            //获取原始视频的title传入到全屏
            TextView textView=a_5.getParentVideoView().getControlPanel().findViewById(R.id.title);
            titleText.setText(textView.getText()==null?"":textView.getText());
        }
    }


    }

    @Override
    public void l() {
        playCheckBox.setChecked(false);
        q(loadingView);
        a(coverImage,  loadingProgress, completeLayout, retryLayout);
    }


    @Override
    public void m() {
        playCheckBox.setChecked(false);
        a(loadingView, loadingProgress);
        q(startButton);
        // Unlike the other callbacks, this one requires a_5 to be set.
        if (a_5.getWindowType() == VideoView.WindowType.FULLSCREEN ||
                a_5.getWindowType() == VideoView.WindowType.TINY) {
            q(centerView);
        }
    }

    @Override
    public void n() {
        playCheckBox.setChecked(true);
        q(loadingView,centerView);
        a(startButton, coverImage, loadingProgress, completeLayout, retryLayout,mobileNetworkLayout);
        // Starts the 3-second countdown as soon as playback begins.
        scheduleHideControls();//播放开始之后

    }


    @Override
    public void o() {
        a(loadingProgress);
    }


    @Override
    public void onClick(View view) {
        // Every click cancels the pending hide. The early returns below skip the reschedule at the
        // end, so after them no hide is pending.
        cancelHideCallbacks();
        int i = view.getId();
        if (i == R.id.back) {

            if (a_5 == null) return;
            if (a_5.getWindowType() == VideoView.WindowType.FULLSCREEN) {
                a_5.b();
            } else if (a_5.getWindowType() == VideoView.WindowType.TINY) {
                a_5.c();
            }
        } else if (i == R.id.fullscreen) {

            if (a_5 == null) return;
            if (a_5.getWindowType() != VideoView.WindowType.FULLSCREEN) {
                // Fullscreen runs in a new VideoView whose parent is the current one. It uses a
                // plain ControlPanel, not this class.
                VideoView parentVideoView = new VideoView(getContext());
                parentVideoView.setParentVideoView(a_5);
                parentVideoView.h(a_5.getDataSourceObject(),
                        VideoView.WindowType.FULLSCREEN, a_5.getData());
                ControlPanel controlPanel = new ControlPanel(getContext());
                parentVideoView.setControlPanel(controlPanel);
                parentVideoView.j(7);
            }
        } else if (i == R.id.sound) {


            if (muteCheckBox.isChecked()) {
                MediaPlayerManager.o().C(false);
            }else {
                MediaPlayerManager.o().C(true);
            }

        } else if (i == R.id.start) {

            if (a_5 == null) {
                return;
            }
            // A start press is ignored when a_5.e() and r() are both true.
            if (a_5.e()) {
                if (MediaPlayerManager.o().r()) {
                    return;
                }
            }

            // Order matters: with no network the error prompt shows; on mobile data the prompt
            // asks first; only on Wi-Fi does playback start directly.
            if (!PlayerUtils.isNetworkAvailable(getContext())) {
                j();
                return;
            } else {
                if (!PlayerUtils.isWifiConnected(getContext())) {
                    showMobileNetworkPrompt();
                    return;
                } else {
                    a_5.i();
                }
            }
        } else if (i == R.id.cb_base_player_state) {
            if (a_5 == null) {
                return;
            }
            // A CompoundButton toggles before its click listener runs, so isChecked() is already
            // the new state, here and for the mute box.
            if (playCheckBox.isChecked()) {
                if (a_5.e()) {
                    if (MediaPlayerManager.o().r()) {
                        return;
                    }
                }

                if (!PlayerUtils.isNetworkAvailable(getContext())) {
                    j();
                    return;
                } else {
                    if (!PlayerUtils.isWifiConnected(getContext())) {
                        showMobileNetworkPrompt();
                        return;
                    } else {
                        a_5.i();
                    }
                }
            } else {
                a_5.f();
            }
        }
        scheduleHideControls();
    }

    //控制栏拖动
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            long duration = MediaPlayerManager.o().l();
            // progress is promoted to long before the multiply. For example, 50 with duration
            // 240000 gives 120000, and the division truncates.
            currentTimeText.setText(PlayerUtils.formatTime(progress * duration / 100));
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        String TAG = "bottomProgress onStartTrackingTouch [" + this.hashCode() + "] ";
                MediaPlayerManager.o().e();
        cancelHideCallbacks();
        ViewParent parent = getParent();
        // Every ancestor up to the root is told not to intercept, so scrolling parents cannot take
        // the drag. onStopTrackingTouch undoes this.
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
        MediaPlayerManager.o().E();
        scheduleHideControls();
        ViewParent parent = getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
            parent = parent.getParent();
        }
        // A seek happens only in PLAYING or PAUSED. In other states the release only restores the
        // ancestors and the timer.
        if (MediaPlayerManager.o().m() == MediaPlayerManager.PlayerState.PLAYING
                || MediaPlayerManager.o().m() == MediaPlayerManager.PlayerState.PAUSED) {
            //获取视频总时长
            long duration = MediaPlayerManager.o().l();
            //移动时间
            long newPosition = (long) (seekBar.getProgress() * 1.0 / 100 * duration);
            //拖动跳转
            MediaPlayerManager.o().z(newPosition);
            String TAG2 = "seekTo " + newPosition + " [" + this.hashCode() + "] ";
        }
    }

    //刷新控制栏状态
    public void refreshPlayState() {
        if (MediaPlayerManager.o().q()) {
            muteCheckBox.setChecked(false);
        }
        else {
            muteCheckBox.setChecked(true);
        }
        if (MediaPlayerManager.o().m() == MediaPlayerManager.PlayerState.PLAYING
                || MediaPlayerManager.o().m() == MediaPlayerManager.PlayerState.PAUSED) {
            a(startButton);
        } else {
            q(startButton);
        }
        //刷新标题
        if (a_5!=null){
            if (a_5.getParentVideoView()!=null&&a_5.getParentVideoView().getControlPanel()!=null){
                //获取原始视频的title传入到全屏
                TextView textView=a_5.getParentVideoView().getControlPanel().findViewById(R.id.title);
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
        return false;
    }

    public void setCoverURL(String url) {
        ImageLoader2.loadImage(getContext(), url, coverImage);
    }

    /**
     * 显示加载进度条
     */
    @Override
    public void p() {
        q(loadingProgress);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending hide from firing after the panel is removed.
        cancelHideCallbacks(); // 在 View 被移除时清理定时器
    }

}
