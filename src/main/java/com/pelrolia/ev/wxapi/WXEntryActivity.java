/*
 * Receives WeChat SDK callbacks for the app. onCreate creates and registers an IWXAPI, and each
 * incoming intent (launch, new intent or activity result) is then handed to handleIntent, which
 * calls back onReq or onResp on this activity. onReq reads the extension JSON of messages shown
 * from WeChat. onResp closes the activity on every outcome; on a successful SendAuth response it
 * first forwards the auth code to LoginActivity. wxApi is assigned only in onCreate, so the other
 * entry points depend on onCreate having run first.
 */
package com.pelrolia.ev.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelrolia.ev.model.ThirdUserEntity;
import com.pelrolia.ev.ui.login.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result intents go through the same dispatcher as launch intents.
        wxApi.handleIntent(data, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        try {
            // handleIntent returns false when the intent is not a WeChat callback, and the
            // activity then closes at once; exceptions are only printed.
            boolean result = wxApi.handleIntent(getIntent(), this);
            if (!result) {
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the launch one. The
        // activity finishes after dispatching either way.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        int type = req.getType();
        // 4: message shown from WeChat
        if (type == 4 && req instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req wxReq = (ShowMessageFromWX.Req) req;
            WXMediaMessage wxMsg = wxReq.message;
            String msgExt = wxMsg.messageExt;
            try {
                JSONObject jsonObject = new JSONObject(msgExt);
                // getString throws JSONException when pagePath or value is absent; it is caught
                // below, so the request is dropped.
                String pagePath = jsonObject.getString("pagePath");
                String value = jsonObject.getString("value");

                if (!TextUtils.isEmpty(pagePath)) {
                    if (pagePath.equals("mallvc")) {
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result = "baseResp:" + baseResp.errStr + "," + baseResp.openId + "," + baseResp.transaction + "," + baseResp.errCode;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_BAN:
                finish();
                break;

            case BaseResp.ErrCode.ERR_OK:
                //微信登录
                if (baseResp instanceof SendAuth.Resp) {

                    // The auth code is wrapped in a ThirdUserEntity and passed as the
                    // PARAMS_USER_ENTITY extra. LoginActivity is started with the action
                    // ACTION_WX_LOGIN.
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    ThirdUserEntity entity = new ThirdUserEntity();
                    entity.loginType = 100;
                    entity.code = authResp.code;
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setAction("ACTION_WX_LOGIN");
                    intent.putExtra("PARAMS_USER_ENTITY", entity);
                    startActivity(intent);
                }

                // Successful responses of other types start nothing and only close the activity.
                finish();
                break;

            default:
                finish();
        }
    }
}
