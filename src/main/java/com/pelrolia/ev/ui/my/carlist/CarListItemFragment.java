/*
 * Shows one approved or SDK vehicle as a card: image, sale name, binding date, plate and VIN. It
 * also handles the card's actions. Tapping the VIN copies it. The uninstall link opens the
 * uninstall screen with the VIN, binding id and vehicle count. Tapping the plate row opens a text
 * editor, and the edited value comes back in onActivityResult, where it is normalised and sent to
 * the server. Only after the server accepts it are the view and carInfo updated. carInfo is saved
 * and restored across recreation in the same way as the audit card.
 */
package com.pelrolia.ev.ui.my.carlist;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.TimeUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.tbox.bean.VehicleBean;
import com.pelrolia.ev.ui.all.EditStringActivity;
import com.pelrolia.ev.ui.my.UinstllCarActivity;

import lib.core.common.callback.ApiCallbacks;

import app.vehicle2.TboxRequests;
import app.net.callback.ResultListener;
import app.nav.ImageLoader2;
import app.nav.ToastUtil;
import app.vehicle.ctrl.ModelResources;
import braderia.net.api.VehicleApi;

public class CarListItemFragment extends HiBaseFragment {

    @HiView(R.id.iv_vehicle)
    public ImageView carImage;
    @HiView(R.id.tv_car_name)
    public TextView saleNameText;
    @HiView(R.id.car_bind_date)
    public TextView bindingTimeText;
    @HiView(R.id.tv_plate)
    public TextView licenseNoText;
    @HiView(R.id.car_item_codeno)
    public TextView vinText;
    @HiView(R.id.tv_un_install_car)
    public TextView uninstallText;
    @HiView(R.id.iv_arrow_right)
    public ImageView arrowImage;
    public CarList.DataBean carInfo;
    /**
     * Total number of vehicles in the list, passed on unchanged to the uninstall screen.
     */
    public int vehicleCount;

    public static CarListItemFragment newInstance(CarList.DataBean carInfo, int size) {
        CarListItemFragment fragment = new CarListItemFragment();
        fragment.carInfo = carInfo;
        fragment.vehicleCount = size;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_list_item;
    }

    @Override
    public void initData() {
        // An SDK vehicle missing its model code or sale name is first completed from the TBox
        // detail. In that path the views are bound once the request returns, and a failed request
        // binds whatever carInfo already holds.
        if (isSdkVehicle() && (TextUtils.isEmpty(carInfo.getModelCode()) || TextUtils.isEmpty(carInfo.getSaleName()))) {
            TboxRequests.queryVehicleDetail(carInfo.getVin(), new ResultListener<VehicleBean>() {
                @Override
                public void onSuccess(VehicleBean result, String msg) {
                    if (result != null) {
                        // Sale name takes the model name from the detail. The start time is
                        // formatted as the binding date.
                        carInfo.setModelCode(result.modelCode);
                        carInfo.setModelName(result.modelName);
                        carInfo.setSaleName(result.modelName);
                        carInfo.setBindingDate(TimeUtils.millis2String(result.startTime, "yyyy-MM-dd"));
                        // The model's local background image, used by bindViews when no image URL
                        // is present.
                        carInfo.carResId = ModelResources.getModelBgRes(result.modelCode);
                        carInfo.setLicenseNo(result.licenseNo);
                    }
                    refresh(CarListItemFragment.this);
                }

                @Override
                public void onError(int code, String msg) {
                    refresh(CarListItemFragment.this);
                }
            });
        } else {
            bindViews();
        }
    }

    /**
     * Static delegates used from the anonymous listeners in this class.
     */
    public static void refresh(CarListItemFragment fragment) {
        fragment.bindViews();
    }

    public static int getVehicleCount(CarListItemFragment fragment) {
        return fragment.vehicleCount;
    }

    public static boolean checkSdkVehicle(CarListItemFragment fragment) {
        return fragment.isSdkVehicle();
    }

