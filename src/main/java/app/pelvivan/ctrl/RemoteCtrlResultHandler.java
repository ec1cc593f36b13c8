/*
 * Turns a RemoteCtrlCallback into user feedback and follow-up actions. Each entry point shows a
 * toast through showToast, and for a failed result handleErrorCode then reacts to selected error
 * codes. handleItemResult also stops the pending cell's animation and, on success, passes that
 * cell's position and command code to ResultCallback.
 */
package app.pelvivan.ctrl;

import android.content.Context;
import android.text.TextUtils;

import com.lib.ut.util.NumberUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.common.AppAccountCacheManager;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;

import app.vehicle2.VehicleRemoteManager;

public class RemoteCtrlResultHandler {

    public static void handleResult(Context context, RemoteCtrlCallback result) {
        showResult(context, result);
        if (!result.success) {
            //code错误处理
            handleErrorCode(context, result);
        }
    }

    public static void handleItemResult(
            Context context,
            RemoteCtrlCallback result,
            VehCtrlItemStatusView pendingView,
            ResultCallback callback) {
        // Without a pending view nothing happens, not even a toast.
        if (pendingView == null) {
            return;
        }
        int position = pendingView.getPosition();
        String remoteCmdCode = pendingView.getRemoteCmdCode();
        pendingView.stopAnimations();
        showResult(context, result);
        if (result.success) {
            //请求成功
            if (callback != null) {
                //请求回调
                callback.onCtrlResult(position, remoteCmdCode);
            }
        } else {
            //code错误处理
            handleErrorCode(context, result);
        }
    }

    public static void handleResultWithSend(Context context, String sendId, RemoteCtrlCallback result) {
        showToast(context, sendId, result);
        //code错误处理
        if (!result.success) {
            handleErrorCode(context, result);
        }
    }

    public static void handleErrorCode(Context context, RemoteCtrlCallback result) {
        //code错误处理
        String errorCode = result.errorCode;
        if (TextUtils.isEmpty(errorCode)) return;
        // 503, 504 and 506 go to handleTokenInvalid, with 20 for 504 and 21 for the other two. 508
        // clears the stored control password through setCtrlPwd(null). Other numbers do nothing.
        int code = NumberUtils.parseInt(errorCode);
        if (code == 503 || code == 504 || code == 506) {
            AppAccountCacheManager.handleTokenInvalid(context, (code == 504) ? 20 : 21);
        } else if (code == 508) {
            VehicleRemoteManager.getInstance().setCtrlPwd(null);
        }
    }

    public static void showResult(Context context, RemoteCtrlCallback result) {
        showToast(context, null, result);
    }

    /**
     * Chooses the text in steps. It starts from msg and replaces it for a failed 508 or 503
     * result. It then uses the generic string when the text is empty or timeout is set, which
     * overrides the coded messages. sendId is shown instead only on success with a non-empty
     * sendId. Text over 10 characters uses the long toast. Example: a successful result with
     * sendId "abc" shows "abc" as a short toast.
     */
    public static void showToast(Context context, String sendId, RemoteCtrlCallback result) {
        String codeMsg = result.msg;
        if (!result.success) {
            if (TextUtils.equals(result.errorCode, String.valueOf(508))) {
                codeMsg = context.getString(R.string.remote_ctrl_result_handler_code_msg_2);
            } else if (TextUtils.equals(result.errorCode, String.valueOf(503))) {
                codeMsg = context.getString(R.string.remote_ctrl_result_handler_code_msg);
            }
        }
        if (TextUtils.isEmpty(codeMsg) || result.timeout) {
            //超时或无消息
            codeMsg = context.getString(R.string.remote_ctrl_result_handler_code_msg_3);
        }
        if (!result.success || TextUtils.isEmpty(sendId)) {
            sendId = codeMsg;
        }
        if (sendId.length() > 10) {
            ToastUtils.showLong(sendId);
        } else {
            ToastUtils.showShort(sendId);
        }
    }

    public interface ResultCallback {
        void onCtrlResult(int position, String remoteCmdCode);
    }

}
