package app.common;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity堆栈
 * 用于管理运行时所有的Activity
 *
 */
public class ActivityStack {

    /** 静态实例对象 */
    public static ActivityStack instance = new ActivityStack();
    /** 活动链表*/
    public List<Activity> activities = new LinkedList<Activity>();

    /**
     * 获取实例
     * @return ActivityStack实例
     */
    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * Adds a started activity; activities already destroyed are dropped from the list.
     */
    public void addActivity(Activity activity) {
        activities.removeIf(Activity::isDestroyed);
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every activity in the list and empties it; the process stays.
     */
    public void reset() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 结束所有的活动
     */
    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // 退出进程
        System.exit(0);
    }

}
