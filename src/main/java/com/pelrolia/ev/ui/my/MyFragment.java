/*
 * Builds the account tab: it wires taps on the bound views to other screens, fills the profile
 * header and counters from the server, and shows or hides the vehicle-related rows. initData sets
 * up every listener and then starts two separate async loads. loadUserInfo chains a profile
 * request into a home-page request for the counters. loadCarList fetches the vehicles and hands
 * them to updateVehicleList. The fragment registers with EventBus in initData and unregisters in
 * onDestroy, and events of type RefreshData, UnBindCar, UserInfoHolder, FlagHolder and
 * CarInfoHolder re-run those loads or re-check visibility. The "password_Set" preference is shared
 * with PasswrodActionActivity.
 */
package com.pelrolia.ev.ui.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.RefreshData;
import com.pelrolia.ev.model.UnBindCar;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.model.UserInfo;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.all.QRCodeActivity;
import com.pelrolia.ev.ui.like.MyLikeuserActivity;
import com.pelrolia.ev.ui.like.MyShopFavoriteActivity;
import com.pelrolia.ev.ui.like.MyfavoriteActivity;
import com.pelrolia.ev.ui.like.MyfollowActivity;
import com.pelrolia.ev.ui.my.address.AddressListActivity;
import com.pelrolia.ev.ui.my.carlist.VehManagerActivity;
import com.pelrolia.ev.ui.my.coupon.MyCardActivity;
import com.pelrolia.ev.ui.order.OrderListActivity;
import com.pelrolia.ev.ui.web.AgentWebActivity;
import com.pelrolia.ev.ui.web.JSHelpWebActivity;
import com.pelrolia.ev.ui.web.WebActivity;

import java.util.List;

