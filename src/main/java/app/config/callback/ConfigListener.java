package app.config.callback;

public interface ConfigListener {
    void onMessage(String message, String obsCode);
    void onMessageOut(String messageOut, String obsCode);
}
