/*
 * Posts runnables to the main thread's queue through one Handler bound to the main Looper. The
 * runnable runs later, even when the caller is already on the main thread.
 */
package app.log2;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtil {
	public static Handler mainHandler;

	static {
		mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * 在main线程中运行代码
	 */
	public static void runOnMainThread(Runnable r) {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());

		}
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}

		mainHandler.post(r);
	}
}
