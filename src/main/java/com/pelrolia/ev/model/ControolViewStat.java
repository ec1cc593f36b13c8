/*
 * Pairs a string key and a closed flag with an optional CarControolItemView; the two-argument
 * constructor leaves view null.
 */
package com.pelrolia.ev.model;

import com.pelrolia.ev.ui.view.CarControolItemView;

/**
 * 车控制点击bean
 */
public class ControolViewStat {

    public CarControolItemView view;
    public String key;
    public boolean isClose;

    public ControolViewStat(boolean isClose, String key, CarControolItemView view) {
        this.isClose = isClose;
        this.key = key;
        this.view = view;
    }

    public ControolViewStat(boolean isClose, String key) {
        this.isClose = isClose;
        this.key = key;
    }
}
