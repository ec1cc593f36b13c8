/*
 * Holds the same binding form as CarBindActivitty, with stricter rules for enabling submit. The
 * button turns on only once the ID-card and both licence image URLs have come back from the upload
 * screens and both the VIN and the engine number are filled in. Image results arrive through
 * onActivityResult and text edits through inputWatcher; both end in updateSubmitState. Submit
 * re-checks the images, then sends everything to ApiClient.bindVehicle behind a loading guard.
 * Result code 0 posts RefreshData and opens MainActivity. A back button closes the screen and
 * opens MainActivity.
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
 */
public class NewCarBindActivitty extends CheryBaseActivity {

     @HiView(R.id.vinEdit)
     public EditText vinEdit;//车机ID
     @HiView(R.id.idCardStatus)
     public TextView idCardStatus;//车主身份证照片是否上传成功
     @HiView(R.id.engineNoEdit)
     public EditText engineNoEdit;//发动机号
     @HiView(R.id.drivingLicenseStatus)
     public TextView drivingLicenseStatus;//行驶证照片是否上传成功
     @HiView(R.id.submitButton)
     public FindButton submitButton;//提交按钮
    @HiView(R.id.registerDateText)
     public TextView registerDateText;//注册日期
    @HiView(R.id.backButton)
    public TextView backButton;


    /**
     * These URL fields are null until an upload screen returns them. They are sent with the bind
     * request and passed back to the upload screens when they are reopened.
     */
    public String drivingLicenseBack;//行使车证反面
    public String drivingLicenseFront;//行驶证正面
    public String idCardFront;//车主身份证正面
    public String idCardBack;//车主身份证反面
    //监听回调
    public TextWatcher inputWatcher = new TextWatcher() {

        // Every edit of the VIN or engine number field re-runs updateSubmitState. The other two
        // callbacks are unused.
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
     * 隐藏软件盘
     */
    public void hideKeyboard() {
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists; otherwise the call does nothing.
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
        // Both licence sides must be set, so the button stays off until the licence screen has
        // returned code 108 with both extras. Example: ID card returned, licence not yet returned,
        // gives disabled.
        if (TextUtils.isEmpty(drivingLicenseBack) || TextUtils.isEmpty(  drivingLicenseFront)) {
            submitButton.setEnabledState(false);
            return;
        }

        String vin = vinEdit.getText().toString();
        String engineNo = engineNoEdit.getText().toString();
        // Both text fields must be non-empty. TextUtils.isEmpty only tests for null or length
        // zero, so a field holding just spaces counts as filled.
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(engineNo)) {
            submitButton.setEnabledState(false);
            return;
        }
        submitButton.setEnabledState(true);
    }

    /**
     * 日历选择器
     */
    public void showDatePicker() {
        hideKeyboard();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Months are zero-based, so the range is 1 January 1970 to 1 January 9999; the time of day
        // stays at the current time.
        startDate.set(1970, 0, 1);
        endDate.set(9999, 0, 1);
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The date label has no watcher and is not part of the enable check, so picking a
                // date changes only the label.
                registerDateText.setText(dateFormat.format(date));
            }
        });

        pickerBuilder.setRangDate(startDate, endDate);
        TimePickerView pvTime = pickerBuilder.build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_car_bind;
    }

    @Override
    public void initData() {
        //选择日期
        findViewById(R.id.dateLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        showEmptyState("添加车辆", null);

        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(idCardBack) || TextUtils.isEmpty(idCardBack)) {
                    showToast("车主身份证照片未提交");
                    return;
                }

                // The tap re-checks the images with a specific toast for each missing set; the
                // text fields are not re-checked here.
                if (TextUtils.isEmpty(drivingLicenseBack) || TextUtils.isEmpty(drivingLicenseFront)) {
                    showToast("行驶证照片未提交");
                    return;
                }
                // A tap during an active request is ignored, so the bind is not sent twice.
                if (isLoading()) {
                    return;
                }
                String id = vinEdit.getText().toString();
                String no = engineNoEdit.getText().toString();
                startLoading();
                // The arguments are the VIN, the engine number, the session user's id, the date
                // label's text, then the licence back, licence front, ID front and ID back URLs.
                ApiClient.bindVehicle(id, no, UserSession.getUser(context).getUserId(),registerDateText.getText().toString(),drivingLicenseBack,drivingLicenseFront,idCardFront,idCardBack,new ApiCallbacks.ApiCallback() {

                    @Override
                    public void onFailure(int errCode, String msg) {
                        // A failure clears loading and tells the user the bind did not happen;
                        // a server refusal is already shown by ResponseCallback, so only a network
                        // or parse failure (code -1) is shown here. Submit works again afterwards.
                        hideLoading();
                        if (errCode == -1) {
                            showToast(TextUtils.isEmpty(msg) ? "车辆绑定失败" : msg);
                        }
                    }

                    @Override
                    public void onSuccess(String content) {
                        hideLoading();
                        Gson gson = new Gson();
                        // The body is parsed as BindCarResult. Code 0 posts RefreshData, shows the
                        // message and opens MainActivity. Any other code only shows resultMsg, and
                        // the form stays for another attempt.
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
        //返回首页
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is closed and MainActivity is started, so back does not return here.
                finish();
                openActivity(MainActivity.class);
            }
        });


        //监听车机ID输入框的输入
        vinEdit.addTextChangedListener(inputWatcher);
        //监听发动机输入框的输入
        engineNoEdit.addTextChangedListener(inputWatcher);
        //行驶证图片
        findViewById(R.id.drivingLicenseLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current licence URLs go in as url1 (front) and url2 (back), so existing
                // pictures show. The answer comes back with code 108.
                UpCarImageActivity.start(NewCarBindActivitty.this, 110, drivingLicenseFront, drivingLicenseBack);
            }
        });

        //身份证图片
        findViewById(R.id.idCardLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both upload screens share request code 110, so results are told apart by
                // resultCode alone.
                UpIdmageActivity.startForResult(NewCarBindActivitty.this, 110, idCardFront, idCardBack);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing.
        if (data == null) {
            return;
        }
        // Code 107 stores the ID-card URLs from the extras back and front and marks the label as
        // uploaded.
        if (resultCode == 107) {
            idCardBack = data.getStringExtra("back");
            idCardFront = data.getStringExtra("front");
            idCardStatus.setText("车主身份证照片已上传 >");
        }
        // Code 108 is set by UpCarImageActivity only when both licence URLs are non-empty.
        if (resultCode == 108) {
            drivingLicenseBack = data.getStringExtra("back");
            drivingLicenseFront = data.getStringExtra("front");
            drivingLicenseStatus.setText("行驶证照片已上传 >");
        }
        // Neither status label has a watcher in this screen, so this call is the only thing that
        // re-checks the button after an upload result.
        updateSubmitState();
    }
}
