/*
 * Collects what is needed to bind a vehicle to the signed-in user: a typed VIN and engine number,
 * a registration date from a date picker, and front and back image URLs for the owner's ID card
 * and the driving licence. The image URLs come back from two upload screens through
 * onActivityResult. Those results and every VIN edit end in updateSubmitState, which turns the
 * submit button on or off. Submit sends all fields to ApiClient.bindVehicle behind a loading
 * guard. A result code of 0 posts RefreshData on EventBus and opens MainActivity; any other code
 * only shows the server message.
 */
package com.pelrolia.ev.ui.carbind;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BindCarResult;
import com.pelrolia.ev.model.RefreshData;
import com.pelrolia.ev.ui.view.FindButton;

import java.util.Calendar;
import java.util.Date;

import braderia.net.api.ApiClient;
import app.nav.UserSession;
import lib.core.common.callback.ApiCallbacks;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 绑定
 *
 */
public class CarBindActivitty extends CheryBaseActivity {

    @HiView(R.id.vinEdit)
    public EditText vinEdit; //车机ID
    @HiView(R.id.idCardStatus)
    public TextView idCardStatus;//身份证图片是否成功
    @HiView(R.id.engineNoEdit)
    public EditText engineNoEdit; //发动机号
    @HiView(R.id.drivingLicenseStatus)
    public TextView drivingLicenseStatus;//行驶证图片是否成功
    @HiView(R.id.submitButton)
    public FindButton submitButton; //提交按钮
    @HiView(R.id.registerDateText)
     public TextView registerDateText;//注册日期

    /**
     * The four URL fields stay null until the matching upload screen returns them. They are sent
     * in the bind request and handed back to the upload screens, so pictures already uploaded show
     * again.
     */
    public String drivingLicenseBack;//行使车证反面
    public String drivingLicenseFront;//行驶证正面
    public String idCardFront;//车主身份证正面
    public String idCardBack;//车主身份证反面
    //监听回调
    public TextWatcher inputWatcher = new TextWatcher() {

        // Only onTextChanged reacts, re-checking the button on every edit. Here the watcher is on
        // the VIN field and on the ID-card status label, so setting that label after an upload
        // also re-runs the check.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // The keyboard is hidden only if the input method is active and a focused view with a
        // window token exists; with no focus the call does nothing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && null != getCurrentFocus()) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 更新按钮视图
     */
    public void updateSubmitState() {

        if (TextUtils.isEmpty(idCardBack) || TextUtils.isEmpty( idCardBack)) {
            submitButton.setEnabledState(false);
            return;
        }

        // Past the ID-card check only the VIN decides. The engine number is read but not tested,
        // and neither the licence images nor the date take part. Example: ID card returned and VIN
        // "ABC" typed gives enabled, even with the engine number empty.
        String vin = vinEdit.getText().toString();
        String engineNo = engineNoEdit.getText().toString();
            if (TextUtils.isEmpty(vin)) {
            submitButton.setEnabledState(false);
            return;
        }

        submitButton.setEnabledState(true);
    }

    /**
     * 日历选择
     */
    public void showDatePicker() {
        // The keyboard is hidden first so it does not cover the picker.
        hideKeyboard();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 1970 to 1 January 9999;
        // set keeps the current time of day.
        startDate.set(1970, 0, 1);
        endDate.set(9999, 0, 1);
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written with dateFormat, then the button is re-checked,
                // although the date is not part of that check.
                registerDateText.setText(dateFormat.format(date));
                updateSubmitState();
            }
        });

        pickerBuilder.setRangDate(startDate, endDate);
        TimePickerView pvTime = pickerBuilder.build();
        // The picker opens on today's date.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_bind;
    }

    @Override
    public void initData() {
        showEmptyState("添加车辆", null);

        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(idCardBack) || TextUtils.isEmpty(idCardBack)) {
                    showToast("车主身份证照片未提交");
                    return;
                }

                // A tap while loading is ignored, so a request already in flight is not sent a
                // second time.
                if (isLoading()) {
                    return;
                }
                String id = vinEdit.getText().toString();
                String no = engineNoEdit.getText().toString();
                startLoading();
                // The request carries the VIN, the engine number, the session user's id, whatever
                // text the date label shows, and the four URLs in licence-back, licence-front,
                // ID-front, ID-back order.
                ApiClient.bindVehicle(id, no, UserSession.getUser(context).getUserId(),registerDateText.getText().toString(),drivingLicenseBack,drivingLicenseFront,idCardFront,idCardBack,new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onFailure(int errCode, String msg) {
                        // A failure clears loading, and the user can tap submit again. A server
                        // refusal is already shown by ResponseCallback; a network or parse failure
                        // (code -1) is shown here.
                        hideLoading();
                        if (errCode == -1) {
                            showToast(msg);
                        }

                    }

                    @Override
                    public void onSuccess(String content) {
                        hideLoading();
                        Gson gson = new Gson();
                        // The body is parsed as BindCarResult. Code 0 means bound, so RefreshData
                        // is posted to EventBus subscribers before MainActivity opens. Any other
                        // code only shows resultMsg and leaves the form for another try.
                        BindCarResult data = gson.fromJson(content, BindCarResult.class);
                        int code = data.getResultCode();
                        if (code == 0) {
                            EventBus.getDefault().post(new RefreshData());
                            showToast(data.getResultMsg());
                            openActivity(MainActivity.class);
                        } else {
                            showToast(data.getResultMsg());

                        }
                    }
                });


            }
        });
        //监听车机ID输入框输入
        vinEdit.addTextChangedListener(inputWatcher);
        //监听身份证图片
        idCardStatus.addTextChangedListener(inputWatcher);


        findViewById(R.id.drivingLicenseLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The licence screen gets the current URLs, front as url1 and back as url2, so it
                // can show them. It answers with result code 108.
                UpCarImageActivity.start(CarBindActivitty.this, 110, drivingLicenseFront, drivingLicenseBack);
            }
        });


        findViewById(R.id.dateLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();

            }
        });


        //身份证信息
        findViewById(R.id.idCardLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both upload screens use request code 110, so onActivityResult tells them apart
                // by resultCode, not requestCode.
                UpIdmageActivity.startForResult(CarBindActivitty.this, 110, idCardFront, idCardBack);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves all state unchanged.
        if (data == null) {
            return;
        }
        // Code 107 fills the ID-card URLs from the extras back and front. It then sets the label,
        // which through the watcher also re-checks the button.
        if (resultCode == 107) {
            idCardBack = data.getStringExtra("back");
            idCardFront = data.getStringExtra("front");
            idCardStatus.setText("车主身份证照片已上传 >");
        }
        // Code 108 is what UpCarImageActivity sets when both licence sides are present.
        if (resultCode == 108) {
            drivingLicenseBack = data.getStringExtra("back");
            drivingLicenseFront = data.getStringExtra("front");
            drivingLicenseStatus.setText("行驶证照片已上传 >");
        }
        // This explicit call covers the licence case, whose label has no watcher.
        updateSubmitState();
    }
}