    /**
     * Needs carInfo and the bound views to be set. It can run twice, and each run replaces the
     * click listeners rather than adding to them.
     */
    public final void bindViews() {
        uninstallText.setVisibility(carInfo.isSdkVehicle ? View.GONE : View.VISIBLE);

        vinText.setText(carInfo.getVin());
        // The drawable goes in the end position (start, top, end, bottom).
        vinText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                R.mipmap.ic_car_list_item_text, 0);
        // A network image takes priority over the local resource. With neither, the image view
        // keeps whatever it already shows.
        if (!TextUtils.isEmpty(carInfo.getImgAngle())) {
            ImageLoader2.loadImage(getContext(), carInfo.getImgAngle(), carImage);
        } else if (carInfo.carResId != 0) {
            carImage.setImageResource(carInfo.carResId);
        }
        saleNameText.setText(carInfo.getSaleName());
        // A timestamp of 0 or below clears the text instead of showing the epoch.
        if (carInfo.getBindingTimestamp() > 0) {
            bindingTimeText.setText(CheryBaseActivity.dateFormat
                    .format(carInfo.getBindingTimestamp()));
        } else {
            bindingTimeText.setText(null);
        }

        // Visibility changes only in the else branch. Example: an SDK vehicle with no plate hides
        // both the plate text and the arrow, while a vehicle with a plate keeps the layout's
        // visibility.
        if (!TextUtils.isEmpty(carInfo.getLicenseNo())) {
            licenseNoText.setText(carInfo.getLicenseNo());
        } else {
            licenseNoText.setText("未填写");
            licenseNoText.setVisibility(carInfo.isSdkVehicle ? View.GONE : View.VISIBLE);
            arrowImage.setVisibility(carInfo.isSdkVehicle ? View.GONE : View.VISIBLE);
        }

        vinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the copy. The copy takes the text displayed in the
                // view, not carInfo.
                ToastUtil.showToast(getActivity(), "复制Vin码成功!", Toast.LENGTH_SHORT).show();
                copyToClipboard(vinText.getText().toString());
            }
        });
        uninstallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("vin", carInfo.getVin());
                bundle.putString("bindId", carInfo.getBindingId());
                bundle.putInt("vehicleCount", getVehicleCount(CarListItemFragment.this));
                // The bundle keys vin, bindId and vehicleCount are what the uninstall screen
                // receives.
                openActivity(UinstllCarActivity.class, bundle);
            }
        });

        arrowImage.setColorFilter(Color.parseColor("#FF333333"));

        findViewById(R.id.ly_license).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SDK vehicles cannot edit the license plate here
                if (checkSdkVehicle(CarListItemFragment.this)) {
                    return;
                }
                // The current plate is passed as the editor's starting text. The result returns
                // through onActivityResult.
                EditStringActivity.startFromFragment("车牌号", CarListItemFragment.this, 0,
                        255, carInfo.getLicenseNo());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 102 && resultCode != 103) {
            return;
        }

        if (data == null) return;

        String content = data.getStringExtra("content");

        if (TextUtils.isEmpty(content)) return;

        if (!TextUtils.isEmpty(content)) {
            // Example: " ab 12 3 " becomes "AB123". Only space characters are removed, not other
            // whitespace.
            String newName = content.trim().toUpperCase().replace(" ", "");
            VehicleApi.getInstance(getActivity())
                    .updateLicenseNo(carInfo.getVin(), newName, new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onSuccess(String result) {
                            // Parsed before the detach check. Once the activity is gone, the views
                            // are left untouched.
                            BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                            if (getActivity() == null) return;

                            if (baseBean != null) {
                                // Only result code 0 updates both the view and the bean. Otherwise
                                // the server message is shown, as is the message of a transport failure.
                                if (baseBean.getResultCode() == 0) {
                                    licenseNoText.setText(newName);
                                    carInfo.setLicenseNo(newName);
                                } else
                                    ToastUtil.showToast(getActivity(), baseBean.getResultMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // Skips the toast when the fragment is no longer attached.
                            if (getActivity() == null) return;
                            ToastUtil.showToast(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("Key-CarInfo", carInfo);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            CarList.DataBean retDeviceInfoBean = (CarList.DataBean)
                    savedInstanceState.getSerializable("Key-CarInfo");
            if (null != retDeviceInfoBean) {
                carInfo = retDeviceInfoBean;
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Needs an attached activity to reach the clipboard service. The copied text is trimmed.
     */
    public void copyToClipboard(String content) {
        ClipboardManager clipboard = (ClipboardManager) getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(content.trim());
    }

    /**
     * Null-safe: with no carInfo it returns false.
     */
    public final boolean isSdkVehicle() {
        return carInfo != null && carInfo.isSdkVehicle;
    }
}
