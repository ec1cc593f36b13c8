package app.core;

import android.content.Context;

/**
 * Process-wide state of the vehicle SDK: the application context, whether debug output is on, and
 * an optional debug config that sees each request's URL and body.
 */
public class AppManager {

    /** Receives the URL and body of each request while set. */
    public interface Config {
        void recordUrl(String url);

        void onBody(String body);
    }

    private static final AppManager INSTANCE = new AppManager();

    private Context context;
    private boolean enabled;
    private Config config;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void attachContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Config getConfig() {
        return config;
    }
}
