/*
 * Wraps one CarStats instance passed to the constructor, exposed as a public field.
 */
package com.pelrolia.ev.model;

public class UpdataCarStats {
    public CarStats mCarStats;

    public UpdataCarStats(CarStats mCarStats) {
        this.mCarStats = mCarStats;
    }

}
