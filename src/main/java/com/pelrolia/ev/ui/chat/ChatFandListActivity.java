/*
 * Supplies the activity_chat_fand_list layout; initData only reads ChatManager's shared contacts
 * list into a local variable and shows nothing from it.
 */
package com.pelrolia.ev.ui.chat;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.UserClass;

import java.util.List;

import braderia.net.api.ChatManager;

public class ChatFandListActivity extends CheryBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_fand_list;
    }

    @Override
    public void initData() {

        List<UserClass.DataBean.UserBean> contacts = ChatManager.contacts;
    }
}
