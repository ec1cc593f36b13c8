/*
 * Books a repair, maintenance or promotion appointment. On setup it loads the user's vehicles,
 * fills VIN, model name, plate and mileage for the session's current car, and offers every car in
 * an action sheet so the user can switch. The remaining fields come from pickers and from child
 * screens whose results return through onActivityResult. The submit handler checks the form,
 * builds a PostAppointment from the texts shown in the views plus serviceType, and posts it. A
 * zero result code opens the history list and closes this screen. The views act as shared state
 * between the async callbacks, so submit reads whatever the last callback wrote into them.
 */
package com.pelrolia.ev.ui.control.appointment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.CarStats;
import com.pelrolia.ev.model.PostAppointment;
import com.pelrolia.ev.model.PostVB;
import com.pelrolia.ev.model.ServiceerListBean;
import com.pelrolia.ev.ui.all.EditIntActivity;
import com.pelrolia.ev.ui.all.EditStringActivity;

import braderia.net.api.ApiClient;
import braderia.net.api.VehicleApi;
import app.ui.dialog.PickerDialogs;
import app.nav.ToastUtil;
import app.nav.UserSession;

import lib.core.common.log.AppLog;
import lib.core.common.callback.ApiCallbacks;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.lib.widget.BottomSheet;
import app.picker.PickerOptions;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

/**
 * 预约服务（维修保养）
 */
public class AppointmentActivity extends CheryBaseActivity {
    @HiView(R.id.appontment_phone_edit) public TextView phoneText;
    @HiView(R.id.vin_tv) public TextView vinText;
    /**
     * One dialog serves both the car sheet and the service type sheet; it is created in initData,
     * so it is null before setup runs.
     */
    public ConfirmDialog popupMenu;
    public ActionSheetItem repairItem;//维修
    public ActionSheetItem maintainItem;//保养
    public ActionSheetItem promotionItem;//营销活动
    @HiView(R.id.car_name) public TextView carNameText;//车辆名称
    @HiView(R.id.desc_edit) public EditText descEdit;
    @HiView(R.id.edit_count) public TextView charCountText;
    @HiView(R.id.appontment_user_edit) public TextView nameText;
    /**
     * Set from the provider JSON returned to onActivityResult; submit refuses to proceed while it
     * is null.
     */
    public ServiceerListBean.DataBean selectedProvider;
    @HiView(R.id.appontment_date_tv) public TextView dateText;
    @HiView(R.id.appontment_service_select_tv) public TextView providerText;
    @HiView(R.id.appontment_select_tv) public TextView typeText;
    @HiView(R.id.km_tv) public TextView mileageText;
    @HiView(R.id.car_code_tv) public TextView plateText;//车牌号
    /**
     * Holds one sheet entry per vehicle from the last successful vehicle load, rebuilt from
     * scratch each time the load succeeds.
     */
    public List<ActionSheetItem> carItems = new ArrayList<>();
    /**
     * Has a null listener and is put first in every sheet this screen shows.
     */
    public ActionSheetItem cancelItem = new ActionSheetItem("取消", null);
    /**
     * Maps VIN to model name and is cleared on each load; vinToPlate is not cleared, so its
     * entries from earlier loads stay.
     */
    public HashMap<String, String> vinToSaleName = new HashMap<>();
    public HashMap<String, String> vinToPlate = new HashMap<>();
    public HashMap<String, String> vinToPlateCache = new HashMap<>();
    /**
     * Sent as mtType on submit, and written only by the three service type sheet items.
     */
    public int serviceType = 1;//1为维修，2为保养，3为营销活动

    @Override
    public int getLayoutId() {
        return R.layout.activity_appontment;
    }

