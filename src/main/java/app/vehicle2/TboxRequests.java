/*
 * Static entry points for vehicle backend requests. Most methods hand their listener and a lambda
 * to VehicleRemoteManager's checkVehicle or checkVehicleAndRun. That lambda receives RemoteParams
 * (vin, TSP user id and token, remote manager) and makes one remote-manager call. The caller's
 * ResultListener is wrapped in an ApiResponseCallback so the response flows straight back to it.
 * requestRemoteSend and queryCarList test getSdk() for null themselves instead, handleQrCode
 * validates its input before any request, and queryOtaUpgrade and checkRealNameAuth insert their
 * own listener to trim or reduce the result first.
 */
package app.vehicle2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.model2.Codes;
import app.model2.ControlType;
import app.model2.PageInfo;
import app.nav.UserSession;
import app.net.callback.ApiResponseCallback;
import app.net.callback.ResultListener;
import app.ui.dialog.ValueCallback2;

import com.lib.ut.util.NumberUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.tbox.bean.ACAppointListTimer;
import com.pelrolia.ev.tbox.bean.AppointmentDependBean;
import com.pelrolia.ev.tbox.bean.ChargingDependBean;
import com.pelrolia.ev.tbox.bean.ChargingListInfoBean;
import com.pelrolia.ev.tbox.bean.DrivingBehaviourBean;
import com.pelrolia.ev.tbox.bean.DrivingBehaviourDetailBean;
import com.pelrolia.ev.tbox.bean.DrivingBehaviourScoreBean;
import com.pelrolia.ev.tbox.bean.DrivingTagsBean;
import com.pelrolia.ev.tbox.bean.FenceAlertListBean;
import com.pelrolia.ev.tbox.bean.NameCertBean;
import com.pelrolia.ev.tbox.bean.NameCertUrlBean;
import com.pelrolia.ev.tbox.bean.OTAUpgradeBean;
import com.pelrolia.ev.tbox.bean.QrResultCodeBean;
import com.pelrolia.ev.tbox.bean.VehDayReportBean;
import com.pelrolia.ev.tbox.bean.VehFenceListBean;
import com.pelrolia.ev.tbox.bean.VehMonthReportBean;
import com.pelrolia.ev.tbox.bean.VehYearReportBean;
import com.pelrolia.ev.tbox.bean.VehicleBean;
import com.pelrolia.ev.tbox.bean.VehicleRawCheckBean;
import com.zenrilia.winmunet.externalDefine.Type;

import java.util.Iterator;
import java.util.List;

/**
 * Has no fields and every method is static, so calls share state only through the
 * VehicleRemoteManager singleton and the helpers they reach.
 */
