// Stand-in for JPush (cn.jpush.android): a custom (pass-through) message as the receiver gets it.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;
    public String contentType;
}
