// Stand-in for the vivo car-networking SDK's control manager: the app subclasses it to answer the
// head unit's nearby-control card and hands its action listener to the SDK.
package com.vivo.car.networking.sdk.nearby.api.control;

import m.o0.a.a.f.nearby.auth.ActionCallback;

public abstract class AbsControlManager {

    private final ActionCallback controlListener;

    public AbsControlManager(ActionCallback controlListener) {
        this.controlListener = controlListener;
    }

    public ActionCallback getControlListener() {
        return controlListener;
    }

    public abstract void onUpdateStatus(String carUuid);

    public abstract void onCardVisible(String carUuid);

    public abstract void onCardInvisible(String carUuid);
}
