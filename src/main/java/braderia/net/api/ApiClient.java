/*
 * Wraps the app's REST endpoints as static methods, each of which builds a URL plus a JSON or
 * query body and passes them to one of a few shared request helpers. initHttpClient must run
 * before any endpoint call, because every helper enqueues on the static httpClient and would hit a
 * null reference otherwise. The helpers differ only in headers: the plain ones send App-Id and
 * User-Agent, the auth variants add a Bearer token, and the signed variant adds a sign header
 * computed over sorted parameters. Every request is asynchronous, and its outcome reaches the
 * caller's ApiCallback through a ResponseCallback wrapper. The host is chosen once, when the class
 * loads.
 */
package braderia.net.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.blankj.utilcode.util.GsonUtils;
import com.lib.ut.util.LogCacheUtil;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.FeedbackEditReq;
import com.pelrolia.ev.model.PostAddress;
import com.pelrolia.ev.model.PostAdvice;
import com.pelrolia.ev.model.PostAppointment;
import com.pelrolia.ev.model.PostBean;
import com.pelrolia.ev.model.PostCommit;
import com.pelrolia.ev.model.PostCommitShop;
import com.pelrolia.ev.model.PostPay;
import com.pelrolia.ev.model.SetEnclosure;
import com.pelrolia.ev.model.ShopcarList;
import com.pelrolia.ev.model.SkuPost;
import com.pelrolia.ev.model.UpdataShopCarItem;
import com.pelrolia.ev.model.UserClass;

import java.net.Proxy;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.log2.SignUtil;
import app.net.ServerSetting;
import app.network.ResponseCallback;
import app.network.SslUtils;
import app.ui.dialog.SwitchConfig;
import app.nav.UserSession;
import lib.core.common.callback.ApiCallbacks.ApiCallback;
import lib.core.common.log.AppLog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * All members are static, so the host strings and the HTTP client are shared across the whole
 * process.
 */
public class ApiClient {
    /**
     * Host root to which every endpoint method appends its "gateway/..." path. It is fixed once at
     * class load.
     */
    public static final String baseUrl;
    /**
     * The same host with "gateway/" already appended. The endpoint methods here build their URLs
     * from baseUrl instead.
     */
    public static final String apiRootUrl;
    /**
     * Client shared by all request helpers. It stays null until initHttpClient has run.
     */
    public static OkHttpClient httpClient;

    static {
        // SwitchConfig.isEnabled() picks the development or production host. The chosen string
        // goes through ServerSetting.url before it is stored.
        baseUrl = ServerSetting.url(SwitchConfig.isEnabled() ? "https://dev-api.example/" : "https://api.example/");
        apiRootUrl = ServerSetting.url((SwitchConfig.isEnabled() ? "https://dev-api.example/" : "https://api.example/") + "gateway/");
    }

