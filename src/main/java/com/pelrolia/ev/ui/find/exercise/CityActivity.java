/*
 * Activity subclass that reports 0 as its layout id and performs no data setup.
 */
package com.pelrolia.ev.ui.find.exercise;

import com.pelrolia.ev.base.CheryBaseActivity;

public class CityActivity extends CheryBaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }
}
