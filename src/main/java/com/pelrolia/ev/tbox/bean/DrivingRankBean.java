/*
 * Passes a name and phone between screens and implements both Serializable and Parcelable. The
 * Parcel constructor reads name and then phone, the same order writeToParcel writes them, and
 * CREATOR lets Android rebuild instances.
 */
package com.pelrolia.ev.tbox.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 个人好友排行
 */
public class DrivingRankBean implements Serializable, Parcelable {

    public String name;
    public String phone;

    public DrivingRankBean() {

    }

    /**
     * The read order must match writeToParcel; swapping the two reads would swap name and phone.
     */
    public DrivingRankBean(Parcel in) {
        name = in.readString();
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DrivingRankBean> CREATOR = new Creator<DrivingRankBean>() {
        @Override
        public DrivingRankBean createFromParcel(Parcel in) {
            return new DrivingRankBean(in);
        }

        @Override
        public DrivingRankBean[] newArray(int size) {
            return new DrivingRankBean[size];
        }
    };
}