    /**
     * Builds httpClient. Call it once before any endpoint method. Calling it again replaces the
     * client for later requests only, because calls already enqueued keep the client they were
     * created on.
     */
    public static void initHttpClient() {
        // VehicleApi's client is initialized first, before this class builds its own.
        VehicleApi.initHttpClient();

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        // Unless SwitchConfig.isAvailable() returns true, requests bypass any system proxy.
        if (!SwitchConfig.isAvailable()) {
            builder.proxy(Proxy.NO_PROXY);
        }

        // Installs a TLS socket factory together with the platform's default trust manager. OkHttp
        // takes the trust manager alongside the factory so it can build certificate chains.
        try {
            X509TrustManager trustManager = defaultTrustManager();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        httpClient = builder.build();
    }

    /**
     * Loads the system CA store by passing a null KeyStore, then returns the first
     * X509TrustManager the factory offers. KeyStoreException is a GeneralSecurityException, so the
     * catch in initHttpClient also covers the case where no such manager exists.
     */
    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    /**
     * Delegates with usage fixed to "0".
     */
    public static void sendAuthCode(String phoneNum, String areaCode, ApiCallback callback) {
        sendAuthCodeWithUsage(phoneNum, areaCode, "0", callback);
    }

    /**
     * TreeMap keeps the keys sorted, so phoneNum comes before usage. The JSON body and the
     * signature computed in postSignedJson therefore see the same order.
     */
    public static void sendAuthCodeWithUsage(String phoneNum, String areaCode, String usage, ApiCallback callback) {
        TreeMap<String, String> signParams = new TreeMap();
        signParams.put("usage", usage);
        signParams.put("phoneNum", phoneNum);

        // postSignedJson sends no Authorization header. The signature is its only extra header.
        postSignedJson(baseUrl + "gateway/crm/comm/v2/sendAuthCodeByPhone", signParams, callback);
    }

    /**
     * Unlike the other sign-in flow calls, this one goes through postAuthJson, so it carries the
     * current access token.
     */
    public static void commitAuthCode(String phoneNum, String authCode, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("areaCode", 86);
        json.addProperty("phoneNum", phoneNum);
        json.addProperty("authCode", authCode);

        postAuthJson(baseUrl + "gateway/crm/comm/commitAuthCode", json.toString(), callback);
    }

    /**
     * Sent through postJson, without an Authorization header.
     */
    public static void forgetPassword(String phoneNum, String authCode, String newPsw, String areaCode, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("areaCode", 86);
        json.addProperty("authCode", authCode);
        json.addProperty("phoneNum", phoneNum);
        json.addProperty("password", newPsw);

        postJson(baseUrl + "gateway/crm/user/forgetPassword", json.toString(), callback);
    }

    /**
     * The phone number is sent under the account key. The body has no area code.
     */
    public static void loginByPhone(String phoneNum, String password, String areaCode, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("account", phoneNum);
        json.addProperty("password", password);

        postJson(baseUrl + "gateway/crm/user/login", json.toString(), callback);
    }

    public static void loginByAuthCode(String phoneNum, String authCode, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("phoneNum", phoneNum);
        json.addProperty("authCode", authCode);

        postJson(baseUrl + "gateway/crm/user/loginByPhone", json.toString(), callback);
    }

    public static void bindWeixin(String phoneNum, String authCode, String weixinCode, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("phoneNum", phoneNum);
        json.addProperty("authCode", authCode);
        json.addProperty("weixinCode", weixinCode);

        postJson(baseUrl + "gateway/crm//user/bindWeixin", json.toString(), callback);
    }

    /**
     * Signed in the same way as sendAuthCodeWithUsage. The sorted key order here is authCode,
     * password, phoneNum.
     */
    public static void signinByPhone(String phoneNum, String authCode, String password, String areaCode, ApiCallback callback) {
        TreeMap<String, String> signParams = new TreeMap();
        signParams.put("phoneNum", phoneNum);
        signParams.put("password", password);
        signParams.put("authCode", authCode);
        postSignedJson(baseUrl + "gateway/crm/user/v2/signinByPhone", signParams, callback);
    }

    public static void loginWithWeixin(String weixinCode, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("weixinCode", weixinCode);
        String postJson = "weixinCode=" + weixinCode;

        postJson(baseUrl + "gateway/crm/user/loginWithWeixin", json.toString(), callback);
    }

    /**
     * Gson serializes the PostAddress fields into the body. By default Gson leaves out fields that
     * are null.
     */
    public static void updateReceiveAddress(PostAddress address, ApiCallback callback) {
        String json = new Gson().toJson(address);
        postAuthJson(baseUrl + "gateway/mall/api/receive-addr/update", json, callback);
    }

    /**
     * The address id goes in the path and the body is an empty JSON object. Many of the id-only
     * actions below follow this pattern.
     */
    public static void setDefaultAddress(String id, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/mall/api/receive-addr/default/" + id, "{}", callback);
    }

    public static void deleteReceiveAddress(String id, ApiCallback callback) {
        // Same pattern as setDefaultAddress, but on the delete path.
        postAuthJson(baseUrl + "gateway/mall/api/receive-addr/delete/" + id, "{}", callback);
    }

    public static void addReceiveAddress(PostAddress add, ApiCallback callback) {
        // Posts a new address to the collection root. updateReceiveAddress sends the same
        // PostAddress shape to /update.
        String json = new Gson().toJson(add);
        postAuthJson(baseUrl + "gateway/mall/api/receive-addr/", json, callback);
    }

    /**
     * Authenticated GET with no query string, because params is null and buildUrl is skipped.
     */
    public static void getReceiveAddress(ApiCallback callback) {
        getJson(baseUrl + "gateway/mall/api/receive-addr", null, callback);
    }

    /**
     * Posts the same PostPay shape as settleOrder, but to the order root.
     */
    public static void createOrder(PostPay commit, ApiCallback callback) {
        String json = new Gson().toJson(commit);
        postAuthJson(baseUrl + "gateway/mall/api/order", json, callback);
    }

    /**
     * Same body as createOrder, sent to the settlement path.
     */
    public static void settleOrder(PostPay commit, ApiCallback callback) {
        String json = new Gson().toJson(commit);
        postAuthJson(baseUrl + "gateway/mall/api/order/settlement", json, callback);
    }

    /**
     * Both values are added as JSON strings.
     */
    public static void cancelOrder(String reason, String orderId, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("orderId", orderId);
        json.addProperty("reason", reason);
        postAuthJson(baseUrl + "gateway/mall/api/order/cancel", json.toString(), callback);
    }

    /**
     * Pages of 10. For pageNum 2 the query carries pageNum=2 and pageSize=10, in HashMap iteration
     * order.
     */
    public static void getShopOrders(int pageNum, ApiCallback callback) {
        Map<String, String> p = new HashMap<>();
        p.put("pageNum", "" + pageNum);
        p.put("pageSize", "" + 10);

        getJson(baseUrl + "gateway/mall/api/order", p, callback);
    }

    /**
     * Uses an authenticated GET, not a POST. The order id is in the path and payType is the only
     * query parameter.
     */
    public static void payOrder(String orderId, String payType, ApiCallback callback) {

        Map<String, String> p = new HashMap<>();
        p.put("payType", payType);

        getJson(baseUrl + "gateway/mall/api/pay/" + orderId, p, callback);
    }

    public static void getProductCategories(ApiCallback callback) {
        getJson(baseUrl + "gateway/mall/api/product-category", null, callback);
    }

    /**
     * The numeric id becomes a path segment through string concatenation.
     */
    public static void getProductList(int pId, ApiCallback callback) {
        getJson(baseUrl + "gateway/mall/api/product/list/" + pId, null, callback);
    }

    public static void getProduct(String skuProductId, ApiCallback callback) {
        getJson(baseUrl + "gateway/mall/api/product/" + skuProductId, null, callback);
    }

    /**
     * Reviews come in pages of 20, not the 10 used by most other paged lists here.
     */
    public static void getProductReviews(String skuProductId, int pageNum, ApiCallback callback) {
        Map<String, String> p = new HashMap<>();
        p.put("pageNum", "" + pageNum);
        p.put("pageSize", "" + 20);

        getJson(baseUrl + "gateway/mall/api/product/reviews/" + skuProductId, p, callback);
    }

    public static void getCartItems(ApiCallback callback) {
        getJson(baseUrl + "gateway/mall/api/cart-item/", null, callback);
    }

    /**
     * A GET on this path lists orders, while createAppointment POSTs to the same path.
     */
    public static void getMtOrders(int pageNum, ApiCallback callback) {
        Map<String, String> p = new HashMap<>();
        p.put("pageNum", "" + pageNum);
        p.put("pageSize", "" + 10);

        getJson(baseUrl + "gateway/core/api/mt-order", p, callback);
    }

    public static void getUnreadNoticeCount(ApiCallback callback) {
        getJson(baseUrl + "gateway/core/api/v2/notice-msg/unread-count", null, callback);
    }


    /**
     * The notice type is a path segment and the pagination goes in the query string.
     */
    public static void getNoticeList(String type, int pageNum, ApiCallback callback) {
        Map<String, String> p = new HashMap<>();
        p.put("pageNum", "" + pageNum);
        p.put("pageSize", "" + 10);

        getJson(baseUrl + "gateway/core/api/v2/notice-msg/list/" + type, p, callback);
    }


    public static void markNoticeRead(String id, ApiCallback callback) {
        // Marks one notice read by the id in the path. This path has no v2 segment, unlike the
        // list and unread-count paths.
        postAuthJson(baseUrl + "gateway/core/api/notice-msg/read-msg/" + id, "{}", callback);
    }


    public static void getNotice(String id, ApiCallback callback) {
        getJson(baseUrl + "gateway/core/api/notice-msg/" + id, null, callback);
    }


    /**
     * The UpdataShopCarItem payload goes in the body and the item id in the path.
     */
    public static void updateCartItem(String itemId, UpdataShopCarItem upCar, ApiCallback callback) {
        String json = new Gson().toJson(upCar);
        postAuthJson(baseUrl + "gateway/mall/api/cart-item/update/" + itemId, json, callback);

    }


    /**
     * Signed-out users get an error callback with code 0 and an empty message right away, and no
     * request is made.
     */
    public static void addToCart(String skuProductId, int num, int version, ApiCallback callback) {
        if (UserSession.isLoggedIn()) {
            JsonObject json = new JsonObject();
            json.addProperty("productId", skuProductId);
            json.addProperty("quantity", num);
            // skuId is added only for a positive version. With 0 or less, the product is sent
            // without a SKU.
            if (version > 0) {
                json.addProperty("skuId", version);
            }
            postAuthJson(baseUrl + "gateway/mall/api/cart-item/", json.toString(), callback);
        } else {
            callback.onError(0, "");
        }
    }


    /**
     * A null skuPost posts an empty JSON object instead of Gson output.
     */
    public static void updateSku(String id, SkuPost skuPost, ApiCallback callback) {
        String json = "{}";
        if (skuPost != null) {
            json = new Gson().toJson(skuPost);
        }
        postAuthJson(baseUrl + "gateway/mall/api/product/sku/" + id, json, callback);
    }


    /**
     * The new quantity is the whole body. The id goes in the path.
     */
    public static void updateCartQuantity(String skuId, int number, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("quantity", number);
        postAuthJson(baseUrl + "gateway/mall/api/cart-item/quantity/" + skuId, json.toString(), callback);
    }

    /**
     * Joins every cart id into one comma-separated path segment, so one request carries them all.
     * For example, ids 5, 8 and 13 give ".../cart-item/5,8,13". The list needs at least one entry,
     * because get(0) runs before the loop and throws IndexOutOfBoundsException on an empty list.
     */
    public static void deleteCartItems(List<ShopcarList.DataBeanX.DataBean> list, ApiCallback callback) {

        String cartIds = list.get(0).getCartId() + "";

        for (int i = 1; i < list.size(); i++) {
            cartIds += "," + list.get(i).getCartId();

        }
        // Sent as a POST with an empty object body, not as a DELETE.
        postAuthJson(baseUrl + "gateway/mall/api/cart-item/" + cartIds, "{}", callback);


    }

    public static void confirmReceipt(String orderId, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/mall/api/order/receive-confirm/" + orderId, "{}", callback);
    }

    public static void getExpressInfo(String id, ApiCallback callback) {
        getJson(baseUrl + "gateway/mall/api/order/express/" + id, null, callback);
    }

    /**
     * This list pages with a size key, not pageSize, at 20 per page.
     */
    public static void getFavoriteProducts(int pageNum, ApiCallback callback) {
        Map<String, String> p = new HashMap<>();
        p.put("pageNum", "" + pageNum);
        p.put("size", "" + 20);

        getJson(baseUrl + "gateway/mall/api/product-favorite", p, callback);
    }

    public static void switchFavorite(String productId, ApiCallback callback) {
        // The request carries only the product id. No target state is sent.
        postAuthJson(baseUrl + "gateway/mall/api/product-favorite/switch/" + productId, "{}", callback);
    }

    public static void getShopReview(String id, ApiCallback callback) {
        getJson(baseUrl + "gateway/mall/api/review/" + id, null, callback);
    }


    public static void submitShopReview(PostCommitShop comment, ApiCallback callback) {
        String json = new Gson().toJson(comment);
        postAuthJson(baseUrl + "gateway/mall/api/review", json, callback);
    }


    /**
     * Cursor paging: lastReplyId marks where the previous page ended and size caps the page at 20.
     */
    public static void getGeoFenceAlerts(String vin, String last, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("", vin);
        json.addProperty("size", 20);
        json.addProperty("lastReplyId", last);

        postAuthJson(baseUrl + "gateway/vehicle/app/geoFence/api/v1/geoFenceAlert/query", json.toString(), callback);
    }

    /**
     * Null driving-licence images are sent as empty strings. The ID-card images go to addProperty
     * unchanged.
     */
    public static void bindVehicle(String vin, String motorNo, String userId, String drvLicenseDate,
                                   String drvLicenseBack, String drvLicenseFront, String idCardFront, String idCardBack, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("", vin);
        json.addProperty("motorNo", motorNo);
        json.addProperty("userId", userId);
        json.addProperty("drvLicenseDate", drvLicenseDate);
        json.addProperty("drvLicenseFront", drvLicenseFront == null ? "" : drvLicenseFront);
        json.addProperty("drvLicenseBack", drvLicenseBack == null ? "" : drvLicenseBack);
        json.addProperty("idCardFront", idCardFront);
        json.addProperty("idCardBack", idCardBack);

        postAuthJson(baseUrl + "gateway/crm/binding/bindVehicle", json.toString(), callback);
    }

    public static void getGeoFences(String vin, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("", vin);

        postAuthJson(baseUrl + "gateway/vehicle/app/geoFence/api/v1/geoFence/query", json.toString(), callback);
    }


    /**
     * Takes no parameters, so the body is an empty JSON object.
     */
    public static void getGeoFenceAreaTypes(ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/vehicle/app/geoFence/api/v1/areaType/query", "{}", callback);
    }

    /**
     * SetEnclosure is serialized whole by Gson.
     */
    public static void setGeoFence(SetEnclosure setEnclosure, ApiCallback callback) {
        String setJson = new Gson().toJson(setEnclosure);

        postAuthJson(baseUrl + "gateway/vehicle/app/geoFence/api/v1/geoFence/set", setJson, callback);
    }

    /**
     * option is sent as a JSON number because addProperty receives an int.
     */
    public static void changeGeoFenceState(int option, String vin, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("option", option);
        json.addProperty("", vin);

        postAuthJson(baseUrl + "gateway/vehicle/app/geoFence/api/v1/geoFenceState/change", json.toString(), callback);
    }

    /** The vehicle service's (TSP) token for the signed-in user, as VehicleRemoteManager.saveToken takes it. */
    public static void getTspToken(ApiCallback callback) {
        getJson(baseUrl + "gateway/crm/user/tspToken", null, callback);
    }

    /**
     * Looks up a control result by id. The id sits between result/ and /query in the path.
     */
    public static void getVehicleControlResult(String id, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/vehicle/vehcontrol/api/v1/result/" + id + "/query", "{}", callback);
    }

    /**
     * getByUrl sends an authenticated GET with no query string. pid goes into the path.
     */
    public static void getRegionList(int pid, ApiCallback callback) {
        getByUrl(baseUrl + "gateway/core/api/region/list/" + pid, callback);

    }

    /**
     * Public GET: getJsonPublic leaves out the Authorization header. Pagination is pageNum with a
     * pageSize of 10.
     */
    public static void getAds(int key, int pageNum, ApiCallback callback) {
        Map<String, String> p = new HashMap<>();
        p.put("", "" + key);
        p.put("pageNum", "" + pageNum);
        p.put("pageSize", "" + 10);

        getJsonPublic(baseUrl + "gateway/core/api/ad", p, callback);
    }

    public static void getHandbook(ApiCallback callback) {
        getByUrl(baseUrl + "gateway/core/api/handbook", callback);
    }

    public static void getHandbookById(String id, ApiCallback callback) {
        getByUrl(baseUrl + "gateway/core/api/handbook/" + id, callback);
    }

    /**
     * Cursor paging using lastReplyId plus updateTime, at 20 replies per page. updateTime is
     * written as a JSON number because a long goes to addProperty.
     */
    public static void getReply(String postId, long updateTime, String lastReplyId, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("postId", postId);
        json.addProperty("size", 20);
        json.addProperty("lastReplyId", lastReplyId);
        json.addProperty("updateTime", updateTime);

        postAuthJson(baseUrl + "gateway/content/reply/api/v1/replyList/query", json.toString(), callback);
    }


    public static void createReply(String postId, String content, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("postId", postId);
        json.addProperty("content", content);

        postAuthJson(baseUrl + "gateway/content/reply/api/v1/reply/create", json.toString(), callback);
    }

    /**
     * Empty-body post with the reply id in the path.
     */
    public static void likeReply(String id, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/content/reply/api/v1/reply/" + id + "/like", "{}", callback);
    }





    public static void getCarTypes(ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/vehicle/app/testDrive/api/v1/carTypeList", "{}", callback);
    }


    /**
     * PostCommit is serialized whole and posted to the test-drive review path.
     */
    public static void createTestDriveReview(PostCommit commit, ApiCallback callback) {
        String setJson = new Gson().toJson(commit);
        postAuthJson(baseUrl + "gateway/vehicle/app/testDrive/api/v1/review/create/", setJson, callback);
    }


    public static void getTestDriveReview(String id, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/vehicle/app/testDrive/api/v1/reviewDetail/" + id + "/query", "{}", callback);
    }


    public static void getReview(String id, ApiCallback callback) {
        getByUrl(baseUrl + "gateway/core//api/mt-review/" + id, callback);
    }

    /**
     * Creates an appointment by POSTing a PostAppointment to the path that getMtOrders reads with
     * GET.
     */
    public static void createAppointment(PostAppointment appointment, ApiCallback callback) {
        String json = new Gson().toJson(appointment);
        postAuthJson(baseUrl + "gateway/core/api/mt-order", json, callback);
    }

    public static void submitFeedback(FeedbackEditReq feedback, ApiCallback callback) {
        String json = new Gson().toJson(feedback);
        postAuthJson(baseUrl + "gateway/core/api/feedback", json, callback);
    }

    /**
     * Pages of 10.
     */
    public static void getFeedbackTypes(int page, ApiCallback callback) {
        Map<String, String> p = new HashMap<>();
        p.put("pageNum", "" + page);
        p.put("pageSize", "" + 10);

        getJson(baseUrl + "gateway/core/api/feedback-type", p, callback);
    }

    /**
     * Latitude and longitude join the query only when UserSession holds a last known AMap
     * location. Otherwise the query carries only city and type.
     */
    public static void getDistributors(String cityName, String type, ApiCallback callback) {
        Map<String, String> p = new HashMap<>();
        p.put("city", cityName);
        p.put("type", type);

        // The location is read through the application instance, not through a Context supplied by
        // the caller.
        AMapLocation location = UserSession.getLastLocation(BradeRiaApplication.getInstance());

        if (location != null) {
            p.put("lat", location.getLatitude() + "");
            p.put("lon", location.getLongitude() + "");
        }


        getJson(baseUrl + "gateway/core/api/v2/distributor", p, callback);
    }

    public static void getDistributorCitiesById(String id, ApiCallback callback) {
        getByUrl(baseUrl + "gateway/core/api/v2/distributor/cities/" + id, callback);
    }

    public static void getDistributorCities(ApiCallback callback) {
        getByUrl(baseUrl + "gateway/core/api/distributor/cities", callback);
    }


    public static void createPost(PostBean postBean, ApiCallback callback) {
        String json = new Gson().toJson(postBean);
        postAuthJson(baseUrl + "gateway/content/app/post/api/v1/post/create", json, callback);
    }


    /**
     * The caller builds the entire body, and it is posted as is.
     */
    public static void createTestDrive(JsonObject obj, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/vehicle/app/testDrive/api/v1/testDrive/create", obj.toString(), callback);
    }

    /**
     * Cursor paging by lastTestDriveId, 10 per page. getCreatedTestDrives sends the same body to
     * its own path.
     */
    public static void getCompletedTestDrives(int id, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("lastTestDriveId", id);
        json.addProperty("size", 10);

        postAuthJson(baseUrl + "gateway/vehicle/app/testDrive/api/v1/testDriveCompletedList", json.toString(), callback);
    }


    public static void getCreatedTestDrives(int id, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("lastTestDriveId", id);
        json.addProperty("size", 10);

        postAuthJson(baseUrl + "gateway/vehicle/app/testDrive/api/v1/testDriveCreatedList", json.toString(), callback);
    }


    /**
     * A one-entry map serialized by Gson gives a body holding only reason. The appointment id is
     * in the path.
     */
    public static void cancelAppointment(String reason, String appointId, ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("reason", reason);
        String json = new Gson().toJson(params);

        postAuthJson(baseUrl + "gateway/core//api/mt-order/cancel/" + appointId, json, callback);

    }


    public static void getCoupon(String id, ApiCallback callback) {
        getJson(baseUrl + "gateway/crm/api/coupon/" + id, null, callback);

    }


    /**
     * The coupon status is a path segment, with pages of 10.
     */
    public static void getCouponsByStatus(String status, int pageNum, ApiCallback callback) {
        Map<String, String> p = new HashMap<>();
        p.put("pageNum", "" + pageNum);
        p.put("pageSize", "" + 10);

        getJson(baseUrl + "gateway/crm/api/coupon/by-status/" + status, p, callback);
    }

    public static void applyActivity(PostAdvice advice, ApiCallback callback) {

        String json = new Gson().toJson(advice);
        postAuthJson(baseUrl + "gateway/content/activityRecruit/api/v1/activityApply", json, callback);

    }


    public static void getActivityVehicleTypes(ApiCallback callback) {

        postAuthJson(baseUrl + "gateway/vehicle/app/activityRecruit/api/v1/activityVehicleTypeList/query", "{}", callback);
    }


    /**
     * Because the map is Map<String,String>, Gson writes size as a quoted string. The
     * JsonObject-based queries send size as a number.
     */
    public static void getActivityApplyRecords(String lastPostId, String applicantId, int size, ApiCallback callback) {
        Map<String, String> p = new HashMap<>();
        p.put("lastPostId", lastPostId);
        p.put("size", "" + size);
        p.put("applicantId", applicantId);

        String json = new Gson().toJson(p);
        postAuthJson(baseUrl + "gateway/content/activityRecruit/api/v1/activityApplyRecord/query", json, callback);
    }

    /**
     * Same PostCommit body as createTestDriveReview, sent to the mt-review path with the review
     * id.
     */
    public static void updateReview(PostCommit commit, String id, ApiCallback callback) {
        String json = new Gson().toJson(commit);
        postAuthJson(baseUrl + "gateway/core//api/mt-review/" + id, json, callback);
    }


    /**
     * The body holds only content. The order id in the path selects what the text is appended to.
     */
    public static void appendReview(String content, String orderId, ApiCallback callback) {
        Map<String, String> p = new HashMap<>();
        p.put("content", content);
        String json = new Gson().toJson(p);
        postAuthJson(baseUrl + "gateway/core//api/mt-review/append/" + orderId, json, callback);
    }

    //    个人中心

    public static void getPostList(String lastPostId, long updateTime, int type, ApiCallback callback) {

        // All four values, including size, type and updateTime, are strings here, so the JSON body
        // carries them quoted.
        Map<String, String> p = new HashMap<>();
        p.put("lastPostId", lastPostId);
        p.put("size", "" + 10);
        p.put("type", "" + type);
        p.put("updateTime", "" + updateTime);

        String json = new Gson().toJson(p);

        postAuthJson(baseUrl + "gateway/content/post/api/v1/postList/query", json, callback);
    }

    /**
     * Cursor paging by lastRelatedUserId, 20 per page. getFollowList sends the same body to the
     * follow-list path.
     */
    public static void getFansList(String lastRelatedUserId, String userId, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("lastRelatedUserId", lastRelatedUserId);
        json.addProperty("size", 20);
        json.addProperty("userId", userId);
        postAuthJson(baseUrl + "gateway/content/user/api/v1/userFansList/query", json.toString(), callback);
    }

    public static void getFollowList(String lastRelatedUserId, String userId, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("lastRelatedUserId", lastRelatedUserId);
        json.addProperty("size", 20);
        json.addProperty("userId", userId);
        postAuthJson(baseUrl + "gateway/content/user/api/v1/userFollowList/query", json.toString(), callback);
    }

    /**
     * Asks for 20 posts, a size that fetchAuthorPosts applies only when the author is not limited.
     */
    public static void getAuthorPostsDefault(String authorId, String lastPostId, ApiCallback callback) {
        fetchAuthorPosts(authorId, lastPostId, 20, callback);
    }

    /**
     * Page size depends on the relationship. If authorId is in the Hyphenate contact list read
     * locally, or is the signed-in user, the caller's size is used, with 0 or less meaning 20. Any
     * other author gets a 5-post request and the method returns early. If reading contacts throws
     * HyphenateException, the self check is skipped and the full-size request below is sent.
     */
    public static void fetchAuthorPosts(String authorId, String lastPostId, int size, ApiCallback callback) {
        boolean isFriend = false;

        try {
            // Linear scan that stops at the first exact, case-sensitive match.
            List<String> userNames = EMClient.getInstance().contactManager().getContactsFromLocal();
            for (String name : userNames) {
                if (name.equals(authorId)) {
                    isFriend = true;
                    break;
                }
            }

            // The signed-in user's own posts are treated like a contact's.
            if (authorId.equals(UserSession.getUser(BradeRiaApplication.getInstance()).getUserId()))
                isFriend = true;

            // Authors who are neither contacts nor the current user only show their latest 5 posts
            if (!isFriend) {
                JsonObject json = new JsonObject();
                json.addProperty("authorId", authorId);
                json.addProperty("size", 5);
                json.addProperty("lastPostId", lastPostId);
                postAuthJson(baseUrl + "gateway/content/app/post/api/v1/homePageAppPostList/query", json.toString(), callback);
                return;
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        // Reached for contacts, for the current user, or after a HyphenateException.
        JsonObject json = new JsonObject();
        json.addProperty("authorId", authorId);
        json.addProperty("size", size <= 0 ? 20 : size);
        json.addProperty("lastPostId", lastPostId);
        postAuthJson(baseUrl + "gateway/content/app/post/api/v1/homePageAppPostList/query", json.toString(), callback);
    }

    /**
     * officialType is passed through as a number. A size of 0 or less falls back to 20.
     */
    public static void getOfficialPosts(String authorId, String lastPostId, int officialType, int size, ApiCallback callback) {

        JsonObject json = new JsonObject();
        json.addProperty("authorId", authorId);
        json.addProperty("size", size <= 0 ? 20 : size);
        json.addProperty("officialType", officialType);
        json.addProperty("lastPostId", lastPostId);

        postAuthJson(baseUrl + "gateway/content/app/post/api/v1/homePageOfficialPostList/query", json.toString(), callback);


    }

    public static void getPostDetail(String id, ApiCallback callback) {

        postAuthJson(baseUrl + "gateway/content/post/api/v1/postDetail/" + id + "/query", "{}", callback);
    }

    /**
     * When signed out, nothing is sent and the callback is never invoked, so a caller waiting on
     * it will not hear back. The same holds for getUserHomePage and both profile lookups.
     */
    public static void getUserImages(String userId, String lastImgId, ApiCallback callback) {
        if (UserSession.isLoggedIn()) {
            JsonObject json = new JsonObject();
            json.addProperty("userId", userId);
            json.addProperty("lastImgId", lastImgId);
            // Asks for up to 100 images per page.
            json.addProperty("size", 100);
            postAuthJson(baseUrl + "gateway/content/user/api/v1/userImgs/query", json.toString(), callback);
        }
    }

    //    获取用户主页信息
    public static void getUserHomePage(String id, ApiCallback callback) {
        if (UserSession.isLoggedIn()) {
            JsonObject json = new JsonObject();
            json.addProperty("userId", id);
            postAuthJson(baseUrl + "gateway/content/user/api/v1/userHomePageInfo/query", json.toString(), callback);
        }
    }

    /**
     * Fetches the signed-in user's profile, using the id that UserSession returns for the given
     * Context.
     */
    public static void getUserProfile(Context context, ApiCallback callback) {
        if (UserSession.isLoggedIn()) {
            postAuthJson(baseUrl + "gateway/crm/user/profile/" + UserSession.getUser(context).getUserId(), "{}", callback);
        }
    }

    public static void getUserProfileById(String id, ApiCallback callback) {
        if (UserSession.isLoggedIn()) {
            postAuthJson(baseUrl + "gateway/crm/user/profile/" + id, "{}", callback);
        }
    }

    /**
     * The user id goes in the body even though the request also carries the bearer token.
     */
    public static void checkIn(String userId, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        postAuthJson(baseUrl + "gateway/crm/user/checkin", json.toString(), callback);
    }

    /**
     * Like, favorite and share each post an empty body with the post id in the path. deletePost
     * uses the app/post path instead.
     */
    public static void likePost(String postId, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/content/post/api/v1/post/" + postId + "/like", "{}", callback);
    }

    /**
     * Empty-body post with the target user id in the path.
     */
    public static void followUser(String id, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/content/user/api/v1/user/" + id + "/follow", "{}", callback);
    }

    public static void favoritePost(String postId, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/content/post/api/v1/post/" + postId + "/favorite", "{}", callback);
    }

    public static void deletePost(String postId, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/content/app/post/api/v1/post/" + postId + "/delete", "{}", callback);
    }

    public static void sharePost(String postId, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/content/post/api/v1/post/" + postId + "/share", "{}", callback);
    }

    /**
     * Pages of 10. size is sent as a string because the body is a serialized Map<String,String>.
     */
    public static void getFavoritePosts(String authorId, String lastPostId, ApiCallback callback) {
        Map<String, String> p = new HashMap<>();
        p.put("authorId", authorId);
        p.put("lastPostId", lastPostId);
        p.put("size", "" + 10);

        String json = new Gson().toJson(p);
        postAuthJson(baseUrl + "gateway/content/post/api/v1/favoritePostList/query", json, callback);
    }

    /**
     * Uses page-number paging (page plus a size of 10), unlike the cursor-based content lists.
     */
    public static void getPointsHistory(int page, String userId, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("page", page);
        json.addProperty("size", 10);
        postAuthJson(baseUrl + "gateway/crm/reward/getUserPointsHistory", json.toString(), callback);
    }

//    个人信息

    public static void getUserVehicles(Context context, ApiCallback callback) {
        // Sends the same request as queryUserVehicles, using the signed-in user's id.
        queryUserVehicles(UserSession.getUser(context).getUserId(), callback);
    }

    /**
     * The user id comes from UserSession.getUserId, whereas the other calls read it from
     * getUser(context).getUserId().
     */
    public static void logout(Context context, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/crm/user/logout/" + UserSession.getUserId(context), "{}", callback);
    }

    /**
     * Converts the SIM country ISO code by searching R.array.code_list. Each entry is split on
     * commas, field 1 is compared and field 0 is returned. With an entry "A,GB" and a SIM
     * reporting "gb", the uppercased "GB" matches and "A" is returned. With no match the result is
     * an empty string. Every entry needs at least one comma, or code[1] throws.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String cc = teleManager.getSimCountryIso();
        // Uppercasing lets the lowercase ISO code from TelephonyManager match the table.
        cc = cc.toUpperCase();

        String[] list = context.getResources().getStringArray(R.array.code_list);
        String[] code;

        for (int i = 0; i < list.length; i++) {
            code = list[i].split(",");
            // Both sides are trimmed, so spaces around the comma in a table entry do not stop a
            // match.
            if (code[1].trim().equals(cc.trim())) {
                return code[0];
            }
        }
        return "";
    }

    public static void queryUserVehicles(String userId, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        postAuthJson(baseUrl + "gateway/crm/binding/queryUserVehicles", json.toString(), callback);
    }

    /**
     * The VIN is a path segment and the body is empty.
     */
    public static void switchOpenAuth(String vin, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/vehicle/app/vehinfo/api/v1/switchOpenAuth/" + vin, "{}", callback);
    }

    public static void getVehicleInfo(String vin, ApiCallback callback) {
        postAuthJson(baseUrl + "gateway/crm/binding/getVehicleInfo/" + vin, "{}", callback);
    }

    /**
     * Needs the phone number and auth code alongside the binding id, and areaCode is sent as the
     * number 86.
     */
    public static void unbindVehicle(String bindingId, String phoneNum, String code, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("bindingId", bindingId);
        json.addProperty("phoneNum", phoneNum);
        json.addProperty("authCode", code);
        json.addProperty("areaCode", 86);
        postAuthJson(baseUrl + "gateway/crm/binding/unbindVehicle", json.toString(), callback);
    }

    public static void changePassword(String userId, String oldPassword, String newPassword, ApiCallback callback) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("oldPassword", oldPassword);
        json.addProperty("newPassword", newPassword);
        postAuthJson(baseUrl + "gateway/crm/user/changePassword", json.toString(), callback);
    }

    /**
     * Serializes the whole user bean, and Gson leaves out null fields.
     */
    public static void updateUser(UserClass.DataBean.UserBean param, ApiCallback callback) {
        String json = new Gson().toJson(param);
        postAuthJson(baseUrl + "gateway/crm/user/update", json, callback);
    }

    /**
     * Sends this device's JPush registration id for the signed-in user. Before the request, a line
     * joining userId and the registration id is written to LogCacheUtil.
     */
    public static void uploadJPushId(Context context, ApiCallback callback) {
        JsonObject json = new JsonObject();
        String userId = UserSession.getUser(context).getUserId();
        String registrationID = JPushInterface.getRegistrationID(context);
        String updateJpushId = "updateJpushId= userId:" + userId + registrationID;
        LogCacheUtil.getInstance().updateMsg(false, updateJpushId);
        json.addProperty("userId", userId);
        json.addProperty("jpushId", registrationID);
        postAuthJson(baseUrl + "gateway/crm/user/setJPushId", json.toString(), callback);
    }

    /**
     * Unauthenticated JSON POST with only the App-Id and User-Agent headers. It is enqueued on
     * httpClient, so it returns at once and the result arrives through ResponseCallback.
     */
    public static void postJson(String url, String json, ApiCallback callback) {
        AppLog.info("Url = " + url);

        RequestBody body = RequestBody.create(MediaType.get("application/json"), json);

        Request.Builder builder = new Request.Builder();
        builder.url(url);

        builder.addHeader("App-Id", "YOUR_APP_ID");
        // User-Agent packs the app version name, version code, OS release and device brand. Both
        // version helpers return an empty string when the application is not available.
        builder.addHeader("User-Agent", "version=" + getVersionName()+" systemName=Android buildVersion="+getVersionCode()+" systemVersion="
                + DeviceInfo.getOsVersion() + " model=Android Phone modelName=" + DeviceInfo.getBrand());

        builder.post(body);

        Request request = builder.build();

        httpClient.newCall(request).enqueue(new ResponseCallback(callback));
    }

    /**
     * Same as postJson plus an Authorization header. Its token comes from
     * TokenProvider.getAccessToken() at call time, so a refreshed token is used from the next
     * request onward.
     */
    public static void postAuthJson(String url, String json, ApiCallback callback) {
        AppLog.info("Url = " + url);

        RequestBody body = RequestBody.create(MediaType.get("application/json"), json);

        Request.Builder builder = new Request.Builder();
        builder.url(url);

        builder.addHeader("App-Id", "YOUR_APP_ID");
        builder.addHeader("User-Agent", "version=" + getVersionName()+" systemName=Android buildVersion="+getVersionCode()+" systemVersion="
                + DeviceInfo.getOsVersion() + " model=Android Phone modelName=" + DeviceInfo.getBrand());

        builder.post(body);
        builder.addHeader("Authorization", "Bearer " + TokenProvider.getAccessToken());

        Request request = builder.build();

        httpClient.newCall(request).enqueue(new ResponseCallback(callback));
    }

    /**
     * The TreeMap serves as both the JSON body, serialized by GsonUtils in key order, and the
     * input to SignUtil.sign, whose result goes in the sign header. No Authorization header is
     * sent.
     */
    public static void postSignedJson(String url, TreeMap<String, String> sortObj, ApiCallback callback) {
        AppLog.info("Url = " + url);
        String json = GsonUtils.toJson(sortObj);

        RequestBody body = RequestBody.create(MediaType.get("application/json"), json);

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.addHeader("sign", SignUtil.sign(sortObj));
        builder.addHeader("App-Id", "YOUR_APP_ID");
        builder.addHeader("User-Agent", "version=" + getVersionName()+" systemName=Android buildVersion="+getVersionCode()+" systemVersion="
                + DeviceInfo.getOsVersion() + " model=Android Phone modelName=" + DeviceInfo.getBrand());

        builder.post(body);

        Request request = builder.build();

        httpClient.newCall(request).enqueue(new ResponseCallback(callback));
    }

    /**
     * GET without the Authorization header. A null params map leaves the URL unchanged.
     */
    public static void getJsonPublic(String url, Map<String, String> params, ApiCallback callback) {
        if (params != null) {
            url = buildUrl(url, params);
        }

        AppLog.info("Url = " + url);

        Request.Builder builder = new Request.Builder();
        builder.url(url);

        builder.addHeader("App-Id", "YOUR_APP_ID");
        builder.addHeader("User-Agent", "version=" + getVersionName()+" systemName=Android buildVersion="+getVersionCode()+" systemVersion="
                + DeviceInfo.getOsVersion() + " model=Android Phone modelName=" + DeviceInfo.getBrand());
        builder.get();

        Request request = builder.build();

        httpClient.newCall(request).enqueue(new ResponseCallback(callback));
    }

    /**
     * Authenticated GET. When params is non-null, buildUrl appends it, and buildUrl always starts
     * with "?", so url must not already hold a query string.
     */
    public static void getJson(String url, Map<String, String> params, ApiCallback callback) {
        if (params != null) {
            url = buildUrl(url, params);
        }

        AppLog.info("Url = " + url);

        Request.Builder builder = new Request.Builder();
        builder.url(url);

        builder.addHeader("App-Id", "YOUR_APP_ID");
        builder.addHeader("User-Agent", "version=" + getVersionName()+" systemName=Android buildVersion="+getVersionCode()+" systemVersion="
                + DeviceInfo.getOsVersion() + " model=Android Phone modelName=" + DeviceInfo.getBrand());
        builder.get();
        builder.addHeader("Authorization", "Bearer " + TokenProvider.getAccessToken());

        Request request = builder.build();

        httpClient.newCall(request).enqueue(new ResponseCallback(callback));
    }

    /**
     * Shorthand for an authenticated GET with no query parameters.
     */
    public static void getByUrl(String url, ApiCallback callback) {
        getJson(url, null, callback);
    }

    /**
     * Walks keySet and values in step. For HashMap and TreeMap both iterators follow the same
     * order, so each key meets its own value. {pageNum=2, pageSize=10} becomes url +
     * "?pageNum=2&pageSize=10", in whatever order the map yields. Values are URL-encoded as UTF-8
     * but keys are not. An empty map appends only "?".
     */
    public static String buildUrl(String url, Map<String, String> params) {
        Iterator<String> keys = params.keySet().iterator();
        Iterator<String> values = params.values().iterator();

        StringBuffer builder = new StringBuffer();
        builder.append("?");

        for (int i = 0; i < params.size(); ++i) {

            String value = null;

            try {
                // If encoding throws, value stays null and is appended as the text null.
                value = URLEncoder.encode(values.next(), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            builder.append(keys.next() + "=" + value);

            // The separator is skipped after the last pair, so the query has no trailing &.
            if (i != (params.size() - 1)) {
                builder.append("&");
            }

            // Logs the partial query on every pass of the loop.
            AppLog.debug("" + builder.toString());

        }

        return url + builder.toString();
    }



    /**
     * Device fields for the User-Agent header, read from Build.BRAND and Build.VERSION.RELEASE.
     */
    public static class DeviceInfo {
        public static String getBrand() {
            return Build.BRAND;
        }

        public static String getOsVersion() {
            return Build.VERSION.RELEASE;
        }
    }
    /**
     * Returns an empty string when the application instance is null or the package lookup throws
     * NameNotFoundException.
     */
    public static String getVersionName() {
        BradeRiaApplication application = BradeRiaApplication.getInstance();
        String versinName = "";
        if (application == null){
            return versinName;
        }
        try {
            PackageInfo pi = BradeRiaApplication.getInstance().getPackageManager().getPackageInfo(BradeRiaApplication.getInstance().getPackageName(), 0);
            versinName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versinName;
    }
    /**
     * Reads PackageInfo.versionCode and converts it to a string, with the same fallbacks as
     * getVersionName.
     */
    public static String getVersionCode() {
        BradeRiaApplication application = BradeRiaApplication.getInstance();
        String versionCode = "";
        if (application == null){
            return versionCode;
        }
        try {
            PackageInfo pi = BradeRiaApplication.getInstance().getPackageManager().getPackageInfo(BradeRiaApplication.getInstance().getPackageName(), 0);
            versionCode = pi.versionCode+"";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Authenticated GET with no parameters.
     */
    public static void checkAppUpdate(ApiCallback apiCallback) {
        getJson(baseUrl + "gateway/core/api/app-release/checkUpdate", null, apiCallback);
    }
}
