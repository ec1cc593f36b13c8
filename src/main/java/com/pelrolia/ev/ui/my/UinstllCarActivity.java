/*
 * Unbinds a vehicle from the signed-in account after an SMS code check. initData reads the VIN,
 * bind id and vehicle count from the launching intent, shows the masked phone number and wires the
 * handlers. The code button starts a countdown, requests a code and stores the parsed reply in
 * sentMsg. The unbind button refuses to go on until sentMsg is set, then shows a centred
 * confirmation dialog. Confirming sends the unbind request; on result code 0 it clears the stored
 * vehicle, posts the result on the EventBus and moves to the vehicle list or the main screen.
 */
package com.pelrolia.ev.ui.my;

import android.content.Context;
import org.greenrobot.eventbus.EventBus;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.MsgSendBean;
import com.pelrolia.ev.model.UnBindCar;
import com.pelrolia.ev.ui.my.carlist.VehManagerActivity;
import com.pelrolia.ev.ui.view.TimeTextView;

import braderia.net.api.ApiClient;
import app.nav.UserSession;
import app.dialog.TwoButtonDialog;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.util.DensityUtils;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;

/*********
 * 卸载车辆页面
 *******************************/
public class UinstllCarActivity extends CheryBaseActivity {

    /**
     * Held as a field so the dialog's own button handlers and setDialogLayout can reach the
     * instance created in the unbind click handler.
     */
    public TwoButtonDialog unbindDialog;
    public String bindId;
    //验证码发送结果，未获取验证码时为空
    public MsgSendBean sentMsg;
    //车架号
    public String vin;
    //车辆数量
    public int vehicleCount;

    @HiView(R.id.code_input_et)
    public EditText codeInput;// 验证码输入框
    @HiView(R.id.code_input_clear_icon)
    public ImageView codeClearIcon;
    @HiView(R.id.phone_tv)
    public TextView phoneText;
    @HiView(R.id.get_code)
    public TimeTextView codeButton;
    @HiView(R.id.unbind_btn)
    public Button unbindButton;


    @Override
    public int getLayoutId() {
        return R.layout.activity_car_uinstll;
    }


    public UinstllCarActivity() {
        new ActionSheetItem("我再想想", null);
        new ActionSheetItem("确认解绑", null);
    }

    @Override
    public void initData() {
        showEmptyState("车辆解绑", null);
        vin = getIntent().getStringExtra("vin");
        bindId = getIntent().getStringExtra("bindId");
        // Defaults to 1 when the extra is absent, which sends a successful unbind to the main
        // screen.
        vehicleCount = getIntent().getIntExtra("vehicleCount", 1);
        // Keeps the first five characters and everything from index 10 on, and puts five asterisks
        // in place of indices 5–9; a 17-character VIN gives 5 + 5 + 7 characters.
        String maskedVin = vin.substring(0, 5) + "*****" + vin.substring(10, vin.length());
        // Keeps the first three characters and those at indices 7–10, so an 11-digit number shows
        // as three digits, four asterisks and the last four digits.
        String maskedMobile = getCurrentUser().getPhoneNum().substring(0, 3) + "****" + getCurrentUser().getPhoneNum().substring(7, 11);
        phoneText.setText(maskedMobile);

        new ConfirmDialog(this);
        codeInput.setOnFocusChangeListener(this::onCodeFocusChange);
        //解绑
        unbindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //需先获取验证码
                if (sentMsg == null) {
                    showToast("请先获取验证码");
                    return;
                }
                // The code is read when the unbind button is pressed, before the dialog opens, and
                // the confirm handler sends that captured value.
                String code = codeInput.getText().toString();
                unbindDialog = new TwoButtonDialog(getPageContext(UinstllCarActivity.this));
                TwoButtonDialog bottomDialog = unbindDialog;
                bottomDialog.setTitleText("车辆解绑");
                //卸载窗口
                bottomDialog.setMessage("确认解绑车辆VIN:" + maskedVin
                        + "？解绑后，该车辆将不再出现在车辆管理中，重新用车需再次绑定");
                bottomDialog.setNegativeButton("确定解绑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog is dismissed before the request. A non-zero result leaves
                        // the user on this page with no message.
                        unbindDialog.dismiss();
                        //用户手机号

                        ApiClient.unbindVehicle(getBindId(UinstllCarActivity.this), getCurrentUser().getPhoneNum(), code, new ApiCallbacks.ApiCallback() {
                            @Override
                            public void onSuccess(String response) {
                                UnBindCar unBindCar = new Gson().fromJson(response, UnBindCar.class);
                                if (unBindCar != null && unBindCar.getResultCode() == 0) {
                                    UserSession.clearVehicle(getUnbindContext(UinstllCarActivity.this));
                                    EventBus.getDefault().post(unBindCar);
                                    finish();
                                    // finish() runs before openActivity, so this page closes in
                                    // both cases. More than one vehicle leads to the vehicle
                                    // manager, and otherwise the main screen opens.
                                    openActivity(getVehicleCount(UinstllCarActivity.this) > 1 ? VehManagerActivity.class : MainActivity.class);
                                }
                            }

                            @Override
                            public void onFailure(int wrongCode, String reaseon) {
                                showToast("解绑失败，请重试");
                            }
                        });
                    }
                });
                bottomDialog.setPositiveButton("我再想想", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unbindDialog.dismiss();
                    }
                });
                bottomDialog.show();
                // Called after show(), so the width and gravity are applied to the window of a
                // dialog that is already displayed.
                setDialogLayout();
            }
        });

        //发送验证码逻辑
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the request, so the button counts down even when
                // sending fails.
                codeButton.startCountdown(60);
                ApiClient.sendAuthCode(getCurrentUser().getPhoneNum(), "86", new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // sentMsg stays null unless a request succeeded with a body that parsed to
                        // an object, and a later successful send replaces an earlier one.
                        sentMsg = new Gson().fromJson(response, MsgSendBean.class);
                        if (sentMsg != null) {
                            //验证码发送完成
                            showToast("短信已下发");
                        }
                    }

                    @Override
                    public void onFailure(int wrongCode, String reaseon) {
                        showToast("验证码发送失败");
                    }
                });
            }
        });
    }

    /**
     * Centres the dialog and fixes its width at 330dp, converted to pixels for this screen's
     * density.
     */
    public void setDialogLayout() {
        WindowManager.LayoutParams lp = unbindDialog.getWindow().getAttributes();
        lp.gravity = android.view.Gravity.CENTER;
        lp.width = DensityUtils.dpToPx(UinstllCarActivity.this, 330);
        unbindDialog.getWindow().setAttributes(lp);
    }


    /**
     * These static helpers return fields of the given activity, and the anonymous callbacks read
     * state through them.
     */
    private static Context getPageContext(UinstllCarActivity activity) {
        return activity.context;
    }

    private static Context getUnbindContext(UinstllCarActivity activity) {
        return activity.context;
    }

    private static String getBindId(UinstllCarActivity activity) {
        return activity.bindId;
    }

    private static int getVehicleCount(UinstllCarActivity activity) {
        return activity.vehicleCount;
    }


    /**
     * Swaps the text colour and the icon beside the code field when it gains or loses focus.
     */
    private void onCodeFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            codeInput.setTextColor(Color.parseColor("#3BBECC"));
            codeClearIcon.setImageResource(R.mipmap.ic_code_input_clear);
        } else {
            codeInput.setTextColor(Color.parseColor("#BFBFBF"));
            codeClearIcon.setImageResource(R.mipmap.ic_full_arrow);
        }
    }


}
