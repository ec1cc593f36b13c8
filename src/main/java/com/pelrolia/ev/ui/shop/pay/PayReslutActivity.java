/*
 * Shows a successful payment. start packs the amount and a payment type code into the intent.
 * initData displays them and posts a RefreshData event on EventBus for any subscribers. Confirm
 * opens MainActivity and then OrderListActivity before closing; cancel opens MainActivity only.
 */
package com.pelrolia.ev.ui.shop.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.RefreshData;
import com.pelrolia.ev.ui.order.OrderListActivity;

import org.greenrobot.eventbus.EventBus;

public class PayReslutActivity extends CheryBaseActivity {

    @HiView(R.id.tv_money)
    public TextView payCashView;

    @HiView(R.id.tv_value)
    public TextView paymentTypeView;

    @HiView(R.id.tv_label_pay_cash)
    public TextView currencyLabel;

    /**
     * cash is shown as given, so the caller formats it. payType 2 and 3 change the labels, and any
     * other value leaves the layout's default text.
     */
    public static void start(String cash,int payType,Context context){
        Intent intent = new Intent(context,PayReslutActivity.class);
        intent.putExtra("money",cash);
        intent.putExtra("type",payType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        String cash = getIntent().getStringExtra("money");
        payCashView.setText("¥ "+cash);
        EventBus.getDefault().post(new RefreshData());
        // A missing extra reads as 1, which matches neither branch below.
        int type = getIntent().getIntExtra("type",1);
        if(type == 2){
            paymentTypeView.setText("支付宝");
        }
        // Type 3 replaces both labels and drops the yuan sign, so cash "50" shows as "50" instead
        // of "¥ 50".
        if(type == 3){
            paymentTypeView.setText("E币");
            currencyLabel.setText("支付E币");
            payCashView.setText(cash);
        }
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MainActivity.class);
                openActivity(OrderListActivity.class);
                finish();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_reslut;
    }

}