import app.config.AppConfig;
import braderia.net.api.ApiClient;
import app.ui.dialog.SwitchConfig;
import app.config.dialog.ConfirmDialog;
import app.model.CarInfoHolder;
import app.model.FlagHolder;
import app.model.UserInfoHolder;
import app.nav.ImageLoader2;
import app.nav.NumberFormatUtils;
import app.nav.PrefsUtils;
import app.nav.UserSession;
import app.vehicle2.TboxRequests;
import app.vehicle2.VehicleModels;
import app.vehicle2.VehicleRemoteManager;
import app.vehicle2.VehicleStore;
import m.d0.a.h5.H5Url;
import com.example.zhouwei.library.CustomPopWindow;
import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends HiBaseFragment implements View.OnClickListener {
    @HiView(R.id.tv_user_name)
    public TextView userNameText;
    @HiView(R.id.tv_user_id)
    public TextView userIdText;
    @HiView(R.id.myfollow_layout)
    public LinearLayout followLayout;
    @HiView(R.id.setting_layout)
    public LinearLayout settingLayout;
    @HiView(R.id.join_us_layout)
    public LinearLayout joinUsLayout;
    @HiView(R.id.vehicle_manager_layout)
    public LinearLayout vehicleManagerLayout;
    @HiView(R.id.img_avatar)
    public ImageView avatarImage;
    @HiView(R.id.favorite_layout)
    public LinearLayout favoriteLayout;
    @HiView(R.id.help_center_layout)
    public LinearLayout helpCenterLayout;
    @HiView(R.id.user_edit_layout)
    public LinearLayout userEditLayout;
    @HiView(R.id.password_layout)
    public LinearLayout passwordLayout;
    @HiView(R.id.control_phone_layout)
    public LinearLayout controlPhoneLayout;
    @HiView(R.id.tv_build)
    public TextView buildText;
    @HiView(R.id.myexercise_layout)
    public LinearLayout myExerciseLayout;
    @HiView(R.id.tv_my_post_tag)
    public TextView postCountText;
    @HiView(R.id.tv_user_guanzhu_tag)
    public TextView followCountText;
    @HiView(R.id.tv_user_fensi_tag)
    public TextView fansCountText;
    @HiView(R.id.tv_points)
    public TextView pointsText;
    @HiView(R.id.tv_checks)
    public TextView checkText;
    @HiView(R.id.likeuser_layout)
    public LinearLayout likeUserLayout;
    /**
     * Typed as a plain View; only updateQrVisibility changes its visibility, and that runs on
     * CarInfoHolder events.
     */
    @HiView(R.id.qr_code)
    public View qrCodeView;

    @Override
    public void initData() {
        followLayout.setOnClickListener(this);
        vehicleManagerLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);
        joinUsLayout.setOnClickListener(this);
        userEditLayout.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        helpCenterLayout.setOnClickListener(this);
        controlPhoneLayout.setOnClickListener(this);
        myExerciseLayout.setOnClickListener(this);
        qrCodeView.setOnClickListener(this);
        // The points row's check text and the shop-order row further down both open CheckActivity.
        checkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(CheckActivity.class);
            }
        });
        // First guess at the control-phone row from the stored flag: it is visible when
        // "password_Set" is "0" or absent. The user check below and the later async
        // updateVehicleList can overwrite it.
        controlPhoneLayout.setVisibility(isPasswordOff(getContext()) ? View.VISIBLE : View.GONE);
        findViewById(R.id.my_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(MyCardActivity.class);
            }
        });

        // Both requests are asynchronous, so their results arrive after initData returns and may
        // replace the visibility set further down.
        loadUserInfo();
        loadCarList();
        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded; it pairs with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The support popup is inflated again on every tap and anchored to the bottom of the
        // refresh layout. One row opens an FAQ page in WebActivity; the other opens the phone
        // dialer with a fixed number and does not place the call.
        View.OnClickListener kefuListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.activity_kefu, null);
                view1.findViewById(R.id.tv_useing_advice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.start("https://help.example/doc/", "示例汽车FAQ", getActivity());
                    }
                });
                view1.findViewById(R.id.tv_dialphone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:4000000000");
                        intent.setData(data);
                        getActivity().startActivity(intent);
                    }
                });
                CustomPopWindow popup = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(view1).create();
                popup.showAtLocation(findViewById(R.id.refreshLayout), Gravity.BOTTOM, 0, 0);
            }
        };
        findViewById(R.id.iv_kefu_icon).setOnClickListener(kefuListener);
        likeUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(MyLikeuserActivity.class);
            }
        });
        // With a stored user, the header is filled at once from the cached profile through the
        // same method that handles UserInfoHolder events. With no user, both vehicle-control rows
        // stay hidden.
        if (UserSession.getUser(getActivity()) != null) {
            userUpdata(new UserInfoHolder(UserSession.getUser(getActivity())));
        } else {
            passwordLayout.setVisibility(View.GONE);
            controlPhoneLayout.setVisibility(View.GONE);
        }
        findViewById(R.id.online_service_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when no user is stored; otherwise the chat page URL comes from the
                // user object itself.
                UserClass.DataBean.UserBean mUser = UserSession.getUser(getActivity());
                if (mUser == null) return;
                String onlineHelp = mUser.getIMHtmlUrl(getActivity());
                JSHelpWebActivity.launch(onlineHelp, "在线客服", getActivity());
            }
        });
        findViewById(R.id.insurance_layout).setOnClickListener(new View.OnClickListener() {
            private void onPromptConfirmed(View view) {
                openAgentWeb();
            }

            @Override
            public void onClick(View view) {
                // The confirm dialog appears only when the remote config, its insurance section
                // and both prompt strings exist and are non-empty; any gap opens the web page
                // directly. Confirming opens the same page as the direct path, and cancelling only
                // closes the dialog.
                if (AppConfig.configs != null && AppConfig.configs.insurance != null
                        && !TextUtils.isEmpty(AppConfig.configs.insurance.promptTitle)
                        && !TextUtils.isEmpty(AppConfig.configs.insurance.promptContent)) {
                    ConfirmDialog dialog = new ConfirmDialog(getContext());
                    dialog.setTitle(AppConfig.configs.insurance.promptTitle);
                    dialog.setMessage(AppConfig.configs.insurance.promptContent);
                    dialog.setCancelText(getString(R.string.cancel));
                    dialog.setConfirmText(getString(R.string.confirm_delete));
                    dialog.setConfirmListener(view1 -> onPromptConfirmed(view1));
                    dialog.show();
                } else {
                    openAgentWeb();
                }
            }
        });
        findViewById(R.id.ll_all_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(OrderListActivity.class);
            }
        });
        findViewById(R.id.ll_shop_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(CheckActivity.class);
            }
        });
        findViewById(R.id.guan_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AddressListActivity.class);
            }
        });
        findViewById(R.id.guan_shop_fuwu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(MyShopFavoriteActivity.class);
            }
        });
        findViewById(R.id.tv_save_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(MyPostActivity.class);
            }
        });
        // Shown only when SwitchConfig allows it; the text formats a fixed timestamp, not the
        // current time.
        if (SwitchConfig.isAvailable()) {
            buildText.setVisibility(View.VISIBLE);
            buildText.setText("App Build：" + TimeUtils.millis2String(1682315405258L, "MM-dd HH:mm:ss"));
        }
        passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PasswrodActionActivity.class);
            }
        });
    }

    /**
     * Opens AgentWebActivity on a URL that H5Url builds from the user's phone number and a vehicle
     * VIN; either can be an empty string. Example: a logged-out user leads to buildUrl("", "").
     */
    public final void openAgentWeb() {
        Bundle bundle = new Bundle();
        String username = "";
        UserClass.DataBean.UserBean currentUser = UserSession.getUser(getContext());
        if (currentUser != null) {
            username = currentUser.getPhoneNum();
        }
        String vin = "";
        // A VIN is looked up only for a logged-in user with a default vehicle. The remote
        // manager's VIN is preferred, and the stored default VIN is used when it is empty.
        if (UserSession.isLoggedIn() && UserSession.hasDefaultVehicle(getActivity())) {
            vin = VehicleRemoteManager.getInstance().loadVin();
            if (TextUtils.isEmpty(vin)) {
                vin = UserSession.getDefaultVin(getContext());
            }
        }
        String afterconfig = H5Url.buildUrl(username, vin);
        String urlMessage = "url=" + afterconfig;
        // The page URL, the title switch, the close icon and the title text are passed to the
        // activity under these bundle keys.
        bundle.putString("key.url", afterconfig);
        bundle.putBoolean("key.title.show", true);
        bundle.putInt("key.close.icon", R.mipmap.just_ic_close);
        bundle.putString("key.title", getString(R.string.car_info_title));
        ActivityUtils.startActivity(bundle, AgentWebActivity.class);
    }

    /**
     * A FlagHolder event reloads the vehicle list only when it is non-null and enabled; other
     * events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginTBoxAuth(FlagHolder flagHolder) {
        if (null != flagHolder && flagHolder.enabled) loadCarList();
    }

    /**
     * Fetches the profile. On result code 0 it starts a second request for the home page by user
     * id, which fills the post, follow and fan counts and the points from the first response. The
     * ID line and the session are updated without waiting for that second request. A network error
     * is only logged, and a non-zero code leaves the views unchanged.
     */
    public final void loadUserInfo() {
        ApiClient.getUserProfile(getActivity(), new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String e) {
                AppLog.e(e);
            }

            @Override
            public void onSuccess(String t) {
                // The response can arrive after the fragment has left its activity; with no
                // activity, nothing is updated or saved.
                if (getActivity() == null) return;
                UserInfo userinfo = new Gson().fromJson(t, UserInfo.class);
                if (userinfo.getResultCode() == 0) {

                    ApiClient.getUserHomePage(userinfo.getData().getUserId(), new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onSuccess(String t) {
                            UserPostBean bean = new Gson().fromJson(t, UserPostBean.class);
                            if (bean != null) {
                                // Each count is turned into a string and passed through
                                // NumberFormatUtils.formatCount before it is shown.
                                postCountText.setText(NumberFormatUtils.formatCount("" + bean.getData().getPostCount()));
                                postCountText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        openActivity(MyPostActivity.class);
                                    }
                                });
                                followCountText.setText(NumberFormatUtils.formatCount("" + bean.getData().getFollowCount()));
                                fansCountText.setText(NumberFormatUtils.formatCount("" + bean.getData().getFansCount()));
                                pointsText.setText(NumberFormatUtils.formatCount("" + userinfo.getData().getTotalPoints()));
                            }
                        }

                        @Override
                        public void onError(int code, String e) {
                        }
                    });

                    userIdText.setText("ID：" + userinfo.getData().getUserId());
                    // Stores the fresh profile in the session with the notify flag set. The raw
                    // response is logged just below on every success, including non-zero codes.
                    UserSession.saveUserInfoWithNotify(getActivity(), true, userinfo.getData());
                }
                AppLog.e(t);
            }
        });
    }

    /**
     * True when the stored flag is "0", and also when nothing is stored, since "0" is the default.
     * updateVehicleList writes "0" for a default car with open authorization and "1" for one
     * without.
     */
    public final boolean isPasswordOff(Context context) {
        return TextUtils.equals("0", PrefsUtils.getString(context, "password_Set", "0"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.hl_fragment_my;
    }

    /**
     * Serves every view that initData registered with setOnClickListener(this). The avatar and the
     * edit row share a target, and an id with no case does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myfollow_layout:
                openActivity(MyfollowActivity.class);
                break;
            case R.id.setting_layout:
                openActivity(SettingActivity.class);
                break;
            case R.id.join_us_layout:
                openActivity(JoinCheryActivity.class);
                break;
            case R.id.vehicle_manager_layout:
                openActivity(VehManagerActivity.class);
                break;
            case R.id.favorite_layout:
                openActivity(MyfavoriteActivity.class);
                break;
            case R.id.help_center_layout:
                openActivity(HelpCenterActivity.class);
                break;
            case R.id.control_phone_layout:
                openActivity(ControlPhoneActivity.class);
                break;
            case R.id.img_avatar:
            case R.id.user_edit_layout:
                openActivity(UserEditActivity.class);
                break;
            case R.id.myexercise_layout:
                openActivity(MyExerciseActivity.class);
                break;
            case R.id.qr_code:
                // The QR screen is started through ActivityUtils rather than openActivity.
                ActivityUtils.startActivity(QRCodeActivity.class);
                break;
        }
    }

    /**
     * Does nothing unless VehicleStore reports authorization; otherwise the fetched list goes to
     * updateVehicleList. A FlagHolder event retries the load.
     */
    public final void loadCarList() {
        if (!VehicleStore.isLionAuthorized()) {
            return;
        }
        TboxRequests.queryCarList(this::updateVehicleList);
    }

    /**
     * Syncs the stored default car and decides the control-phone row. The row is shown if any car
     * is an SDK vehicle or if the default car has open authorization. Example: two cars, neither
     * an SDK vehicle, whose default has isOpenAuth true, give "password_Set" = "0" and a visible
     * row. With isOpenAuth false they give "1" and a hidden row.
     */
    private void updateVehicleList(List<CarList.DataBean> carList) {
        // A null or empty list posts CarInfoHolder(null) and leaves both the row and the stored
        // flag as they were.
        if (carList == null || carList.isEmpty()) {
            EventBus.getDefault().post(new CarInfoHolder(null));
            return;
        }
        boolean hasVehicle = false;
        for (CarList.DataBean info : carList) {
            if (info.isSdkVehicle) {
                hasVehicle = true;
                break;
            }
        }
        for (CarList.DataBean carInfo : carList) {
            // Only the entry whose VIN matches the stored default VIN changes the session and the
            // preference.
            if (carInfo.getVin().equals(UserSession.getDefaultVin(getActivity()))) {//是当前车辆
                // The stored car is replaced when none is stored or when its authorization
                // differs. A UserInfoHolder event is then posted, so userUpdata here and any other
                // subscriber refresh.
                if (UserSession.getCurrentCar(getActivity()) == null || carInfo.isIsOpenAuth() != UserSession.isCarAuthorized(getActivity())) {
                    UserSession.saveCurrentCar(getActivity(), carInfo);
                    EventBus.getDefault().post(new UserInfoHolder(UserSession.getUser(getActivity())));
                }
                if (carInfo.isIsOpenAuth()) {
                    PrefsUtils.putString(getActivity(), "password_Set", "0");
                    hasVehicle = true;
                } else {
                    PrefsUtils.putString(getActivity(), "password_Set", "1");
                }
            }
        }

        controlPhoneLayout.setVisibility(hasVehicle ? View.VISIBLE : View.GONE);
    }

    /**
     * RefreshData is posted by PasswrodActionActivity after a successful switch, and it triggers a
     * profile reload here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUser(RefreshData refreshData) {
        loadUserInfo();
    }

    /**
     * Matches the guarded register in initData, so the destroyed fragment no longer receives
     * events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After an unbind, both vehicle-control rows are hidden before the reloads, so they come back
     * only if the new data allows. The null checks cover an event that arrives while the views are
     * unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unBindCar(UnBindCar unBindCar) {
        if (null != passwordLayout)
            passwordLayout.setVisibility(View.GONE);
        if (null != controlPhoneLayout)
            controlPhoneLayout.setVisibility(View.GONE);
        loadUserInfo();
        loadCarList();
    }

    /**
     * Fills the header from the event's user and sets the password row: hidden when the remote
     * manager holds a VIN, otherwise shown only if a default vehicle exists. This method can hide
     * the control-phone row but never shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userUpdata(UserInfoHolder userInfoHolder) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ImageLoader2.loadImageWithPlaceholder(activity, userInfoHolder.user.getAvatar(), R.mipmap.just_bg_user_default, avatarImage);
        userNameText.setText(userInfoHolder.user.getUserName());
        userIdText.setText("ID：" + userInfoHolder.user.getUserId());
        boolean hasCar = UserSession.hasDefaultVehicle(activity);
        if (VehicleRemoteManager.getInstance().hasVin()) {
            passwordLayout.setVisibility(View.GONE);
        } else {
            passwordLayout.setVisibility(hasCar ? View.VISIBLE : View.GONE);
        }
        if (!hasCar) {
            controlPhoneLayout.setVisibility(View.GONE);
        }

        // The stored user id is preferred, with the event's id as fallback; if both are empty the
        // method stops. Otherwise the profile is reloaded only for events whose active flag is
        // set.
        String oldUserId = UserSession.getUserId(getActivity());
        if (TextUtils.isEmpty(TextUtils.isEmpty(oldUserId) ? userInfoHolder.user.getUserId() : oldUserId)) {
            return;
        }
        if (userInfoHolder != null && userInfoHolder.active) {
            loadUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCar(CarInfoHolder car) {
        updateQrVisibility();
    }

    /**
     * The QR entry is shown only for an owner vehicle whose model code passes
     * VehicleModels.isSh52Model; the null check covers a call made before the view is bound.
     */
    public void updateQrVisibility() {
        if (null != qrCodeView) {
            boolean show = VehicleRemoteManager.getInstance().isOwnerVehicle()
                    && VehicleModels.isSh52Model(VehicleRemoteManager.getInstance().getModelCode());
            qrCodeView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
