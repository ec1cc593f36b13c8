/*
 * Settles an order from a JSON-encoded PostPay in the launching intent and shows the products,
 * amounts and delivery address. The user then picks one of three pay methods, and submitting
 * creates the order. settleOrder fills settOrder asynchronously, and the points TextWatcher and
 * the submit handler both read it. The submit button's enabled state is recomputed in three
 * places: showAddress, the points TextWatcher and payCheckListener. Two of them re-set the points
 * field to its own text so the watcher re-runs. On submit, payType, customPay and the address id
 * are written into the same postPay. createOrder's reply then routes by its pay type to the result
 * screen or to PayActivity.
 */
package com.pelrolia.ev.ui.shop.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.lib.ut.util.NumberUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.AddressList;
import com.pelrolia.ev.model.OrderResult;
import com.pelrolia.ev.model.PostPay;
import com.pelrolia.ev.model.SettOrder;
import com.pelrolia.ev.ui.my.address.AddressListActivity;
import com.pelrolia.ev.ui.shop.adapter.ShopOrderItemListCardAdapter;
import com.pelrolia.ev.ui.shop.pay.PayActivity;
import com.pelrolia.ev.ui.shop.pay.PayReslutActivity;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.HiCheckView;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;

import java.text.DecimalFormat;
import java.util.Map;

import app.support.common.feature.pay.result.PayResult;

public class PayOrderInfoActivity extends CheryBaseActivity {

    @HiView(R.id.orderList)
    RecyclerView productList;
    ShopOrderItemListCardAdapter orderAdapter;
    @HiView(R.id.totalCashText)
    TextView totalCashText;
    @HiView(R.id.payCashText)
    TextView payCashText;
    @HiView(R.id.creditAmountText)
    TextView creditAmountText;
    @HiView(R.id.pointsUsedText)
    TextView pointsUsedText;
    @HiView(R.id.freightText)
    TextView freightText;
    @HiView(R.id.finalPayText)
    TextView finalPayText;
    @HiView(R.id.payText)
    TextView payText;
    @HiView(R.id.cashNumberText)
    EditText cashNumberText;
    @HiView(R.id.thirdPartyPay)
    HiCheckView thirdPartyPayCheck;
    @HiView(R.id.creditPay)
    HiCheckView creditPayCheck;
    @HiView(R.id.pointsPay)
    HiCheckView pointsPayCheck;
    @HiView(R.id.sbumitText)
    FindButton submitButton;

    /**
     * The pay method that submit reads. payCheckListener keeps it equal to the one check view left
     * checked.
     */
    private HiCheckView selectedPayCheck;

    private PostPay postPay;
    private SettOrder settOrder;

    /**
     * creditCustomPay is built only when the user's points fall short of the order's payCredit,
     * and it is otherwise null. pointsCustomPay is rebuilt on every valid edit of the points
     * field.
     */
    PostPay.CustomPayBean creditCustomPay,pointsCustomPay;

    private AddressList.DataBean.ListBean selectedAddress;

    /**
     * Picking an address is what allows submitting, so the submit button is enabled here even if
     * no pay method was touched; in points mode the points field check decides instead.
     */
    public void showAddress(AddressList.DataBean.ListBean bean) {
        submitButton.setButtonEnabled(!pointsPayCheck.isChecked());
        addressLayout.setVisibility(View.VISIBLE);
        addAddressLayout.setVisibility(View.GONE);
        // Must be assigned before the points field is re-set below, because the watcher enables
        // submit only when selectedAddress is non-null.
        selectedAddress = bean;
        if (pointsPayCheck.isChecked()) {
            // Setting the field to its own text fires onTextChanged, so the points checks
            // re-decide the button now that an address exists.
            cashNumberText.setText(cashNumberText.getText());
        }
        nameText.setText(bean.getName());
        if(bean.isDefaultStatus()){
            defaultImage.setVisibility(View.VISIBLE);
        }else {
            defaultImage.setVisibility(View.INVISIBLE);
        }
        phoneText.setText(bean.getPhoneNumber());
        // The address parts are joined with no separator.
        String address = bean.getProvince()+bean.getCity()+bean.getRegion()+bean.getDetailAddress();
        addAddressText.setText(address);
    }

