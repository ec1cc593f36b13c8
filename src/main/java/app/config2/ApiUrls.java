/*
 * Builds each endpoint address by joining a shared base address, a service prefix and a request
 * path. The base address is a static field, so it is shared by every caller and by the single
 * instance. setTestMode replaces it. Each getter then rebuilds its address from the current base,
 * so a switch affects every address requested afterwards. The base is always passed through
 * ServerSetting.url before it is stored.
 */
package app.config2;

/**
 * The car service's endpoints: one base address (test or production) and a path per request. A
 * path is the request's apiCode under the vehicle or BT-key service.
 */
public class ApiUrls {

    public static final String PRODUCTION_BASE_URL = "https://vehicle-api.example/";
    public static final String TEST_BASE_URL = "https://dev-vehicle-api.example/";

    /**
     * Starts on the production base. It is public and static, so code outside this class can also
     * read or replace it.
     */
    public static String baseUrl = app.net.ServerSetting.url(PRODUCTION_BASE_URL);

    private static final ApiUrls INSTANCE = new ApiUrls();

    public static ApiUrls getInstance() {
        return INSTANCE;
    }

    /**
     * Only later calls to the getters see the new base; addresses built and stored before the
     * switch keep the old one.
     */
    public void setTestMode(boolean testMode) {
        baseUrl = app.net.ServerSetting.url(testMode ? TEST_BASE_URL : PRODUCTION_BASE_URL);
    }

    /**
     * The vehicle service prefix: the base followed by "app-vehicle/". Most vehicle paths below
     * hang off it.
     */
    public String getVehicleUrl() {
        return baseUrl + "app-vehicle/";
    }

    /**
     * The BT-key service prefix: the base followed by "bt-key/". Key, whitelist, grant and log
     * paths use it.
     */
    public String getBtKeyUrl() {
        return baseUrl + "bt-key/";
    }

    public String getFenceInfoUrl() {
        return getVehicleUrl() + "v1/appVehicle/getFenceInfoByVin";
    }

    public String getVehDateUrl() {
        return getVehicleUrl() + "v1/appVehicle/queryVehDate";
    }

    public String getVehStatusUrl() {
        return getVehicleUrl() + "v2/appVehicle/queryVehStatusEV";
    }

    /**
     * Built on the base directly, with no service prefix, like the confirm-auth address below.
     */
    public String getQrScanUrl() {
        return baseUrl + "qr/scanService";
    }

    public String getSendMsgUrl() {
        return getVehicleUrl() + "v1/message/sendMsg";
    }

    public String getFenceAlertSwitchUrl() {
        return getVehicleUrl() + "v1/appVehicle/fenceAlertswitch";
    }

    public String getSetPcodeUrl() {
        return getBtKeyUrl() + "v1/btUser/setPcode";
    }

    public String getAddFenceUrl() {
        return getVehicleUrl() + "v1/appVehicle/addFenceInfo";
    }

    public String getSdkAuthUrl() {
        return getVehicleUrl() + "v1/appKey/sdkAuth";
    }

    /**
     * Lives under "uaa/" on the same base, outside both the vehicle and BT-key services.
     */
    public String getConfirmAuthUrl() {
        return baseUrl + "uaa/v1/qr/confirmAuth";
    }

    public String getRemoteControlUrl() {
        return getVehicleUrl() + "v1/appVehicle/remoteControl";
    }

    /**
     * Spells out "app-vehicle/" literally rather than calling getVehicleUrl, which gives the same
     * prefix. If the vehicle prefix changes, this and getAuthRealInfoUrl must change with it.
     */
    public String getAuthRealUrl() {
        return baseUrl + "app-vehicle/v1/appVehicle/getAuthReal";
    }

    public String getAuthRealInfoUrl() {
        return baseUrl + "app-vehicle/v1/appVehicle/queryAuthRealInfo";
    }

    public String getBindListUrl() {
        return getBtKeyUrl() + "v1/btKey/queryBindList";
    }

