/*
 * Verifies the user by SMS. It shows the masked phone number, sends a code with country code "86"
 * when the countdown view is tapped, and on submit checks the typed code with
 * ApiClient.commitAuthCode. When that check succeeds, the screen finishes with result code 1003.
 * Errors from either request are not shown to the user.
 */
package com.pelrolia.ev.ui.my;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.common.aac.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.MsgSendBean;
import com.pelrolia.ev.ui.view.TimeTextView;

import lib.core.common.callback.ApiCallbacks;

import braderia.net.api.ApiClient;

/*
* 验证手机号
* */
public class ControlPhone2Activity extends CheryBaseActivity {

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
        return R.layout.activity_control_phone2;
    }

    @Override
    public void initData() {
        showEmptyState(" ",null);
        String phone = getCurrentUser().getPhoneNum();
        // Keeps characters 0 to 2 and 7 to 10, so "13812345678" becomes "138****5678". The number
        // must have at least 11 characters, or substring throws StringIndexOutOfBoundsException.
        phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        phoneText.setText(phone);

        codeInput.setOnFocusChangeListener((view, hasFocus) -> {
            updateFocusStyle(view, hasFocus);
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = codeInput.getText().toString();
                ApiClient.commitAuthCode(getCurrentUser().getPhoneNum(), code, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The launching intent is sent back unchanged as the result data. The
                        // caller matches result code 1003.
                        setResult(1003, getIntent());
                        finish();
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

    /**
     * Focus colours the code field and swaps its icon between green and grey variants.
     */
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
        // The 60-second countdown starts before the request is made and runs whether or not the
        // send succeeds.
        countdownView.startCountdown(60);
        ApiClient.sendAuthCode(getCurrentUser().getPhoneNum(), "86", new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                // The parsed response is stored but only checked for null before the toast.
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