    @HiView(R.id.addressLayout)
    ConstraintLayout addressLayout;
    @HiView(R.id.addAddressLayout)
    ConstraintLayout addAddressLayout;
    @HiView(R.id.name)
    TextView nameText;
    @HiView(R.id.defaultImage)
    ImageView defaultImage;
    @HiView(R.id.phone)
    TextView phoneText;
    @HiView(R.id.addAddressText)
    TextView addAddressText;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_order_info_pay;
    }

    @Override
    public void initData() {
        showEmptyState("确认订单", null);
        // The caller passes the unsettled order as JSON under "json", and it is parsed into
        // postPay.
        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            postPay = new Gson().fromJson(json, PostPay.class);
        } else {
            showToast("异常");
            finish();
        }

        // The hint shows how many points the current user holds.
        cashNumberText.setHint(getCurrentUser().getTotalPoints() + "E币可用");
        cashNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field clears the cash preview. Only in points mode does it also disable
                // submit.
                if (TextUtils.isEmpty(s)) {//e币
                    payText.setText("");
                    if(pointsPayCheck.isChecked()){
                        submitButton.setButtonEnabled(false);
                    }
                    return;
                }
                // Outside points mode this field blocks nothing.
                if (!pointsPayCheck.isChecked()) {
                    errorText.setVisibility(View.GONE);
                    return;
                }
                // Amounts are unknown until the order is settled.
                if (null == settOrder) {
                    submitButton.setButtonEnabled(false);
                    return;
                }
                // The field text is parsed as a whole number of points.
                long cash = Long.parseLong(s.toString());
                DecimalFormat df= new java.text.DecimalFormat("#0.00");
                // 每个e币抵扣0.1元现金
                payText.setText("+¥ " + df.format(settOrder.getData().getAmount().getCashAmount() - 0.1F * cash));
                cashNumberText.setTextColor(Color.parseColor("#ff333333"));
                pointsCustomPay=new PostPay.CustomPayBean();
                // The remaining cash is the same two-decimal figure as the preview, parsed back to
                // a double. The credit is the points entered.
                pointsCustomPay.setCash(Double.parseDouble(df.format(settOrder.getData().getAmount().getCashAmount() - 0.1F * cash)));
                pointsCustomPay.setCredit(cash);

                // Entering more than the order's payCredit shows an error, disables submit and
                // returns early, so the check against the user's own points is skipped.
                if (cash > settOrder.getData().getAmount().getPayCredit()) {
                    errorText.setVisibility(View.VISIBLE);
                    submitButton.setButtonEnabled(false);
                    errorText.setText("超出e币支付总额");
                    cashNumberText.setTextColor(Color.parseColor("#ffff0000"));
                    payText.setVisibility(View.INVISIBLE);
                    return;
                } else {

                    if(null!=selectedAddress) {
                        submitButton.setButtonEnabled(true);
                    }
                    errorText.setVisibility(View.GONE);
                    payText.setVisibility(View.VISIBLE);
                }
                // This second limit can disable submit again even though the branch above just
                // enabled it.
                if (cash > getCurrentUser().getTotalPoints()) {
                    errorText.setVisibility(View.VISIBLE);
                    submitButton.setButtonEnabled(false);
                    errorText.setText("超出可用e币总额");
                    cashNumberText.setTextColor(Color.parseColor("#ffff0000"));
                } else {
                    if(null!=selectedAddress) {
                        submitButton.setButtonEnabled(true);
                    }
                    errorText.setVisibility(View.GONE);
                }
                // A negative remainder hides the preview. For example, a cashAmount of 10 with 150
                // points gives 10 - 15 = -5.
                if (settOrder.getData().getAmount().getCashAmount() - 0.1F * cash < 0) {
                    payText.setVisibility(View.INVISIBLE);
                }else{
                    payText.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        orderAdapter = new ShopOrderItemListCardAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        productList.setLayoutManager(layoutManager);
        productList.setAdapter(orderAdapter);

        // Request code 102 is matched in onActivityResult, where the chosen address comes back.
        addAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(context, AddressListActivity.class);
                myIntent.putExtra("type", 2);
                startActivityForResult(myIntent, 102);
            }
        });

        // Credit pay starts checked. This matches submit's default path, which needs no tap on a
        // pay method.
        selectedPayCheck = creditPayCheck;
        selectedPayCheck.setCheck(true);
        thirdPartyPayCheck.setOnCheckListener(payCheckListener);
        creditPayCheck.setOnCheckListener(payCheckListener);
        pointsPayCheck.setOnCheckListener(payCheckListener);

        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(context, AddressListActivity.class);
                myIntent.putExtra("type", 2);
                startActivityForResult(myIntent, 102);
            }
        });

        // The reply arrives asynchronously. Until then settOrder is null and the points watcher
        // keeps submit disabled.
        ApiClient.settleOrder(postPay, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String json) {
                settOrder = new Gson().fromJson(json, SettOrder.class);
                // If the reply parses to null, nothing on the screen changes.
                if (null != settOrder) {
                    if (settOrder.getResultCode() == 0) {

                        // An address counts only when it has a name. Otherwise the add-address
                        // prompt shows and submit stays disabled until one is picked.
                        if(null!=settOrder.getData().getReceiveAddr()&&null!=settOrder.getData().getReceiveAddr().getName()) {
                            showAddress(settOrder.getData().getReceiveAddr());
                        }else{
                            submitButton.setButtonEnabled(false);
                            addressLayout.setVisibility(View.GONE);
                            addAddressLayout.setVisibility(View.VISIBLE);
                        }

                        orderAdapter.setData(settOrder.getData().getProducts());
                        if (settOrder.getData().getAmount().isIsFreeShipping()) {
                            freightText.setText("包邮");
                        } else {
                            freightText.setText("¥ " + settOrder.getData().getAmount().getShippingFeeCash());
                        }
                        totalCashText.setText("¥ " + settOrder.getData().getAmount().getCashAmount());
                        payCashText.setText("¥ " + settOrder.getData().getAmount().getPayCash());
                        finalPayText.setText("¥ " + settOrder.getData().getAmount().getPayCash());
                        creditAmountText.setText(settOrder.getData().getAmount().getCreditAmount() + "");

                        double mPayCash = settOrder.getData().getAmount().getPayCash();
                        int mPayCredit = settOrder.getData().getAmount().getPayCredit();
                        int mTotalPoints=getCurrentUser().getTotalPoints();
                        // If the user's points cover payCredit, only payCredit is shown and
                        // creditCustomPay stays null, so submit sends payType 3. Otherwise all the
                        // user's points are used and the rest is paid in cash.
                        if (mTotalPoints>= mPayCredit) {
                            pointsUsedText.setText(mPayCredit + "");
                        }else{
                            StringBuffer sb = new StringBuffer();
                            // For example, a payCash of 30 with 100 points gives 30 - 0.1*100 =
                            // 20, which is shown after "100 + " and stored as the custom pay's
                            // cash.
                            double payAmount=mPayCash - 0.1*mTotalPoints;
                            sb.append(mTotalPoints).append(" + ").append(NumberUtils.format(payAmount,1));
                            pointsUsedText.setText(sb.toString());
                            creditCustomPay = new PostPay.CustomPayBean();
                            creditCustomPay.setCash(Double.parseDouble(NumberUtils.format(payAmount,1)));
                            creditCustomPay.setCredit(mTotalPoints);
                        }



                    } else {
                        // A non-zero resultCode shows the server message and closes the screen.
                        showToast(settOrder.getResultMsg());
                        finish();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
                finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address id is copied only when an address was chosen.
                if(null!=selectedAddress) {
                    postPay.setAddrId(selectedAddress.getReceiveId());
                }
                // Views are compared to find which check is selected. Credit pay sends payType 20
                // with the mixed split when points fall short, and 3 otherwise.
                if (selectedPayCheck.equals(creditPayCheck)) {
                    if(null!=creditCustomPay){
                        postPay.setPayType(20);
                        postPay.setCustomPay(creditCustomPay);
                    }else {
                        postPay.setPayType(3);
                    }
                }
                if (selectedPayCheck.equals(thirdPartyPayCheck)) {
                    postPay.setPayType(10);
                }
                // Points pay sends the split that the watcher last built from the field.
                if(selectedPayCheck.equals(pointsPayCheck)){
                    postPay.setPayType(20);
                    postPay.setCustomPay(pointsCustomPay);
                }

                ApiClient.createOrder(postPay, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String json) {
                        OrderResult result = new Gson().fromJson(json, OrderResult.class);
                        if (result != null) {
                            if (result.getResultCode() == 0) {
                                // The checks are independent. payType 3 opens the result screen
                                // with the credited points, while 10 and 20 both pass the returned
                                // order data as JSON to PayActivity.
                                if (result.getData().getPayType() == 3) {
                                    showToast("支付成功");
                                    PayReslutActivity.start("" + result.getData().getPayCredit(), 3, context);
                                }
                                if (result.getData().getPayType() == 10) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("json", new Gson().toJson(result.getData()));
                                    openActivityWithBundle(PayActivity.class, bundle);
                                }
                                if (result.getData().getPayType() == 20) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("json", new Gson().toJson(result.getData()));
                                    openActivityWithBundle(PayActivity.class, bundle);
                                }
                            } else {
                                showToast(result.getResultMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to the address request with result code 100 is handled. The picked address
        // arrives as JSON under "json".
        if(requestCode==102&&resultCode==100){
            if(null!=data) {
                String json=data.getStringExtra("json");
                AddressList.DataBean.ListBean listBean=new Gson().fromJson(json,AddressList.DataBean.ListBean.class);
                showAddress(listBean);
            }
        }
    }

    @HiView(R.id.errorText)
    TextView errorText;


    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // msg.obj is cast to a map of strings, and the PayResult built from it supplies the
            // message to toast.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            showToast(payResult.getResultInfo());
        }
    };

    /**
     * The three check views act as one radio group. All are cleared and the tapped view is
     * checked, whatever isChecked says. Each setChecked call passes false as its second argument.
     */
    HiCheckView.CheckChangeListener payCheckListener = new HiCheckView.CheckChangeListener() {
        @Override
        public void onCheckChanged(HiCheckView view, boolean isChecked) {
            selectedPayCheck = view;
            thirdPartyPayCheck.setChecked(false, false);
            pointsPayCheck.setChecked(false, false);
            creditPayCheck.setChecked(false, false);
            view.setChecked(true, false);
            // Leaving points mode lifts that mode's block once an address exists.
            if(null!=selectedAddress) {
                submitButton.setButtonEnabled(true);
            }
            // Re-setting the text re-runs the watcher. In points mode this can disable submit
            // again if the amount is empty or over a limit.
            cashNumberText.setText(cashNumberText.getText());
            // Points can be typed only while points pay is selected.
            cashNumberText.setEnabled(pointsPayCheck.isChecked());
        }
    };

}
