/*
 * Shows a failed-payment screen with two exits. Confirm opens MainActivity and closes this screen.
 * Cancel only closes it, returning to the screen beneath it.
 */
package com.pelrolia.ev.ui.shop.pay;

import android.view.View;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;

public class PayFauledActivity extends CheryBaseActivity {
    @Override
    public void initData() {
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is opened before finish so that leaving this screen does not fall
                // back to the payment screen.
                openActivity(MainActivity.class);
                finish();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_faled;
    }
}
