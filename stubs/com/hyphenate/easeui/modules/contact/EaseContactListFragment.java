// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): lists the logged-in user's contacts.
package com.hyphenate.easeui.modules.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;

public class EaseContactListFragment extends Fragment {
    public Context mContext;
    public EaseContactLayout contactLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contactLayout = new EaseContactLayout(inflater.getContext());
        return contactLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            contactLayout.getContactList().setData(EMClient.getInstance().contactManager().getContactsFromLocal());
        } catch (HyphenateException e) {
            contactLayout.getContactList().setData(new ArrayList<>());
        }
    }
}
