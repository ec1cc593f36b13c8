/*
 * Shows at most one toast at a time, held in a shared static field, and only while the top running
 * task belongs to this app. Each new toast cancels the previous one first. An optional text color,
 * applied when set to something other than -1, tints the toast's message.
 */
package app.common;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Toast工具类
 *
 */
public class ToastUtils2 {

	public static Toast toast;
	/**
	 * -1 means keep the system text color.
	 */
	public static int textColor = -1;

	/** 取消现有的Toast */
	public static void cancelToast() {
		if (null != ToastUtils2.toast) {
			ToastUtils2.toast.cancel();
			ToastUtils2.toast = null;
		}
	}

	/**
	 * 显示Toast
	 * @param context 上下文
	 * @param info 内容信息
	 */
	public static void showToast(Context context, String info) {
		if ((null == context) || (TextUtils.isEmpty(info)))
			return;

		ActivityManager mActivityManager = (ActivityManager)context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the single most recent task is requested; no running-task data means no toast.
		List rti = mActivityManager.getRunningTasks(1);
		if ((null == rti) || (rti.isEmpty()))
			return;

		ActivityManager.RunningTaskInfo topTask = (ActivityManager.RunningTaskInfo)rti.get(0);
		// Compares against the task's base activity, so a toast is shown only when this app
		// started the foreground task.
		if ((null == topTask) || (!(context.getPackageName().equals(topTask.baseActivity.getPackageName()))))
			return;
		// Messages longer than 15 characters get the long duration; for example a 16-character
		// message shows long and a 15-character one shows short.
		int duration = (info.length() > 15) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
		cancelToast();
		ToastUtils2.toast = Toast.makeText(context, info, duration);
		// getView can be null, in which case the color is skipped.
		if ((-1 != ToastUtils2.textColor) && (null != ToastUtils2.toast.getView())) {
			TextView textView = (TextView)ToastUtils2.toast.getView().findViewById(android.R.id.message);
			textView.setTextColor(ToastUtils2.textColor);
		}
		ToastUtils2.toast.show();
	}
}
