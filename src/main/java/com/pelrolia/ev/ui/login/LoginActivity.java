/*
 * Signs a user in by phone plus password, phone plus SMS code, or a WeChat authorization, then
 * opens a target screen. initData wires the widgets. A shared TextWatcher enables the sign-in
 * button from the phone field and currentInput, and its rule depends on loginMode: 1 for password,
 * 2 for code, 3 for a third-party result delivered through onNewIntent. The sign-in click
 * validates input, stores phone and calls ApiClient with a callback from buildLoginCallback. On
 * success that callback navigates using targetPage and needJump from initParams; on failure it
 * restores loginMode or opens AddUserActivity.
 */
package com.pelrolia.ev.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import chen.lion.hilib.view.bind.HiView;

import com.lib.netcore.listenter.RequestListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ThirdUserEntity;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.TimeTextView;
import com.pelrolia.ev.ui.web.WebActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import braderia.net.api.ApiClient;
import app.main.common.module.login.LoginResponseHandler;
import app.nav.ToastUtil;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

import java.io.Serializable;

/**
 * 登录页
 */
public class LoginActivity extends CheryBaseActivity {

    @HiView(R.id.mEtPhone)
    public EditText phoneInput;

    @HiView(R.id.mEtPassword)
    public EditText passwordInput;

    @HiView(R.id.tvPhoneTips)
    public ImageView phoneIcon;

    @HiView(R.id.tvPasswordTips)
    public ImageView passwordIcon;

    @HiView(R.id.tvPasswordSwitch)
    public ImageView passwordToggle;

    @HiView(R.id.etMsgCode)
    public EditText codeInput;

    @HiView(R.id.tvMsgCodeTips)
    public ImageView codeIcon;

    @HiView(R.id.btnSignIn)
    public FindButton loginButton;

    @HiView(R.id.switch_type_tv)
    public TextView switchModeText;

    @HiView(R.id.cbAgreement)
    public CheckBox agreeCheckBox;

    @HiView(R.id.mLayPassword)
    public FrameLayout passwordLayout;

    @HiView(R.id.mLayMsgCode)
    public FrameLayout codeLayout;

    @HiView(R.id.mTimeCodeBtn)
    public TimeTextView codeTimer;

    /**
     * Read from the launching intent by initParams, where it defaults to true. When false, a
     * successful login only sets RESULT_OK and finishes without opening any screen.
     */
    public boolean needJump = true;
    /**
     * 1 is password login, 2 is SMS-code login and 3 is a third-party login started from
     * onNewIntent. The switch text toggles only between 1 and 2; the sign-in click and the 2120
     * failure path fall back from 3 to the mode chosen by defaultPasswordMode.
     */
    public int loginMode = 1;
    /**
     * Screen to open after login; null means MainActivity. initParams accepts only a Serializable
     * that is a Class.
     */
    public Class targetPage;
    /**
     * Last view reported to focusListener. hideKeyboard uses its window token and does nothing
     * while it is null. Once initData has set all listeners, only the phone field's listener
     * forwards to focusListener.
     */
    public View focusedView;
    /**
     * Records whether the user was last in password mode (true) or code mode (false), so that
     * leaving mode 3 returns to that mode.
     */
    public boolean defaultPasswordMode = true;
    /**
     * Field whose length gates the sign-in button together with the phone: passwordInput in mode 1
     * and codeInput in mode 2. It keeps its last value in mode 3.
     */
    public EditText currentInput;
    /**
     * Phone of the request in flight. It is set right before the ApiClient call because
     * buildLoginCallback passes this field to LoginResponseHandler.wrap.
     */
    public String phone;
    /**
     * Third-party user taken from the new intent. It is passed to AddUserActivity when a mode-3
     * login fails with code 2101.
     */
    public ThirdUserEntity thirdUser;

    /** 焦点监听 */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            focusedView = v;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // Runs first, so targetPage and needJump are set before any listener can trigger a login.
        initParams();

        // A view keeps only its last focus listener, so this lambda is replaced further down by
        // one that also calls focusListener.
        phoneInput.setOnFocusChangeListener((view, b) -> onPhoneFocusChanged(view, b));

        // Flips between masked and plain text. isPasswordHidden starts true, so the first tap
        // reveals the password and shows the open icon.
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

        // One watcher serves all three fields because the button rule reads phoneInput and
        // currentInput directly rather than the edited text.
        phoneInput.addTextChangedListener(inputWatcher);
        passwordInput.addTextChangedListener(inputWatcher);
        codeInput.addTextChangedListener(inputWatcher);

