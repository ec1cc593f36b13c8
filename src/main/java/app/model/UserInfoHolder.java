/*
 * Wraps one user bean together with an active flag that starts true.
 */
package app.model;

import com.pelrolia.ev.model.UserClass;

public class UserInfoHolder {
    public UserClass.DataBean.UserBean user;
    public boolean active = true;
    public UserInfoHolder(UserClass.DataBean.UserBean user) {
        this.user = user;
    }
}
