/*
 * Connects to a localhost port, reads audio bytes in a loop on its own HandlerThread, and passes
 * each chunk with the config to an AudioReaderCallback. create builds the connected task and
 * registers it in allTasks. startReading sets running and posts run to the new thread. run reports
 * start, reads until running turns false, then closes and reports end. Read failures go through
 * onReadFail, which decides whether running is cleared, and close can also be triggered from
 * another thread through closeByPort.
 */
package m.o0.a.a.f.c.d.socket;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.vivo.car.networking.sdk.bean.AudioConfig;

import app.log2.Logger;
import car.service.proxy.audio.AudioReaderCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads audio bytes from a localhost socket on its own HandlerThread and hands them to the
 * listener. A task is in allTasks from create until close.
 */
public class SocketReadTask implements Runnable {
    private static final String TAG = "SocketReadTask";
    /**
     * Number of consecutive retryable failures at which onReadFail stops the loop; giveUp sets the
     * counter to it so the next retryable failure stops reading.
     */
    private static final int MAX_TIMES = 3;

    /**
     * All access is synchronized on this list. create adds, close removes and closeByPort scans.
     */
    public static final ArrayList<SocketReadTask> allTasks = new ArrayList<>();

    public Socket socket;
    public InputStream inputStream;
    public int port;
    public int bufferSize;
    public AudioReaderCallback listener;
    public AtomicBoolean running = new AtomicBoolean(false);
    public AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Elapsed-realtime milliseconds of the last non-empty read; it stays -1 until data arrives, so
     * the 5 s silence check in onReadFail is skipped before the first chunk.
     */
    public long lastReadTime = -1L;
    public int retryCount = 0;
    public AudioConfig config;
    public HandlerThread handlerThread;

    public SocketReadTask(AudioConfig config, int port) throws IOException {
        this.config = config;
        this.port = port;
        this.socket = new Socket("localhost", port);
        // A read blocked for 2000 ms throws SocketTimeoutException, an IOException but not a
        // SocketException, so run treats it as retryable and gets to recheck running; three
        // timeouts in a row, about 6 s with no data, end the loop.
        this.socket.setSoTimeout(2000);
        this.inputStream = socket.getInputStream();
    }

    public final void close() {
        // running is cleared before the closed check so that even a repeat call stops the read
        // loop.
        running.set(false);

        // getAndSet lets only the first caller release the stream, socket and thread and remove
        // the task.
        if (closed.getAndSet(true)) {
            return;
        }
        Logger.info(TAG, "close()");
        if (inputStream != null) {
            try {
                // Closing the stream and socket from another thread makes a read blocked in run
                // throw, which ends the loop through the SocketException branch.
                inputStream.close();
            } catch (IOException e) {
                Logger.error(TAG, "", e);
            }
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Logger.error(TAG, "", e);
            }
        }

        if (handlerThread != null) {
            try {
                handlerThread.quit();
            } catch (Exception e) {
                Logger.error(TAG, "", e);
            }
        }
        synchronized (allTasks) {
            allTasks.remove(SocketReadTask.this);
        }
    }

    /**
     * Exceptions from the listener are swallowed so that the end report cannot break the finally
     * block in run.
     */
    public final void onTaskClosed() {
        if (listener != null) {
            try {
                listener.onReadEnd(config);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * checkRetry false stops the loop at once, while checkRetry true counts toward MAX_TIMES.
     */
    public final void onReadFail(boolean checkRetry, String reason) {
        Logger.warn(TAG, "onReadFail checkRetry=" + checkRetry + ", reason=" + reason + ", port=" + port);
        if (checkRetry) {
            // stop after too many failures in a row or when no data came for more than 5 s
            if (++retryCount >= MAX_TIMES) {
                running.set(false);
            } else {
                long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                // Example: the last data came at 10 000 ms and a failure at 15 500 ms with
                // retryCount 1 gives 5 500 > 5000, so reading stops before the third failure.
                if (lastReadTime > 0 && (elapsedRealtime - lastReadTime) > 5000) {
                    running.set(false);
                }
            }
        } else {
            running.set(false);
        }
    }

    public final void onTaskStarted() {
        if (listener != null) {
            try {
                listener.onReadStart(config);
            } catch (Exception ignored) {
            }
        }
    }

    public final void onDataReceived(final byte[] data) {
        // Any successful read resets the count, so only consecutive failures reach MAX_TIMES.
        retryCount = 0;
        lastReadTime = SystemClock.elapsedRealtime();

        if (listener != null) {
            try {
                listener.onRead(data, config);
            } catch (Exception e) {
                Logger.error(TAG, "", e);
            }
        }
    }

    public void giveUp() {
        retryCount = MAX_TIMES;
    }

    public void setListener(AudioReaderCallback listener) {
        this.listener = listener;
    }

    public void startReading(int bufferSize) {
        // A second call while running is already true returns without changing the buffer size or
        // counters.
        if (running.getAndSet(true)) {
            return;
        }
        this.bufferSize = bufferSize;
        retryCount = 0;
        lastReadTime = -1L;

        // Only the first start creates the thread and posts run; later calls reset the fields but
        // post nothing.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("CAR-SocketReadThread");
            handlerThread.start();
            new Handler(handlerThread.getLooper()).post(this);
        }
    }

    @Override
    public void run() {
        try {
            onTaskStarted();
            while (this.running.get()) {
                // The size is read on each pass, so a new bufferSize takes effect on the next
                // read.
                int size = bufferSize;
                byte[] data = new byte[size];
                try {
                    int readCount = this.inputStream.read(data);
                    if (readCount > 0) {
                        // Short reads are copied into an exact-length array; for example, a
                        // 4096-byte buffer with 1000 bytes read gives the listener a 1000-byte
                        // array.
                        if (readCount < size) {
                            byte[] temp = new byte[readCount];
                            System.arraycopy(data, 0, temp, 0, readCount);
                            data = temp;
                        }
                        onDataReceived(data);
                    } else {
                        // read returns -1 at end of stream, which is treated as final and not
                        // retried.
                        onReadFail(false, "no data");
                    }
                } catch (SocketException e) {
                    onReadFail(false, "SocketException");
                } catch (IOException e) {
                    onReadFail(true, "IOException");
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "", e);
        } finally {
            // close runs before onTaskClosed, so the task is already out of allTasks when the
            // listener learns that reading ended.
            close();
            onTaskClosed();
        }
    }

    /**
     * Returns null when the connection fails; in that case nothing is added to allTasks and no
     * thread exists.
     */
    public static SocketReadTask create(AudioConfig config, int port, AudioReaderCallback listener) {
        try {
            SocketReadTask task = new SocketReadTask(config, port);
            task.setListener(listener);
            synchronized (allTasks) {
                allTasks.add(task);
            }
            return task;
        } catch (IOException e) {
            Logger.error(TAG, "", e);
        }
        return null;
    }

    /**
     * Acts on the first task with the port only, and closes it at once.
     */
    public static void closeByPort(int port) {
        // The match is taken under the lock, but close runs outside the loop because close removes
        // the task from allTasks, which would change the list during iteration.
        SocketReadTask found = null;
        synchronized (allTasks) {
            for (SocketReadTask task : allTasks) {
                if (task.port == port) {
                    found = task;
                    break;
                }
            }
        }
        if (found != null) {
            found.close();
        }
    }
}
