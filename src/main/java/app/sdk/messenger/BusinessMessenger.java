/*
 * Lazily created singleton that owns a background HandlerThread and exposes a Messenger's binder
 * so other processes can send it messages. Incoming messages run on that thread, and a message
 * with code 0 stores its sender's replyTo messenger in replyMessenger.
 */
package app.sdk.messenger;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import app.log2.Logger;

public final class BusinessMessenger {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile BusinessMessenger instance;
    public Messenger messenger = null;
    public Messenger replyMessenger;
    public Handler handler;

    public BusinessMessenger() {
        HandlerThread thread = new HandlerThread("BusinessMessenger");
        // The thread must be started before getLooper, which blocks until the looper exists;
        // nothing here quits it.
        thread.start();

        Looper looper = thread.getLooper();
        handler = new IncomingHandler(looper);

        messenger = new Messenger(handler);

        Logger.info("BusinessMessenger", "BusinessMessenger init");
    }

    public static BusinessMessenger getInstance() {
        if (instance == null) {
            synchronized (BusinessMessenger.class) {
                if (instance == null)
                    instance = new BusinessMessenger();
            }
        }
        return instance;
    }

    public IBinder getBinder() {
        return this.messenger.getBinder();
    }

    public class IncomingHandler extends Handler {
        public IncomingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            String some = "what: " + msg.what;
            // Message 0 hands over the messenger to reply to
            if (msg.what == 0) {
                // Each code-0 message overwrites the earlier reply messenger, and a sender that
                // set no replyTo leaves it null.
                replyMessenger = msg.replyTo;
            }
        }
    }
}
