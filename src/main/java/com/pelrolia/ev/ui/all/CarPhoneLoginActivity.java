/*
 * Confirms a QR-code login for a vehicle. It reads the code passed in the launching intent, and
 * when the login button is pressed sends it with TboxRequests.confirmQrLogin. On success it shows
 * a toast and closes; on error it shows the server's message and stays open so the user can press
 * again.
 */
package com.pelrolia.ev.ui.all;

import android.view.View;
import android.widget.Button;

import chen.lion.hilib.view.bind.HiView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;

import app.vehicle2.TboxRequests;
import app.net.callback.ResultListener;

public class CarPhoneLoginActivity extends CheryBaseActivity {
    @HiView(R.id.login_btn)
    public Button loginButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_phone_login;
    }

    @Override
    public void initData() {
        showEmptyState("", null);

        // Read once here; the click listener captures this value, so every retry sends the same
        // code.
        String code = getIntent().getStringExtra("code");

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login(code);
            }
        });
    }

    public final void login(String code) {
        // The true argument is passed through to the confirmation request as given.
        TboxRequests.confirmQrLogin(code, true, new ResultListener() {
            @Override
            public void onSuccess(Object bean, String message) {
                showToast("登录成功");
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // No finish on error, so the screen and its code stay available for another
                // attempt.
                showToast(errorMessage);
            }
        });
    }
}
