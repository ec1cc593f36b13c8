/*
 * Builds the user's vehicle list by combining SDK-side bound and granted vehicles with the
 * server's vehicle list, and picks or applies a default vehicle. The usual path is
 * loadRemoteCarLists, which gets a credential and queries the bind list, then requestCarLists,
 * which fetches the server list, then mergeVehicleLists, which hands the combined list to the
 * callback. Selections are broadcast as CarInfoHolder events on the default EventBus. Persisted
 * choices live in UserSession and in the VehicleRemoteManager singleton. The first four public
 * methods only delegate to the methods below them.
 */
package app.vehicle2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lib.netcore.HttpRequestManager;
import com.lib.netcore.listenter.RequestListener;
import com.pelrolia.ev.model.ResultBean;
import com.lib.ut.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.tbox.bean.VehicleBean;
import com.pelrolia.ev.tbox.bean.VehicleBindBean;
import com.pelrolia.ev.tbox.bean.VehicleListBean;
import com.pelrolia.ev.tbox.param.VehicleParam;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.dialog.ValueCallback2;
import app.net.callback.ApiResponseCallback;
import app.net.callback.ResultListener;
import app.nav.UserSession;
import app.remote.RemoteManager2;
import app.model.CarInfoHolder;
import braderia.net.api.ApiClient;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class VehicleHelper {

    /**
     * Delegates to createSelectCallback; queryVehicleList uses this name.
     */
    public static ResultListener<VehicleBean> selectCallback(String vin, boolean isSdkOwner) {
        return createSelectCallback(vin, isSdkOwner);
    }

    /**
     * Delegates to mergeVehicleLists with the same arguments.
     */
    public static void deliverVehicleLists(List<VehicleBindBean> bindDtos, List<VehicleBindBean> grantDtos, List<CarList.DataBean> serverList, ValueCallback2<List<CarList.DataBean>> callback) {
        mergeVehicleLists(bindDtos, grantDtos, serverList, callback);
    }

    /**
     * Delegates to buildVehicleBean.
     */
    public static CarList.DataBean createVehicleBean(String vin, boolean isSdkOwner) {
        return buildVehicleBean(vin, isSdkOwner);
    }

    /**
     * Delegates to requestCarLists with the same arguments.
     */
    public static void fetchCarLists(List<VehicleBindBean> bindDtos, List<VehicleBindBean> grantDtos, boolean isTokenError, ValueCallback2<List<CarList.DataBean>> callback) {
        requestCarLists(bindDtos, grantDtos, isTokenError, callback);
    }

    /**
     * Binding status 1 together with isSdkVehicle makes refreshDefaultVehicle count this bean as
     * usable; mergeVehicleLists passes isSdkOwner true for bind entries and false for grant
     * entries.
     */
    public static CarList.DataBean buildVehicleBean(String vin, boolean isSdkOwner) {
        CarList.DataBean data = new CarList.DataBean();
        data.setVin(vin);
        data.isSdkVehicle = true;
        data.isSdkOwner = isSdkOwner;
        data.setBindingStatus(1);
        return data;
    }

    /**
     * On success, the posted CarInfoHolder is built from the captured vin and ownership flag, and
     * the returned VehicleBean is ignored; on error nothing is posted, so listeners get no event
     * for a failed fetch.
     */
    public static ResultListener<VehicleBean> createSelectCallback(String vin, boolean isSdkOwner) {
        return new ResultListener<VehicleBean>() {
            @Override
            public void onSuccess(VehicleBean remoteVehicle, String message) {
                EventBus.getDefault().post(new CarInfoHolder(createVehicleBean(vin, isSdkOwner)));
            }

            @Override
            public void onError(int code, String message) {
            }
        };
    }

    /**
     * Returns without ever calling the callback when no user or an empty user id is stored.
     * Otherwise it queries the server list for that user id. A successful response always reaches
     * deliverVehicleLists, while a failure does so only outside a token error.
     */
    public static void requestCarLists(List<VehicleBindBean> bindDtos, List<VehicleBindBean> grantDtos, boolean isTokenError, ValueCallback2<List<CarList.DataBean>> callback) {
        UserClass.DataBean.UserBean user = UserSession.getUser(Utils.getApp());
        if (user == null || TextUtils.isEmpty(user.getUserId())) {
            return;
        }
        String userId = user.getUserId();
        VehicleRemoteManager remote = VehicleRemoteManager.getInstance();
        Call<ResultBean<List<CarList.DataBean>>> call =
                remote.createRemoteApi().queryUserVehicles(new VehicleParam(userId));
        HttpRequestManager.getInstance().enqueue(call, new RequestListener<ResultBean<List<CarList.DataBean>>>() {
            @Override
            public void onSuccess(ResultBean<List<CarList.DataBean>> response) {
                // A missing or empty server list means the account has no server vehicles, so the
                // stored current car and both stored default VINs are cleared.
                if (response == null || response.data == null || response.data.isEmpty()) {
                    Application app = Utils.getApp();
                    String defaultVin = UserSession.getDefaultVin(app);
                    CarList.DataBean currentCar = UserSession.getCurrentCar(app);
                    UserClass.DataBean.UserBean savedUser = UserSession.getUser(Utils.getApp());
                    boolean result = savedUser != null && !TextUtils.isEmpty(savedUser.getDefaultVin());
                    // Clearing and saving happen only when at least one of the three stored values
                    // is set.
                    if (!TextUtils.isEmpty(defaultVin) || currentCar != null || result) {
                        UserSession.saveCurrentCar(Utils.getApp(), null);
                        if (savedUser != null) {
                            savedUser.setDefaultVin("");
                            // persists the user loaded after the response arrived
                            UserSession.saveUserInfo(app, savedUser);
                        }
                    }
                }

                // A null response passes a null server list, while empty data passes the empty
                // list through unchanged.
                deliverVehicleLists(bindDtos, grantDtos, response == null ? null : response.data, callback);
            }

            @Override
            public void onFailure(int code, String message) {
                // When the bind-list query already failed (isTokenError true), the callback is
                // never called; otherwise only the SDK lists are merged, with a null server list.
                if (!isTokenError) {
                    deliverVehicleLists(bindDtos, grantDtos, null, callback);
                }
            }
        });
    }

    /**
     * Does nothing when the callback is null. Server entries replace SDK entries with the same
     * VIN. Example: bind [A], grant [B], server [B, C] first gives [A owner, B grant]; B is
     * removed because the server has it, and the server list is appended, giving [A, B, C] with
     * the server's B.
     */
    public static void mergeVehicleLists(List<VehicleBindBean> bindDtos, List<VehicleBindBean> grantDtos, List<CarList.DataBean> serverList, ValueCallback2<List<CarList.DataBean>> callback) {
        if (callback == null) {
            return;
        }

        // With no SDK vehicles, the server list is passed through as is, even when it is null or
        // empty. A plain bean carrying only the stored default VIN is posted only when that list
        // has entries.
        boolean hasVehicle = (bindDtos != null && !bindDtos.isEmpty()) || (grantDtos != null && !grantDtos.isEmpty());
        if (!hasVehicle) {
            callback.onValue(serverList);
            if (serverList != null && !serverList.isEmpty()) {
                CarList.DataBean carInfo = new CarList.DataBean();
                carInfo.setVin(UserSession.getDefaultVin(Utils.getApp()));
                EventBus.getDefault().post(carInfo);
            }
            return;
        }

        List<CarList.DataBean> merged = new ArrayList<>();

        // Decides later whether the auto-selected vehicle comes from the bind list or the grant
        // list.
        boolean hasOwnerVehicle = false;
        if (bindDtos != null) {
            hasOwnerVehicle = !bindDtos.isEmpty();
            for (VehicleBindBean item : bindDtos) {
                CarList.DataBean bean = buildVehicleBean(item.vin, true);
                merged.add(bean);
            }
        }

        if (grantDtos != null) {
            for (VehicleBindBean item : grantDtos) {
                CarList.DataBean bean = buildVehicleBean(item.vin, false);
                merged.add(bean);
            }
        }

        boolean hasServerList = false;
        if (serverList != null && !serverList.isEmpty()) {
            hasServerList = true;
            // Removing through the iterator avoids a ConcurrentModificationException while
            // scanning merged.
            Iterator<CarList.DataBean> iterator = merged.iterator();
            while (iterator.hasNext()) {
                CarList.DataBean localBean = iterator.next();
                boolean matched = false;
                for (CarList.DataBean serverBean : serverList) {
                    if (TextUtils.equals(serverBean.getVin(), localBean.getVin())) {
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    iterator.remove();
                }
            }
            merged.addAll(serverList);
        }

        // Auto-selects only when VehicleRemoteManager holds no VIN and no server-backed default
        // VIN exists. It takes the first bind entry, or else the first grant entry; the earlier
        // hasVehicle check means one of those lists is non-empty. Exceptions are printed, and the
        // merged list is still delivered.
        try {
            boolean hasVin = VehicleRemoteManager.getInstance().hasVin();
            boolean hasDefaultVin = hasServerList && !TextUtils.isEmpty(UserSession.getDefaultVin(Utils.getApp()));
            if (!hasVin && !hasDefaultVin) {
                VehicleBindBean selected = hasOwnerVehicle ? bindDtos.get(0) : grantDtos.get(0);
                String vin = selected.vin;
                VehicleRemoteManager.getInstance().fetchVehicle(vin, hasOwnerVehicle,
                        createSelectCallback(vin, hasOwnerVehicle));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Delivered right after the selection fetch starts, so the CarInfoHolder event from that
        // fetch may arrive later than this list.
        callback.onValue(merged);
    }

    /**
     * Without a credential, only the server list is requested, with isTokenError false. If the
     * bind-list query fails, isTokenError is true, so a later server failure delivers nothing to
     * the callback.
     */
    public static void loadRemoteCarLists(RemoteManager2 mRemoteManager, ValueCallback2<List<CarList.DataBean>> callback) {
        VehicleRemoteManager remote = VehicleRemoteManager.getInstance();
        remote.fetchTokenInternal(true, true, credential -> {
            if (credential == null) {
                requestCarLists(null, null, false, callback);
            } else {
                mRemoteManager.queryBindList(credential.tspUserId, credential.tspToken, new ApiResponseCallback(new ResultListener<VehicleListBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        fetchCarLists(null, null, true, callback);
                    }

                    @Override
                    public void onSuccess(VehicleListBean listBean, String msg) {
                        if (listBean != null) {
                            boolean hasBindDtos = listBean.bindDtos != null && !listBean.bindDtos.isEmpty();
                            boolean hasGrantDtos = listBean.grantDtos != null && !listBean.grantDtos.isEmpty();
                            // With no bound or granted vehicles, the stored remote vehicle is
                            // cleared before the server list is requested.
                            if (!hasBindDtos && !hasGrantDtos) {
                                VehicleRemoteManager.getInstance().setVehicle(null);
                            }
                            fetchCarLists(listBean.bindDtos, listBean.grantDtos, false, callback);
                        } else {
                            // A null bind-list body is treated like empty lists.
                            VehicleRemoteManager.getInstance().setVehicle(null);
                            fetchCarLists(null, null, false, callback);
                        }

                    }
                }));

            }
        });
    }

    /**
     * The first entry that is an SDK vehicle or has binding status 1 becomes the candidate
     * default. An empty list, or one without usable entries, posts a null CarInfoHolder.
     */
    public static void refreshDefaultVehicle(Context context, boolean hasDefaultVin) {
        TboxRequests.queryCarList(list -> {
            if (list != null && !list.isEmpty()) {
                String vin = VehicleRemoteManager.getInstance().loadVin();
                boolean hasVin = false;
                boolean hasCurrentVin = false;
                int count = 0;
                String defaultVin = UserSession.getDefaultVin(context);
                CarList.DataBean defaultBean = null;
                for (CarList.DataBean item : list) {
                    if (item.isSdkVehicle || item.getBindingStatus() == 1) {
                        if (count == 0) {
                            defaultBean = item;
                        }
                        count++;
                        hasVin = hasVin || (!TextUtils.isEmpty(vin) && TextUtils.equals(item.getVin(), vin));
                        hasCurrentVin = hasCurrentVin || (!TextUtils.isEmpty(defaultVin) && TextUtils.equals(item.getVin(), defaultVin));
                    }
                }

                if (count == 0) {
                    EventBus.getDefault().post(new CarInfoHolder(null));
                } else if ((!hasVin && !TextUtils.isEmpty(vin)) || (!hasCurrentVin && !TextUtils.isEmpty(defaultVin)) || !UserSession.hasDefaultVehicle(context)) {
                    applyDefaultVehicle(context, null, defaultBean, null);
                } else if (hasDefaultVin && UserSession.hasDefaultVehicle(context)) {
                    EventBus.getDefault().post(new CarInfoHolder(defaultBean));
                }
            } else {
                EventBus.getDefault().post(new CarInfoHolder(null));
            }
        });
    }

    /**
     * carInfo is only tested for emptiness. When it is non-empty, no event is posted and no
     * vehicle is selected, though the remote vehicle is still cleared when both lists are empty.
     */
    public static void queryVehicleList(final String carInfo) {
        TboxRequests.queryVehicleList(new ResultListener<VehicleListBean>() {
            @Override
            public void onError(int code, String msg) {
                String log = "getVehicleList fail: code=" + code + "msg=" + msg;
            }

            @Override
            public void onSuccess(VehicleListBean listBean, String msg) {
                boolean isEmpty = TextUtils.isEmpty(carInfo);
                if (listBean != null) {
                    boolean hasBindDtos = listBean.bindDtos != null && !listBean.bindDtos.isEmpty();
                    boolean hasGrantDtos = listBean.grantDtos != null && !listBean.grantDtos.isEmpty();
                    if (!hasBindDtos && !hasGrantDtos) {
                        VehicleRemoteManager.getInstance().setVehicle(null);
                        if (isEmpty) {
                            EventBus.getDefault().post(new CarInfoHolder(null));
                        }

                    } else if (isEmpty) {
                        // Bound vehicles take priority over granted ones, and the choice also sets
                        // the ownership flag.
                        VehicleBindBean dto = hasBindDtos ? listBean.bindDtos.get(0) : listBean.grantDtos.get(0);
                        String vin = dto.vin;
                        VehicleRemoteManager.getInstance().fetchVehicle(vin, hasBindDtos, selectCallback(vin, hasBindDtos));
                    }
                } else {
                    VehicleRemoteManager.getInstance().setVehicle(null);
                    if (isEmpty) {
                        EventBus.getDefault().post(new CarInfoHolder(null));
                    }
                }

            }
        });
    }


    /**
     * Returns without calling the callback when carInfo is null or no user is passed or stored.
     * SDK vehicles are applied locally and at once. Server vehicles need a user update through
     * ApiClient before anything is persisted.
     */
    public static void applyDefaultVehicle(Context context, UserClass.DataBean.UserBean user, CarList.DataBean carInfo, ValueCallback2<Boolean> callback) {
        if (carInfo == null) {
            return;
        }

        final UserClass.DataBean.UserBean safeUser = user != null ? user : UserSession.getUser(context);
        if (safeUser == null) {
            return;
        }

        final UserClass.DataBean.UserBean userRef = safeUser;
        // SDK vehicles become the remote vehicle, and any server-side default VIN and current car
        // are cleared, so only one kind of default is active.
        if (carInfo.isSdkVehicle) {
            VehicleBean remoteVehicle = new VehicleBean();
            remoteVehicle.vin = carInfo.getVin();
            remoteVehicle.modelCode = carInfo.getModelCode();
            remoteVehicle.modelName = carInfo.getModelName();
            remoteVehicle.ownerVeh = carInfo.isSdkOwner;
            VehicleRemoteManager.getInstance().setVehicle(remoteVehicle);
            safeUser.setDefaultVin("");
            UserSession.setDefaultVin(context, "");
            UserSession.clearCurrentCar(context);
            EventBus.getDefault().post(new CarInfoHolder(carInfo));
            if (callback != null) {
                callback.onValue(true);
            }
        } else {
            // The old VIN restores the in-memory user if the update fails; on failure the callback
            // is not called and only a toast is shown.
            final String oldVin = safeUser.getDefaultVin();
            safeUser.setDefaultVin(carInfo.getVin());
            ApiClient.updateUser(safeUser, new ApiCallbacks.ApiCallback() {
                @Override
                public void onError(int code, String msg) {
                    userRef.setDefaultVin(oldVin);
                    ToastUtils.showShort("设置默认车辆失败");
                }

                @Override
                public void onSuccess(String response) {
                    // Clearing the remote vehicle lets the server vehicle become the active one
                    // before the user and car are persisted.
                    VehicleRemoteManager.getInstance().setVehicle(null);
                    UserSession.saveUserInfo(context, userRef);
                    UserSession.saveCurrentCar(context, carInfo);
                    if (callback != null) {
                        callback.onValue(true);
                    }
                }
            });
        }
    }


}
