/*
 * Lets the user name a new group and creates it with the member ids passed in the "names" intent
 * extra. The create button is active only while the name field holds text, and the field accepts
 * at most 15 characters. createGroup sends an asynchronous create request, and both callbacks
 * switch to runOnUiThread before they touch the UI. On success it opens the new group chat, posts
 * UpdataMsg on EventBus and closes the screen; on failure it shows the SDK's message and stays
 * open.
 */
package com.pelrolia.ev.ui.chat;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import chen.lion.hilib.view.bind.HiView;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.UpdataMsg;
import com.pelrolia.ev.ui.view.FindButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateGroupActivity extends CheryBaseActivity {

    @HiView(R.id.tv_input_name)
    public EditText nameInput;

    @HiView(R.id.btn_input_clean)
    public ImageView clearButton;

    @HiView(R.id.btn_create_group)
    public FindButton createButton;

    public List<String> memberNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    public void initData() {
        showEmptyState("群名称", null);
        nameInput.setHint("请输入群名称");

        // The list from the caller replaces the empty default and becomes the group's initial
        // members.
        memberNames = getIntent().getStringArrayListExtra("names");

        createButton.setText("创建群聊");

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameInput.setText("");
            }
        });

        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-checks the length, so clearing the field with the clean button
                // also deactivates the create button.
                if(s.length() > 0)
                    createButton.setActiveState(true);
                else
                    createButton.setActiveState(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // LengthFilter drops input past 15 characters, including pasted text, which is cut to fit.
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        createButton.setOnClickListener((View view) -> createGroup(view));

    }

    private void createGroup(View view) {
        // An empty name stops here whatever the button's active state is.
        if(nameInput.getText().toString().length() == 0)
            return;
        EMGroupOptions option = new EMGroupOptions();
        // Caps the group at 200 members, and the private style still lets members invite others.
        option.maxUsers = 200;
        option.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
        // Example: three names give a three-slot array, filled in list order by toArray.
        String[] names = new String[memberNames.size()];
        memberNames.toArray(names);
        // The arguments are the typed name, an empty description, the member array, an empty
        // invite reason and the options built above.
        EMClient.getInstance().groupManager().asyncCreateGroup(nameInput.getText().toString(), "", names, "", option, new EMValueCallBack<EMGroup>() {
            @Override
            public void onSuccess(EMGroup emGroup) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("创建群聊成功");
                        // Opening the chat, posting UpdataMsg so listeners can refresh, and then
                        // finishing means Back from the new chat skips this screen.
                        ChatActivity.startGroupChat(emGroup.getGroupId(), emGroup.getGroupName(), context);
                        EventBus.getDefault().post(new UpdataMsg());
                        finish();
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("创建群聊失败：" + s);
                    }
                });
            }
        });
    }
}
