/*
 * Receives JPush callbacks and turns them into EventBus events or screen launches. Custom messages
 * arrive in onMessage, which parses them into PushExt and posts PushExt, SwitchState, CarStats or
 * ControlResult events. Tapped notifications arrive in onNotifyMessageOpened, which opens the
 * chat, main, enclosure, post or message screen according to the extras. The static add methods
 * schedule getJpushData polls on a main-thread Handler to fetch a vehicle command's result, and
 * they share VehicleApi's wake-up flag. startNotification builds a local notification whose tap
 * action comes from getHuanXinIntent or getJumpIntent.
 */
package com.pelrolia.ev.push;

import android.app.NotificationManager;
import org.greenrobot.eventbus.EventBus;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.lib.ut.util.NumberUtils;
import com.blankj.utilcode.util.Utils;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.model.ActionResult;
import com.pelrolia.ev.model.CarStats;
import com.pelrolia.ev.model.ControlResult;
import com.pelrolia.ev.model.JPushAndriodAction;
import com.pelrolia.ev.model.PushExt;
import com.pelrolia.ev.ui.chat.ChatActivity;
import com.pelrolia.ev.ui.control.enclosure.CarEnclosureActivity;
import com.pelrolia.ev.ui.find.details.PostDetailsActivity;
import com.pelrolia.ev.ui.msg.MsgInfoActivity;

import braderia.net.api.ApiClient;
import braderia.net.api.VehicleApi;
import app.model.SwitchState;
import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义 JPush 消息接收器
 */
public class CheryJPushMessageReceiver extends JPushMessageReceiver {

