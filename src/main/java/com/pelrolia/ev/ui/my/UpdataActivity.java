/*
 * Lets the signed-in user change their password. All three password fields use the same focus
 * styling, and any edit to the new password hides the error view. The submit handler validates in
 * a fixed order and stops at the first failure. Only then does it send the user id with the old
 * and new passwords; result code 0 closes the page, and any other code shows the server's message.
 */
package com.pelrolia.ev.ui.my;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.UserClass;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

/*********
 * 修改密码页面
 *******************************/
public class UpdataActivity extends CheryBaseActivity {

    @HiView(R.id.edit_password_old)
    public EditText oldPasswordInput;
    @HiView(R.id.edit_password_old_show)
    public ImageView oldPasswordIcon;
    @HiView(R.id.edit_password_new)
    public EditText newPasswordInput;
    @HiView(R.id.edit_password_new_show)
    public ImageView newPasswordIcon;
    @HiView(R.id.edit_password_again)
    public EditText confirmPasswordInput;
    @HiView(R.id.edit_password_again_show)
    public ImageView confirmPasswordIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updata;
    }

    @Override
    public void initData() {
        showEmptyState("修改密码", null);
        oldPasswordInput.setOnFocusChangeListener(this::onOldPasswordFocus);
        newPasswordInput.setOnFocusChangeListener(this::onNewPasswordFocus);
        confirmPasswordInput.setOnFocusChangeListener(this::onConfirmPasswordFocus);
        // Any change to the new password clears the error left by a failed format check, so the
        // error never outlives the text it refers to.
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorView();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.btn_update_password).setOnClickListener(this::submitPasswordChange);

    }

    /**
     * A focused field gets one text colour and the ic_password icon, and an unfocused one gets the
     * other colour and ic_password_show; the next two handlers do the same for their own fields.
     */
    private void onOldPasswordFocus(View v, boolean hasFocus) {

        if (hasFocus) {
            oldPasswordInput.setTextColor(Color.parseColor("#3BBECC"));
            oldPasswordIcon.setImageResource(R.mipmap.ic_password

                    );
        } else {
            oldPasswordInput.setTextColor(Color.parseColor("#BFBFBF"));
            oldPasswordIcon.setImageResource(R.mipmap.ic_password_show);
        }
    }

    private void onNewPasswordFocus(View v, boolean hasFocus) {

        if (hasFocus) {
            newPasswordInput.setTextColor(Color.parseColor("#3BBECC"));
            newPasswordIcon.setImageResource(R.mipmap.ic_password

                    );
        } else {
            newPasswordInput.setTextColor(Color.parseColor("#BFBFBF"));
            newPasswordIcon.setImageResource(R.mipmap.ic_password_show);

        }
    }

    private void onConfirmPasswordFocus(View v, boolean hasFocus) {

        if (hasFocus) {
            confirmPasswordInput.setTextColor(Color.parseColor("#3BBECC"));
            confirmPasswordIcon.setImageResource(R.mipmap.ic_password

                    );
        } else {
            confirmPasswordInput.setTextColor(Color.parseColor("#BFBFBF"));
            confirmPasswordIcon.setImageResource(R.mipmap.ic_password_show);

        }
    }

    /**
     * Checks run in this order: old password present, new password present, new password passes
     * isValidPassword, confirmation present, confirmation equal to the new one. Only the format
     * check uses the error view; every other failure shows a toast.
     */
    private void submitPasswordChange(View v) {
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();


        if (TextUtils.isEmpty(oldPassword)) {
            showToast("旧密码未输入");
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            showToast("密码未输入");
            return;
        }
        // The text watcher on the new password field hides this error view again on the next edit.
        if (!CheryBaseActivity.isValidPassword(newPassword)) {
            showErrorView();
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            showToast("请再次确认密码");
            return;
        }

        if (!confirmPassword.equals(newPassword)) {
            showToast("两次密码输入不一致");
            return;
        }


        // The confirmation is not sent; only the old and new passwords go to the server, with the
        // user id.
        ApiClient.changePassword(getCurrentUser().getUserId(), oldPassword, newPassword, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                UserClass uc = new Gson().fromJson(response, UserClass.class);
                // The page closes only for result code 0; otherwise the server's result message is
                // shown and the user stays on the page to try again.
                if (uc.getResultCode() == 0) {
                    showToast("密码修改成功");
                    finish();
                } else {
                    showToast(uc.getResultMsg());
                }

            }

            @Override
            public void onFailure(int wrongCode, String reaseon) {
                // Failures of the request itself show one fixed message, whatever the code or
                // reason.
                showToast("密码修改失败");
            }
        });

    }
}