public class TboxRequests {
    /**
     * 查询车主驾驶行驶标签设置数据
     */
    public static void queryDrivingTags(ResultListener<DrivingTagsBean> listener) {
        // The user id goes before the vin here, while queryFences passes the vin first; the
        // argument order differs per remote-manager method and must match each signature.
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.queryBehaviourTag(remoteParams.tspToken.tspUserId, remoteParams.vin, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener)));
    }

    /**
     * 围栏列表查询
     */
    public static void queryFences(ResultListener<VehFenceListBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.queryFenceInfo(remoteParams.vin, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener)));
    }

    /**
     * With filter set, OTA entries whose upgradeStatus passes VehicleStatusUtils.isStatusCodeThree
     * are dropped before the caller sees the bean; with filter false the bean is passed through
     * untouched.
     */
    public static void queryOtaUpgrade(boolean filter,ResultListener<OTAUpgradeBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.queryAppOtaVersion(remoteParams.vin, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(new ResultListener<OTAUpgradeBean>() {
            @Override
            public void onError(int errorCode, String msg) {
                if (listener != null){
                    listener.onError(errorCode, msg);
                }
            }

            @Override
            public void onSuccess(OTAUpgradeBean otaUpgradeBean, String msg) {
                if (listener != null){
                    // Example: with filter true and appOtaVo holding three entries, one of which
                    // passes isStatusCodeThree, the caller receives the same bean holding two
                    // entries; a null bean or null/empty list skips filtering.
                    if (filter && otaUpgradeBean != null) {
                        if (otaUpgradeBean.appOtaVo != null && !otaUpgradeBean.appOtaVo.isEmpty()) {
                            Iterator<OTAUpgradeBean.OTAInfoBean> iterator = otaUpgradeBean.appOtaVo.iterator();
                            while (iterator.hasNext()) {
                                OTAUpgradeBean.OTAInfoBean next = iterator.next();
                                if (VehicleStatusUtils.isStatusCodeThree(next.upgradeStatus)) {
                                    // Removing through the iterator rather than the list keeps the
                                    // traversal valid while entries are dropped.
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // The filtered list lives in the same bean object, since it is trimmed in
                    // place; a null bean is still forwarded as success.
                    listener.onSuccess(otaUpgradeBean, msg);
                }
            }
        })));
    }

    /**
     * 车辆日报
     */
    public static void queryDayReport(int year, int month, int day, ResultListener<VehDayReportBean> listener) {
        // The ApiResponseCallback here takes an extra true argument, as the month and year reports
        // do, unlike the other requests in this class.
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.queryDayReport(remoteParams.vin, remoteParams.tspToken.tspUserId, year, month, day, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(true, listener)));
    }

    /**
     * 查询车辆月报
     */
    public static void queryMonthReport(int year, int month, ResultListener<VehMonthReportBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.queryMonthReport(remoteParams.vin, remoteParams.tspToken.tspUserId, year, month, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(true, listener)));
    }

    /**
     * 查询车辆年报
     */
    public static void queryYearReport(int year, ResultListener<VehYearReportBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.queryYearReport(remoteParams.vin, remoteParams.tspToken.tspUserId, year, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(true, listener)));
    }

    /**
     * 查询车辆体检报告
     */
    public static void queryRawCheck(ResultListener<VehicleRawCheckBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.queryVehicleMedicalCheckup(remoteParams.tspToken.tspUserId, remoteParams.vin, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener)));
    }

    /**
     * Goes straight to the SDK's sendMessage without checkVehicle, so no vin or token is involved;
     * sendType and sendCode are passed through unchanged.
     */
    public static void requestRemoteSend(String sendType, String sendCode, ResultListener listener) {
        if (VehicleRemoteManager.getInstance().getSdk() == null) {
            // The listener is dereferenced without a null check, so a null listener throws here
            // when the SDK is missing.
            listener.onError(-1, "TBox初始化失败");
            return;
        }

        VehicleRemoteManager.getInstance().getSdk().sendMessage(sendType, sendCode, new ApiResponseCallback<>(listener));
    }

    /**
     * setFenceAlertSwitch takes the time before the status, the reverse of this method's parameter
     * order.
     */
    public static void setFenceEnabled(boolean status, long time, ResultListener listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.setFenceAlertSwitch(remoteParams.vin, time, status, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener)));
    }

    /**
     * Sets the control PIN: its caller passes the new PIN first and the SMS code second, which
     * setPcode hands on in that order to the key server's pcode and checkCode.
     */
    public static void updateVehicleName(String vin, String pcode, ResultListener listener) {
        // The vin comes from the caller, not from remoteParams.vin, so it may name a vehicle other
        // than the one checkVehicle resolved.
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.setPcode(vin, remoteParams.tspToken.tspUserId, pcode, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener)));
    }

    public static void cancelTask(String uuid) {
        // Takes no listener; the uuid is handed to VehicleHelper.queryVehicleList and any outcome
        // is handled there.
        VehicleHelper.queryVehicleList(uuid);
    }

    /**
     * Only the token and the ControlType reach addFenceInfo, so any vehicle or fence details must
     * already be inside controlType.
     */
    public static void addFence(ControlType controlType, ResultListener listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.addFenceInfo(controlType, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener)));
    }

    /**
     * 参数顺序调整后转交 submitAppointment2
     */
    public static void submitAppointment(int isLeft, int isRight, int isPm2_5, int isType, List<Integer> codes, ResultListener<AppointmentDependBean> listener) {
        // Moves isLeft from first to fourth position. Example: submitAppointment(1, 0, 1, 2,
        // codes) calls submitAppointment2(0, 1, 2, 1, codes), which ends with first=1, fourth=0,
        // fifth=1, sixth=2.
        submitAppointment2(isRight, isPm2_5, isType, isLeft, codes, listener);
    }

    public static void submitAppointment2(int isRight, int isPm2_5, int isType, int isLeft, List<Integer> codes, ResultListener<AppointmentDependBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, remoteParams -> {
            // The flags fill Codes slots first, fourth, fifth and sixth, with the list in codes.
            // This Codes object is what checkAirConditionerTimer sends with the vin and token.
            Codes codes1 = new Codes();
            codes1.setFourth(isRight);
            codes1.setFifth(isPm2_5);
            codes1.setSixth(isType);
            codes1.setFirst(isLeft);
            codes1.setCodes(codes);
            remoteParams.remoteManager.checkAirConditionerTimer(remoteParams.vin, codes1, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener));
        });
    }

    /**
     * 查询充电状态
     *
     * @param listener 监听回调
     */
    public static void queryChargingInfo(ResultListener<ChargingDependBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, remoteParams -> {
            remoteParams.remoteManager.queryChargingInfo(remoteParams.vin, remoteParams.tspToken.tspUserId, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener));
        });
    }


    /**
     * 查询 是否需要实名认证
     * @param authListener 监听回调
     */
    public static void checkRealNameAuth(Context context, String remark, @NonNull ValueCallback2<NameCertBean> authListener) {
        // The remark argument is used as the fullName of queryNameCert. The callback gets the bean
        // only when authentication is needed, and null in every other case.
        queryNameCert(context, remark, new ResultListener<NameCertBean>() {
            @Override
            public void onError(int errorCode, String msg) {
                // An error also yields null, the same value as "no authentication needed", so
                // callers cannot tell a failed query from a negative answer.
                authListener.onValue(null);
                String log = "实名认证状态请求失败: errorCode" + errorCode + "  msg:" + msg;
            }

            @Override
            public void onSuccess(NameCertBean nameCertBean, String msg) {
                if(nameCertBean != null) {
                    // authStatus is a string parsed to an int with 0 as the second argument, so an
                    // unparsable status falls into the null branch below.
                    int status = NumberUtils.parseInt(nameCertBean.authStatus, 0);
                    // Example: authStatus "3" gives status 3 and the bean is passed on; "1" or "5"
                    // gives null.
                    if (status == 2 || status == 3 || status == 4) {
                        authListener.onValue(nameCertBean);
                        String log = "需要实名认证-状态：" + status;

                    } else {
                        authListener.onValue(null);
                        String log = "不需要实名认证状态：" + status;

                    }
                } else {
                    authListener.onValue(null);
                }
            }
        });
    }

    /**
     * 查询车辆空调定时任务
     *
     * @param listener 监听回调
     */
    public static void queryAppointmentTimers(ResultListener<ACAppointListTimer> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, remoteParams -> {
            remoteParams.remoteManager.queryAirConditionerTimers(remoteParams.vin, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener));
        });
    }

    /**
     * @param content  二维码数据
     * @param listener 监听回调
     */
    public static void handleQrCode(String content, ResultListener<QrResultCodeBean> listener) {
        // Null or empty content fails with code -1 and the content itself as the message; the
        // listener must be non-null here.
        if (TextUtils.isEmpty(content)) {
            listener.onError(-1, content);
            return;
        }
        String scanCode = null;
        // The scan code is everything after the first "msg=". Example: a 10-character string
        // starting with "http" with "msg=" at index 4 moves index to 8, so the scan code is its
        // last two characters. startsWith is case-sensitive.
        if (content.startsWith("http") && content.contains("msg=")) {
            int index = content.indexOf("msg=");
            if (index >= 0) {
                index += 4;
                // If "msg=" ends the string, index equals the length and scanCode stays null, so
                // an empty code is reported as an error instead of being sent.
                if (index != content.length()) {
                    scanCode = content.substring(index);
                }
            }
        }
        if (scanCode == null) {
            listener.onError(-1, content);
            return;
        }

        // Copied into an effectively final local so the lambda can capture it; scanCode itself is
        // reassigned above.
        String finalScanCode = scanCode;
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.scanQrCodeSuccess(remoteParams.tspToken.tspToken, finalScanCode, new ApiResponseCallback<>(listener)));
    }

    /**
     * 发送TIPS指令
     */
    public static void sendTipsCommand(@Type.TipsType int type, ResultListener listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.queryTips(remoteParams.vin, type, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener)));
    }

    /**
     * 查询车辆围栏报警列表
     */
    public static void queryFenceAlerts(int pageNumber, ResultListener<FenceAlertListBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) -> {
            // The caller's pageNumber is paired with a fixed 20 as the second PageInfo argument;
            // queryDrivingBehaviour builds its PageInfo the same way.
            PageInfo pageInfo = new PageInfo(pageNumber, 20);
            remoteParams.remoteManager.queryFenceAlertList(remoteParams.vin, pageInfo, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener));
        });
    }

    public static void queryUserInfo(ResultListener listener) {
        // Uses checkVehicleAndRun with true, like queryVehicleStatus, instead of checkVehicle.
        VehicleRemoteManager.getInstance().checkVehicleAndRun(true, listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.queryVehFuns(remoteParams.vin, remoteParams.tspToken.tspUserId, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener)));
    }

    /**
     * Uses the caller's vin for queryVehStaticData rather than the one in remoteParams.
     */
    public static void queryVehicleDetail(String vin, ResultListener<VehicleBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.queryVehStaticData(vin, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener)));
    }

    public static void queryVehicleList(ResultListener listener) {
        // queryBindList needs only the user id and token, with no vin, because it asks for the
        // user's bound vehicles.
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.queryBindList(remoteParams.tspToken.tspUserId, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener)));
    }
    public static void queryVehicleStatus(ResultListener listener) {
        // Here the token is passed before the user id, the reverse of most other calls in this
        // class.
        VehicleRemoteManager.getInstance().checkVehicleAndRun(true, listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.queryVehStatusEv(remoteParams.vin, remoteParams.tspToken.tspToken, remoteParams.tspToken.tspUserId, new ApiResponseCallback<>(listener)));


    }

    public static void confirmQrLogin(String code, boolean confirm, ResultListener listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.confirmAuthQrCode(remoteParams.tspToken.tspToken, code, confirm, new ApiResponseCallback<>(listener)));
    }

    /**
     * Returns through a ValueCallback2 instead of a ResultListener: a missing SDK shows a toast
     * and yields null, otherwise VehicleHelper loads the list from the SDK.
     */
    public static void queryCarList(ValueCallback2<List<CarList.DataBean>> listValueCallback2) {
        if (VehicleRemoteManager.getInstance().getSdk() == null) {
            ToastUtils.showShort("TBox初始化失败");
            listValueCallback2.onValue(null);
            return;
        }
        VehicleHelper.loadRemoteCarLists(VehicleRemoteManager.getInstance().getSdk(), listValueCallback2);
    }

    public static void queryNameCert(Context context, String fullName, ResultListener<NameCertBean> listener) {
        // getPhoneNum of the session user is read into this variable and passed on as the email
        // argument; with no stored user it stays an empty string.
        String email = "";
        UserClass.DataBean.UserBean user = UserSession.getUser(context);
        if (user != null) {
            email = user.getPhoneNum();
        }
        String finalEmail = email;
        // Uses checkVehicleAndRun with false, as queryNameCertUrl does, instead of checkVehicle.
        VehicleRemoteManager.getInstance().checkVehicleAndRun(false, listener, new ValueCallback2<RemoteParams>() {
            @Override
            public void onValue(RemoteParams remoteParams) {
                remoteParams.remoteManager.queryAuthRealInfo(remoteParams.tspToken.tspToken, fullName, finalEmail, new ApiResponseCallback<>(listener));
            }
        });
    }

    public static void queryNameCertUrl(Context context, ResultListener<NameCertUrlBean> listener) {
        String email = "";
        UserClass.DataBean.UserBean user = UserSession.getUser(context);
        if (user != null) {
            email = user.getPhoneNum();
        }
        String finalEmail = email;
        VehicleRemoteManager.getInstance().checkVehicleAndRun(false, listener, new ValueCallback2<RemoteParams>() {
            @Override
            public void onValue(RemoteParams remoteParams) {
                remoteParams.remoteManager.getAuthRealUrl(remoteParams.tspToken.tspToken, finalEmail, new ApiResponseCallback<>(listener));
            }
        });
    }

    /**
     * 查询驾驶分数
     */
    public static void queryDrivingScore(ResultListener<DrivingBehaviourScoreBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) -> {
            // Always asks for the first page, with a fixed 20 as the second PageInfo argument; no
            // page parameter is exposed.
            PageInfo pageInfo = new PageInfo(1, 20);
            remoteParams.remoteManager.queryBehaviourScore(remoteParams.tspToken.tspUserId, remoteParams.vin, pageInfo, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener));
        });
    }

    /**
     * 查询充电列表
     */
    public static void queryChargingList(ResultListener<ChargingListInfoBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) -> remoteParams.remoteManager.queryChargingStatus(remoteParams.vin,
                remoteParams.tspToken.tspUserId, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener)));
    }

    /**
     * 查询驾驶行为
     */
    public static void queryDrivingBehaviour(int pageNumber, ResultListener<DrivingBehaviourBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) -> {
            PageInfo pageInfo = new PageInfo(pageNumber, 20);
            remoteParams.remoteManager.queryDriveBehaviorList(remoteParams.vin, pageInfo, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener));
        });
    }

    /**
     * 查询驾驶行为明细
     */
    public static void queryDrivingBehaviourDetail(String tripId, ResultListener<DrivingBehaviourDetailBean> listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, remoteParams -> {
            // Fixes the first page with 1000 as the second PageInfo argument for one trip's
            // details, unlike the 20 used by the list queries.
            PageInfo pageInfo = new PageInfo(1, 1000);
            remoteParams.remoteManager.queryDriveBehaviorInfo(remoteParams.vin, tripId, pageInfo, remoteParams.tspToken.tspToken, new ApiResponseCallback<>(listener));
        });
    }
}
