/*
 * Toggles the stored control-password flag. Tapping the icon flips a pending value, and the button
 * becomes active when that value differs from the saved one. The button first goes through
 * ControlPhone2Activity, and only then is the server switch called. On server success the pending
 * value is stored under "password_Set", becomes the new saved value, and a RefreshData event is
 * posted.
 */
package com.pelrolia.ev.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.RefreshData;
import com.pelrolia.ev.ui.view.FindButton;

import braderia.net.api.ApiClient;
import app.nav.PrefsUtils;
import lib.core.common.callback.ApiCallbacks;

import org.greenrobot.eventbus.EventBus;

public class PasswrodActionActivity extends CheryBaseActivity {


    @HiView(R.id.id_password)
    public ImageView passwordIcon;

    @HiView(R.id.switch_button)
    public FindButton switchButton;

    /**
     * pendingPasswordState is what the icon shows and savedPasswordState is the last persisted
     * value; both hold "0" for off and "1" for on.
     */
    public String pendingPasswordState;
    public String savedPasswordState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_action;
    }

    @Override
    public void initData() {
        showEmptyState("控制密码开关", null);
        // An absent flag reads as "0", so the screen then starts in the off state.
        savedPasswordState = PrefsUtils.getString(this, "password_Set", "0");
        // Any stored value other than "0" is treated as on.
        if ("0".equals(savedPasswordState)) {
            pendingPasswordState = "0";
            passwordIcon.setImageResource(R.mipmap.icon_password_off);
        } else {
            pendingPasswordState = "1";
            passwordIcon.setImageResource(R.mipmap.icon_password_on);
        }
        passwordIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with saved "0", one tap makes pending "1" and activates the button; a
                // second tap returns to "0" and deactivates it.
                pendingPasswordState = "1".equals(pendingPasswordState) ? "0" : "1";
                if ("0".equals(pendingPasswordState)) {
                    passwordIcon.setImageResource(R.mipmap.icon_password_off);
                } else {
                    passwordIcon.setImageResource(R.mipmap.icon_password_on);
                }
                if (!pendingPasswordState.equals(savedPasswordState)) {
                    switchButton.setActiveState(true);
                } else {
                    switchButton.setActiveState(false);
                }
            }
        });

        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back through onActivityResult under request code 1999.
                Intent intent = new Intent(context, ControlPhone2Activity.class);
                startActivityForResult(intent, 1999);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only with non-null data and result code 1003; the request code is not checked.
        // Any other outcome keeps the pending icon on screen but saves nothing.
        if (data != null) {//获取数据正常
            if (resultCode == 1003) {
                startLoading();
                // The request carries only the default VIN; the pending value is written to
                // preferences only after a zero result code.
                ApiClient.switchOpenAuth(getCurrentUser().getDefaultVin(), new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        BaseBean baseBean = new Gson().fromJson(t, BaseBean.class);
                        if (baseBean != null) {
                            if (baseBean.getResultCode() == 0) {
                                PrefsUtils.putString(context, "password_Set", pendingPasswordState);
                                if ("0".equals(pendingPasswordState)) {
                                    passwordIcon.setImageResource(R.mipmap.icon_password_off);
                                } else {
                                    passwordIcon.setImageResource(R.mipmap.icon_password_on);
                                }
                                savedPasswordState = pendingPasswordState;
                                switchButton.setActiveState(false);
                                // Makes subscribers such as MyFragment reload the profile.
                                EventBus.getDefault().post(new RefreshData());
                            } else {
                                // A non-zero code shows the server's message, and a network error
                                // shows its text; the loading indicator is hidden on both paths.
                                showToast(baseBean.getResultMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String e) {
                        hideLoading();
                        showToast(e);
                    }
                });
            }
        }
    }
}
