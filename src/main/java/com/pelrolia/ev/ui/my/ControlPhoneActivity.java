/*
 * Verifies the phone number by SMS before a control password is set. It then opens
 * ControlPasswordSetActivity with the typed code and finishes itself. The flow splits on
 * VehicleRemoteManager.hasVin(). With a VIN, the code is requested through
 * TboxRequests.requestRemoteSend with "SETPCODE" and passed on without a check here; the password
 * screen sends it along in TboxRequests.updateVehicleName. Without a VIN, ApiClient sends the code
 * and commitAuthCode must accept it before the password screen opens.
 */
package com.pelrolia.ev.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ActivityUtils;
import com.common.aac.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.MsgSendBean;
import com.pelrolia.ev.ui.view.TimeTextView;

import lib.core.common.callback.ApiCallbacks;

import app.net.callback.ResultListener;
import app.vehicle2.TboxRequests;
import app.vehicle2.VehicleRemoteManager;
import braderia.net.api.ApiClient;

/*
 * 设置控制密码验证手机号
 * */
public class ControlPhoneActivity extends CheryBaseActivity {

    @HiView(R.id.edit_code)
    public EditText codeInput;
    @HiView(R.id.icon_code)
    public ImageView codeIcon;
    @HiView(R.id.msg_phone)
    public TextView phoneText;

    @HiView(R.id.bt_submit)
    public Button sendButton;

    @HiView(R.id.time_text_view)
    public TimeTextView countdownView;
    public MsgSendBean sendResult;

    @Override
    public int getLayoutId() {
        // Reuses the layout of ControlPhone2Activity, so the bound view ids are the same.
        return R.layout.activity_control_phone2;
    }

    @Override
    public void initData() {
        showEmptyState("控制密码", null);
        String phone = getCurrentUser().getPhoneNum();
        // Same mask as the other verification screen: characters 0 to 2 and 7 to 10, which needs a
        // number of at least 11 characters.
        phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        phoneText.setText(phone);

        codeInput.setOnFocusChangeListener((view, hasFocus) -> {
            updateFocusStyle(view, hasFocus);
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = codeInput.getText().toString();
                // The VIN path skips the server check and moves straight on, so the code is only
                // validated later with the password change.
                if (VehicleRemoteManager.getInstance().hasVin()) {
                    goToPasswordSet(code);
                    return;
                }
                ApiClient.commitAuthCode(getCurrentUser().getPhoneNum(), code, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The password screen opens only after the code is accepted. A rejected
                        // code leaves the user here, because onError does nothing.
                        goToPasswordSet(code);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
            }
        });
        countdownView.setOnClickListener((v) -> {
            sendSmsCode(v);
        });
    }

    private void updateFocusStyle(View view, boolean hasFocus) {
        if (hasFocus) {
            codeInput.setTextColor(Color.parseColor("#3BBECC"));
            codeIcon.setImageResource(R.drawable.icon_code_green);
        } else {
            codeInput.setTextColor(Color.parseColor("#BFBFBF"));
            codeIcon.setImageResource(R.drawable.icon_code_grey);
        }
    }

    private void sendSmsCode(View view) {
        // The countdown starts first and runs regardless of which channel sends the code or
        // whether it fails.
        countdownView.startCountdown(60);
        String phoneNum = getCurrentUser().getPhoneNum();
        if (VehicleRemoteManager.getInstance().hasVin()) {
            TboxRequests.requestRemoteSend(phoneNum, "SETPCODE", new ResultListener() {
                @Override
                public void onSuccess(Object o, String msg) {
                    showToast("短信已下发");
                }

                @Override
                public void onError(int code, String msg) {
                    // The TBox path shows the server's message on failure, while the ApiClient
                    // path below stays silent.
                    showToast(msg);
                }
            });
        } else {
            ApiClient.sendAuthCode(phoneNum, "86", new ApiCallbacks.ApiCallback() {
                @Override
                public void onSuccess(String result) {
                    sendResult = new Gson().fromJson(result, MsgSendBean.class);
                    if (sendResult != null) {
                        showToast("短信已下发");
                    }
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }
    }

    /**
     * Started as a plain activity, not for a result, so the password screen runs with its default
     * type 1. Finishing here keeps Back from returning to the verification step.
     */
    public final void goToPasswordSet(String code) {
        Intent intent = new Intent(context, ControlPasswordSetActivity.class);
        intent.putExtra("key.sms.code", code);
        ActivityUtils.startActivity(intent);
        finish();
    }
}
