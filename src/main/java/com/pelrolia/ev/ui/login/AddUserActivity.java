/*
 * Binds a phone number to a third-party account using the phone and an SMS code, then logs the
 * user in with the account data the server returns. initData reads the ThirdUserEntity passed in
 * the intent, wires focus listeners that restyle each input and its icon, and attaches the
 * send-code and register handlers. Register validates the input and calls ApiClient.bindWeixin
 * with the entity's code. On a zero result code it saves the session, sets push tags, uploads the
 * push id, and opens MainActivity only after that upload reports back. The isLoading/startLoading
 * pair stops a second tap from sending a second bind request while one is pending.
 */
package com.pelrolia.ev.ui.login;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import chen.lion.hilib.view.bind.HiView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.blankj.utilcode.util.RegexUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ThirdUserEntity;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.ui.view.TimeTextView;

import java.util.HashSet;
import java.util.Set;

import app.ui.dialog.ConfigHolder;
import app.nav.UserSession;
import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks.ApiCallback;
import lib.core.common.log.AppLog;

public class AddUserActivity extends CheryBaseActivity {
    @HiView(R.id.edit_phone)
    public EditText phoneEdit;
    @HiView(R.id.img_device)
    public ImageView phoneIcon;
    @HiView(R.id.edit_code)
    public EditText codeEdit;
    @HiView(R.id.img_code)
    public ImageView codeIcon;
    @HiView(R.id.tv_sendcode)
    public TimeTextView codeTimer;

    /**
     * Filled in initData from the "PARAMS_USER_ENTITY" intent extra; register reads its code
     * field, so register depends on initData having run with that extra present.
     */
    public ThirdUserEntity thirdUserEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_adduser;
    }

    @Override
    public void initData() {
        showEmptyState("个人信息",null);

        thirdUserEntity = (ThirdUserEntity)getIntent().getSerializableExtra("PARAMS_USER_ENTITY");

        phoneEdit.setOnFocusChangeListener((view, hasFocus) -> onPhoneFocusChange(view, hasFocus));
        codeEdit.setOnFocusChangeListener((view, hasFocus) -> onCodeFocusChange(view, hasFocus));

        codeTimer.setOnClickListener((view) -> onSendCodeClick(view));

        findViewById(R.id.tv_register).setOnClickListener((view) -> onRegisterClick(view));
    }

    /**
     * Swaps the phone field's text color and icon between a focused pair and an unfocused pair;
     * the code field's handler below follows the same pattern with its own icons.
     */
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

    /**
     * Emptiness is checked before format, so an empty field gets its own message instead of the
     * format message.
     */
    private void onSendCodeClick(View view) {
        String phone = phoneEdit.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }

        if(!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        // While the countdown runs, taps do nothing. The countdown starts before the request is
        // made, so it runs whatever the request's outcome.
        if(codeTimer.isFinished()) {
            codeTimer.startCountdown(60); //60秒倒计时

            ApiClient.sendAuthCode(phone, ApiClient.getCountryCode(context),new ApiCallback() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    // 短信验证码发送失败回调
                    AppLog.log(errMsg);
                }

                @Override
                public void onSuccess(String response) {
                    // 短信验证码发送成功回调
                    AppLog.log(response);
                    showToast("验证码已发送");
                }
            });
        }
    }

    /**
     * The checks run in order (empty phone, empty code, phone format), and the first failure shows
     * a toast and stops.
     */
    private void onRegisterClick(View view) {
        String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();

        if(TextUtils.isEmpty(phone)) {
            showToast("手机号未输入");
            return;
        }

        if(TextUtils.isEmpty(code)) {
            showToast("验证码未输入");
            return;
        }

        if(!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        // A bind request that is still pending makes further taps return here, so only one request
        // is in flight.
        if(isLoading()) return;
        startLoading();

        ApiClient.bindWeixin(phone, code, thirdUserEntity.code, new ApiCallback() {
            @Override
            public void onFailure(int errCode, String errMsg) {
               // Loading must be cleared on both paths, or later isLoading checks would block
               // every retry.
               hideLoading();
               ToastUtils.showShort(errMsg);
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                AppLog.log(response);
                Gson gson = new Gson();
                UserClass uc = gson.fromJson(response,UserClass.class);
                // A null parse ends the flow silently; loading was already hidden above.
                if(uc == null) {
                    return;
                }

                // A non-zero result code shows the server message and leaves the user on this
                // screen.
                if(uc.getResultCode() != 0) {
                    showToast(uc.getResultMsg());
                } else {
                    // A zero result code with no data does nothing further: no session is saved
                    // and there is no navigation.
                    if(uc.getData() != null) {
                        // The config listener is told about the new account before the session is
                        // saved.
                        ConfigHolder.getInstance().getConfig().onAccountChanged(context,true,phone);
                        UserSession.saveUser(context,uc.getData());

                        // 推送标签：已注册用户，有默认车辆时再标记为车主
                        Set<String> set = new HashSet<>();
                        set.add("REGISTERED");
                        if (uc.getData().getUser().getDefaultVin() != null && !uc.getData().getUser().getDefaultVin().isEmpty()) {
                            set.add("CAR_OWNER");
                        }
                        // The current epoch second, cast to int, is used as the sequence number,
                        // so calls made in different seconds get distinct numbers.
                        JPushInterface.setTags(context,(int)(System.currentTimeMillis()/1000),set);
                        // Navigation to MainActivity waits for the push id upload. If the upload
                        // fails, the error is logged and navigation still happens, since login
                        // state is already saved.
                        ApiClient.uploadJPushId(context, new ApiCallback() {
                            @Override
                            public void onSuccess(String response) {
                                showToast("登录成功！");
                                openActivity(MainActivity.class);
                                AppLog.log(response);
                            }

                            @Override
                            public void onFailure(int errCode, String errMsg) {
                                AppLog.log(errMsg);
                                showToast("登录成功！");
                                openActivity(MainActivity.class);
                            }
                        });
                    }
                }
            }
        });
    }
}
