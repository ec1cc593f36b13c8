/*
 * Carries no data; posting it only signals listeners to reload contacts or profiles.
 */
package app.friend.cache;

/**
 * 用于通知联系人或个人信息已刷新的事件
 */
public class FriendRefreshEvent {

    public FriendRefreshEvent() {

    }
}
