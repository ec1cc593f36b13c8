/*
 * Creates a centered toast, cancels the toast this class returned before, and remembers the new
 * one. It never calls show, so the caller must.
 */
package app.nav;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static Toast currentToast;

    public static Toast showToast(Context context, CharSequence msg, int longOrShort){
        Toast result = Toast.makeText(context, msg,longOrShort);
        Toast tempToast = currentToast;
        if (tempToast != null) {
            tempToast.cancel();
            currentToast = null;
        }
        currentToast = result;

        currentToast.setGravity(Gravity.CENTER, 0, 0);

        return  currentToast;
    }

}
