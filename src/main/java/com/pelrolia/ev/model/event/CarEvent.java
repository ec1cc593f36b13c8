package com.pelrolia.ev.model.event;

import com.pelrolia.ev.model.CarList;

/**
 * Posted on the EventBus when the current vehicle changes; a null vehicle means none is selected.
 */
public class CarEvent {
    public final CarList.DataBean vehicle;

    public CarEvent(CarList.DataBean vehicle) {
        this.vehicle = vehicle;
    }
}
