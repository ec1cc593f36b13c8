// Stand-in for JPush (cn.jpush.android): a notification as the receiver gets it.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
