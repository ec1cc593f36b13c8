/*
 * After a successful delete, on the main thread, it clears the friend from the friend cache,
 * removes the cached user's id from the groups, refreshes the outer adapter and closes the swiped
 * menu.
 */
package com.pelrolia.ev.ui.chat.adapter;

import app.friend.cache.FriendCacheManager;
import app.nav.UserSession;

class RemoveSuccessRunnable implements Runnable {
    final RemoveContactCallback callback;

    RemoveSuccessRunnable(RemoveContactCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The cache entry is found by group and item index, while the loop below matches by
            // the cached user id. Any exception here is swallowed so that the list update still
            // runs.
            FriendCacheManager.removeFriend(callback.confirmListener.listener.adapter.groups.get(callback.confirmListener.listener.position).getmList().get(callback.confirmListener.position),
                    UserSession.getUser(callback.confirmListener.listener.adapter.context).getUserId(), callback.confirmListener.listener.adapter.context);

        } catch (Exception e) {

        }

        // Drop the deleted friend from its group, and the group itself once it is empty
        for (int i = 0; i < callback.confirmListener.listener.adapter.groups.size(); i++) {
            for (int j = 0; j < callback.confirmListener.listener.adapter.groups.get(i).getmList().size(); j++) {
                if (callback.confirmListener.listener.adapter.groups.get(i).getmList().size() > 0
                        && callback.confirmListener.listener.adapter.groups.get(i).getmList().get(j).equals(callback.confirmListener.user.getUserId())) {
                    callback.confirmListener.listener.adapter.groups.get(i).getmList().remove(j);
                    break;
                }
            }

            // At most one emptied group is removed before the scan stops. For example, with groups
            // A=[x] and B=[y], deleting x removes A and leaves B unchecked.
            if (callback.confirmListener.listener.adapter.groups.get(i).getmList().size() == 0) {
                callback.confirmListener.listener.adapter.groups.remove(i);
                break;
            }

        }


        callback.confirmListener.listener.adapter.notifyDataSetChanged();

        callback.confirmListener.menuBridge.closeMenu();
    }
}
