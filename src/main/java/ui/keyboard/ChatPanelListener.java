/*
 * Callbacks for a chat input panel: visibility change, back press, voice, emoji and sending text.
 */
package ui.keyboard;

/**
 * 聊天面板监听器
 */
public interface ChatPanelListener {
    void onPanelVisibilityChanged(boolean visible);
    void onBackPressed();

    void onVoiceClick();
    void onEmojiClick();
    void onSendMessage(String text);
}
