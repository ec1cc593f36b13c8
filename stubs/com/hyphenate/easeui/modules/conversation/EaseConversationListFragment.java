// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): a fragment around an EaseConversationListLayout (its own, or the one in the layout that
// getLayoutId names); row clicks reach onItemClick.
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

public class EaseConversationListFragment extends Fragment implements EaseConversationListLayout.OnItemClickListener {
    public Context mContext;
    public EaseConversationListLayout conversationListLayout;

    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = getLayoutId() != 0 ? inflater.inflate(getLayoutId(), container, false) : null;
        conversationListLayout = find(root);
        if (conversationListLayout == null) {
            conversationListLayout = new EaseConversationListLayout(inflater.getContext());
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).addView(conversationListLayout);
            } else {
                root = conversationListLayout;
            }
        }
        conversationListLayout.setOnItemClickListener(this);
        return root;
    }

    private static EaseConversationListLayout find(View view) {
        if (view instanceof EaseConversationListLayout) return (EaseConversationListLayout) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EaseConversationListLayout found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        conversationListLayout.loadDefaultData();
    }

    @Override
    public void onItemClick(View view, int position, EaseConversationInfo data) {
    }
}
