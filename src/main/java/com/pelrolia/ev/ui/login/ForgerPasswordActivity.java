/*
 * Resets a forgotten password from the phone number, an SMS code, a new password and its
 * confirmation. initData wires focus restyling for four inputs, show/hide toggles for both
 * password fields, a watcher that clears the password-format error, the submit handler and the
 * get-code handler. Get-code sends an SMS request and starts the 60-second countdown only when the
 * server answers with a zero result code. Submit validates every field in a fixed order and calls
 * ApiClient.forgetPassword, closing the screen on success. Both requests use the same loading
 * flag, so while one is pending, taps on the other button are ignored.
 */
package com.pelrolia.ev.ui.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.RegexUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.ui.view.TimeTextView;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks.ApiCallback;
import lib.core.common.log.AppLog;

public class ForgerPasswordActivity extends CheryBaseActivity {
    @HiView(R.id.edit_phone)
    public EditText phoneEdit;
    @HiView(R.id.img_device)
    public ImageView phoneIcon;
    @HiView(R.id.edit_new_password)
    public EditText newPwdEdit;
    @HiView(R.id.img_new_password)
    public ImageView newPwdIcon;
    @HiView(R.id.img_pwd_visible)
    public ImageView pwdVisibleIcon;
    @HiView(R.id.edit_confirm_new_password)
    public EditText confirmPwdEdit;
    @HiView(R.id.img_confirm_code)
    public ImageView confirmPwdIcon;
    @HiView(R.id.img_confirm_visible)
    public ImageView confirmPwdVisibleIcon;
    @HiView(R.id.edit_code)
    public EditText codeEdit;
    @HiView(R.id.img_code)
    public ImageView codeIcon;
    @HiView(R.id.tv_sendcode)
    public TimeTextView codeTimer;

