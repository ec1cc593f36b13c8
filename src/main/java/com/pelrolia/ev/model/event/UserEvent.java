package com.pelrolia.ev.model.event;

import com.pelrolia.ev.model.UserClass;

/**
 * Posted on the EventBus when the stored user changes.
 */
public class UserEvent {
    public final UserClass.DataBean.UserBean user;

    public UserEvent(UserClass.DataBean.UserBean user) {
        this.user = user;
    }
}
