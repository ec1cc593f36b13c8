// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): gives the profile of a user name.
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

public interface EaseUserProfileProvider {
    EaseUser getUser(String username);
}