    public String getDriveBehaviorUrl() {
        return getVehicleUrl() + "v1/appVehicle/getDriveBehavior";
    }

    public String getDriveBehaviorInfoUrl() {
        return getVehicleUrl() + "v1/appVehicle/getDriveBehaviorInfo";
    }

    public String getFenceAlertListUrl() {
        return getVehicleUrl() + "v1/appVehicle/getFenceAlertList";
    }

    public String getAppVehicleUrl() {
        return getVehicleUrl() + "v1/appVehicle/appVehicle";
    }

    public String getCalibrateUrl() {
        return getBtKeyUrl() + "v1/btUser/queryBtCalibrate";
    }

    public String getPullOfflineVkUrl() {
        return getBtKeyUrl() + "v1/kdc/getPullOfflineVk";
    }

    public String getGrantActionUrl() {
        return getBtKeyUrl() + "v1/permission/grant";
    }

    public String getKeyListUrl() {
        return getBtKeyUrl() + "v1/kdc/queryKeyList";
    }

    /**
     * The whitelist query under the BT-key service: base, then "bt-key/", then
     * "v1/kdc/queryWhiteList".
     */
    public String getWhiteListUrl() {
        return getBtKeyUrl() + "v1/kdc/queryWhiteList";
    }

    public String getRevokeUrl() {
        return getBtKeyUrl() + "v1/permission/revoke";
    }

    public String getUpdateKeyStatusUrl() {
        return getBtKeyUrl() + "v1/kdc/updateKeyStatus";
    }

    /**
     * FileSaver posts the BLE log file to this address, and it also passes the address to
     * buildSignedBody.
     */
    public String getLogUploadUrl() {
        return getBtKeyUrl() + "v1/btLogApi/logUpload";
    }

    public String getUpOfflineVkUrl() {
        return getBtKeyUrl() + "v1/kdc/upOfflineVk";
    }

    public String getMonthReportUrl() {
        return getVehicleUrl() + "v1/report/month";
    }

    public String getYearReportUrl() {
        return getVehicleUrl() + "v1/report/year";
    }

    public String getDayReportUrl() {
        return getVehicleUrl() + "v1/report/day";
    }

    public String getRegistUrl() {
        return getVehicleUrl() + "v1/appVehicle/regist";
    }

    public String getAirTimerTaskUrl() {
        return getVehicleUrl() + "v1/appVehicle/airTimerTask";
    }

    public String getVehFunsUrl() {
        return getVehicleUrl() + "v1/appVehicle/queryVehFuns";
    }

    public String getOtaRunUrl() {
        return getVehicleUrl() + "v1/ota/run";
    }

    public String getVehSettingsUrl() {
        return getVehicleUrl() + "v1/appVehicle/vehSettings";
    }

    public String getDriveTagUrl() {
        return getVehicleUrl() + "v1/appVehicle/driveTag";
    }

    public String getTripListUrl() {
        return getVehicleUrl() + "v1/trip/list";
    }

    public String getUserVehiclesUrl() {
        return getVehicleUrl() + "v1/appVehicle/userVehicles";
    }

    public String getVehicleInfoListUrl() {
        return getVehicleUrl() + "v1/appVehicle/vehicleInfoList";
    }

    public String getTipsUrl() {
        return getVehicleUrl() + "v1/appVehicle/tips";
    }

    public String getActivationGrantUrl() {
        return getBtKeyUrl() + "v1/grant/activation";
    }

    public String getGrantGetUrl() {
        return getBtKeyUrl() + "v1/grant/get";
    }

    public String getCancelGrantUrl() {
        return getBtKeyUrl() + "v1/grant/cancel";
    }

    public String getGrantInfoUrl() {
        return getBtKeyUrl() + "v1/grant/info";
    }

    /**
     * The grant list path, under the BT-key service like the other grant calls.
     */
    public String getGrantUrlList() {
        return getBtKeyUrl() + "v1/grant/list";
    }
}
