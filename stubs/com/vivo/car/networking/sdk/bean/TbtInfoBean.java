// Stand-in for the vivo car-networking SDK's turn-by-turn bean, which the head unit sends; the app
// only passes it on.
package com.vivo.car.networking.sdk.bean;

import android.os.Bundle;

public class TbtInfoBean {

    private final Bundle info;

    public TbtInfoBean(Bundle info) {
        this.info = info;
    }

    public Bundle getInfo() {
        return info;
    }
}
