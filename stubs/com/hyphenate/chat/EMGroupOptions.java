// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): how a new group is set up.
package com.hyphenate.chat;

public class EMGroupOptions {
    public EMGroupManager.EMGroupStyle style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite;
    public int maxUsers = 200;
    public boolean inviteNeedConfirm;
    public String extField;
}
