/*
 * Wraps the app's backend calls as static methods. Each method builds the request data and hands
 * it to one of four senders: get, tokenGet, post and tokenPost. GET calls that take parameters put
 * them into a string map, which attachHttpGetParams turns into an encoded query string. POST calls
 * serialize a model with Gson or send a hand-built JsonObject as the JSON body. Each sender passes
 * the URL through ServerSetting.url, adds App-Id and a User-Agent built from getVersionName,
 * getVersionbuild and SystemUtil, and queues the call on the shared OkHttpClient, so results
 * arrive only through the passed callback. init must run before any request, because every sender
 * dereferences the client it creates.
 */
package com.pelrolia.ev.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import chen.lion.hilib.HiApp;
import chen.lion.hilib.http.HiCallback;
import com.blankj.utilcode.util.LogUtils;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.R;
import com.pelrolia.ev.http.okhttp.CheryCallback;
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
import com.pelrolia.ev.utils.UserUtils;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.net.ServerSetting;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Every member is static, and the shared client is the only field that changes after class
 * loading, so callers never create an instance.
 */
public class CheryApi {

    /**
     * Prefix for most relative endpoint paths below. Several methods spell the same host out in
     * full instead of concatenating it, so changing the host means editing both forms.
     */
    public static final String BASE_URL = "https://api.example/";
    public static final String TestBASE_URL = "https://link.example/";
    public static final String BASE_URL_LINK = "https://link.example/";
    /**
     * Relative segment that getFollower inserts between BASE_URL and its own path.
     */
    public static final String LinkUrl = "braderia/core/";
    public static final String BASE_URL_PRIV = "https://api.example/";
    /**
     * Stays null until init builds it. get, tokenGet, post and tokenPost call client.newCall
     * directly, so a request made before init throws a NullPointerException. One instance serves
     * every call, so they all share its connection pool and dispatcher.
     */
    public static OkHttpClient client;

    /**
     * Initializes TboxApi first, then assigns a newly built default OkHttpClient. Calling it again
     * swaps in a new client for requests made afterwards.
     */
    public static void init() {
        TboxApi.init();
        // Uses the platform's default certificate validation
        client = new OkHttpClient()
                .newBuilder()
                .build();
    }

    /**
     * Page-based list: page becomes pageNum and pageSize is fixed at 10, both as strings. Page 3
     * yields pageNum=3 and pageSize=10 in the query, in the map's iteration order.
     */
    public static void getOderList(int page, HiCallback.ToString callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        tokenGet(BASE_URL + "braderia/core/api/mt-order", map, callback);

    }

    /**
     * Same paging scheme as getOderList (pageNum from page, pageSize 10), sent to the
     * feedback-type endpoint with the optional bearer token.
     */
    public static void getFeedbookList(int page, HiCallback.ToString callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        tokenGet(BASE_URL + "braderia/core/api/feedback-type", map, callback);

    }

    /**
     * Goes through get, so it carries App-Id and User-Agent but never a bearer token. The two
     * coordinates are joined by a comma in the order the parameters arrive, each converted by
     * plain string concatenation.
     */
    public static void getLoctionStr(double lat, double lon, HiCallback.ToString callback) {
        get("https://restapi.amap.com/v3/geocode/regeo?output=json&location=" + lat + "," + lon + "&key=YOUR_AMAP_KEY&extensions=base", callback);
    }

    /**
     * size is placed in the path rather than the query. Path segments are never encoded in this
     * class, only query values are, so size must already be path-safe.
     */
    public static void getServerCityV2(String size, HiCallback.ToString callback) {
        tokenGet(BASE_URL + "braderia/core/api/v2/distributor/cities/" + size, callback);
    }

    public static void getServerCity(HiCallback.ToString callback) {
        tokenGet(BASE_URL + "braderia/core/api/distributor/cities", callback);
    }

    /**
     * The current user's id is read from UserUtils at call time and appended after LinkUrl; the
     * body is an empty JSON object.
     */
    public static void getFollower(HiCallback.ToString callback) {
        tokenPost(BASE_URL + LinkUrl + "/follower/getFollowUsers/" + UserUtils.getUser(BradeRiaApplication.getApp()).getUserId(), "{}", callback);
    }

    public static void getBook(HiCallback.ToString callback) {
        tokenGet(BASE_URL + "braderia/core/api/handbook", callback);
    }

    public static void getBookInfo(String id, HiCallback.ToString callback) {
        tokenGet(BASE_URL + "braderia/core/api/handbook/" + id, callback);
    }

    /**
     * Uses the unauthenticated get, so ads load whether or not a user is logged in. adTypeId,
     * pageNum and pageSize all travel as query strings.
     */
    public static void getAd(int type, int page, HiCallback.ToString callback) {
        Map<String, String> map = new HashMap<>();
        map.put("adTypeId", type + "");
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        get("https://api.example/braderia/core/api/ad", map, callback);
    }

    /**
     * type selects the message list through the path, while paging uses pageNum and a pageSize of
     * 10 in the query.
     */
    public static void getMsgList(String type, int page, HiCallback.ToString callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        tokenGet("https://api.example/braderia/core/api/v2/notice-msg/list/" + type, map, callback);
    }

    /**
     * Passing null params skips attachHttpGetParams entirely, so the URL gets no trailing question
     * mark.
     */
    public static void getMsgCountList(HiCallback.ToString callback) {
        tokenGet(BASE_URL + "braderia/core/api/v2/notice-msg/unread-count", null, callback);
    }

    /**
     * Same paging as getMsgList plus a fixed adTypeId of 2, sent to the notice-msg endpoint
     * without the v2 segment.
     */
    public static void getMsgListOld(int page, HiCallback.ToString callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("adTypeId", "2");
        tokenGet(BASE_URL + "braderia/core/api/notice-msg", map, callback);
    }

    /**
     * tokenPost builds its body from the json argument, so action endpoints like this one send an
     * empty JSON object and carry the message id in the path.
     */
    public static void readMSG(String id, HiCallback.ToString callback) {

        tokenPost(BASE_URL + "braderia/core/api/notice-msg/read-msg/" + id, "{}", callback);
    }

