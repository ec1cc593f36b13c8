/*
 * An entry screen that never shows anything: onCreate creates the SDK handle, passes it the
 * launching intent and finishes. A repeat launch while the screen is still alive arrives through
 * onNewIntent and takes the same path. The SDK reports back through onResp, which broadcasts only
 * pay responses; onReq drops requests.
 */
package com.pelrolia.ev.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat's answer to a payment and hands it to PayActivity as the local broadcast
 * "ACTION_WX_PAY", with "WX_PAY_RESULT" true only for errCode 0; it closes after every intent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so a later getIntent returns this one and not the one that first
        // started the screen.
        setIntent(intent);
        // wxApi was set in onCreate, so this path relies on onCreate having run first on the same
        // instance.
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other command type produce no broadcast, so a listener waiting on
        // ACTION_WX_PAY hears nothing for them.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent result = new Intent("ACTION_WX_PAY");
            // Any code other than ERR_OK, a user cancel for example, sends false; the broadcast
            // carries no other detail.
            result.putExtra("WX_PAY_RESULT", resp.errCode == BaseResp.ErrCode.ERR_OK);
            LocalBroadcastManager.getInstance(this).sendBroadcast(result);
        }
    }
}