    /**
     * Static list shared by both add methods; every call appends its id, so a repeated id is kept
     * as a separate entry.
     */
    public static List<String> mControlIds = new ArrayList<>();
    /**
     * Bound to the main Looper, so scheduled polls run on the UI thread no matter which thread
     * called the add methods.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 添加指令id，20 秒后查询一次指令结果
     *
     * @param controlId  指令id
     * @param controlKey 指令key，为 0 时先重置唤醒状态
     */
    public static void addControlId(String controlId, int controlKey) {
        // Key 0 first clears VehicleApi's wake-up flag and posts SwitchState(false), so listeners
        // see the off state before a later poll result can switch it back on.
        if (controlKey == 0) {
            VehicleApi.setControlWakeUp(false);
            EventBus.getDefault().post(new SwitchState(false));
        }

        mControlIds.add(controlId);
        // A single result query runs 20 000 ms after the call; the Runnable captures the id, so
        // later calls do not affect this query.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getJpushData(controlId);
            }
        }, 20 * 1000);

    }

    /**
     * 添加指令id 针对远程唤醒执行三次查询
     *
     * @param controlId  指令id
     * @param controlKey 指令key，为 0 时先重置唤醒状态
     */
    public static void addControlIdForWaup(String controlId, int controlKey) {
        if (controlKey == 0) {
            VehicleApi.setControlWakeUp(false);
            EventBus.getDefault().post(new SwitchState(false));
        }

        mControlIds.add(controlId);
        // The chained delays place the three queries at 2 s, 2+4 = 6 s and 6+14 = 20 s after the
        // call; each later post is scheduled only when the previous one runs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getJpushData(controlId);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getJpushData(controlId);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getJpushData(controlId);
                            }
                        }, 14 * 1000);
                    }
                }, 4 * 1000);
            }
        }, 2 * 1000);
    }

    /**
     * Builds a tap action that opens ChatActivity from the extras' "id" and "name" keys; invalid
     * JSON or a missing key lands in the catch and yields null, so the notification gets no
     * content intent.
     */
    private PendingIntent getHuanXinIntent(Context context, NotificationMessage message) {
        try {
            JSONObject object = new JSONObject(message.notificationExtras);
            String conversationId = object.getString("id");
            String name = object.getString("name");
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("conversationId", conversationId);
            intent.putExtra("title", name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Queries the result of one command and acts only on a reply with resultCode 0 and a non-null
     * control key. Key "8" turns the wake-up flag on and posts SwitchState(true) only when the
     * flag was off, so later polls add no event while it stays on. Key "3" forwards the reply
     * message in a ControlResult.
     */
    public static void getJpushData(String controlId) {
        ApiClient.getVehicleControlResult(controlId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String content) {
                // Gson returns null for an empty body, and the next check treats that like a
                // failed result.
                ActionResult actionResult = new Gson().fromJson(content, ActionResult.class);
                if (actionResult == null || actionResult.getResultCode() != 0) {
                    return;
                }
                if (actionResult.getData().getControlKey() == null) {
                    return;
                }
                if ("8".equals(actionResult.getData().getControlKey())) {
                    if (!VehicleApi.isControlWakeUp()) {
                        VehicleApi.setControlWakeUp(true);
                        EventBus.getDefault().post(new SwitchState(true));
                    }
                }
                if ("3".equals(actionResult.getData().getControlKey())) {
                    ControlResult result = new ControlResult();
                    result.setMessage(actionResult.getData().getMessage());
                    EventBus.getDefault().post(result);

                }
            }

            @Override
            public void onFailure(int ret, String msg) {

            }
        });
    }

    /**
     * 构造跳转的 Intent
     */
    private PendingIntent getJumpIntent(Context context, JPushAndriodAction.AndroidExtraBean message) {
        // When parseInt yields the fallback -9999, no branch matches, so the final else opens
        // MsgInfoActivity.
        int MSG_ANDROIDID = NumberUtils.parseInt(message.getMsgType(), -9999);
        String MSG_TITLE = message.getTitle();
        String MSG_ID = message.getMsgId();

        Intent msgIntent = null;
        // Example: type "7002" passes the post id from the extras' data to PostDetailsActivity,
        // while "7001" leaves msgIntent null, so the method returns null.
        if (5000 == MSG_ANDROIDID) {
            msgIntent = new Intent(context, MainActivity.class);
            msgIntent.putExtra("page", 2);
            msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (9001 == MSG_ANDROIDID) {
            msgIntent = new Intent(context, CarEnclosureActivity.class);
            msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (7001 == MSG_ANDROIDID) {
            // 不跳转
        } else if (7002 == MSG_ANDROIDID || 7003 == MSG_ANDROIDID) {
            msgIntent = new Intent(context, PostDetailsActivity.class);
            msgIntent.putExtra("postId", message.getData().getPostId());  //跳转到帖子信息
            msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (2002 == MSG_ANDROIDID || 2001 == MSG_ANDROIDID ||
                1001 == MSG_ANDROIDID || 9001 == MSG_ANDROIDID ||
                5011 == MSG_ANDROIDID) {
            msgIntent = new Intent(context, MsgInfoActivity.class);
            msgIntent.putExtra("id", message.getMsgId());
            msgIntent.putExtra("title", message.getTitle());
        } else {
            msgIntent = new Intent(context, MsgInfoActivity.class);
            msgIntent.putExtra("id", message.getMsgId());
            msgIntent.putExtra("title", message.getTitle());
        }

        if (msgIntent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT makes intents to the same activity share one
            // PendingIntent, and its extras are replaced by the newest ones.
            return PendingIntent.getActivity(context, 0, msgIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return null;
    }

    /**
     * Posts a local notification only when the extras parse to an androidExtra object; otherwise
     * it shows nothing.
     */
    private void startNotification(final Context context,
                                   final NotificationMessage message) {

        AppLog.log("startNotification json:" + GsonUtils.toJson(message));

        Gson gson = new Gson();
        final JPushAndriodAction actionJson = gson.fromJson(message.notificationExtras, JPushAndriodAction.class);
        final JPushAndriodAction.AndroidExtraBean androidExtra = actionJson != null ? actionJson.getAndroidExtra() : null;

        if (androidExtra != null) {
            final String title = androidExtra.getTitle();
            final String content = androidExtra.getContent();

            // Because the id is fixed, each new notification replaces the one shown before instead
            // of stacking.
            final int notificationId = -2019413040;

            NotificationUtils.notify(
                    notificationId,
                    new NotificationUtils.ChannelConfig(AppUtils.getAppPackageName(),
                            "com.chery.jpush", NotificationManager.IMPORTANCE_HIGH),
                    new Utils.Consumer<NotificationCompat.Builder>() {
                        @Override
                        public void accept(NotificationCompat.Builder builder) {
                            builder.setContentTitle(title);
                            builder.setContentText(content);
                            PendingIntent pendingIntent = null;
                            // Extras containing "huanxin" anywhere get the chat intent; all others
                            // go through getJumpIntent's message-type table.
                            if (message.notificationExtras.contains("huanxin")) {
                                pendingIntent = getHuanXinIntent(context, message);
                            } else {
                                pendingIntent = getJumpIntent(context, androidExtra);
                            }
                            if (pendingIntent != null) {
                                builder.setContentIntent(pendingIntent);
                            }
                        }
                    });
        }
    }

    /**
     * Dispatches a custom message by its text. A message containing "后备箱" posts a PushExt without
     * parsing. One containing "车控条件不满足" is parsed from the "data" field of extra, and any other
     * message is parsed from the message text itself.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

        // The posted PushExt is created, not parsed, so subscribers receive only its default field
        // values.
        if (customMessage.message.contains("后备箱")) {
            PushExt pushExt = new PushExt();
            EventBus.getDefault().post(pushExt);
            AppLog.log("指令" + pushExt.getControlKey() + ":" + pushExt.getErrMsg());
        } else {
            PushExt pushExt = null;
            if (customMessage.message.contains("车控条件不满足")) {
                try {
                    // extra must be a JSON object whose "data" value is a string of escaped JSON;
                    // unescapeJava turns sequences such as \" back into plain quotes before Gson
                    // reads it.
                    JSONObject jsonObject = new JSONObject(customMessage.extra);
                    String json = jsonObject.getString("data");
                    String json1 = org.apache.commons.lang3.StringEscapeUtils.unescapeJava(json);
                    AppLog.log(json1);
                    pushExt = new Gson().fromJson(json1, PushExt.class);
                    if (pushExt != null && pushExt.getData() != null) {
                        pushExt.getData().setTfStats(0);
                    }

                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Unescaping first lets Gson read a message whose quotes arrive escaped; for
                // example, \"a\" becomes "a".
                String json = org.apache.commons.lang3.StringEscapeUtils.unescapeJava(customMessage.message);
                AppLog.log(json);
                try {
                    pushExt = new Gson().fromJson(json, PushExt.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            // When data is present, the whole PushExt is posted; without data, the control key
            // decides. Trace: key "3" without data posts a CarStats with resultCode 0 and then a
            // ControlResult. Key "5" posts neither and is only logged, and key "8" posts
            // SwitchState(true) but no CarStats.
            if (pushExt != null && pushExt.getData() != null) {
                EventBus.getDefault().post(pushExt);
            } else if (pushExt != null) {
                if ("8".equals(pushExt.getControlKey())) {
                    EventBus.getDefault().post(new SwitchState(true));


                } else if (!"5".equals(pushExt.getControlKey())) {
                    CarStats carStats = new CarStats();
                    carStats.setResultCode(0);
                    carStats.setData(pushExt.getData());
                    EventBus.getDefault().post(carStats);

                }
                if ("3".equals(pushExt.getControlKey())) {
                    ControlResult result = new ControlResult();
                    result.setMessage(pushExt.getMessage());
                    EventBus.getDefault().post(result);

                }
                AppLog.log("指令" + pushExt.getControlKey() + ":" + pushExt.getErrMsg());
            }
        }
    }

    /**
     * Starts the target screen directly when a notification is tapped. Null extras do nothing.
     * Extras containing "huanxin" open ChatActivity from the "id" and "name" keys, and only
     * JSONException is caught there. Other extras are routed by message type through the same
     * table as getJumpIntent, except that these starts add FLAG_ACTIVITY_CLEAR_TOP and the message
     * screen opens through MsgInfoActivity.start.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        AppLog.log("点击了通知");

        String extras = message.notificationExtras;

        if (extras == null) {
            return;
        }

        if (extras.contains("huanxin")) {
            try {
                JSONObject jsonObject = new JSONObject(message.notificationExtras);
                String conversationId = jsonObject.getString("id");
                String name = jsonObject.getString("name");
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("conversationId", conversationId);
                intent.putExtra("title", name);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Gson gson = new Gson();
            JPushAndriodAction actionJson = gson.fromJson(message.notificationExtras, JPushAndriodAction.class);
            JPushAndriodAction.AndroidExtraBean androidExtra = actionJson != null ? actionJson.getAndroidExtra() : null;

            if (androidExtra != null) {
                // The -9999 fallback matches no listed type, so the final else opens
                // MsgInfoActivity with the extras' id and title.
                int MSG_ANDROIDID = NumberUtils.parseInt(androidExtra.getMsgType(), -9999);
                String MSG_ID = androidExtra.getMsgId();
                String MSG_TITLE = androidExtra.getTitle();

                // Type 5000 opens MainActivity with page = 2; CLEAR_TOP finishes the activities
                // above an existing MainActivity and brings it to the front.
                if (5000 == MSG_ANDROIDID) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("page", 2);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else if (9001 == MSG_ANDROIDID) {
                    Intent intent = new Intent(context, CarEnclosureActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else if (7001 == MSG_ANDROIDID) {
                    // 不跳转
                } else if (7002 == MSG_ANDROIDID || 7003 == MSG_ANDROIDID) {
                    // Types 7002 and 7003 need extras whose data object carries the post id.
                    Intent postIntent = new Intent(context, PostDetailsActivity.class);
                    postIntent.putExtra("postId", actionJson.getAndroidExtra().getData().getPostId());  //跳转到帖子信息
                    postIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(postIntent);
                } else if (2002 == MSG_ANDROIDID || 2001 == MSG_ANDROIDID ||
                        1001 == MSG_ANDROIDID || 9001 == MSG_ANDROIDID ||
                        5011 == MSG_ANDROIDID) {
                    MsgInfoActivity.start(MSG_ID, MSG_TITLE, context);
                } else {
                    MsgInfoActivity.start(MSG_ID, MSG_TITLE, context);
                }
            }
        }


    }
}
