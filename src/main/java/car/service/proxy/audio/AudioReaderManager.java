/*
 * Keeps a list of AudioReaders, each keyed by config, buffer size and channel id. All readers
 * share one callback that turns their events into Messages on a single urgent-audio handler
 * thread. On that thread, AudioHandler passes each event to the DisplayController, with the call
 * chosen by audio type. A static counter tracks frame messages (what 3): it is raised when a frame
 * is posted and lowered when one is handled. The callback uses that counter to throttle, to drop
 * queued frames and to report status codes through notifyRemote; configure tunes the thresholds.
 */
package car.service.proxy.audio;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import app.sdk.CarLinkManager;
import app.log2.Logger;
import com.lib.ut.excutor.TaskExecutor;
import app.sdk.control.DisplayController;

import com.vivo.car.networking.sdk.bean.AudioConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AudioReaderManager {
    /**
     * Guarded by synchronizing on the list itself; findReader takes the same lock, which is
     * reentrant when it is called from startReader or stopReader.
     */
    public final List<AudioReader> mReaders = new ArrayList<>();
    public HandlerThread mHandlerThread;
    public Handler mHandler;
    /**
     * Static, so it is shared by every manager instance; the constructor resets it to 0.
     */
    public static volatile int mUnhandledCount; // 未处理的帧数
    /**
     * Static like the recover threshold, so configure changes it for all instances.
     */
    public static int mMaxUnhandled = 3; // 达到几个未处理认为是卡顿
    public static int mRecoverThreshold = 1; // 待处理的帧数不大于几认为可以恢复了
    public AudioReaderCallback mCallback;
    /**
     * Per instance: once the pending count reaches this value while over mMaxUnhandled, the queued
     * frames are removed.
     */
    public int mMaxMessages = 30;
    /**
     * Set when status 1 is sent and cleared when status 2 is sent.
     */
    public boolean mThrottled = false;

    public AudioReaderManager() {
        mHandlerThread = new HandlerThread("CAR-AudioData", Process.THREAD_PRIORITY_URGENT_AUDIO);
        mHandlerThread.start();
        mHandler = new AudioHandler(mHandlerThread.getLooper());
        mUnhandledCount = 0;
        // Each reader calls this from its own thread, so several readers may enter it at once.
        // Start and end just post messages 1 and 2 carrying the config.
        mCallback = new AudioReaderCallback() {
            @Override
            public void onReadStart(AudioConfig config) {
                Message.obtain(mHandler, 1, config).sendToTarget();
            }

            @Override
            public void onReadEnd(AudioConfig config) {
                Message.obtain(mHandler, 2, config).sendToTarget();
            }

            @Override
            public void onRead(byte[] data, AudioConfig config) {
                // 当发送速率太快导致mHandler队列上积压过多包所用时间有可能会超过视频或音频帧间
                // 隔时间引起视频或音频播放卡顿,这里在积压过多时丢弃队列中的包，避免这种情况的发生
                if (getUnhandledCount() >= getMaxUnhandled()) {
                    if (getHandler(AudioReaderManager.this).hasMessages(3)) {
                        Logger.debug("AudioReaderManager", "the queue still has messages. mUnhandledCount=" + mUnhandledCount);
                        if (!isThrottled(AudioReaderManager.this)) {
                            setThrottled(AudioReaderManager.this, true);
                            notifyStatus(AudioReaderManager.this, 1);
                        }
                    } else {
                        // A high count with no frame queued means the counter is out of step with
                        // the queue, so it is set back to 0 to match it.
                        setUnhandledCount(0);
                    }
                    if (getUnhandledCount() >= getMaxMessages(AudioReaderManager.this)) {
                        Logger.debug("AudioReaderManager", "the queue has too many messages. clear it");
                        getHandler(AudioReaderManager.this).removeMessages(3);
                        setUnhandledCount(0);
                        notifyStatus(AudioReaderManager.this, 3);
                    }
                } else if (isThrottled(AudioReaderManager.this)) {
                    // 未卡顿，判断一下是否可以恢复了
                    if (getUnhandledCount() <= getRecoverThreshold()) {
                        // 可以恢复了
                        setThrottled(AudioReaderManager.this, false);
                        Logger.debug("AudioReaderManager", "recover now: mUnhandledCount=" + getUnhandledCount());
                        notifyStatus(AudioReaderManager.this, 2);
                    }
                }
                // Raising the count before posting keeps the handler's decrement from running
                // first for this message.
                incrementUnhandledCount();
                // Frame and config travel together in a single Message.obj.
                Object[] args = new Object[2];
                args[0] = data;
                args[1] = config;
                Message.obtain(getHandler(AudioReaderManager.this), 3, args).sendToTarget();
            }
        };
    }

    public static int getUnhandledCount() {
        return mUnhandledCount;
    }

    public static synchronized int setUnhandledCount(int value) {
        return mUnhandledCount = value;
    }

    /**
     * Returns the value before the increment; the callers ignore the result.
     */
    public static synchronized int incrementUnhandledCount() {
        return mUnhandledCount++;
    }

    public static synchronized int decrementUnhandledCount() {
        return mUnhandledCount--;
    }

    public static int getMaxUnhandled() {
        return mMaxUnhandled;
    }

    /**
     * These static helpers take the instance explicitly and are called from the anonymous
     * callback.
     */
    public static Handler getHandler(AudioReaderManager audioReaderManager) {
        return audioReaderManager.mHandler;
    }

    public static boolean isThrottled(AudioReaderManager audioReaderManager) {
        return audioReaderManager.mThrottled;
    }

    public static boolean setThrottled(AudioReaderManager audioReaderManager, boolean value) {
        return audioReaderManager.mThrottled = value;
    }

    /**
     * The codes used are 1 for throttled, 2 for recovered and 3 for queue cleared.
     */
    public static void notifyStatus(AudioReaderManager audioReaderManager, int status) {
        audioReaderManager.notifyRemote(status);
    }

    public static int getMaxMessages(AudioReaderManager audioReaderManager) {
        return audioReaderManager.mMaxMessages;
    }

    public static int getRecoverThreshold() {
        return mRecoverThreshold;
    }

    /**
     * Runs on mHandlerThread, so all readers' events are handled one at a time in posting order:
     * what 1 is start, 3 is a frame, 2 is end.
     */
    public static class AudioHandler extends Handler {
        public AudioHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            AudioConfig config = null;
            switch (msg.what) {
                case 1:
                    //开始数据传输
                    try {
                        config = (AudioConfig) msg.obj;
                        DisplayController projectScreen =
                                CarLinkManager.getInstance().getDisplayController();
                        if (projectScreen == null) {
                            Logger.info("AudioReaderManager", config.getAudioTypeName()
                                    + " onReadStart castScreenManager is null.");
                            // With no display controller, the start event is logged and dropped.
                            return;
                        }
                        Logger.debug("AudioReaderManager", config.getAudioTypeName() + " onReadStart");
                        // Audio types 3 and 4 each get their own call; any other type uses a third
                        // call that also receives the type.
                        if (config.getAudioType() == 3) {
                            projectScreen.setAlpha(config.getSampleRateInHz(),
                                    config.getChannelConfig(), config.getAudioFormat());
                        } else if (config.getAudioType() == 4) {
                            projectScreen.setSize(config.getSampleRateInHz(),
                                    config.getChannelConfig(), config.getAudioFormat());
                        } else {
                            projectScreen.setCrop(config.getSampleRateInHz(),
                                    config.getChannelConfig(), config.getAudioFormat(), config.getAudioType());
                        }
                    } catch (Exception e) {
                        Logger.error("AudioReaderManager", "onReadStart() " + config, e);
                    }
                    break;
                case 3:
                    // Lowered before the try block, so a frame that throws or finds no controller
                    // still leaves the counter matching the queue.
                    decrementUnhandledCount();
                    //音频数据传输
                    try {
                        // Unpacks the two-element array built in onRead.
                        Object[] args = (Object[]) msg.obj;
                        byte[] data = (byte[]) args[0];
                        config = (AudioConfig) args[1];
                        DisplayController projectScreen =
                                CarLinkManager.getInstance().getDisplayController();
                        if (projectScreen == null) {
                            Logger.info("AudioReaderManager", config.getAudioTypeName()
                                    + " onRead castScreenManager is null.");
                            return;
                        }
                        // Types 3 and 4 push the data directly; every other type is drawn as a
                        // frame and also passes its type.
                        if (config.getAudioType() == 3) {
                            projectScreen.pushVideo(data, config.getSampleRateInHz(),
                                    config.getChannelConfig(), config.getAudioFormat());
                        } else if (config.getAudioType() == 4) {
                            projectScreen.pushAudio(data, config.getSampleRateInHz(),
                                    config.getChannelConfig(), config.getAudioFormat());
                        } else {
                            //其它暂时看成一类，走draw流程
                            projectScreen.drawFrame(data, config.getSampleRateInHz(),
                                    config.getChannelConfig(), config.getAudioFormat(), config.getAudioType());
                        }

                    } catch (Exception e) {
                        Logger.error("AudioReaderManager", "onRead() " + config, e);
                    }
                    break;

                case 2:
                    //结束数据传输
                    try {
                        // End events pick their call by audio type, in the same three-way split as
                        // start events.
                        config = (AudioConfig) msg.obj;
                        DisplayController projectScreen =
                                CarLinkManager.getInstance().getDisplayController();
                        if (projectScreen == null) {
                            Logger.info("AudioReaderManager", config.getAudioTypeName()
                                    + " onReadEnd castScreenManager is null. ");
                            return;
                        }
                        Logger.debug("AudioReaderManager", config.getAudioTypeName() + " onReadEnd");
                        if (config.getAudioType() == 3) {
                            projectScreen.setMode(config.getSampleRateInHz(),
                                    config.getChannelConfig(), config.getAudioFormat());
                        } else if (config.getAudioType() == 4) {
                            projectScreen.setLayout(config.getSampleRateInHz(),
                                    config.getChannelConfig(), config.getAudioFormat());
                        } else {
                            //其它暂时看成一类
                            projectScreen.setRect(config.getSampleRateInHz(),
                                    config.getChannelConfig(), config.getAudioFormat(), config.getAudioType());
                        }
                    } catch (Exception e) {
                        Logger.error("AudioReaderManager", "onReadEnd() " + config, e);
                    }
                    break;
            }
        }
    }


    /**
     * A match needs an equal config (by AudioConfig.equals), the same buffer size and the same
     * channel id, compared null-safely. The first match is returned, or null if there is none.
     */
    public final AudioReader findReader(AudioConfig config, int bufferSize, String channelId) {
        synchronized (mReaders) {
            for (AudioReader r : mReaders) {
                if (Objects.equals(r.getConfig(), config) && r.getBufferSize() == bufferSize
                        && TextUtils.equals(r.getChannelId(), channelId)) {
                    return r;
                }
            }
            return null;
        }
    }

    /**
     * config is JSON; if it does not parse to an AudioConfig, nothing happens. A running reader
     * with the same key is kept and the new descriptor is left unused; a finished reader is
     * removed and replaced.
     */
    public void startReader(ParcelFileDescriptor descriptor, String config, int bufferSize, String channelId) {
        AudioConfig audioConfig = AudioConfig.fromJson(config);
        if (audioConfig == null) {
            return;
        }
        Logger.debug("AudioReaderManager", "startReader " + config + ", channelId=" + channelId);
        synchronized (mReaders) {
            AudioReader reader = findReader(audioConfig, bufferSize, channelId);
            if (reader == null || !reader.isRunning()) {
                if (reader != null) {
                    mReaders.remove(reader);
                }
                // Constructing the reader starts its thread and reading at once.
                reader = new AudioReader(descriptor, audioConfig, bufferSize, mCallback, channelId);
                mReaders.add(reader);
            }
        }
    }

    /**
     * Readers are only flagged; their threads exit after the current read. The list is cleared at
     * once, so a later startReader with the same key creates a new reader even while the old one
     * is still finishing.
     */
    public void stopAll() {
        synchronized (mReaders) {
            for (AudioReader r : mReaders) {
                r.stop();
            }
            mReaders.clear();
        }
    }

    /**
     * Does nothing if no reader matches the parsed config, size and channel.
     */
    public void stopReader(String config, int bufferSize, String channelId) {
        AudioConfig audioConfig = AudioConfig.fromJson(config);
        if (audioConfig == null) {
            return;
        }
        Logger.debug("AudioReaderManager", "stopReader " + config + ", channelId=" + channelId);
        synchronized (mReaders) {
            AudioReader audioReader = findReader(audioConfig, bufferSize, channelId);
            if (audioReader != null) {
                audioReader.stop();
                mReaders.remove(audioReader);
            }
        }
    }

    /**
     * The timestamp is taken on the calling thread before the hand-off, so it marks when the
     * status changed rather than when the executor runs. Any exception from notifyEvent is
     * swallowed.
     */
    public final void notifyRemote(final int status) {
        final long time = SystemClock.elapsedRealtime();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayController.getImpl().notifyEvent(status, time, -1L, null);
                } catch (Exception e) {
                    return;
                }
            }
        });
    }

    /**
     * A value of zero or less keeps the current setting. mMaxUnhandled and mRecoverThreshold are
     * static and so affect all managers, while mMaxMessages applies only to this instance.
     */
    public void configure(int maxMessages, int maxUnhandled, int recoverThreshold) {
        if (maxMessages > 0) {
            mMaxMessages = maxMessages;
        }
        if (maxUnhandled > 0) {
            mMaxUnhandled = maxUnhandled;
        }
        if (recoverThreshold > 0) {
            mRecoverThreshold = recoverThreshold;
        }
    }
}
