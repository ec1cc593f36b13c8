/*
 * Runs a test-drive booking form with a vehicle, city, distributor, arrival time, phone, name and,
 * for users who are not logged in, an SMS code. The vehicle list comes from ApiClient.getCarTypes
 * and is chosen in an action sheet. The city arrives as a CityLocation EventBus event, and the
 * distributor arrives through onActivityResult. Every change to these values ends in
 * updateSubmitState, which turns on the submit button only when all required values are present.
 * submitAppointment then sends them as JSON through createTestDrive. initData must run first: it
 * ends by calling initView, which registers with EventBus and wires every click and text listener,
 * and onDestroy unregisters.
 */
package com.pelrolia.ev.ui.control.make;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.blankj.utilcode.util.RegexUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.CarMakeType;
import com.pelrolia.ev.model.ServiceerListBean;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.ui.city.CityListActivity;
import com.pelrolia.ev.ui.control.appointment.ServiceProviderListActivity;
import com.pelrolia.ev.ui.login.LoginActivity;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.TimeTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import braderia.net.api.ApiClient;
import app.model.CityLocation;
import app.nav.ImageLoader2;
import app.nav.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.DialogItemListener;
import widget.dialog.sheet.ConfirmDialog;
import lib.core.common.callback.ApiCallbacks;

public class CarMakeActivity extends CheryBaseActivity {

    @HiView(R.id.carImage)
    public ImageView carImage;

    @HiView(R.id.vehicleName)
    public TextView vehicleNameText;

    @HiView(R.id.city)
    public TextView cityText;

    @HiView(R.id.distributorName)
    public TextView distributorText;

    @HiView(R.id.submit)
    public FindButton submitButton;

    @HiView(R.id.time)
    public TextView timeText;

    @HiView(R.id.phone_input)
    public EditText phoneInput;

    @HiView(R.id.name_input)
    public EditText userNameInput;

    @HiView(R.id.et_sms_code)
    public EditText smsCodeInput;

    @HiView(R.id.tv_counter)
    public TimeTextView smsCodeButton;

    /**
     * erpCode is set from the distributor result and cleared to "" by each city event; province
     * comes only from the city event, so both gate the submit button until that source delivers.
     */
    public String erpCode, province;

    public CarMakeType carMakeType;
    public ConfirmDialog optionsPicker;
    /**
     * This holds a vehicle typeId taken from the "index" extra, not a list position; -1 matches no
     * car, so the first loaded car is bound instead.
     */
    public int selectedIndex = -1;
    public CarMakeType.DataBean selectedCar;

    /**
     * Always placed at index 0 of the sheet built on click; its null listener means choosing it
     * selects nothing.
     */
    public ActionSheetItem cancelItem = new ActionSheetItem("取消", null);
    /**
     * Rebuilt on each successful car-type load and then reversed, so the sheet lists cars in the
     * reverse of server order.
     */
    public List<ActionSheetItem> pickerItems = new ArrayList<ActionSheetItem>();

    /**
     * One instance is shared by the phone, name and SMS fields, so every keystroke in any of them
     * re-evaluates the submit button.
     */
    public TextWatcher inputWatcher = new TextWatcher() {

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
     * Epoch milliseconds of the chosen arrival time; 0 means none chosen yet, which
     * updateSubmitState treats as missing.
     */
    public long arriveAtTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_drive;
    }

    /**
     * Builds one AND chain, so any single empty value leaves the button inactive. For example, a
     * logged-in user with every field filled but an empty SMS box still gets an active button,
     * because the SMS check below runs only when logged out.
     */
    public void updateSubmitState() {

        boolean show = true;
        show = show && (arriveAtTime != 0);
        show = show && !TextUtils.isEmpty(erpCode);

        show = show && !TextUtils.isEmpty(cityText.getText().toString());

        show = show && !TextUtils.isEmpty(distributorText.getText().toString());

        show = show && !TextUtils.isEmpty(phoneInput.getText().toString());

        show = show && !TextUtils.isEmpty(province);

        show = show && !TextUtils.isEmpty(userNameInput.getText().toString());

        // 未登录时检测验证码
        if (!UserSession.isLoggedIn()) {
            show = show && !TextUtils.isEmpty(smsCodeInput.getText().toString());
        }

        // selectedCar is set only through bindCar, either by the initial load or by a pick in the
        // sheet.
        show = show && selectedCar != null;

        submitButton.setActive(show);
    }

