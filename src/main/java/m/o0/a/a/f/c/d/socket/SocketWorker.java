/*
 * Runs one process-wide background HandlerThread, started in the static initializer, and a
 * singleton whose post queues runnables to run on it in order.
 */
package m.o0.a.a.f.c.d.socket;

import android.os.Handler;
import android.os.HandlerThread;

public class SocketWorker {
    public static HandlerThread thread = new HandlerThread("SocketWorkerThread");
    public static Handler handler;
    static {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static SocketWorker getInstance() {
        return SocketWorker.SingletonHolder.get();
    }

    public void post(Runnable r) {
        handler.post(r);
    }

    public static class SingletonHolder {
        public static SocketWorker instance = new SocketWorker();
        public static SocketWorker get() {
            return instance;
        }
    }
}
