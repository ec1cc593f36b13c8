/*
 * Reads fixed-size frames from a pipe descriptor on a dedicated urgent-audio thread and forwards
 * them to an AudioReaderCallback. The constructor starts the thread and posts run, so reading
 * begins as soon as the reader exists. run loops while mRunning holds: full frames and exact half
 * frames go to onFrame, and a lone 0x7F byte closes the current burst. A negative read ends the
 * loop, as does an exception or stop(). mReading pairs the notifications, so onReadStart fires
 * before the first frame of a burst and onReadEnd fires only if a burst is open.
 */
package car.service.proxy.audio;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.Process;

import app.log2.Logger;

import com.vivo.car.networking.sdk.bean.AudioConfig;

import java.io.InputStream;

/**
 * 一个AudioReader一个线程
 */
public class AudioReader implements Runnable {
    /**
     * Cleared by stop() or close(). It is checked once per loop pass, so a blocked read must
     * return before the loop can exit.
     */
    public volatile boolean mRunning;
    public HandlerThread mThread;
    public ParcelFileDescriptor mDescriptor;
    public AudioConfig mConfig;
    public final int mBufferSize;
    /**
     * True between a reported start and its matching end. Written only on the reader thread,
     * through onFrame and notifyReadEnd.
     */
    public volatile boolean mReading = false;
    public String mChannelId;
    public AudioReaderCallback mCallback;

    public AudioReader(ParcelFileDescriptor descriptor, AudioConfig config, int bufferSize,
                       AudioReaderCallback callback, String channelId) {
        mDescriptor = descriptor;
        mConfig = config;
        mBufferSize = bufferSize;
        mChannelId = channelId;
        mCallback = callback;
        mRunning = true;
        // The thread name carries the audio type and buffer size. The descriptor passes to the
        // stream in run, and closing that AutoCloseInputStream also closes the descriptor.
        mThread = new HandlerThread("CAR-AudioReader-"
                + config.getAudioType() + "-" + bufferSize, Process.THREAD_PRIORITY_URGENT_AUDIO);
        mThread.start();
        Handler handler = new Handler(mThread.getLooper());
        // run executes once on the looper thread and holds it until reading finishes.
        handler.post(this);
    }

    @Override
    public void run() {
        InputStream is = null;
        try {
            is = new ParcelFileDescriptor.AutoCloseInputStream(mDescriptor);
            // A buffer size below 10 skips the loop entirely. The reader then closes, and the end
            // notification does nothing because no burst was opened.
            while (mRunning && mBufferSize >= 10) {
                // A new array is made on every pass because the callback receives it and may keep
                // it; the manager queues it in a Message, so reusing one array would overwrite
                // queued frames.
                byte[] buffer = new byte[mBufferSize];
                int readLen = is.read(buffer);
                // This ends the current burst but not the loop. A later full frame opens a new
                // burst with another onReadStart.
                if (readLen == 1 && buffer[0] == 0x7F) {
                    // 结束标志
                    notifyReadEnd();
                } else if (readLen == mBufferSize) {
                    onFrame(buffer);
                } else if (readLen == mBufferSize / 2) {
                    Logger.info("AudioReader", "data length error!! readLen=" + readLen
                            + ", mBufferSize=" + mBufferSize);
                    byte[] endData = new byte[readLen];
                    System.arraycopy(buffer, 0, endData, 0, endData.length);
                    onFrame(endData);
                } else if (readLen < 0) {
                    // read error
                    Logger.info("AudioReader", "read fail. readLen=" + readLen);
                    // At end of stream (-1), wait 40 ms and then stop reading.
                    synchronized (AudioReader.this) {
                        AudioReader.this.wait(40);
                    }
                    break;
                } else {
                    Logger.info("AudioReader", "ignore data length error!! readLen=" + readLen
                            + ", mBufferSize=" + mBufferSize);
                }
            }
        } catch (Exception e) {
            Logger.error("AudioReader", "readException", e);
        } finally {
            // This runs after a normal exit, a break or an exception. It closes the stream and
            // thread, then reports the end if a burst is still open.
            close(is);
            notifyReadEnd();
        }
    }

    /**
     * Clearing mRunning here makes isRunning false, so the manager's startReader replaces this
     * reader instead of reusing it. quit stops the looper once run returns.
     */
    public final void close(InputStream is) {
        mRunning = false;
        Logger.debug("AudioReader", "close()");
        if (is != null) {
            try {
                is.close();
            } catch (Exception e) {
                Logger.error("AudioReader", "close", e);
            }
        }
        try {
            mThread.quit();
        } catch (Exception e) {
            Logger.error("AudioReader", "quit", e);
        }
    }

    public AudioConfig getConfig() {
        return mConfig;
    }

    public int getBufferSize() {
        return mBufferSize;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Emits onReadEnd only when a frame was delivered since the last start; an exception from the
     * callback is logged and not rethrown.
     */
    public final void notifyReadEnd() {
        if (mReading) {
            mReading = false;
            try {
                mCallback.onReadEnd(mConfig);
            } catch (Exception e) {
                Logger.error("AudioReader", "onReadEnd", e);
            }
        }
    }

    /**
     * The first frame after a start or an end reports onReadStart, then the frame itself.
     */
    public final void onFrame(byte[] buffer) {
        if (!mReading) {
            mReading = true;
            notifyReadStart();
        }
        try {
            mCallback.onRead(buffer, mConfig);
        } catch (Exception e) {
            Logger.error("AudioReader", "onReadFrame", e);
        }
    }

    public final void notifyReadStart() {
        try {
            mCallback.onReadStart(mConfig);
        } catch (Exception e) {
            Logger.error("AudioReader", "onReadStart", e);
        }
    }

    /**
     * Only clears the flag. The loop exits at its next check, after the current read returns, and
     * run's finally block then closes the stream.
     */
    public void stop() {
        mRunning = false;
    }
}
