/*
 * Collects a control password through an EditText mirrored by six dot views, then either hands it
 * back to the caller (type 2) or asks for it twice and submits the confirmed value. All four
 * launch helpers start it for a result with request code 997, passing "type" and, in the tip
 * variants, "showPwdSetTip". initData also reads an SMS code from "key.sms.code". A confirmed
 * password goes to TboxRequests.updateVehicleName together with that SMS code when
 * VehicleRemoteManager reports a VIN. Otherwise it goes to VehicleApi.updateSecretKey for the
 * user's default VIN. firstPwd carries the first entry from one click to the next.
 */
package com.pelrolia.ev.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import chen.lion.hilib.view.bind.HiView;

import com.lib.ut.util.ToastUtils;
import com.common.aac.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.ui.view.FindButton;

import lib.core.common.callback.ApiCallbacks;

import app.net.callback.ResultListener;
import app.vehicle2.TboxRequests;
import app.vehicle2.VehicleRemoteManager;
import braderia.net.api.VehicleApi;

public class ControlPasswordSetActivity extends CheryBaseActivity {

    @HiView(R.id.pwd_set_tip)
    public View pwdSetTipView;
    @HiView(R.id.et_pwd)
    public EditText passwordEdit;
    @HiView(R.id.bt_submit)
    public FindButton submitButton;
    @HiView(com.common.aac.R.id.content_tv)
    public TextView contentText;

    /**
     * 2 means return the typed password to the caller through setResult. Any other value,
     * including the default 1, runs the enter-twice-and-submit flow.
     */
    public int type = 1;
    public boolean showPwdSetTip = false;
    /**
     * An empty value means the first entry has not been taken yet. It is set on the first valid
     * submit and cleared again on a mismatch.
     */
    public String firstPwd = "";
    /**
     * Only filled when the launching intent carries "key.sms.code". None of the start helpers here
     * set it, so it can be null.
     */
    public String smsCode;

    /**
     * Each launch helper uses request code 997. A type-2 run answers with result code 998 and the
     * password in the "pwd" extra.
     */
    public static void startFromActivity(int type, Activity activity) {
        Intent intent = new Intent(activity, ControlPasswordSetActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 997);
    }

    public static void startFromFragment(int type, Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), ControlPasswordSetActivity.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, 997);
    }

    public static void startWithTipFromActivity(int type, boolean showPwdTip, Activity activity) {
        Intent intent = new Intent(activity, ControlPasswordSetActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("showPwdSetTip", showPwdTip);
        activity.startActivityForResult(intent, 997);
    }

    public static void startWithTipFromFragment(int type, boolean showPwdTip, Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), ControlPasswordSetActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("showPwdSetTip", showPwdTip);
        fragment.startActivityForResult(intent, 997);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_control_password_set;
    }

    @Override
    public void initData() {
        showEmptyState("控制密码", null);

        // Falls back to 1 when the extra is absent, for example when
        // ControlPhoneActivity.goToPasswordSet opens this screen with only the SMS code.
        type = getIntent().getIntExtra("type", 1);
        showPwdSetTip = getIntent().getBooleanExtra("showPwdSetTip", false);
        pwdSetTipView.setVisibility(showPwdSetTip ? View.VISIBLE : View.GONE);

        smsCode = getIntent().getStringExtra("key.sms.code");

        passwordEdit.setFocusable(true);
        passwordEdit.setFocusableInTouchMode(true);
        passwordEdit.requestFocus();

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // All six dots are hidden first so that deletions shrink the display, then one dot
                // is shown per character. Example: after a fourth character count is 4, so dots 0
                // to 3 show and submit stays inactive. Only a count of 6 or more activates it.
                int count = charSequence.length();
                findViewById(R.id.v_pwd_hide0).setVisibility(View.INVISIBLE);
                findViewById(R.id.v_pwd_hide1).setVisibility(View.INVISIBLE);
                findViewById(R.id.v_pwd_hide2).setVisibility(View.INVISIBLE);
                findViewById(R.id.v_pwd_hide3).setVisibility(View.INVISIBLE);
                findViewById(R.id.v_pwd_hide4).setVisibility(View.INVISIBLE);
                findViewById(R.id.v_pwd_hide5).setVisibility(View.INVISIBLE);
                submitButton.setActive(false);
                if (count > 0)
                    findViewById(R.id.v_pwd_hide0).setVisibility(View.VISIBLE);
                if (count > 1)
                    findViewById(R.id.v_pwd_hide1).setVisibility(View.VISIBLE);
                if (count > 2)
                    findViewById(R.id.v_pwd_hide2).setVisibility(View.VISIBLE);
                if (count > 3)
                    findViewById(R.id.v_pwd_hide3).setVisibility(View.VISIBLE);
                if (count > 4)
                    findViewById(R.id.v_pwd_hide4).setVisibility(View.VISIBLE);
                if (count > 5) {
                    submitButton.setActive(true);
                    findViewById(R.id.v_pwd_hide5).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = passwordEdit.getText().toString();
                // Type 2 returns before the length check, so a password shorter than six
                // characters can be handed back.
                if (type == 2) {
                    Intent intent = getIntent();
                    intent.putExtra("pwd", password);
                    ControlPasswordSetActivity.this.setResult(998, intent);
                    finish();
                    return;
                }
                if (password.length() < 6) {
                    showToast("密码不完整");
                    return;
                }
                // On the first complete entry the value is stored and the field is cleared, which
                // runs onTextChanged again and hides the dots. The prompt then asks for a second
                // entry.
                if (TextUtils.isEmpty(firstPwd)) {
                    firstPwd = password;
                    passwordEdit.setText("");
                    contentText.setText("请再次输入控制密码");
                    return;
                }
                if (firstPwd.equals(password)) {
                    // A VIN reported by VehicleRemoteManager selects the TBox request, which also
                    // carries the SMS code from the verification screen.
                    if (VehicleRemoteManager.getInstance().hasVin()) {
                        TboxRequests.updateVehicleName(password, smsCode, new ResultListener() {
                            @Override
                            public void onSuccess(Object o, String msg) {
                                ToastUtils.showShort("修改成功，新的控制密码为" + password);
                                finish();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                showToast("修改失败");
                            }
                        });
                        return;
                    }
                    // When there is no VIN, the password is saved against the current user's
                    // default VIN through the VehicleApi instance built from this activity's
                    // context.
                    VehicleApi.getInstance(getActivityContext(ControlPasswordSetActivity.this)).updateSecretKey(getCurrentUser().getDefaultVin(), password, new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onSuccess(String s) {
                            showToast("修改成功，新的控制密码为" + password);
                            finish();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            showToast("修改失败");
                        }
                    });
                    return;
                }
                // On a mismatch both entries are discarded and the screen returns to the
                // first-entry prompt.
                firstPwd = "";
                passwordEdit.setText("");
                showToast("两次输入不一致");
                contentText.setText("请输入控制密码");
            }
        });
    }

    /**
     * Gives the anonymous listeners access to the context field held by the base activity.
     */
    public static Context getActivityContext(ControlPasswordSetActivity activity) {
        return activity.context;
    }
}
