/*
 * After a successful delete, on the main thread, it clears the friend from the friend cache,
 * removes the id from the groups, refreshes the outer adapter and closes the swiped menu.
 */
package com.pelrolia.ev.ui.chat.adapter;

import app.friend.cache.FriendCacheManager;
import app.nav.UserSession;

class DeleteSuccessRunnable implements Runnable {
    private final DeleteContactCallback callback;

    DeleteSuccessRunnable(DeleteContactCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Stays null if the lookup throws, and since equals against null is false, the loop then
        // removes no id.
        String friendId = null;
        // Exceptions from the lookup, the session user or the cache are swallowed so that the list
        // update still runs.
        try {
            friendId = callback.confirmListener.listener.adapter.groups.get(callback.confirmListener.listener.position).getmList().get(callback.confirmListener.position);
            FriendCacheManager.removeFriend(friendId,
                    UserSession.getUser(callback.confirmListener.listener.adapter.context).getUserId(), callback.confirmListener.listener.adapter.context);

        } catch (Exception e) {

        }

        // Drop the deleted friend from its group, and the group itself once it is empty
        for (int i = 0; i < callback.confirmListener.listener.adapter.groups.size(); i++) {
            for (int j = 0; j < callback.confirmListener.listener.adapter.groups.get(i).getmList().size(); j++) {
                if (callback.confirmListener.listener.adapter.groups.get(i).getmList().size() > 0
                        && callback.confirmListener.listener.adapter.groups.get(i).getmList().get(j).equals(friendId)) {
                    callback.confirmListener.listener.adapter.groups.get(i).getmList().remove(j);
                    break;
                }
            }

            // Only the first emptied group is removed before the scan stops. For example, with
            // groups A=[x] and B=[y], deleting x empties A, removes it and breaks before B.
            if (callback.confirmListener.listener.adapter.groups.get(i).getmList().size() == 0) {
                callback.confirmListener.listener.adapter.groups.remove(i);
                break;
            }
        }

        callback.confirmListener.listener.adapter.notifyDataSetChanged();

        callback.confirmListener.menuBridge.closeMenu();
    }
}
