/*
 * Screen that collects a reason for cancelling one vehicle's service appointment and sends it to
 * the server. The appointment id and the vehicle's VIN come from the launching intent, and the
 * confirmation text shows the VIN partly masked. The submit button is enabled only while the
 * reason field holds text, and a counter shows the text's length. The request goes to
 * cancelAppointment, and the screen closes only when the server answers with result code 0.
 */
package com.pelrolia.ev.ui.serviceui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;

import app.nav.ToastUtil;
import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

public class CannalServerActivity extends CheryBaseActivity {
    @HiView(R.id.text_tip)
    public TextView tipText;

    @HiView(R.id.txt_reason)
    public EditText reasonInput;

    @HiView(R.id.btn_search)
    public Button submitButton;

    @HiView(R.id.countText)
    public TextView countText;

    public String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cannal_order;
    }

    @Override
    public void initData() {
        // Null if the "oderid" extra is absent; it is passed as is to the cancel request.
        orderId = getIntent().getStringExtra("oderid");
        // The "vin" extra must be present and at least 4 characters long: new StringBuffer(null)
        // throws NullPointerException, and replace(4, 10, ...) throws
        // StringIndexOutOfBoundsException on a shorter string.
        String vin = getIntent().getStringExtra("vin");
        // replace swaps indices 4 to 9 for six asterisks, so a 17-character VIN keeps its first 4
        // and last 7 characters. A VIN of 4 to 10 characters has everything from index 4 onward
        // replaced by the six asterisks.
        StringBuffer sb = new StringBuffer(vin);
        showEmptyState("取消订单",null);

        // mask the middle part of the VIN
        tipText.setText("确定取消车辆【VIN："+sb.replace(4,10,"******").toString()+"】的预约维保？");
        // Disabled until the user types a reason, since the field is empty at launch.
        submitButton.setEnabled(false);
        reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s != null){
                    if (s.length() > 0){
                        submitButton.setEnabled(true);
                        submitButton.setBackgroundResource(R.drawable.btn_login);
                    }else{
                        submitButton.setEnabled(false);
                        submitButton.setBackgroundResource(R.drawable.btn_bg_light);
                    }
                    countText.setText(""+s.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitButton.setOnClickListener(this::onSubmit);
    }

    private void onSubmit(View view) {
        String reason = reasonInput.getText().toString();

        if(TextUtils.isEmpty(reason)){
            showToast("原因未输入");
            return;
        }

        // Ignores taps while a request is in flight, so the cancellation is not sent twice.
        if(isLoading()){
            return;
        }

        startLoading();
        ApiClient.cancelAppointment(reason, orderId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.showToast(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String data) {
                // Result code 0 closes the screen without hiding the loader.
                BaseBean baseBean = new Gson().fromJson(data,BaseBean.class);
                if(baseBean != null){
                    if(baseBean.getResultCode() == 0){

                        finish();
                    }else{
                        // On a non-zero code the loader is hidden and the server's message is
                        // shown, leaving the screen open for another try.
                        hideLoading();
                        showToast(baseBean.getResultMsg());
                    }


                }
            }
        });

    }
}
