/*
 * Registers an account with phone, SMS code and password, then signs in with the same credentials
 * and opens MainActivity. initData wires focus styling, the password toggle, the code timer and
 * the license links. One TextWatcher activates the register button when all three fields are
 * non-empty and clears the error view. onRegisterClick validates input, starts loading and calls
 * signinByPhone; a response with data hands over to performLogin, which keeps loading until its
 * onLoadComplete. onSendCodeClick starts the countdown only when the server result code is 0.
 */
package com.pelrolia.ev.ui.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.lib.netcore.listenter.RequestListener;
import com.blankj.utilcode.util.RegexUtils;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.TimeTextView;
import com.pelrolia.ev.ui.web.WebActivity;

import braderia.net.api.ApiClient;
import app.main.common.module.login.LoginResponseHandler;
import app.nav.ToastUtil;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

public class RegActivity extends CheryBaseActivity {

    @HiView(R.id.mEtPhone)
    public EditText phoneInput;

    @HiView(R.id.cbAgreement)
    public CheckBox agreeCheckBox;

    @HiView(R.id.mEtPassword)
    public EditText passwordInput;

    @HiView(R.id.tvPhoneTips)
    public ImageView phoneIcon;

    @HiView(R.id.tvPasswordTips)
    public ImageView passwordIcon;

    @HiView(R.id.etMsgCode)
    public EditText codeInput;

    @HiView(R.id.tvMsgCodeTips)
    public ImageView codeIcon;

    @HiView(R.id.btnSignUp)
    public FindButton registerButton;

    @HiView(R.id.tvPasswordSwitch)
    public ImageView passwordToggle;

    @HiView(R.id.mTimeCodeBtn)
    public TimeTextView codeTimer;

