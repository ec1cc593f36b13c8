/*
 * Holds an Android Context for subclasses: attach stores a non-null context, throwing otherwise,
 * then calls the subclass hook onContextSet.
 */
package app.mqtt;

import android.content.Context;

public abstract class ContextBoundManager {
    public Context context;

    public void attach(Context context) {
        setContext(context);
        onContextSet();
    }

    /**
     * 子类初始化完成
     */
    public abstract void onContextSet();

    public void setContext(Context context) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        this.context = context;
    }

}