    /**
     * Reads every value from the views at tap time rather than from cached copies. areaCode is
     * fixed at 86, and smsCode is added under the same login condition that updateSubmitState uses
     * to require it.
     */
    public void submitAppointment() {
        JsonObject body = new JsonObject();
        body.addProperty("areaCode", 86);
        body.addProperty("arriveAtStore", arriveAtTime);
        body.addProperty("city", cityText.getText().toString());
        body.addProperty("distributorName", distributorText.getText().toString());
        body.addProperty("erp", erpCode);
        body.addProperty("phone", phoneInput.getText().toString());
        body.addProperty("province", province);
        body.addProperty("typeId", selectedCar.getTypeId());
        body.addProperty("userName", userNameInput.getText().toString());
        if (!UserSession.isLoggedIn()) {
            body.addProperty("smsCode", smsCodeInput.getText().toString());
        }

        startLoading();
        // Both callbacks hide the loading indicator. Only resultCode 0 closes the screen; any
        // other code shows the server's message and keeps the form for another try.
        ApiClient.createTestDrive(body, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                if (bean.getResultCode() == 0) {
                    showToast("预约成功！");
                    finish();
                } else {
                    showToast(bean.getResultMsg());
                }
            }

            @Override
            public void onError(int errCode, String errMessage) {
                hideLoading();
                showToast(errMessage);
            }
        });
    }

    /**
     * The default selection is now, moved to the same time tomorrow when the hour is past 15. The
     * start is today at hour 7, and the end is one year after the default selection. Example: at
     * 17:30 the default becomes tomorrow 17:30, and the end is tomorrow's date next year at 17:30.
     */
    public void showTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // HOUR_OF_DAY > 15 means 16:00 or later, which is the last hour allowed by setHourRange
        // below.
        if (selectedDate.get(Calendar.HOUR_OF_DAY) > 15) {
            selectedDate.set(Calendar.DAY_OF_YEAR, selectedDate.get(Calendar.DAY_OF_YEAR) + 1);
        }
        startDate.set(Calendar.HOUR_OF_DAY, 7);
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        int minute = selectedDate.get(Calendar.MINUTE);
        endDate.set(year + 1, month, day, hour, minute);

        TimePickerBuilder pvTime;
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The range starts at 7:00 today, so past hours of today can still be dialled in;
                // those are rejected here, leaving arriveAtTime unchanged.
                if (date.getTime() < System.currentTimeMillis()) {
                    showToast("不可以选择更早的时间");
                    return;
                }
                arriveAtTime = date.getTime();
                timeText.setText(hourFormat.format(date));
                updateSubmitState();
            }
        });

        // Shows year, month, day and hour wheels only, so the chosen minute comes from the
        // picker's default rather than from the user.
        pvTime.setType(new boolean[]{true, true, true, true, false, false});
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确认");
        pvTime.setTitleSize(20);
        pvTime.setTitleText("请选择时间");
        pvTime.setHourRange(7, 16);
        pvTime.setOutSideCancelable(true);
        pvTime.setTitleColor(Color.BLACK);

        pvTime.setCancelColor(Color.parseColor("#3BBECC"));
        pvTime.setSubmitColor(Color.parseColor("#FFFFFF"));
        pvTime.setTitleBgColor(Color.WHITE);
        pvTime.setBgColor(Color.WHITE);

        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");

        pvTime.isCenterLabel(false);
        pvTime.build().show();
    }

    @Override
    public void initData() {
        selectedIndex = getIntent().getIntExtra("index", -1);

        // The right action opens the booking list for logged-in users, otherwise the login screen.
        showEmptyStateWithActions("预约试驾", "试驾记录", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(UserSession.isLoggedIn() ? MakeListActivity.class : LoginActivity.class);
            }
        });

        UserClass.DataBean.UserBean userInfo = UserSession.getUser(context);
        // Prefills the phone from the stored user; with no user the field starts empty.
        String phone = userInfo != null ? userInfo.getPhoneNum() : "";
        phoneInput.setText(phone);

        if (UserSession.isLoggedIn()) {
            findViewById(R.id.line_sms).setVisibility(View.GONE);
        } else {
            findViewById(R.id.line_sms).setVisibility(View.VISIBLE);
        }

        // The request is started before initView runs. A tap on the car selector before the
        // response arrives shows a sheet with only the cancel item.
        ApiClient.getCarTypes(new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                pickerItems.clear();
                carMakeType = new Gson().fromJson(result, CarMakeType.class);
                if (carMakeType != null && carMakeType.getResultCode() == 0) {
                    for (CarMakeType.DataBean opt : carMakeType.getData()) {
                        // Binds the car whose typeId equals the requested index. If none matches,
                        // the check after the loop binds the first car.
                        if (opt.getTypeId() == selectedIndex) {
                            bindCar(opt);
                        }
                        pickerItems.add(new ActionSheetItem(opt.getVehicleName(), new DialogItemListener() {
                            @Override
                            public void onItemClick(ActionSheetItem item) {
                                // Finds the car by comparing vehicle names with the item text;
                                // with duplicate names, the last match in the data is the one left
                                // bound.
                                for (CarMakeType.DataBean sel : carMakeType.getData()) {
                                    if (sel.getVehicleName().equals(item.getText())) {
                                        bindCar(sel);
                                    }
                                }
                                updateSubmitState();
                            }
                        }));
                    }
                    if (selectedCar == null && carMakeType.getData() != null && !carMakeType.getData().isEmpty()) {
                        bindCar(carMakeType.getData().get(0));
                    }
                }

                if (pickerItems != null && !pickerItems.isEmpty()) {
                    Collections.reverse(pickerItems);
                }
            }

            @Override
            public void onError(int errCode, String errMessage) {
            }
        });
        initView();
    }

    /**
     * Updates the image, the name and selectedCar but does not refresh the button; the sheet
     * listener calls updateSubmitState itself after binding.
     */
    public final void bindCar(CarMakeType.DataBean item) {
        ImageLoader2.loadImage(context, item.getDescUrl(), carImage);
        vehicleNameText.setText(item.getVehicleName());
        selectedCar = item;
    }

    public final void initView() {
        // The guard keeps a repeated call from registering this activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        optionsPicker = new ConfirmDialog(this);

        findViewById(R.id.car_select_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the array with cancel at index 0 and the cars at 1..n, where n is the
                // current pickerItems size; for example, three cars give four entries.
                ActionSheetItem[] items = new ActionSheetItem[pickerItems.size() + 1];
                items[0] = cancelItem;
                for (int i = 0, j = 1; i < pickerItems.size(); i++) {
                    items[j++] = pickerItems.get(i);
                }
                optionsPicker.show("请选择",true, items);
            }
        });

        findViewById(R.id.city_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityListActivity.start(2, context);
            }
        });

        findViewById(R.id.distributor_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a city is chosen the distributor list is narrowed to it; type "2" is passed
                // in both branches.
                if (TextUtils.isEmpty(cityText.getText().toString())){
                    ServiceProviderListActivity.launchWithType(CarMakeActivity.this,"2");
                }else{
                    ServiceProviderListActivity.launchWithTypeAndCity(CarMakeActivity.this,"2",cityText.getText().toString());
                }
            }
        });

        findViewById(R.id.time_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAppointment();
            }
        });

        phoneInput.addTextChangedListener(inputWatcher);
        userNameInput.addTextChangedListener(inputWatcher);
        smsCodeInput.addTextChangedListener(inputWatcher);

        // SMS
        smsCodeButton.setOnClickListener(view -> {
            requestSmsCode(view);
        });
    }

    /**
     * Checks in order: phone not empty, then a simple mobile-number pattern, then no request
     * already loading. A new code is requested only when the countdown has finished; a tap during
     * a running countdown is ignored silently.
     */
    private void requestSmsCode(View view) {
        String phoneNum = phoneInput.getText().toString();

        if (TextUtils.isEmpty(phoneNum)) {
            showToast("手机号不能为空");
            return;
        } else if (!RegexUtils.isMobileSimple(phoneNum)) {
            showToast("请输入正确的手机号");
            return;
        }

        if (isLoading()) {
            return;
        }
        if (smsCodeButton.isFinished()) {
            startLoading();
            // On resultCode 0 a 60-second countdown starts, which blocks further sends until it
            // ends. A failed request only hides the loading indicator.
            ApiClient.sendAuthCodeWithUsage(phoneNum, ApiClient.getCountryCode(context), "0", new ApiCallbacks.ApiCallback() {
                @Override
                public void onError(int errCode, String errMessage) {
                    hideLoading();
                }

                @Override
                public void onSuccess(String result) {
                    BaseBean smsCodeBean = new Gson().fromJson(result, BaseBean.class);
                    hideLoading();
                    if (smsCodeBean.getResultCode() == 0) {
                        showToast("验证码已发送");
                        smsCodeButton.startCountdown(60);
                    } else {
                        showToast(smsCodeBean.getResultMsg());
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 1005 request with result 109 is handled; it expects a "json" extra holding a
        // serialized distributor.
        if (requestCode == 1005 && resultCode == 109) {
            String json = data.getStringExtra("json");
            ServiceerListBean.DataBean bean = new Gson().fromJson(json, ServiceerListBean.DataBean.class);
            if (bean != null) {
                distributorText.setText(bean.getName());
                erpCode = bean.getErp();

                updateSubmitState();
            }
        }
    }

    /**
     * Runs on the main thread. Changing city clears the distributor and erpCode, so the button
     * goes inactive until a distributor for the new city is chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void city(CityLocation location) {
        province = location.province;
        cityText.setText(location.city);
        distributorText.setText("");

        erpCode = "";

        updateSubmitState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the activity no longer receives city events
        // once destroyed.
        EventBus.getDefault().unregister(this);
    }
}