    public static void getMtData(String id, HiCallback.ToString callback) {

        tokenGet(BASE_URL + "braderia/core//api/mt-review/" + id, callback);
    }

    /**
     * The review id sits in the path between the detail segment and the query suffix; the body is
     * empty.
     */
    public static void getCommitData(String id, HiCallback.ToString callback) {

        tokenPost(BASE_URL + "cheryev/vehicle/app/testDrive/api/v1/reviewDetail/" + id + "/query", "{}", callback);
    }

    /**
     * Serializes the whole PostCommit with default Gson settings, so fields left null are left out
     * of the JSON. The result goes to the review named by reviewId in the path.
     */
    public static void postReview(PostCommit commit, String reviewId, HiCallback.ToString callback) {
        Gson gson = new Gson();
        String json = gson.toJson(commit);
        tokenPost(BASE_URL + "braderia/core//api/mt-review/" + reviewId, json, callback);
    }

    /**
     * Same serialization as postReview, but sent to the test-drive review create endpoint with no
     * id in the path.
     */
    public static void postMyMackCommit(PostCommit commit, HiCallback.ToString callback) {
        Gson gson = new Gson();
        String json = gson.toJson(commit);
        tokenPost(BASE_URL + "cheryev/vehicle/app/testDrive/api/v1/review/create/", json, callback);
    }

