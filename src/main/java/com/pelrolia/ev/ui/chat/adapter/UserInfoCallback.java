/*
 * Parses a home-page reply with Gson. When the reply carries a user, it fills the waiting row and
 * wires the name to a chat and the avatar to the user page. The profile is also cached under the
 * id at position, so later binds skip the request.
 */
package com.pelrolia.ev.ui.chat.adapter;

import com.google.gson.Gson;
import com.pelrolia.ev.model.UserPostBean;

import lib.core.common.callback.ApiCallbacks;

import app.friend.cache.FriendCacheManager;
import app.nav.ImageLoader2;

/**
 * Fills the holder captured when the request was made, if it is still bound to the same
 * position. Position indexes the adapter's id list.
 */
class UserInfoCallback extends ApiCallbacks.ApiCallback {
    final ChatUserInfoAdapter adapter;
    final ChatUserInfoAdapter.ViewHolder holder;
    final int position;

    public UserInfoCallback(ChatUserInfoAdapter adapter, ChatUserInfoAdapter.ViewHolder holder, int position) {

        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onSuccess(String data) {
        UserPostBean bean = new Gson().fromJson(data, UserPostBean.class);
        if (bean != null) {
            // A reply without a user leaves the row blank and caches nothing.
            if (bean.getData().getUser() == null){
                return;
            }
            // A recycled holder reports another position, or NO_POSITION while unbound, and then
            // only the cache is updated.
            if (holder.getAdapterPosition() == position) {
                holder.nameView.setText(bean.getData().getUser().getName());
                ImageLoader2.loadImage(adapter.context, bean.getData().getUser().getAvatarUrl(), holder.avatarView);

                holder.nameView.setOnClickListener(new UserNameClickListener(this, bean));

                holder.avatarView.setOnClickListener(new AvatarClickListener(this));
            }

            FriendCacheManager.saveUserInfo(adapter.userIds.get(position), bean.getData().getUser(), adapter.context);

        }
    }

    @Override
    public void onError(int errcode, String errMessage) {

    }
}
