/*
 * Looks up a user by id through ApiClient and then offers either a friend request or, for an
 * existing contact, a link to the profile. initData saves the add button's original label,
 * background, text colors and click listener, then waits for the keyboard's search action. A
 * successful lookup stores userInfo, shows the avatar and name, and calls refreshFriendState. That
 * method fetches the contact list from the server and either restyles the button for a contact or
 * restores the saved look, then shows the result row. userInfo is shared state: the button
 * listeners and refreshFriendState all read the latest search result from it.
 */
package com.pelrolia.ev.ui.chat;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.UserInfo;
import com.pelrolia.ev.ui.user.UserInfoActivity;
import com.pelrolia.ev.ui.view.FindButton;

import braderia.net.api.ApiClient;
import app.nav.ImageLoader2;
import lib.core.common.log.AppLog;

import lib.core.common.callback.ApiCallbacks;

import java.util.List;

public class FindUserActivity extends CheryBaseActivity {

    @HiView(R.id.et_username)
    public EditText searchInput;

    @HiView(R.id.iv_avatar)
    public ImageView avatarView;

    @HiView(R.id.tv_username)
    public TextView nameView;

    @HiView(R.id.ll_result_friend)
    public LinearLayout resultLayout;

    @HiView(R.id.btn_find)
    public FindButton addButton;


    @Override
    public int getLayoutId() {
        return R.layout.activity_find_user;
    }
    /**
     * Overwritten by every parsed search response, including ones whose result code is not 0.
     */
    public UserInfo userInfo;
    /**
     * These four hold the button's non-contact look and behavior, taken in initData before
     * anything changes it, so that a later non-contact result can undo a contact result's styling.
     */
    private View.OnClickListener addListener;
    private CharSequence addLabel;
    private Drawable addBackground;
    private ColorStateList addTextColors;
    public void refreshFriendState() {
        // Hides the add button when the found id is the current user's id, as when
        // searching for oneself.
        if(userInfo.getData().getUserId().equals(getCurrentUser().getUserId())) {
            addButton.setVisibility(View.INVISIBLE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }
        try {
            // The contact check runs against the server's list, and the UI updates are moved onto
            // the UI thread with runOnUiThread.
            EMClient.getInstance().contactManager().aysncGetAllContactsFromServer(new EMValueCallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> emContacts) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boolean isFriend = false;
                            // A plain scan: once a match sets isFriend, later names cannot clear
                            // it.
                            for (String userName: emContacts
                            ) {
                                // Contacts are compared with the found user's id.
                                if(userName.equals(userInfo.getData().getUserId()))
                                    isFriend = true;
                            }
                            // A request sent for an earlier result left the button inactive.
                            addButton.setActiveState(true);
                            if(isFriend){
                                addButton.setText("查看");
                                addButton.setBackgroundResource(R.drawable.bg_find_user_found);
                                addButton.setTextColor(Color.parseColor("#ff3bbecc"));
                                // For a contact, the add-request listener set in initData is
                                // replaced by one that opens the profile. Non-contacts get the
                                // add-request listener back.
                                addButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UserInfoActivity.startNewUserActivity(userInfo.getData().getUserId(), context);
                                    }
                                });
                            } else {
                                // Example: search a contact, then a non-contact; without this
                                // restore the second result would keep the view label, colors and
                                // profile listener.
                                addButton.setText(addLabel);
                                addButton.setBackground(addBackground);
                                addButton.setTextColor(addTextColors);
                                addButton.setOnClickListener(addListener);
                            }
                            // The result row appears only after the contact check succeeds; the
                            // empty onError leaves the row and the button as they were.
                            resultLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {

                }
            });
            List<String> friendsList = EMClient.getInstance().contactManager().getContactsFromLocal();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void initData() {
        // Starts active so the first found non-contact can be sent a request.
        addButton.setActiveState(true);
        showEmptyState("添加好友", null);
        // Captured before the listener below is set and before any search can restyle the button.
        addLabel = addButton.getText();
        addBackground = addButton.getBackground();
        addTextColors = addButton.getTextColors();
        addListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Needs a finished search, because userInfo is set only in the search
                    // callback. If addContact throws, the button keeps its state and the error is
                    // shown.
                    EMClient.getInstance().contactManager().addContact(userInfo.getData().getUserId(), "请求添加您为好友");
                    // After a request is sent, the button goes inactive with a sent label until
                    // the next search's refreshFriendState resets it.
                    addButton.setActiveState(false);
                    addButton.setText("已申请");
                    showToast("申请已发送");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }
        };
        addButton.setOnClickListener(addListener);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the keyboard's search action starts a lookup; returning false
                        // leaves the event unconsumed, so the editor's default handling still
                        // runs.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            ApiClient.getUserProfileById(searchInput.getText().toString(), new ApiCallbacks.ApiCallback() {
                                @Override
                                public void onError(int code, String reason) {
                                    // A failed request is only logged; the screen keeps the
                                    // previous result.
                                    AppLog.e(reason);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    userInfo = new Gson().fromJson(data, UserInfo.class);
                                    // Guards against Gson giving no object for the response body.
                                    if(userInfo != null) {
                                        // Result code 0 means the lookup succeeded; any other code
                                        // shows the server's message, while the views keep the
                                        // previous result and userInfo already holds the failed
                                        // response.
                                        if (userInfo.getResultCode() == 0) {
                                            ImageLoader2.loadImageWithPlaceholder(context, userInfo.getData().getAvatar(), R.mipmap.place_holder, avatarView);
                                            nameView.setText(userInfo.getData().getUserName());
                                            refreshFriendState();
                                        } else {
                                            showToast(userInfo.getResultMsg());
                                        }
                                    }
                                }
                            });
                        }
                        return false;
                    }
                });
    }
}
