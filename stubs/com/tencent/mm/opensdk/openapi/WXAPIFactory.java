// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): no WeChat app is here. registerApp keeps the app id; sendReq records each valid request
// (sentRequests) and no answer comes back by itself; handleIntent reads a request or answer that a
// caller put in an intent (BaseReq/BaseResp.toBundle) and hands it to the handler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    public static final List<BaseReq> sentRequests = new ArrayList<>();
    public static String registeredAppId;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * appId and checkSignature are ignored, and registeredAppId is shared by every instance;
     * handleIntent takes any intent, whereas the SDK checks that it came from WeChat.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return true;
            }

            @Override
            public void unregisterApp() {
                registeredAppId = null;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always false here, while the SDK reports whether WeChat is installed on the
                // device.
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // No WeChat is started; a valid request is only recorded, even though
                // isWXAppInstalled says false.
                if (registeredAppId == null || req == null || !req.checkArgs()) return false;
                synchronized (sentRequests) {
                    sentRequests.add(req);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || handler == null || !extras.containsKey(ConstantsAPI.COMMAND_TYPE)) return false;
                switch (extras.getInt(ConstantsAPI.COMMAND_TYPE)) {
                    case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                        BaseReq req = new ShowMessageFromWX.Req();
                        req.fromBundle(extras);
                        handler.onReq(req);
                        return true;
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        return answer(new SendAuth.Resp(), extras, handler);
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        return answer(new SendMessageToWX.Resp(), extras, handler);
                    case ConstantsAPI.COMMAND_PAY_BY_WX:
                        return answer(new PayResp(), extras, handler);
                    default:
                        return false;
                }
            }
        };
    }

    private static boolean answer(BaseResp resp, Bundle extras, IWXAPIEventHandler handler) {
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