        // The password and code listeners set here are replaced just below by the recoloring
        // lambdas. The combined phone listener is the one that stays.
        passwordInput.setOnFocusChangeListener(focusListener);
        phoneInput.setOnFocusChangeListener((view, b) -> {
            focusListener.onFocusChange(view, b);
            onPhoneFocusChanged(view, b);
        });
        codeInput.setOnFocusChangeListener(focusListener);

        // Matches the initial loginMode of 1, so the watcher checks the password length until the
        // mode is switched.
        currentInput=passwordInput;

        passwordInput.setOnFocusChangeListener((view, b) -> onPasswordFocusChanged(view, b));

        codeInput.setOnFocusChangeListener((view, b) -> onCodeFocusChanged(view, b));

        /** 注册按钮事件*/
        findViewById(R.id.btnSignUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RegActivity.class);
            }
        });
        //忘记密码
        findViewById(R.id.btnForgetPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(ForgerPasswordActivity.class);
            }
        });
        /** switch_type_tv */
        switchModeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loginMode == 1) {
                    // 密码切换为验证码
                    passwordLayout.setVisibility(View.INVISIBLE);
                    codeLayout.setVisibility(View.VISIBLE);
                    switchModeText.setText("密码登录");
                    currentInput= codeInput;
                    currentInput.setText("");
                    loginMode = 2;
                    defaultPasswordMode = false;
                } else if (loginMode == 2) {
                    // 验证码切换为密码
                    passwordInput.setText("");
                    passwordLayout.setVisibility(View.VISIBLE);
                    codeLayout.setVisibility(View.INVISIBLE);
                    loginMode = 1;
                    currentInput= passwordInput;
                    switchModeText.setText("验证码登录");
                    defaultPasswordMode = true;
                }
                // 密码登录时密码需超过7位
                int minLength = loginMode == 1 ? 7 : 0;

                // Recomputed here because the setText("") calls above fire the watcher before
                // loginMode is updated. For example, when switching from code to password, the
                // watcher still sees mode 2 and codeInput as currentInput. Right after a switch
                // the new field is empty, so the button goes inactive.
                if (phoneInput.getText().toString().length() > 0
                        && currentInput.getText().toString().length() > minLength) {
                    loginButton.setActive(true);
                } else {
                    loginButton.setActive(false);
                }
            }
        });
        /** done 按钮点击事件*/
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInput.getText().toString();
                String password = passwordInput.getText().toString();
                String code = codeInput.getText().toString();
                // Hides the keyboard only when focusedView has been set.
                hideKeyboard();
                // A pending mode 3 reverts to the user's last manual mode unless a third-party
                // login is still loading. If it is loading, the checks below still run and the
                // isLoading guard then stops the click.
                if (loginMode == 3 && !isLoading()) {
                    loginMode = defaultPasswordMode ? 1 : 2;
                }

                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }

                if (loginMode == 1) {
                    if (TextUtils.isEmpty(password)) {
                        showToast("请输入密码");
                        return;
                    }
                } else if (loginMode == 2) {
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                        return;
                    }
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                if (!agreeCheckBox.isChecked()) {
                    showToast("请勾选用户协议！");
                    return;
                }

                // Checked after validation, so a repeated tap during a request is dropped silently
                // while invalid input still shows a toast.
                if (isLoading()) {
                    return;
                }
                startLoading();
                // Must be stored before buildLoginCallback runs, because the callback wraps this
                // field's value.
                LoginActivity.this.phone = phone;
                if (loginMode == 1) {
                    ApiClient.loginByPhone(phone, password, "", buildLoginCallback());
                } else if (loginMode == 2) {
                    ApiClient.loginByAuthCode(phone, code, buildLoginCallback());
                }
            }
        });

        // 微信登陆
        findViewById(R.id.tvWeChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!agreeCheckBox.isChecked()) {
                    showToast("请勾选用户协议！");
                    return;
                }

                // The authorization request goes through the application's shared API object. The
                // agreement check above is its only precondition.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                BradeRiaApplication.getInstance().getWxApi().sendReq(req);
            }
        });

        codeTimer.setOnClickListener(v -> onSendCodeClick(v));

        findViewById(R.id.tvProtocol).setOnClickListener(v -> onPrivacyClick(v));

        findViewById(R.id.tvCarTerms).setOnClickListener(v -> onAgreementClick(v));
    }

    /**
     * A focused field gets the highlight color and focused icon, and a blurred one reverts. The
     * code and password handlers below follow the same pattern.
     */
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
     * 隐藏键盘
     */
    public void hideKeyboard() {
        if (focusedView == null) {
            return;
        }
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with the forced flag.
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 发送验证码.
     */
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
        // Taps while the countdown runs are ignored. The 60-step countdown starts before the
        // request returns, and onError only logs.
        if (codeTimer.isFinished()) {
            codeTimer.startCountdown(60);
            ApiClient.sendAuthCode(phone, ApiClient.getCountryCode(context), new ApiCallbacks.ApiCallback() {
                @Override
                public void onError(int type, String message) {
                    AppLog.e(message);
                }

                @Override
                public void onSuccess(String result) {
                    AppLog.e(result);
                    showToast("验证码已发送");
                }
            });
        }
    }

    /**
     * 隐私协议.
     */
    private void onPrivacyClick(View v) {
        WebActivity.start("https://app.example/license/policy/", "隐私协议", context);
    }

    /**
     * 用户协议.
     */
    private void onAgreementClick(View v) {
        WebActivity.start("https://app.example/license/license/", "用户协议", context);
    }

    /**
     * Initialized with the instance, so it is already true when initData runs.
     */
    public boolean isPasswordHidden = true;

    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // With minLength 7, a 7-character password keeps the button inactive and an
            // 8-character one activates it. In code mode any non-empty code is enough.
            int minLength = loginMode == 1 ? 7 : 0;
            if (phoneInput.getText().toString().length() > 0
                    && currentInput.getText().toString().length() > minLength) {
                loginButton.setActive(true);
            } else {
                loginButton.setActive(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 登录接口回调.
     */
    public final ApiCallbacks.ApiCallback buildLoginCallback() {
        // Builds a new callback per request. wrap receives the phone field as it is at build time,
        // so in mode 3 it gets whatever phone was last stored, which may be null.
        return LoginResponseHandler.wrap(context, phone, new RequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                showToast("登录成功！");
                if (needJump) {
                    Intent intent = new Intent();
                    Intent srcIntent = getIntent();
                    // With no target page, MainActivity opens with no action or data. With a
                    // target, the launching intent's action and data are copied onto the new
                    // intent.
                    Class cls = targetPage != null ? targetPage : MainActivity.class;
                    intent.setClass(LoginActivity.this, cls);
                    if (targetPage != null && srcIntent != null) {
                        intent.setAction(srcIntent.getAction());
                        intent.setData(srcIntent.getData());
                    }
                    ActivityUtils.startActivity(intent);
                }
                // Runs whether or not a screen was opened, so a caller expecting a result receives
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
                AppLog.e(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 2120 keeps this screen open, shows the server message as a long toast and
                // returns a mode-3 attempt to the manual mode.
                if (code == 2120) {
                    loginMode = defaultPasswordMode ? 1 : 2;
                    ToastUtil.showToast(LoginActivity.this, msg, Toast.LENGTH_LONG).show();
                } else {
                    // 第三方登录且账号未绑定时进入补充信息页
                    if (loginMode == 3) {
                        // Returns before the toast, so an unbound third-party account opens
                        // AddUserActivity with thirdUser and shows no message.
                        if (code == 2101) {
                            Intent intent = new Intent(context, AddUserActivity.class);
                            intent.putExtra("PARAMS_USER_ENTITY", thirdUser);
                            startActivity(intent);
                            return;
                        }
                    }
                    showToast(msg);
                }
            }

            @Override
            public void onLoadComplete() {
                // Pairs with startLoading, which precedes every call that uses this callback.
                hideLoading();
            }
        });
    }

    public final void initParams() {
        // Called from initData and again from onNewIntent after setIntent, so it reads the latest
        // intent.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // A bundle under key.login.bundle takes priority, and when it is present the same keys
        // placed directly on the intent are ignored. A value that is not a Class leaves targetPage
        // unchanged, and a missing flag makes needJump true.
        Bundle bundle = intent.getBundleExtra("key.login.bundle");
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("key.login.succ.target.page");
            if (serializable instanceof Class) {
                targetPage = (Class) serializable;
            }

            needJump = bundle.getBoolean("key.login.succ.need.jump", true);
            return;
        }
        Serializable s = intent.getSerializableExtra("key.login.succ.target.page");
        if (s instanceof Class) {
            targetPage = (Class) s;
        }
        needJump = intent.getBooleanExtra("key.login.succ.need.jump", true);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Must come before initParams, which reads getIntent.
        setIntent(intent);
        initParams();

        thirdUser = (ThirdUserEntity) intent.getSerializableExtra("PARAMS_USER_ENTITY");
        // Any intent carrying a ThirdUserEntity switches to mode 3. Only loginType 100 calls
        // loginWithWeixin with the entity's code; any other type only shows an error toast.
        if (thirdUser != null) {
            loginMode = 3;
            if (thirdUser.loginType == 100) {
                startLoading();
                ApiClient.loginWithWeixin(thirdUser.code, buildLoginCallback());
            } else {
                showToast("微信服务异常，登录失败");
            }
        }
    }
}
