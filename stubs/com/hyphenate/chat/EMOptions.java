// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): the chat client's settings.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean autoLogin = true;
    private boolean autoTransferMessageAttachments = true;
    private boolean autoDownloadThumbnail = true;
    private EMPushConfig pushConfig;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    /**
     * These two attachment settings are only stored and nothing reads them; in the SDK they decide
     * whether attachments upload and thumbnails download automatically.
     */
    public void setAutoTransferMessageAttachments(boolean value) {
        autoTransferMessageAttachments = value;
    }

    public void setAutoDownloadThumbnail(boolean value) {
        autoDownloadThumbnail = value;
    }

    public void setPushConfig(EMPushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public EMPushConfig getPushConfig() {
        return pushConfig;
    }
}