    /**
     * Both flags start true, so the first tap on each eye icon reveals that field's text; each
     * flag is flipped together with its icon and transformation method to keep the three in step.
     */
    public boolean passwordHidden = true;
    public boolean confirmPasswordHidden = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_forger_password;
    }

    @Override
    public void initData() {
        showEmptyState("忘记密码",null);

       phoneEdit.setOnFocusChangeListener((view, hasFocus) -> onPhoneFocusChange(view, hasFocus));

        pwdVisibleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HideReturnsTransformationMethod shows the characters as typed, and
                // PasswordTransformationMethod masks them. Changing only the method keeps the
                // entered text.
                if(passwordHidden) {
                    passwordHidden = false;
                    pwdVisibleIcon.setImageResource(R.mipmap.icon_yanjing);
                    newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordHidden = true;
                    pwdVisibleIcon.setImageResource(R.mipmap.icon_bukejianyanjing);
                    newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        confirmPwdVisibleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as above, but for the confirmation field, with its own flag.
                if(confirmPasswordHidden) {
                    confirmPasswordHidden = false;
                    confirmPwdVisibleIcon.setImageResource(R.mipmap.icon_yanjing);
                    confirmPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordHidden = true;
                    confirmPwdVisibleIcon.setImageResource(R.mipmap.icon_bukejianyanjing);
                    confirmPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        newPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit of the new password hides the format error that submit shows. Edits to
                // the other fields do not.
                hideErrorView();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        codeEdit.setOnFocusChangeListener((view, hasFocus) -> onCodeFocusChange(view, hasFocus));

        newPwdEdit.setOnFocusChangeListener((view, hasFocus) -> onNewPwdFocusChange(view, hasFocus));

        confirmPwdEdit.setOnFocusChangeListener((view, hasFocus) -> onConfirmPwdFocusChange(view, hasFocus));

        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = phoneEdit.getText().toString();
                String code = codeEdit.getText().toString();
                String password = newPwdEdit.getText().toString();
                String confirmPwd = confirmPwdEdit.getText().toString();

                // The order of these checks decides which message the user sees. For example,
                // phone "123" with every other field valid passes all the earlier checks and fails
                // only the phone-format check at the end.
                if(TextUtils.isEmpty(phone)) {
                    showToast("手机号未输入");
                    return;
                }

                if(TextUtils.isEmpty(code)) {
                    showToast("验证码未输入");
                    return;
                }

                if(TextUtils.isEmpty(password)) {
                    showToast("密码未输入");
                    return;
                }

                // A bad password format shows the error view instead of a toast. That view stays
                // visible until the new-password watcher clears it on the next edit.
                if(!isValidPassword(password)) {
                    showErrorView();
                    return;
                }

                if(TextUtils.isEmpty(confirmPwd)) {
                    showToast("请再次确认密码");
                    return;
                }

                // equals is an exact, case-sensitive comparison, so "Abc1" and "abc1" count as a
                // mismatch.
                if(!confirmPwd.equals(password)) {
                    showToast("两次密码输入不一致");
                    return;
                }

                if(!RegexUtils.isMobileSimple(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                // This guard also returns while a get-code request is pending, because both
                // handlers use the same loading state.
                if(isLoading()) return;
                startLoading();
                ApiClient.forgetPassword(phone, code, password, confirmPwd,new ApiCallback() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // On failure only the loading state is cleared, with no message, so the
                        // user can submit again.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Gson gson = new Gson();
                        // A zero result code shows success and calls finish to close this screen;
                        // any other code shows the server message and keeps the form filled.
                        UserClass userClass = gson.fromJson(response,UserClass.class);
                        if(userClass.getResultCode() == 0) {
                            showToast("密码修改成功");
                            finish();
                        } else {
                            showToast(userClass.getResultMsg());
                        }
                    }
                });
            }
        });

        codeTimer.setOnClickListener((view) -> onGetCodeClick(view));

    }

    private void onPhoneFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            phoneEdit.setTextColor(Color.parseColor("#3BBECC"));
            phoneIcon.setImageResource(R.mipmap.phone_icon_blue);
        } else {
            phoneEdit.setTextColor(Color.parseColor("#BFBFBF"));
            phoneIcon.setImageResource(R.mipmap.phone_icon_grey);
        }
    }

    private void onCodeFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            codeEdit.setTextColor(Color.parseColor("#3BBECC"));
            codeIcon.setImageResource(R.mipmap.code_lock_blue);
        } else {
            codeEdit.setTextColor(Color.parseColor("#BFBFBF"));
            codeIcon.setImageResource(R.mipmap.code_lock_grey);
        }
    }

    public boolean isOptionEnabled() {
        return true;
    }

    /**
     * Both password fields use the same pair of icons for the focused and unfocused states.
     */
    private void onNewPwdFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            newPwdEdit.setTextColor(Color.parseColor("#3BBECC"));
            newPwdIcon.setImageResource(R.mipmap.icon_password_blue);
        } else {
            newPwdEdit.setTextColor(Color.parseColor("#BFBFBF"));
            newPwdIcon.setImageResource(R.mipmap.icon_password_grey);
        }
    }

    private void onConfirmPwdFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            confirmPwdEdit.setTextColor(Color.parseColor("#3BBECC"));
            confirmPwdIcon.setImageResource(R.mipmap.icon_password_blue);
        } else {
            confirmPwdEdit.setTextColor(Color.parseColor("#BFBFBF"));
            confirmPwdIcon.setImageResource(R.mipmap.icon_password_grey);
        }
    }

    /**
     * Validation matches the send-code path in the bind screen, but the countdown starts only
     * after the server accepts the request.
     */
    private void onGetCodeClick(View view) {
        String phone = phoneEdit.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }

        if(!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        // Returns early while a request is pending or the countdown is still running, so repeated
        // taps send nothing.
        if(isLoading() || !codeTimer.isFinished()) return;
        startLoading();

        if(codeTimer.isFinished()) {
            // The usage argument "2" is sent exactly as written, alongside the phone number and
            // the context's country code.
            ApiClient.sendAuthCodeWithUsage(phone,ApiClient.getCountryCode(context),"2",new ApiCallback() {

                @Override
                public void onFailure(int errCode, String errMsg) {
                    // 短信验证码发送失败回调
                    AppLog.log(errMsg);
                    // Clearing loading without starting the countdown lets the user tap again
                    // right away after a failed request.
                    hideLoading();
                }

                @Override
                public void onSuccess(String response) {
                    // 短信验证码发送成功回调
                    AppLog.log(response);
                    hideLoading();
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(response,BaseBean.class);
                    // A non-zero result code shows the server message and leaves the timer idle,
                    // so the user can ask for a code again without waiting 60 seconds.
                    if(baseBean.getResultCode() == 0) {
                        showToast("验证码已发送");
                        codeTimer.startCountdown(60); //60秒倒计时
                    } else {
                        showToast(baseBean.getResultMsg());
                    }
                }
            });
        }
    }
}
