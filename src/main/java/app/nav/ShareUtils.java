package app.nav;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Sharing plain text through the apps that take Android's ACTION_SEND.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    private static Intent textIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        return intent;
    }

    /** The activities that can take shared text. */
    public static List<ResolveInfo> getShareTargets(Context context) {
        return context.getPackageManager().queryIntentActivities(textIntent(null), 0);
    }

    /** Sends text to the activity className of packageName. */
    public static void shareText(Context context, String text, String packageName, String className) {
        Intent intent = textIntent(text);
        intent.setComponent(new ComponentName(packageName, className));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