    /**
     * Overload for plain text: the string is wrapped as a single content entry and posted to the
     * append endpoint for reviewId. A null commit drops the key, because default Gson skips null
     * map values.
     */
    public static void postReview(String commit, String reviewId, HiCallback.ToString callback) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("content", commit);
        String json = gson.toJson(map);
        tokenPost(BASE_URL + "braderia/core//api/mt-review/append/" + reviewId, json, callback);
    }

    /**
     * The cancellation reason goes into the JSON body and the order id into the path. Compare
     * cancelOrder, which sends both in the body to a different endpoint.
     */
    public static void deleteOrder(String reason, String orderId, HiCallback.ToString callback) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("reason", reason);
        String json = gson.toJson(map);
        tokenPost(BASE_URL + "braderia/core//api/mt-order/cancel/" + orderId, json, callback);
    }

    public static void getMsgInfo(String id, HiCallback.ToString callback) {

        tokenGet(BASE_URL + "braderia/core/api/notice-msg/" + id, callback);
    }

    /**
     * Cursor paging: lastPostId marks where the previous page ended, and size is fixed at 10.
     * Every value, type included, is sent as a JSON string because the map is String to String, so
     * type 2 becomes "2".
     */
    public static void getPostList(String lastPostId, int type, HiCallback.ToString callback) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("lastPostId", lastPostId);
        map.put("size", "10");
        map.put("type", type + "");
        String json = gson.toJson(map);
        tokenPost("https://api.example/braderia/content/post/api/v1/postList/query", json, callback);
    }

    /**
     * Convenience form that passes a null applicantId and asks for 10 records.
     */
    public static void getMyActiviList(String lastPostId, HiCallback.ToString callback) {
        getMyActiviList(lastPostId, null, 10, callback);
    }

    /**
     * Same body as the three-argument getPostList plus updateTime. The long is converted by string
     * concatenation, so 42 is sent as the JSON string "42".
     */
    public static void getPostList(String lastPostId, long time, int type, HiCallback.ToString callback) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("lastPostId", lastPostId);
        map.put("size", "10");
        map.put("type", type + "");
        map.put("updateTime", time + "");
        String json = gson.toJson(map);
        tokenPost("https://api.example/braderia/content/post/api/v1/postList/query", json, callback);
    }

    /**
     * Here lastPostId is the cursor, and pageSize is sent as size.
     */
    public static void getMyActiviList(String lastPostId, String applicantId, int pageSize, HiCallback.ToString callback) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("lastPostId", lastPostId);
        map.put("size", pageSize + "");
        // applicantId may be null. Gson's default settings then drop that entry instead of writing
        // a JSON null.
        map.put("applicantId", applicantId);
        String json = gson.toJson(map);
        tokenPost("https://api.example/braderia/content/activityRecruit/api/v1/activityApplyRecord/query", json, callback);
    }

    /**
     * city passes through attachHttpGetParams, so it is URL-encoded; a value containing a space
     * arrives with a plus sign in its place.
     */
    public static void getDistributor(String city, HiCallback.ToString callback) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        tokenGet(BASE_URL + "braderia/core/api/v2/distributor", map, callback);
    }

    /**
     * The whole FeedbackEditReq is serialized with default Gson and posted with the optional
     * bearer token.
     */
    public static void postFeeb(FeedbackEditReq fb, HiCallback.ToString callback) {
        tokenPost(BASE_URL + "braderia/core/api/feedback", new Gson().toJson(fb), callback);
    }

    public static void postShopOrder(PostCommitShop postCommit, HiCallback.ToString callback) {
        tokenPost(BASE_URL + "braderia/mall/api/review", new Gson().toJson(postCommit), callback);
    }

    public static void postAdvice(PostAdvice adv, HiCallback.ToString callback) {
        tokenPost(BASE_URL + "cheryev/content/activityRecruit/api/v1/activityApply", new Gson().toJson(adv), callback);
    }

    /**
     * Author-scoped form of favoritePostList; the two-argument overload sends the same cursor and
     * size without authorId.
     */
    public static void favoritePostList(String authorId, String lastPostId, HiCallback.ToString callback) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("authorId", authorId);
        map.put("lastPostId", lastPostId);
        map.put("size", "10");
        String json = gson.toJson(map);
        tokenPost("https://api.example/braderia/content/post/api/v1/favoritePostList/query", json, callback);
    }

    /**
     * page is sent as pageNum, with 20 items per page.
     */
    public static void favoriteItemList(int page, HiCallback.ToString callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("size", "20");
        tokenGet(BASE_URL + "braderia/mall/api/product-favorite", map, callback);
    }

    public static void favoritePostList(String lastPostId, HiCallback.ToString callback) {
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("lastPostId", lastPostId);
        map.put("size", "10");
        String json = gson.toJson(map);
        tokenPost("https://api.example/braderia/content/post/api/v1/favoritePostList/query", json, callback);
    }

    /**
     * Sends nothing when no user is logged in, and the callback is then never invoked. Callers
     * cannot rely on a failure callback to clear loading state.
     */
    public static void getUserHomePageInfo(String userId, HiCallback.ToString callback) {
        if (UserUtils.isLogin()) {
            JsonObject obj = new JsonObject();
            obj.addProperty("userId", userId);
            tokenPost("https://api.example/braderia/content/user/api/v1/userHomePageInfo/query", obj.toString(), callback);
        }
    }

    /**
     * Same login check, body and endpoint as getUserHomePageInfo.
     */
    public static void getSytemHomePageInfo(String userId, HiCallback.ToString callback) {
        if (UserUtils.isLogin()) {
            JsonObject obj = new JsonObject();
            obj.addProperty("userId", userId);
            tokenPost("https://api.example/braderia/content/user/api/v1/userHomePageInfo/query", obj.toString(), callback);
        }
    }

    /**
     * The post id goes into the path, and the body is an empty JSON object.
     */
    public static void getPostInfo(String id, HiCallback.ToString callback) {
        tokenPost("https://api.example/braderia/content/post/api/v1/postDetail/" + id + "/query", "{}", callback);
    }

    public static void share(String id, HiCallback.ToString callback) {
        tokenPost("https://api.example/braderia/content/post/api/v1/post/" + id + "/share", "{}", callback);
    }

    public static void favorite(String id, HiCallback.ToString callback) {
        tokenPost("https://api.example/braderia/content/post/api/v1/post/" + id + "/favorite", "{}", callback);
    }

    public static void discussionList(String id, HiCallback.ToString callback) {
        tokenPost("https://api.example/braderia/content/reply/api/v1/replyList/query", "{}", callback);
    }

    public static void getShopClass(HiCallback.ToString callback) {
        tokenGet("https://api.example/braderia/mall/api/product-category", null, callback);
    }

    /**
     * Post actions such as like, share and favorite all follow this shape: the id in the path and
     * an empty JSON body.
     */
    public static void like(String id, HiCallback.ToString callback) {
        tokenPost("https://api.example/braderia/content/post/api/v1/post/" + id + "/like", "{}", callback);
    }

    /**
     * PostBean is serialized wholesale with default Gson, so its null fields are omitted.
     */
    public static void addPost(PostBean postBean, HiCallback.ToString callback) {

        tokenPost("https://api.example/braderia/content/app/post/api/v1/post/create", new Gson().toJson(postBean), callback);
    }

    public static void deletePost(String postId, HiCallback.ToString callback) {
        tokenPost("https://api.example/braderia/content/app/post/api/v1/post/" + postId + "/delete", "{}", callback);
    }

    /**
     * Same id-in-path action shape as like, but addressing a reply instead of a post.
     */
    public static void likeReply(String id, HiCallback.ToString callback) {
        tokenPost("https://api.example/braderia/content/reply/api/v1/reply/" + id + "/like", "{}", callback);
    }

    /**
     * The target user id goes into the path; the body is an empty JSON object.
     */
    public static void follow(String id, HiCallback.ToString callback) {

        tokenPost("https://api.example/braderia/content/user/api/v1/user/" + id + "/follow", "{}", callback);
    }

    /**
     * Cursor paging over related users: lastRelatedUserId is the cursor and size is the JSON
     * number 20. A null lastId is written as JSON null, because addProperty stores a JsonNull and
     * JsonObject.toString prints it.
     */
    public static void followList(String lastId, String userId, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("lastRelatedUserId", lastId);
        obj.addProperty("size", 20);
        obj.addProperty("userId", userId);
        tokenPost("https://api.example/braderia/content/user/api/v1/userFollowList/query", obj.toString(), callback);
    }

    /**
     * Same body shape as followList, sent to the fans endpoint.
     */
    public static void fansList(String lastId, String userId, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("lastRelatedUserId", lastId);
        obj.addProperty("size", 20);
        obj.addProperty("userId", userId);
        tokenPost("https://api.example/braderia/content/user/api/v1/userFansList/query", obj.toString(), callback);
    }

    /**
     * officialType is sent as a number; the page size is fixed at 20.
     */
    public static void systemPosts(String uid, String last, int officialType, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("authorId", uid);
        obj.addProperty("size", 20);
        obj.addProperty("officialType", officialType);
        obj.addProperty("lastPostId", last);
        tokenPost("https://api.example/braderia/content/app/post/api/v1/homePageOfficialPostList/query", obj.toString(), callback);
    }

    /**
     * Same body as systemPosts without officialType: author, the JSON number 20 as size, and the
     * lastPostId cursor.
     */
    public static void myPosts(String uid, String last, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("authorId", uid);
        obj.addProperty("size", 20);
        obj.addProperty("lastPostId", last);
        tokenPost("https://api.example/braderia/content/app/post/api/v1/homePageAppPostList/query", obj.toString(), callback);
    }

    /**
     * The String argument is the product id in the path; page is the page number, 20 reviews per
     * page.
     */
    public static void itemPosts(String productId, int page, HiCallback.ToString callback) {

        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "20");
        tokenGet(BASE_URL + "braderia/mall/api/product/reviews/" + productId, map, callback);
    }


    /**
     * Reply cursor paging: lastReplyId names the last reply already loaded, and size is the JSON
     * number 20.
     */
    public static void replyList(String postId, String lastReplyId, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();

        obj.addProperty("postId", postId);
        obj.addProperty("size", 20);
        obj.addProperty("lastReplyId", lastReplyId);
        tokenPost("https://api.example/braderia/content/reply/api/v1/replyList/query", obj.toString(), callback);
    }

    /**
     * Adds updateTime as a JSON number, unlike getPostList, whose map sends it as a string.
     */
    public static void replyList(String postId, long updateTime, String lastReplyId, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();

        obj.addProperty("postId", postId);
        obj.addProperty("size", 20);
        obj.addProperty("lastReplyId", lastReplyId);
        obj.addProperty("updateTime", updateTime);
        tokenPost("https://api.example/braderia/content/reply/api/v1/replyList/query", obj.toString(), callback);
    }

    /**
     * postId and content are both sent as JSON strings in a new reply body.
     */
    public static void sendReply(String postId, String content, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();

        obj.addProperty("postId", postId);
        obj.addProperty("content", content);
        tokenPost("https://api.example/braderia/content/reply/api/v1/reply/create", obj.toString(), callback);
    }

    /**
     * SetEnclosure is serialized wholesale with default Gson and posted with the optional bearer
     * token.
     */
    public static void setGeofence(SetEnclosure enclosure, HiCallback.ToString callback) {

        tokenPost("https://api.example/braderia/vehicle/app/geoFence/api/v1/geoFence/set", new Gson().toJson(enclosure), callback);
    }

    public static void getGeofenceType(HiCallback.ToString callback) {
        tokenPost("https://api.example/braderia/vehicle/app/geoFence/api/v1/areaType/query", "{}", callback);
    }

    /**
     * Alerts for one vehicle are paged with lastReplyId as the cursor field and 20 per page as a
     * JSON number.
     */
    public static void getGeofenceAlert(String vin, String lastReplyId, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();

        obj.addProperty("vin", vin);
        obj.addProperty("size", 20);
        obj.addProperty("lastReplyId", lastReplyId);
        tokenPost("https://api.example/braderia/vehicle/app/geoFence/api/v1/geoFenceAlert/query", obj.toString(), callback);
    }

    public static void swtchAuth(String id, HiCallback.ToString callback) {
        tokenPost("https://api.example/braderia/vehicle/app/vehinfo/api/v1/switchOpenAuth/" + id, "{}", callback);
    }

    public static void getGeofenceData(String vin, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("vin", vin);
        tokenPost("https://api.example/braderia/vehicle/app/geoFence/api/v1/geoFence/query", obj.toString(), callback);
    }

    /**
     * option is sent as a JSON number next to the vehicle's vin.
     */
    public static void setGeofenceOff(int option, String vin, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("option", option);
        obj.addProperty("vin", vin);
        tokenPost("https://api.example/braderia/vehicle/app/geoFence/api/v1/geoFenceState/change", obj.toString(), callback);
    }

    /**
     * Goes through post, so no Authorization header is attached and the call works before login.
     * areaCode and phoneNum are JSON strings.
     */
    public static void sendPhoneMsg(String phone, String code, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("areaCode", code);
        obj.addProperty("phoneNum", phone);
        post(BASE_URL + "braderia/crm/comm/sendAuthCodeByPhone", obj.toString(), callback);
    }

    /**
     * Same request as the two-code sendPhoneMsg with an extra usage string in the body.
     */
    public static void sendPhoneMsg(String phone, String code, String usage, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("areaCode", code);
        obj.addProperty("usage", usage);
        obj.addProperty("phoneNum", phone);
        post(BASE_URL + "braderia/crm/comm/sendAuthCodeByPhone", obj.toString(), callback);
    }

    /**
     * Registration goes through the unauthenticated post. The password and auth code travel as
     * JSON strings next to the phone number.
     */
    public static void regAccount(String phone, String code, String pass, String areaCode, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("areaCode", 86);
        obj.addProperty("phoneNum", phone);
        obj.addProperty("password", pass);
        obj.addProperty("authCode", code);
        post(BASE_URL + "braderia/crm/user/signinByPhone", obj.toString(), callback);
    }

    /**
     * Also unauthenticated. It sends the auth code with the new password for the given phone
     * number.
     */
    public static void forgetPassword(String phone, String code, String pass, String areaCode, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("areaCode", 86);
        obj.addProperty("authCode", code);
        obj.addProperty("phoneNum", phone);
        obj.addProperty("password", pass);
        post(BASE_URL + "braderia/crm/user/forgetPassword", obj.toString(), callback);
    }

    /**
     * Unlike the registration and reset calls, this uses tokenPost. The user id and both passwords
     * go in the body.
     */
    public static void updataPassword(String userId, String oldPass, String newPass, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", userId);
        obj.addProperty("oldPassword", oldPass);
        obj.addProperty("newPassword", newPass);
        tokenPost(BASE_URL + "braderia/crm/user/changePassword", obj.toString(), callback);
    }

    /**
     * The phone number is sent under the account key; no token is attached.
     */
    public static void login(String phone, String pass, String areaCode, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("account", phone);
        obj.addProperty("password", pass);
        post(BASE_URL + "braderia/crm/user/login", obj.toString(), callback);
    }

    public static void loginWithWeixin(String id, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("weixinId", id);
        post(BASE_URL + "braderia/crm/user/loginWithWeixin", obj.toString(), callback);
    }

    public static void loginByPhone(String phone, String code, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("phoneNum", phone);
        obj.addProperty("authCode", code);
        post(BASE_URL + "braderia/crm/user/loginByPhone", obj.toString(), callback);
    }

    /**
     * gender is sent as a JSON number, and the whole binding request goes through the
     * unauthenticated post.
     */
    public static void bindWx(String phone, String code, String unionId, String name, int male, String pic, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("phoneNum", phone);
        obj.addProperty("authCode", code);
        obj.addProperty("weixinId", unionId);
        obj.addProperty("userName", name);
        obj.addProperty("gender", male);
        obj.addProperty("avatar", pic);
        post(BASE_URL + "braderia/crm//user/bindWeixin", obj.toString(), callback);
    }

    /**
     * The user id is sent in the body rather than the path, with the optional bearer token.
     */
    public static void checkin(String userId, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", userId);
        tokenPost(BASE_URL + "braderia/crm/user/checkin", obj.toString(), callback);
    }

    /**
     * Uses post rather than tokenPost, so the request carries no Authorization header. The user id
     * is read from UserUtils.getUser(context) and placed in the path.
     */
    public static void logout(Context context, HiCallback.ToString callback) {
        post(BASE_URL + "braderia/crm/user/logout/" + UserUtils.getUser(context).getUserId(), "{}", callback);
    }

    /**
     * The binding id, phone number and auth code go into the body, together with the JSON number
     * 86 as areaCode.
     */
    public static void unbindCar(String bindingId, String phone, String code, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("bindingId", bindingId);
        obj.addProperty("phoneNum", phone);
        obj.addProperty("authCode", code);
        obj.addProperty("areaCode", 86);
        tokenPost(BASE_URL + "braderia/crm/binding/unbindVehicle", obj.toString(), callback);
    }

    /**
     * Page-based, but the page travels as the JSON number page with a size of 10, not as the
     * pageNum and pageSize query used by the GET lists.
     */
    public static void getPointsList(int page, String userId, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", userId);
        obj.addProperty("page", page);
        obj.addProperty("size", 10);
        tokenPost(BASE_URL + "braderia/crm/reward/getUserPointsHistory", obj.toString(), callback);
    }

    /**
     * drvLicenseBack comes before drvLicenseFront in the parameter list, so callers must pass back
     * then front. Each value is stored under its own key, so the JSON order does not matter.
     */
    public static void bindCar(String vin, String motorNo, String userId, String drvLicenseBack, String drvLicenseFront, String idCardFront, String idCardBack, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("vin", vin);
        obj.addProperty("motorNo", motorNo);
        obj.addProperty("userId", userId);
        obj.addProperty("drvLicenseFront", drvLicenseFront);
        obj.addProperty("drvLicenseBack", drvLicenseBack);
        obj.addProperty("idCardFront", idCardFront);
        obj.addProperty("idCardBack", idCardBack);
        tokenPost(BASE_URL + "braderia/crm/binding/bindVehicle", obj.toString(), callback);
    }

    /**
     * Pairs the stored user's id with the JPush registration id read from the device at call time.
     */
    public static void updataJpushId(Context context, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", UserUtils.getUser(context).getUserId());
        obj.addProperty("jpushId", JPushInterface.getRegistrationID(context));
        tokenPost(BASE_URL + "braderia/crm/user/setJPushId", obj.toString(), callback);
    }

    public static void getUserCars(String userId, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", userId);
        tokenPost(BASE_URL + "braderia/crm/binding/queryUserVehicles", obj.toString(), callback);
    }

    /**
     * Same request as the String overload, with the user id taken from the stored user for the
     * given context.
     */
    public static void getUserCars(Context context, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", UserUtils.getUser(context).getUserId());
        tokenPost(BASE_URL + "braderia/crm/binding/queryUserVehicles", obj.toString(), callback);
    }

    public static void getCarInfo(String carId, HiCallback.ToString callback) {
        tokenPost(BASE_URL + "braderia/crm/binding/getVehicleInfo/" + carId, "{}", callback);
    }

    /**
     * Sends nothing and never calls back when no user is logged in; otherwise it fetches the
     * stored user's profile by id in the path.
     */
    public static void getUserInfo(Context context, HiCallback.ToString callback) {
        if (UserUtils.isLogin()) {
            tokenPost(BASE_URL + "braderia/crm/user/profile/" + UserUtils.getUser(context).getUserId(), "{}", callback);
        }
    }

    /**
     * Same login check as the Context overload, but for any user id the caller supplies.
     */
    public static void getUserInfo(String userId, HiCallback.ToString callback) {
        if (UserUtils.isLogin()) {
            tokenPost(BASE_URL + "braderia/crm/user/profile/" + userId, "{}", callback);
        }
    }

    /**
     * Image paging uses lastImgId as the cursor and a fixed size of 100. Like the other
     * login-checked calls, it is silent when logged out.
     */
    public static void getUserImagesInfo(String userId, String lastImgId, HiCallback.ToString callback) {
        if (UserUtils.isLogin()) {
            JsonObject obj = new JsonObject();
            obj.addProperty("userId", userId);
            obj.addProperty("lastImgId", lastImgId);
            obj.addProperty("size", 100);
            tokenPost("https://api.example/braderia/content/user/api/v1/userImgs/query", obj.toString(), callback);
        }
    }

    /**
     * size is a path segment, and the null params leave the URL without a query string.
     */
    public static void getProductList(int size, HiCallback.ToString callback) {
        tokenGet(BASE_URL + "braderia/mall/api/product/list/" + size, null, callback);
    }

    public static void getProductInfo(String id, HiCallback.ToString callback) {
        tokenGet(BASE_URL + "braderia/mall/api/product/" + id, null, callback);
    }

    /**
     * A null skuPost sends an empty JSON object instead of a serialized SkuPost.
     */
    public static void getProductSku(String productId, SkuPost skuPost, HiCallback.ToString callback) {
        String json = skuPost == null ? "{}" : new Gson().toJson(skuPost);
        tokenPost(BASE_URL + "braderia/mall/api/product/sku/" + productId, json, callback);
    }

    /**
     * The UserBean is serialized in full, so the request carries every non-null field the bean
     * holds.
     */
    public static void updataUser(UserClass.DataBean.UserBean user, HiCallback.ToString callback) {
        tokenPost(BASE_URL + "braderia/crm/user/update", new Gson().toJson(user), callback);
    }

    /**
     * Uses the HiApp http helper instead of the shared client, so none of the request builders
     * below run for file downloads.
     */
    public static void getFile(String url, HiCallback.ToFile file) {
        LogUtils.e("Url = " + url);
        HiApp.http.get(url, file);
    }

    /**
     * Parameterless form; the null map makes get skip query building.
     */
    public static void get(String url, HiCallback.ToString callback) {
        get(url, null, callback);
    }

    /**
     * Unauthenticated GET. Parameters are attached only when the map is non-null, then the final
     * URL is logged and passed through ServerSetting.url before the request is built.
     */
    public static void get(String url, Map<String, String> params, HiCallback.ToString callback) {
        if (params != null) url = attachHttpGetParams(url, params);
        LogUtils.e("Url = " + url);
        // The User-Agent is a space-separated list of key=value pairs. With version name 2.1.0,
        // code 35, release 11 and brand acme it reads: version=2.1.0 systemName=Android
        // buildVersion=35 systemVersion=11 model=Android Phone modelName=acme.
        Request request = new Request.Builder().url(ServerSetting.url(url))
                .addHeader("App-Id", "APP_ID")
                .addHeader("User-Agent", "version=" + CheryApi.getVersionName() + " systemName=Android buildVersion=" + CheryApi.getVersionbuild() + " systemVersion=" + SystemUtil.getSystemVersion() + " model=Android Phone modelName=" + SystemUtil.getDeviceBrand())
                .get()
                .build();
        // enqueue runs the call on OkHttp's dispatcher and returns at once. CheryCallback wraps
        // the caller's callback and is the only route by which the response reaches it.
        client.newCall(request).enqueue(new CheryCallback(callback));
    }

    /**
     * Parameterless form; the null map leaves the URL untouched.
     */
    public static void tokenGet(String url, HiCallback.ToString callback) {
        tokenGet(url, null, callback);
    }

    /**
     * Same request as get, plus an optional bearer token added after the common headers.
     */
    public static void tokenGet(String url, Map<String, String> params, HiCallback.ToString callback) {
        if (params != null) url = attachHttpGetParams(url, params);
        LogUtils.e("Url = " + url);
        Request.Builder builder = new Request.Builder();
        builder.url(ServerSetting.url(url))
                .addHeader("App-Id", "APP_ID")
                .addHeader("User-Agent", "version=" + CheryApi.getVersionName() + " systemName=Android buildVersion=" + CheryApi.getVersionbuild() + " systemVersion=" + SystemUtil.getSystemVersion() + " model=Android Phone modelName=" + SystemUtil.getDeviceBrand())
                .get();
        // The token header is added only when UserUtils returns a token object. Without one, the
        // request still goes out without Authorization, and the server decides how to answer.
        if (UserUtils.getToken(BradeRiaApplication.getApp()) != null) {
            builder.addHeader("Authorization", "Bearer " + UserUtils.getToken(BradeRiaApplication.getApp()).getAccessToken());
        }
        Request request = builder.build();
        client.newCall(request).enqueue(new CheryCallback(callback));
    }

    /**
     * Unauthenticated POST: the JSON string is logged, wrapped as the body and queued like the GET
     * senders.
     */
    public static void post(String url, String json, HiCallback.ToString callback) {
        LogUtils.e("Url = " + url);
        LogUtils.json(json);
        // RequestBody.create with a String encodes it as UTF-8. Because this media type names no
        // charset, OkHttp appends charset=utf-8 to the Content-Type.
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request request = new Request.Builder().url(ServerSetting.url(url))
                .addHeader("App-Id", "APP_ID")
                .addHeader("User-Agent", "version=" + CheryApi.getVersionName() + " systemName=Android buildVersion=" + CheryApi.getVersionbuild() + " systemVersion=" + SystemUtil.getSystemVersion() + " model=Android Phone modelName=" + SystemUtil.getDeviceBrand())
                .post(body)
                .build();
        client.newCall(request).enqueue(new CheryCallback(callback));
    }

    // 参数值encode处理
    public static String attachHttpGetParams(String url, Map<String, String> params) {
        // Walks the key view and the value view with two parallel iterators, pairing the i-th key
        // with the i-th value. Only values are URL-encoded; keys are appended raw. With pageNum=2
        // and city=a b the result is ?pageNum=2&city=a+b, in the map's iteration order.
        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();

        Collection<String> values = params.values();
        Iterator<String> valuesIterator = values.iterator();

        StringBuffer sb = new StringBuffer();
        // The question mark is always added, so a non-null empty map turns url into url followed
        // by a bare question mark. Callers without parameters pass null, which skips this method.
        sb.append("?");
        for (int i = 0; i < params.size(); i++) {
            String value = null;
            // A null value makes URLEncoder throw a NullPointerException. The catch leaves value
            // null, so the pair is written as key=null and the request still goes out.
            try {
                value = URLEncoder.encode(valuesIterator.next(), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            sb.append(iterator.next() + "=" + value);
            // The ampersand is placed only between pairs and never after the last one, so three
            // entries produce two separators.
            if (i != params.size() - 1) {
                sb.append("&");
            }
            LogUtils.d("参数" + sb.toString());
        }
        return url + sb.toString();
    }

    /**
     * Authenticated POST: same body handling as post, plus the optional bearer token.
     */
    public static void tokenPost(String url, String json, HiCallback.ToString callback) {
        LogUtils.e("Url = " + url);
        LogUtils.json(json);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Request.Builder builder = new Request.Builder();
        builder.url(ServerSetting.url(url))
                .addHeader("App-Id", "APP_ID")
                .addHeader("User-Agent", "version=" + CheryApi.getVersionName() + " systemName=Android buildVersion=" + CheryApi.getVersionbuild() + " systemVersion=" + SystemUtil.getSystemVersion() + " model=Android Phone modelName=" + SystemUtil.getDeviceBrand())
                .post(body);
        // Same optional bearer as tokenGet: an access token abc yields the header value Bearer
        // abc.
        if (UserUtils.getToken(BradeRiaApplication.getApp()) != null) {
            builder.addHeader("Authorization", "Bearer " + UserUtils.getToken(BradeRiaApplication.getApp()).getAccessToken());
        }
        Request request = builder.build();
        client.newCall(request).enqueue(new CheryCallback(callback));
    }

    /**
     * 返回应用程序在清单文件中的版本Code
     */
    public static int getVersionCode() {
        // Returns 0 when the application object is not yet available or when the package lookup
        // throws NameNotFoundException.
        if (BradeRiaApplication.getApp() == null) return 0;
        int versionCode = 0;
        try {
            versionCode = BradeRiaApplication.getApp().getPackageManager().getPackageInfo(BradeRiaApplication.getApp().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 返回应用程序在清单文件中的版本Name
     */
    public static String getVersionName() {
        // Returns an empty string in the same two cases; the result fills the version field of
        // every User-Agent.
        if (BradeRiaApplication.getApp() == null) return "";
        String versionName = "";
        try {
            versionName = BradeRiaApplication.getApp().getPackageManager().getPackageInfo(BradeRiaApplication.getApp().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getVersionbuild() {
        // Same lookup as getVersionCode, but the code is returned as text (35 becomes "35") for
        // the buildVersion field. It returns an empty string when the app is unavailable or the
        // lookup fails.
        if (BradeRiaApplication.getApp() == null) return "";
        String versionName = "";
        try {
            versionName = "" + BradeRiaApplication.getApp().getPackageManager().getPackageInfo(BradeRiaApplication.getApp().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Location is optional: lat and lon are added only when UserUtils holds a stored AMapLocation,
     * otherwise the query carries just city and type. Doubles become strings by concatenation, so
     * 31.5 stays 31.5.
     */
    public static void getDistributors(String city, String type, final HiCallback.ToString callback) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("type", type);
        AMapLocation aMapLocation = UserUtils.getLocation(BradeRiaApplication.getApp());
        if (aMapLocation != null) {
            map.put("lat", aMapLocation.getLatitude() + "");
            map.put("lon", aMapLocation.getLongitude() + "");
        }
        tokenGet(BASE_URL + "braderia/core/api/v2/distributor", map, callback);
    }

    /**
     * Posts to the same path that getOderList reads with GET; only the HTTP method tells the two
     * apart.
     */
    public static void postorder(PostAppointment postAppointment, HiCallback.ToString callback) {
        Gson gson = new Gson();

        String json = gson.toJson(postAppointment);
        tokenPost(BASE_URL + "braderia/core/api/mt-order", json, callback);
    }

    /**
     * Static helpers that read locale and android.os.Build values. getSystemVersion and
     * getDeviceBrand feed the User-Agent built by every sender.
     */
    public static class SystemUtil {
        /**
         * 获取系统的语言
         */
        public static String getSystemLanguage() {
            return Locale.getDefault().getLanguage();
        }
        /**
         * 获取系统支持的国家列表
         */
        public static Locale[] getSystemLanguageList() {
            return Locale.getAvailableLocales();
        }

        /**
         * 获取系统版本
         */
        public static String getSystemVersion() {
            return android.os.Build.VERSION.RELEASE;
        }

        /**
         * 获取系统型号
         */
        public static String getSystemModel() {
            return android.os.Build.MODEL;
        }

        /**
         * 获取手机品牌
         */
        public static String getDeviceBrand() {
            return android.os.Build.BRAND;
        }

        /**
         * 获取手机IMEI
         *
         * 需要加上权限android.permission.READ_PHONE_STATE
         */
        public static String getIMEI(Context ctx) {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            // Returns null when the context yields no TelephonyManager; otherwise it returns
            // whatever getDeviceId reports.
            if (tm != null) {
                return tm.getDeviceId();
            }
            return null;
        }
    }

    public static void getExerciseCarTypeList(HiCallback.ToString stringHiCallback) {

        // Vehicle-type lists take no filter, so the body is an empty JSON object.
        tokenPost(BASE_URL + "cheryev/vehicle/app/activityRecruit/api/v1/activityVehicleTypeList/query", "{}", stringHiCallback);

    }

    public static void getActionResult(String userId, HiCallback.ToString stringHiCallback) {

        // The user id goes into the path, with an empty body and the optional bearer token.
        tokenPost(BASE_URL + "braderia/vehicle/vehcontrol/api/v1/result/" + userId + "/query", "{}", stringHiCallback);

    }

    public static void getTestCarTypeList(HiCallback.ToString callback) {
        tokenPost(BASE_URL + "cheryev/vehicle/app/testDrive/api/v1/carTypeList", "{}", callback);
    }

    public static void postTestCar(JsonObject obj, HiCallback.ToString callback) {
        // The caller builds the JsonObject, and it is sent exactly as its toString renders it.
        tokenPost(BASE_URL + "cheryev/vehicle/app/testDrive/api/v1/testDrive/create", obj.toString(), callback);
    }

    public static void updataItemShopCar(String productId, UpdataShopCarItem postLoadingPath, HiCallback.ToString callback) {
        // productId goes into the path, and the UpdataShopCarItem model is serialized as the body.
        tokenPost(BASE_URL + "braderia/mall/api/cart-item/update/" + productId, new Gson().toJson(postLoadingPath), callback);
    }

    public static void settlement(PostPay postPay, HiCallback.ToString callback) {
        // Serializes the same PostPay type as addOrder but targets the settlement endpoint.
        tokenPost(BASE_URL + "braderia/mall/api/order/settlement", new Gson().toJson(postPay), callback);
    }

    public static void getShopcarList(HiCallback.ToString callback) {
        tokenGet(BASE_URL + "braderia/mall/api/cart-item/", null, callback);
    }

    /**
     * Page-based order list (pageNum from page, pageSize 10) on a different endpoint than
     * getOderList.
     */
    public static void getOrderList(int page, HiCallback.ToString callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        tokenGet(BASE_URL + "braderia/mall/api/order", map, callback);
    }

    public static void getMymakeList(int type, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        // The int argument is sent as the cursor field lastTestDriveId, as a JSON number, next to
        // a size of 10.
        obj.addProperty("lastTestDriveId", type);
        obj.addProperty("size", 10);
        tokenPost(BASE_URL + "cheryev/vehicle/app/testDrive/api/v1/testDriveCreatedList", obj.toString(), callback);
    }

    public static void getMymakeCompleList(int type, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();
        // Same body as getMymakeList, sent to the completed-list endpoint.
        obj.addProperty("lastTestDriveId", type);
        obj.addProperty("size", 10);
        tokenPost(BASE_URL + "cheryev/vehicle/app/testDrive/api/v1/testDriveCompletedList", obj.toString(), callback);
    }

    public static void addOrder(PostPay postPay, HiCallback.ToString callback) {
        tokenPost(BASE_URL + "braderia/mall/api/order", new Gson().toJson(postPay), callback);
    }

    /**
     * orderNo is the path segment, and payType travels as a query parameter.
     */
    public static void payOrder(String orderNo, String payType, HiCallback.ToString callback) {
        Map<String, String> map = new HashMap<>();
        map.put("payType", payType);
        tokenGet(BASE_URL + "braderia/mall/api/pay/" + orderNo, map, callback);
    }

    public static void orderExpress(String orderId, HiCallback.ToString callback) {
        tokenGet(BASE_URL + "braderia/mall/api/order/express/" + orderId, null, callback);
    }

    public static void reviceItemCommnt(String commitId, HiCallback.ToString callback) {
        tokenGet(BASE_URL + "braderia/mall/api/review/" + commitId, null, callback);
    }

    /**
     * Both the order id and the reason go into the JSON body, unlike deleteOrder, which puts its
     * id in the path.
     */
    public static void cancelOrder(String reason, String orderId, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();

        obj.addProperty("orderId", orderId);
        obj.addProperty("reason", reason);
        tokenPost(BASE_URL + "braderia/mall/api/order/cancel", obj.toString(), callback);
    }

    public static void receiveConfirm(String orderId, HiCallback.ToString callback) {
        tokenPost(BASE_URL + "braderia/mall/api/order/receive-confirm/" + orderId, "{}", callback);
    }

    public static void getAddressList(HiCallback.ToString callback) {
        tokenGet(BASE_URL + "braderia/mall/api/receive-addr", null, callback);
    }

    public static void addAddressList(PostAddress address, HiCallback.ToString callback) {
        // Creating an address posts the serialized PostAddress to the collection path; updates use
        // the separate update path below.
        tokenPost(BASE_URL + "braderia/mall/api/receive-addr/", new Gson().toJson(address), callback);
    }

    public static void updataAddressList(PostAddress address, HiCallback.ToString callback) {
        tokenPost(BASE_URL + "braderia/mall/api/receive-addr/update", new Gson().toJson(address), callback);
    }

    public static void deleteAddressList(String addressId, HiCallback.ToString callback) {
        // Delete and set-default both carry the address id in the path with an empty body.
        tokenPost(BASE_URL + "braderia/mall/api/receive-addr/delete/" + addressId, "{}", callback);
    }

    public static void deftAddressList(String addressId, HiCallback.ToString callback) {
        tokenPost(BASE_URL + "braderia/mall/api/receive-addr/default/" + addressId, "{}", callback);
    }

    public static void deleteItemToShopcar(List<ShopcarList.DataBeanX.DataBean> ids, HiCallback.ToString callback) {

        // Comma-separated cart ids
        String id = ids.get(0).getCartId() + "";
        // Example: cart ids 5, 9 and 12 give 5,9,12. The list must hold at least one item, because
        // get(0) runs before the loop and throws IndexOutOfBoundsException on an empty list.
        for (int i = 1; i < ids.size(); i++) {
            id = id + "," + ids.get(i).getCartId();
        }
        // The joined ids form the last path segment, and the body is empty.
        tokenPost(BASE_URL + "braderia/mall/api/cart-item/" + id, "{}", callback);
    }

    public static void editItemToShopcar(String cartID, int num, HiCallback.ToString callback) {
        JsonObject obj = new JsonObject();

        // quantity is sent as a JSON number; the cart id goes into the path.
        obj.addProperty("quantity", num);
        tokenPost(BASE_URL + "braderia/mall/api/cart-item/quantity/" + cartID, obj.toString(), callback);
    }

    public static void addItemToShopcar(String productId, int number, int skuId, HiCallback.ToString callback) {
        // Logged-out callers get callback.onFailure(0, ...) at once, with a message asking them to
        // log in first. The profile and home-page methods, by contrast, stay silent.
        if (UserUtils.isLogin()) {
            JsonObject obj = new JsonObject();
            obj.addProperty("productId", productId);
            obj.addProperty("quantity", number);
            // skuId is added only when positive, so 0 or a negative value sends the item without a
            // skuId field. For example, productId p1, quantity 2 and skuId 7 produce productId,
            // quantity and skuId keys.
            if (skuId > 0) {
                obj.addProperty("skuId", skuId);
            }
            tokenPost(BASE_URL + "braderia/mall/api/cart-item/", obj.toString(), callback);
        } else {
            callback.onFailure(0, "请先登录");
        }
    }

    public static void favoriteItem(String id, HiCallback.ToString callback) {
        // The product id goes into the path with an empty body.
        tokenPost(BASE_URL + "braderia/mall/api/product-favorite/switch/" + id, "{}", callback);
    }

    /**
     * The status string goes into the path, and paging uses pageNum and a pageSize of 10 in the
     * query.
     */
    public static void getCouponbyStatus(String status, int page, HiCallback.ToString callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        tokenGet(BASE_URL + "braderia/crm/api/coupon/by-status/" + status, map, callback);
    }

    public static void getCouponbyStatusInfo(String status, HiCallback.ToString callback) {
        // The given string is appended as the final path segment, with no query parameters.
        tokenGet(BASE_URL + "braderia/crm/api/coupon/" + status, null, callback);
    }

    public static String getCountryZipCode(Context context) {
        String CountryID = "";
        String CountryZipCode = "";
        TelephonyManager manager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        //获取当前国家的ISO 国家代码，转化成大写
        CountryID = manager.getSimCountryIso().toUpperCase();
        //获取资源中的国家编码列表
        String[] rl = context.getResources().getStringArray(R.array.CountryCodes);
        //循环遍历一下，返回当前国家的手机国家代码
        for (int i = 0; i < rl.length; i++) {
            // Each entry must contain a comma. The part after it is compared with the upper-cased
            // SIM country code, and the part before it is returned: entry 44,GB with SIM code gb
            // gives 44. An entry without a comma throws ArrayIndexOutOfBoundsException.
            String[] g = rl[i].split(",");
            if (g[1].trim().equals(CountryID.trim())) {
                CountryZipCode = g[0];
                break;
            }
        }
        // Returns an empty string when no entry matches; the loop stops at the first match.
        return CountryZipCode;
    }
}
