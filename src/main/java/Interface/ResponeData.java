/*
 * Declares a serializable callback that does its work given an Android Context.
 */
package Interface;

import android.content.Context;

import java.io.Serializable;

public interface ResponeData extends Serializable {
    public void handle(Context context);
}
