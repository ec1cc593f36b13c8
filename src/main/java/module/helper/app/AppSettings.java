package module.helper.app;

import android.app.Activity;

import app.common.ActivityStack;

/**
 * Set up for each themed page as it is created: the page joins the app's activity stack, so a
 * logout's reset closes it too.
 */
public final class AppSettings {

    private AppSettings() {
    }

    public static void init(Activity activity) {
        ActivityStack.getInstance().addActivity(activity);
    }
}
