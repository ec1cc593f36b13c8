/*
 * The constructor reads six values from a Bundle under the key constants below. Both create
 * methods build the same non-cancelable dialog: two buttons sharing one listener, plus the
 * message. One returns the AndroidX AlertDialog and the other the framework AlertDialog, for the
 * two kinds of host.
 */
package module.base.core.util.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * What a permission rationale dialog shows and asks for, read from the fragment's arguments:
 * button texts, message, theme, request code and the permissions.
 */
public class RationaleArgs {

    /**
     * Whatever fills the fragment's arguments must use these same keys; a mismatched key simply
     * reads back as a missing value.
     */
    public static final String KEY_POSITIVE_BUTTON = "positiveButton";
    public static final String KEY_NEGATIVE_BUTTON = "negativeButton";
    public static final String KEY_RATIONALE_MESSAGE = "rationaleMsg";
    public static final String KEY_THEME = "theme";
    public static final String KEY_REQUEST_CODE = "requestCode";
    public static final String KEY_PERMISSIONS = "permissions";

    public final String positiveButton;
    public final String negativeButton;
    public final String rationaleMsg;
    public final int theme;
    public final int requestCode;
    public final String[] permissions;

    /**
     * Missing keys are not errors: missing strings and the array read as null, and missing ints as
     * 0.
     */
    public RationaleArgs(Bundle bundle) {
        positiveButton = bundle.getString(KEY_POSITIVE_BUTTON);
        negativeButton = bundle.getString(KEY_NEGATIVE_BUTTON);
        rationaleMsg = bundle.getString(KEY_RATIONALE_MESSAGE);
        // 0, as when the key is missing, means no theme; the create methods then use the builder's
        // default.
        theme = bundle.getInt(KEY_THEME);
        requestCode = bundle.getInt(KEY_REQUEST_CODE);
        permissions = bundle.getStringArray(KEY_PERMISSIONS);
    }

    public androidx.appcompat.app.AlertDialog createSupportDialog(Context context, DialogInterface.OnClickListener listener) {
        // Only a positive theme id is passed to the builder, so 0 or a negative value falls back
        // to the context's default dialog theme.
        androidx.appcompat.app.AlertDialog.Builder builder = theme > 0
                ? new androidx.appcompat.app.AlertDialog.Builder(context, theme)
                : new androidx.appcompat.app.AlertDialog.Builder(context);
        // With no cancel by back or outside tap, the dialog closes only through a button. The same
        // listener gets both buttons and tells them apart by the which argument.
        return builder.setCancelable(false)
                .setPositiveButton(positiveButton, listener)
                .setNegativeButton(negativeButton, listener)
                .setMessage(rationaleMsg)
                .create();
    }

    /**
     * The same dialog as createSupportDialog, built with the framework's android.app.AlertDialog
     * for hosts that use framework classes.
     */
    public AlertDialog createFrameworkDialog(Context context, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = theme > 0 ? new AlertDialog.Builder(context, theme) : new AlertDialog.Builder(context);
        return builder.setCancelable(false)
                .setPositiveButton(positiveButton, listener)
                .setNegativeButton(negativeButton, listener)
                .setMessage(rationaleMsg)
                .create();
    }
}
