/*
 * Reports home-key presses by registering a HomeKeyEventBroadcastReceiver for
 * ACTION_CLOSE_SYSTEM_DIALOGS on the stored context, with the caller's listener passed into the
 * receiver. Calling startListening again swaps in a new receiver and unregisters the old one.
 */
package app.nav;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.pelrolia.ev.utils.HomeKeyEventBroadcastReceiver;

public class HomeKeyMonitor {

    public Context context;
    public BroadcastReceiver homeKeyReceiver;

    public interface HomeKeyListener {
        void onHomeKeyShortPressed();

        void onHomeKeyLongPressed();
    }

    public HomeKeyMonitor(Context context) {
        this.context = context;
    }

    public void startListening(HomeKeyListener listener) {
        // With a null context nothing is registered and the listener is never called.
        if (context != null) {
            registerHomeKeyReceiver(listener);
        }
    }



    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS. Each call stores a new receiver in homeKeyReceiver;
     * an earlier receiver is unregistered from the context first.
     */
    public final void registerHomeKeyReceiver(final HomeKeyListener listener) {
        if (homeKeyReceiver != null) {
            context.unregisterReceiver(homeKeyReceiver);
        }
        homeKeyReceiver = new HomeKeyEventBroadcastReceiver(listener);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(homeKeyReceiver, filter);
    }
}
