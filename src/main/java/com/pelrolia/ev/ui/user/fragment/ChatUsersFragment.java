/*
 * Customizes how the chat library's contact list looks and, on a worker thread, loads the full
 * contact list from the chat server into a public field.
 */
package com.pelrolia.ev.ui.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.modules.contact.EaseContactListFragment;
import com.hyphenate.easeui.modules.contact.EaseContactListLayout;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.exceptions.HyphenateException;
import com.pelrolia.ev.R;

import java.util.List;

public class ChatUsersFragment extends EaseContactListFragment {


    public List<String> contactsFromServer;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The server call blocks, so it runs off the main thread; contactsFromServer stays null
        // until the call returns, and also when it throws.
        new Thread(() -> { try {
            contactsFromServer = EMClient.getInstance().contactManager().getAllContactsFromServer();
        } catch (HyphenateException e) {
            e.printStackTrace();
        } }).start();

        EaseContactListLayout list = contactLayout.getContactList();
        // dip2px turns density-independent units into pixels, so 80 becomes 160 px at density 2.0;
        // the int cast drops any fraction.
        list.setItemHeight((int) EaseCommonUtils.dip2px(mContext, 80));
        list.setItemBackGround(ContextCompat.getDrawable(mContext, R.color.chat_user_item_bg));
        list.setAvatarShapeType(EaseImageView.ShapeType.ROUND);
        list.setAvatarRadius((int) EaseCommonUtils.dip2px(mContext, 5f));
        list.setHeaderBackGround(ContextCompat.getDrawable(mContext, R.color.white));
    }

}
