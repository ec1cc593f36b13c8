/*
 * Runs the payment-method screen for an order passed in as JSON under the "json" extra. It shows
 * the cash, total and credit amounts and lets the user pick Alipay or WeChat. The pay button asks
 * ApiClient.payOrder for an order string for the chosen channel. For Alipay, PayTask runs on a
 * worker thread and its result map returns through messageHandler. For WeChat, the string is
 * parsed into a PayReq sent through the application's WeChat API, and the outcome arrives as a
 * local broadcast handled by WxPayReceiver. Both paths end on the result screen or the failed
 * screen.
 */
package com.pelrolia.ev.ui.shop.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import chen.lion.hilib.view.bind.HiView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.OrderResult;
import com.pelrolia.ev.model.PayOrderStr;
import com.pelrolia.ev.model.WeChatOrderParams;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.HiCheckView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import app.support.common.feature.pay.result.PayResult;
import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

public class PayActivity extends CheryBaseActivity {

    @HiView(R.id.tv_pay_cash)
    public TextView payCashView;

    @HiView(R.id.tv_credit)
    public TextView payCreditView;

    @HiView(R.id.tv_label_credit)
    public TextView creditLabel;

    @HiView(R.id.tv_total)
    public TextView totalView;

    @HiView(R.id.btn_pay)
    public FindButton payButton;

    @HiView(R.id.check_ali)
    public HiCheckView alipayCheck;

    @HiView(R.id.check_wechat)
    public HiCheckView wechatCheck;

    /**
     * Holds the option picked last. initData starts it at Alipay, and the pay button uses it to
     * choose the channel code.
     */
    public HiCheckView selectedCheck;

    /**
     * Parsed from the launch extra and read for display, for the order id, and for the cash amount
     * on both result paths.
     */
    public OrderResult.DataBean orderData;

    public WxPayReceiver wxPayReceiver;

    /**
     * Makes the two checks exclusive. Whichever view reports a change becomes selected and is
     * forced back to checked, even after an uncheck, so one option always stays selected.
     */
    public HiCheckView.CheckChangeListener checkListener = new HiCheckView.CheckChangeListener() {
        @Override
        public void onCheckChanged(HiCheckView checkView, boolean isChecked) {
            selectedCheck = checkView;
            alipayCheck.setChecked(false,false);
            wechatCheck.setChecked(false,false);
            checkView.setChecked(true,false);
        }
    };

    @Override
    public void initData() {
        showEmptyState("支付选择",null);
        String json = getIntent().getStringExtra("json");
        if(!TextUtils.isEmpty(json)){
            orderData = new Gson().fromJson(json,OrderResult.DataBean.class);
        }
        // The receiver is created once and reused; it is registered only after a WeChat request is
        // sent.
        if(wxPayReceiver == null){
            wxPayReceiver = new WxPayReceiver();
        }
        // Alipay is checked by default, which matches selectedCheck being set just below.
        alipayCheck.setCheck(true);
        payButton.setActive(true);
        selectedCheck = alipayCheck;
        alipayCheck.setOnCheckListener(checkListener);
        wechatCheck.setOnCheckListener(checkListener);
        // The cash amount fills both the cash-due field and the total field.
        payCashView.setText(""+orderData.getPayCash());
        totalView.setText(""+orderData.getPayCash());
        payCreditView.setText(""+orderData.getPayCredit());

        // When the order's pay type is 10, the credit amount and its label are hidden.
        if(orderData.getPayType() == 10){
            payCreditView.setVisibility(View.GONE);
            creditLabel.setVisibility(View.GONE);
        }

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The channel code sent to the server is "2" when WeChat is selected and "1"
                // otherwise.
                String payType = "1";
                if(selectedCheck.equals(wechatCheck)){
                    payType = "2";
                }
                // Computed once and made final so the anonymous callback can read it.
                final boolean payWithAlipay = !"2".equals(payType);
                ApiClient.payOrder(orderData.getOrderId(), payType, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String result) {
                        PayOrderStr payOrderStr = new Gson().fromJson(result,PayOrderStr.class);
                        // The channel chosen when the request was sent decides which SDK
                        // receives the order string.
                        if(payWithAlipay){
                            final String orderStr = payOrderStr.getData().getOrderStr();
                            // payV2 blocks until the Alipay flow ends, so it runs on its own
                            // thread rather than the main thread.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(PayActivity.this);
                                    Map<String,String> result = alipay.payV2(orderStr,true);
                                    // The raw result map travels in msg.obj to messageHandler,
                                    // which shows the toast and starts the next screen.
                                    Message msg = new Message();
                                    msg.obj = result;
                                    messageHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }else {
                            // The WeChat order string is itself JSON holding the signed request
                            // fields. If it parses to null, no request is sent and no receiver is
                            // registered.
                            WeChatOrderParams weChatOrderParams = new Gson().fromJson(payOrderStr.getData().getOrderStr(),WeChatOrderParams.class);
                            if(weChatOrderParams == null){
                                return;
                            }
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = weChatOrderParams.partnerid;
                            request.prepayId = weChatOrderParams.prepayid;
                            request.packageValue = weChatOrderParams.wxPackage;
                            request.nonceStr = weChatOrderParams.noncestr;
                            request.timeStamp = weChatOrderParams.timestamp;
                            request.sign = weChatOrderParams.sign;
                            BradeRiaApplication.getInstance().getWxApi().sendReq(request);
                            // The receiver is registered only after the request goes out, and only
                            // for the "ACTION_WX_PAY" action.
                            LocalBroadcastManager.getInstance(PayActivity.this).registerReceiver(wxPayReceiver,new IntentFilter("ACTION_WX_PAY"));
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        showToast("支付异常");
                    }
                });
            }
        });
    }
    /**
     * This handler is created as a field on the thread that builds the activity, so messages
     * posted from the pay thread are handled there.
     */
    public Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            AppLog.e(new Gson().toJson((Map<String, String>) msg.obj));
            String resultStatus = payResult.getResultStatus();
            // Only the status "9000" counts as success. Any other value, including a missing one,
            // leads to the failed screen.
            if (TextUtils.equals(resultStatus, "9000")) {
                showToast("支付成功");
                // Passes payment type 2, which the result screen labels as Alipay.
                PayReslutActivity.start(orderData.getPayCash()+"",2,context);
            } else {
                showToast("支付异常");
                openActivity(PayFauledActivity.class);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver when the screen closes before any WeChat result arrives. After
        // a result, the receiver also unregisters itself.
        if(wxPayReceiver != null){
            LocalBroadcastManager.getInstance(PayActivity.this).unregisterReceiver(wxPayReceiver);
        }
        super.onDestroy();
    }

    /**
     * Handles the WeChat outcome. A true "WX_PAY_RESULT" extra opens the result screen and closes
     * this one; false or absent opens the failed screen and keeps this one. In both cases loading
     * is hidden and the receiver unregisters, so each registration handles one result.
     */
    public class WxPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if("ACTION_WX_PAY".equals(action)) {
                boolean wxResulted = intent.getBooleanExtra("WX_PAY_RESULT", false);
                if(wxResulted){
                    showToast("支付成功");
                    PayReslutActivity.start(orderData.getPayCash()+"",2,PayActivity.this.context);
                    finish();
                }else {
                    showToast("支付异常");
                    openActivity(PayFauledActivity.class);
                }
                hideLoading();
                LocalBroadcastManager.getInstance(PayActivity.this).unregisterReceiver(this);

            }
        }
    }
}