    @Override
    public void initData() {
        // The second title's click handler opens the booking history list.
        showEmptyStateWithActions("维保预约", "维保历史", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转至维保历史界面
                openActivity(AppointmentMyListActivity.class);
            }
        });
        popupMenu = new ConfirmDialog(this);
        // Only the repair type shows the description title and input; the other types hide them,
        // but descEdit's text is still sent on submit.
        repairItem = new ActionSheetItem("维修", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                serviceType = 1;
                typeText.setText("维修");
                findViewById(R.id.desc_title).setVisibility(View.VISIBLE);
                findViewById(R.id.desc_layout).setVisibility(View.VISIBLE);
            }
        });
        maintainItem = new ActionSheetItem("保养", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                serviceType = 2;
                typeText.setText("保养");
                findViewById(R.id.desc_title).setVisibility(View.GONE);
                findViewById(R.id.desc_layout).setVisibility(View.GONE);
            }
        });
        findViewById(R.id.appontment_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转至预约手机号更换
                EditIntActivity.start("手机号", AppointmentActivity.this, 107);
            }
        });
        findViewById(R.id.km_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        promotionItem = new ActionSheetItem("营销活动", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                serviceType = 3;
                typeText.setText("营销活动");
                findViewById(R.id.desc_title).setVisibility(View.GONE);
                findViewById(R.id.desc_layout).setVisibility(View.GONE);
            }
        });
        // On error nothing happens, carItems stays empty, and the VIN sheet below refuses to open.
        ApiClient.getUserVehicles(this, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(String data) {
                carItems.clear();
                vinToSaleName.clear();
                // Gson returns null for an empty body, and in that case nothing is filled.
                CarList list = new Gson().fromJson(data, CarList.class);
                if (null != list) {
                    // Each car is recorded by VIN in the maps and always becomes a sheet entry;
                    // only the car matching the session's current car is also used to prefill the
                    // form.
                    for (CarList.DataBean item : list.getData()) {
                        vinToSaleName.put(item.getVin(), item.getSaleName());
                        vinToPlate.put(item.getVin(), item.getLicenseNo());
                        vinToPlateCache.put(item.getVin(), item.getLicenseNo());
                        // With no current car in the session, nothing is prefilled and the car
                        // must be picked from the sheet.
                        if (null != UserSession.getCurrentCar(context)) {
                            if (item.getVin().equals(UserSession.getCurrentCar(context).getVin())) {
                                vinText.setText(item.getVin());
                                // Mileage comes from a separate request, so it appears after the
                                // name and plate have been set.
                                VehicleApi.getInstance(context)
                                        .getCarInfo(AppointmentActivity.this.getCurrentUser().getPhoneNum(),item.getVin(), "", 0, new ApiCallbacks.ApiCallback() {
                                            @Override
                                            public void onError(int code, String message) {
                                                AppLog.e(message);
                                            }

                                            @Override
                                            public void onSuccess(String result) {
                                                CarStats carStats = new Gson().fromJson(result, CarStats.class);
                                                if (carStats.getResultCode() == 0) {
                                                    // The total is divided by ten before display. Submit
                                                    // strips the "km" suffix and parses the rest as an
                                                    // int, so this text is the mileage that gets posted.
                                                    mileageText.setText(carStats.getData().getTotalMileage()/10 + "km");
                                                }
                                                AppLog.e(result);
                                            }
                                        });
                                // Both lookups hit entries that were put in the maps for this same
                                // VIN earlier in this iteration.
                                carNameText.setText(vinToSaleName.get(item.getVin()));
                                plateText.setText(vinToPlate.get(item.getVin()));
                            }
                        }
                        // The item's text is the VIN, and the handler uses it as the key for the
                        // maps and for the info request.
                        carItems.add(new ActionSheetItem(item.getVin(), new DialogItemListener() {
                            @Override
                            public void onItemClick(ActionSheetItem selected) {
                                // Picking a car repeats the prefill steps for that VIN. The
                                // previous car's mileage stays on screen until the new request
                                // returns.
                                vinText.setText(selected.getText());
                                VehicleApi.getInstance(context).getCarInfo(AppointmentActivity.this.getCurrentUser().getPhoneNum(), selected.getText(), "", 0, new ApiCallbacks.ApiCallback() {
                                    @Override
                                    public void onError(int code, String message) {
                                        AppLog.e(message);
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        CarStats carStats = new Gson().fromJson(result, CarStats.class);
                                        if (carStats.getResultCode() == 0) {
                                            mileageText.setText(carStats.getData().getTotalMileage()/10 + "km");
                                        }
                                        AppLog.e(result);
                                    }
                                });
                                carNameText.setText(vinToSaleName.get(selected.getText()));
                                plateText.setText(vinToPlate.get(selected.getText()));
                            }
                        }));
                    }

                }
            }
        });

        findViewById(R.id.vin_tv_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sheet is only offered when there is at least one car to choose from.
                if(carItems.isEmpty()) {
                    return;
                }
                // Cancel goes at index 0 and the cars follow; with two cars, for example, the
                // array holds three entries: cancel, car 1, car 2.
                ActionSheetItem[] items = new ActionSheetItem[carItems.size() + 1];
                items[0] = cancelItem;
                for (int i = 0; i < carItems.size(); i++) {
                    items[i + 1] = carItems.get(i);
                }
                popupMenu.showActionSheet("请选择", true, items);
            }
        });
        findViewById(R.id.appontment_carcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current plate is passed as the editor's default value.
                EditStringActivity.startWithDefault("车牌号编辑", AppointmentActivity.this, 105, 255, plateText.getText().toString());
            }
        });
        findViewById(R.id.appontment_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditStringActivity.start("姓名", AppointmentActivity.this, 104, 15);
            }
        });

        // Only onTextChanged does work; it shows the current length, so typing "abc" shows "3". No
        // limit is enforced here.
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != s) {
                    charCountText.setText("" + s.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 显示服务类型选择菜单
        findViewById(R.id.appontment_select_layout).setOnClickListener(this::onServiceTypeClick);
        findViewById(R.id.appontment_date_select).setOnClickListener(this::onDateClick);
        // The chosen provider comes back as JSON under request code 1005 with result code 109.
        findViewById(R.id.appontment_service_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择维修站
                ServiceProviderListActivity.launchWithType(AppointmentActivity.this, "1");
            }
        });
        // Defaults to the logged-in user's number; an editor result can replace it later.
        phoneText.setText(AppointmentActivity.this.getCurrentUser().getPhoneNum());
        findViewById(R.id.post_appontment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交预约

                if (null == selectedProvider) {
                    // These first checks read the views directly, before any bean is built.
                    showToast("服务中心未选择");
                    return;
                }

                if (TextUtils.isEmpty(dateText.getText().toString())) {
                    showToast("维保时间未选择");
                    return;
                }

                if (TextUtils.isEmpty(nameText.getText().toString())) {
                    showToast("请补充姓名数据");
                    return;
                }

                PostAppointment bean = new PostAppointment();
                bean.setCarName(carNameText.getText().toString());
                bean.setCarNo(plateText.getText().toString());//carnumber
                bean.setCarVin(vinText.getText().toString());
                bean.setDistributorId(selectedProvider.getDistributorId());//distributor_id
                bean.setDistributorErp(selectedProvider.getErp());
                bean.setMtDesc(descEdit.getText().toString());
                bean.setMtPhone(phoneText.getText().toString());
                bean.setMtType(serviceType);
                // Both conversions share one try block, so a date that fails to parse also skips
                // setting the mileage. An empty or non-numeric mileage text throws and leaves
                // mileage unset. The mtTime check further down rejects a time of zero.
                try {
                    bean.setMtTime(hourFormat.parse(dateText.getText().toString()).getTime());
                    bean.setMileage(Integer.parseInt(mileageText.getText().toString().replace("km", "")));
                } catch (ParseException | NumberFormatException e) {
                    e.printStackTrace();
                }
                bean.setMtName(nameText.getText().toString());


                // These checks cover values filled by the async vehicle load; if no car was
                // loaded, the texts are empty and submit stops here.
                if (bean.getCarName().isEmpty()) {
                    showToast("车辆名称未获取到");
                    return;
                }
                if (bean.getCarNo().isEmpty()) {
                    showToast("车牌号未获取到");
                    return;
                }

                if (bean.getCarVin().isEmpty()) {
                    showToast("车辆VIN未获取到");
                    return;
                }

                // A provider object that is present but has a zero distributor id is still
                // rejected.
                if (bean.getDistributorId() == 0) {
                    showToast("服务中心未选择");
                    return;
                }
                if (bean.getMtTime() == 0) {
                    showToast("服务时间未选择");
                    return;
                }
                // Extra taps are ignored while a submit is loading. Both callbacks hide the
                // loading state so the button works again.
                if (isLoading()) {
                    return;
                }
                startLoading();
                ApiClient.createAppointment(bean, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        // A null parse result, from an empty body, only hides loading. A nonzero
                        // code shows the server's message and keeps the form as it is.
                        PostVB postVB = new Gson().fromJson(data, PostVB.class);
                        if (null != postVB) {
                            if (postVB.getResultCode() == 0) {
                                // 跳转至预约记录界面
                                openActivity(AppointmentMyListActivity.class);
                                finish();
                            } else {
                                showToast(postVB.getResultMsg());
                            }
                        }
                    }
                });

            }
        });

    }
    /**
     * 选择服务类型
     */
    private void onServiceTypeClick(View v) {
        // Cancel comes first; the other three items set serviceType and toggle the description
        // fields.
        popupMenu.showActionSheet("请选择服务", true, cancelItem, repairItem, maintainItem, promotionItem);
    }

    /**
     * 选择日期
     * @param v 控件
     */
    private void onDateClick(View v) {
        showDatePicker();
    }

    /**
     * Sends the plate for the VIN shown on screen. The plate text changes only when the server
     * returns code zero, so a failed update keeps the old plate and shows the server's message.
     */
    public final void saveCarPlate(String plate) {
        String vin = vinText.getText().toString();
        // vinToPlate is not written here, so picking the same car again from the sheet shows the
        // plate stored at load time.
        VehicleApi.getInstance(context).updateLicenseNo(vin, plate, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(String result) {
                BaseBean model = new Gson().fromJson(result, BaseBean.class);
                if (null != model) {
                    if (model.getResultCode() == 0) {
                        plateText.setText(plate);
                    } else {
                        ToastUtil.showToast(context, model.getResultMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 展示日期选择框
     */
    public final void showDatePicker() {
        // Builds the shared picker options, applies them to the appointment picker, and wraps the
        // picker in a bottom sheet.
        PickerOptions.Builder pickerOptionsBuilder = PickerDialogs.createPickerOptions(context);
        pickerOptionsBuilder.setTitle("请选择维保时间");
        PickerOptions pickerOptions = pickerOptionsBuilder.build();
        AppointDatePicker picker = new AppointDatePicker(context);
        PickerDialogs.applyOptions(picker, pickerOptions);
        picker.setRange(30, 0);
        picker.refresh();
        BottomSheet dialog = PickerDialogs.createBottomSheet(context, pickerOptions, picker);
        dialog.show();
        // Only the right button writes the date, so dismissing the sheet leaves the previous
        // choice. Submit parses the text with the same hourFormat, turning it back into
        // milliseconds.
        dialog.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 应用选择时间
                dateText.setText(hourFormat.format(picker.getTime()));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Provider results arrive as JSON. Gson returns null for a null or empty string, which
        // clears the selection and leaves the provider text unchanged.
        if (requestCode == 1005 && resultCode == 109) {
            String json = data.getStringExtra("json");
            ServiceerListBean.DataBean bean = new Gson().fromJson(json, ServiceerListBean.DataBean.class);
            this.selectedProvider = bean;
            if (null != bean) {
                providerText.setText(bean.getName());
            }
        }
        // Editor results share request code 102 and are told apart by result code. A missing
        // intent or empty content is ignored.
        if (requestCode == 102) {
            if (null == data) {
                return;
            }
            String content = data.getStringExtra("content");
            if (TextUtils.isEmpty(content)) {
                return;
            }
            switch (resultCode) {
                case 104:
                    nameText.setText(content);
                    break;
                // The plate is not shown directly; it appears only after saveCarPlate's server
                // update succeeds.
                case 105: {
                    saveCarPlate(content);
                    break;
                }
                case 106:
                    // Stored without the "km" suffix, which submit's replace then has nothing to
                    // strip from.
                    mileageText.setText(content);
                    break;
                case 107:
                    phoneText.setText(content);
                    break;
            }
        }
    }

}
