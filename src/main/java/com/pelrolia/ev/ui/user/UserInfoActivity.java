/*
 * Fetches the home page for the "userid" extra and shows the avatar, the name and the id prefixed
 * with "ID:". Errors are ignored. The static helper launches NewUserActivity, not this class,
 * passing the id under the same "userid" key.
 */
package com.pelrolia.ev.ui.user;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.UserPostBean;

import app.nav.ImageLoader2;
import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

public class UserInfoActivity extends CheryBaseActivity {
    @HiView(R.id.avatarImage)
    public ImageView avatarImage;
    @HiView(R.id.name)
    public TextView nameText;

    @HiView(R.id.userId)
    public TextView userIdText;

    public String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        showEmptyState("", null);
        userId = getIntent().getStringExtra("userid");
        ApiClient.getUserHomePage(userId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String t) {
                UserPostBean bean = new Gson().fromJson(t, UserPostBean.class);
                // Only the bean and its data are checked; getUser() must be non-null in any
                // response that carries data.
                if (bean != null && bean.getData() != null) {
                    ImageLoader2.loadImage(UserInfoActivity.this.context, bean.getData().getUser().getAvatarUrl(),avatarImage);
                    nameText.setText(bean.getData().getUser().getName());
                    userIdText.setText("ID:" + bean.getData().getUser().getUserId());
                }
            }

            @Override
            public void onError(int errorcode, String message) {

            }
        });
    }

    /**
     * The id given here reaches NewUserActivity as the "userid" extra.
     */
    public static void startNewUserActivity(String userId,Context context){
        Intent intent = new Intent(context,NewUserActivity.class);
        intent.putExtra("userid",userId);
        context.startActivity(intent);
    }
}
