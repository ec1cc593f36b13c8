// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): the contact screen's layout, holding the contact list.
package com.hyphenate.easeui.modules.contact;

import android.content.Context;
import android.widget.LinearLayout;

public class EaseContactLayout extends LinearLayout {
    private final EaseContactListLayout contactList;

    public EaseContactLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        contactList = new EaseContactListLayout(context);
        addView(contactList);
    }

    public EaseContactListLayout getContactList() {
        return contactList;
    }
}