    /**
     * Starts true, so the first tap of passwordToggle reveals the password.
     */
    public boolean isPasswordHidden = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    public void initData() {
        showEmptyState("注册", null);

        phoneInput.setOnFocusChangeListener((view, b) -> onPhoneFocusChanged(view, b));

        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPasswordHidden) {
                    isPasswordHidden = false;
                    passwordToggle.setImageResource(R.mipmap.ic_cb_open);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isPasswordHidden = true;
                    passwordToggle.setImageResource(R.mipmap.ic_cb_close);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        phoneInput.addTextChangedListener(inputWatcher);
        passwordInput.addTextChangedListener(inputWatcher);
        codeInput.addTextChangedListener(inputWatcher);

        codeInput.setOnFocusChangeListener((view, b) -> onCodeFocusChanged(view, b));

        passwordInput.setOnFocusChangeListener((view, b) -> onPasswordFocusChanged(view, b));

        registerButton.setOnClickListener(view -> onRegisterClick(view));

        codeTimer.setOnClickListener(view -> onSendCodeClick(view));

        // Restores the clickable look that onSendCodeClick greys out after a response, and
        // relabels the timer so the user can request another code.
        codeTimer.setOTimeEndListener(new TimeTextView.TimeEndListener() {
            @Override
            public void onEnd() {
                codeTimer.setText("重新获取");
                codeTimer.setTextColor(0xFF3BBECC);
                codeTimer.setBackgroundResource(R.drawable.shape_codebtn);
            }
        });

        findViewById(R.id.tvProtocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start("https://app.example/license/policy/", "隐私协议", context);
            }
        });

        findViewById(R.id.tvCarTerms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start("https://app.example/license/license/", "用户协议", context);
            }
        });
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            phoneInput.setTextColor(Color.parseColor("#3BBECC"));
            phoneIcon.setImageResource(R.mipmap.ic_phone_focus);
        } else {
            phoneInput.setTextColor(Color.parseColor("#BFBFBF"));
            phoneIcon.setImageResource(R.mipmap.ic_phone);
        }
    }

    private void onCodeFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            codeInput.setTextColor(Color.parseColor("#3BBECC"));
            codeIcon.setImageResource(R.mipmap.ic_msg_focus);
        } else {
            codeInput.setTextColor(Color.parseColor("#BFBFBF"));
            codeIcon.setImageResource(R.mipmap.ic_msg);
        }
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            passwordInput.setTextColor(Color.parseColor("#3BBECC"));
            passwordIcon.setImageResource(R.mipmap.ic_password_focus);
        } else {
            passwordInput.setTextColor(Color.parseColor("#BFBFBF"));
            passwordIcon.setImageResource(R.mipmap.ic_password);
        }
    }

    /**
     * The password rule is checked first. A failure shows the error view rather than a toast, and
     * the watcher hides that view again on the next edit.
     */
    private void onRegisterClick(View v) {
        final String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        final String password = passwordInput.getText().toString();

        if (!CheryBaseActivity.isValidPassword(password)) {
            showErrorView();
            return;
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        if (!agreeCheckBox.isChecked()) {
            showToast("请勾选用户协议！");
            return;
        }

        // Placed after validation, so repeated taps during a request are dropped silently.
        if (isLoading()) {
            return;
        }

        startLoading();

        // The same password value fills both password arguments.
        ApiClient.signinByPhone(phone, code, password, password, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onSuccess(String result) {
                // Loading stays on when data is present, because performLogin's onLoadComplete
                // hides it; every other branch hides it here. For example, a response whose data
                // is null shows its result message and leaves the user on this screen.
                UserClass uc = new Gson().fromJson(result, UserClass.class);
                if (uc != null) {
                    if (uc.getData() != null) {
                        performLogin(phone, password);
                    } else {
                        hideLoading();
                        showToast(uc.getResultMsg());
                    }
                } else {
                    hideLoading();
                }
                AppLog.e(result);
            }
        });
    }

    /**
     * Signs in with the credentials just registered. The success toast and the jump to
     * MainActivity are in onLoadComplete rather than onSuccess, so they run whenever the wrapped
     * handler calls onLoadComplete.
     */
    public final void performLogin(final String username, final String password) {
        ApiClient.loginByPhone(username, password, "", LoginResponseHandler.wrap(context, username, new RequestListener<String>() {
            @Override
            public void onSuccess(String body) {
                AppLog.e(body);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 2120 shows the server message as a long toast; other failures use the short
                // toast.
                if (code == 2120) {
                    ToastUtil.showToast(context, msg, Toast.LENGTH_LONG).show();
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onLoadComplete() {
                hideLoading();
                showToast("注册成功");
                openActivity(MainActivity.class);
            }
        }));
    }

    private void onSendCodeClick(View v) {
        String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        // The shared loading state blocks sending a code while any request of this screen is
        // running, including registration.
        if (isLoading()) {
            return;
        }
        // Taps during the countdown are ignored. Here the countdown starts only after a response,
        // not before the request.
        if (codeTimer.isFinished()) {
            startLoading();
            ApiClient.sendAuthCodeWithUsage(phone, ApiClient.getCountryCode(context), "1", new ApiCallbacks.ApiCallback() {
                @Override
                public void onError(int code, String message) {
                    codeTimer.setTextColor(0xFF3BBECC);
                    codeTimer.setBackgroundResource(R.drawable.shape_codebtn);
                    hideLoading();
                }

                @Override
                public void onSuccess(String result) {
                    // The timer is greyed as soon as a successful response arrives, and the end
                    // listener from initData restores it.
                    codeTimer.setTextColor(0xFF999999);
                    codeTimer.setBackgroundResource(R.drawable.shape_code_disablebtn);
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    hideLoading();
                    // Result code 0 shows a toast and starts a 60-step countdown. Any other code
                    // shows the server message without a countdown.
                    if (bean.getResultCode() == 0) {
                        //开始倒计时
                        showToast("验证码已发送");
                        codeTimer.startCountdown(60);
                    } else {
                        showToast(bean.getResultMsg());
                    }
                }
            });
        }
    }

    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only non-emptiness is checked, with no 8-character password minimum as on the login
            // screen. The error view is hidden on every edit.
            if (phoneInput.getText().toString().length() > 0
                    && passwordInput.getText().toString().length() > 0
                    && codeInput.getText().toString().length() > 0
                    ) {
                registerButton.setActive(true);
            } else {
                registerButton.setActive(false);
            }
            hideErrorView();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public boolean isImmersive() {
        return true;
    }
}
