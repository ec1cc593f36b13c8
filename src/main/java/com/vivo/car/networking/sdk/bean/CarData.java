/*
 * Holds the identifiers for one car task (task id, car id, cast-box flag, action, mac and name)
 * and moves them either through a Parcel or through a Bundle. The two paths are independent of
 * each other. The Parcel path depends on field order, while fromBundle and toBundle depend on
 * string keys that must match between the two methods.
 */
package com.vivo.car.networking.sdk.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CarData implements Parcelable {
    public String taskId;
    /**
     * 车机唯一标识
     */
    public String cuid;
    /**
     * 手机是否通过投屏小盒链接
     */
    public boolean isCastByWifiBox;
    public String action;
    public String mac;
    public String name;

    /**
     * Private, and used only by fromBundle. Outside code in this file can only create an instance
     * from a Parcel or a Bundle.
     */
    private CarData() {
    }

    /**
     * Reads five strings and one byte in the same order writeToParcel writes them. Any nonzero
     * byte means true.
     */
    public CarData(Parcel in) {
        taskId = in.readString();
        cuid = in.readString();
        isCastByWifiBox = in.readByte() != 0;
        action = in.readString();
        mac = in.readString();
        name = in.readString();
    }

    public static final Creator<CarData> CREATOR = new Creator<CarData>() {
        @Override
        public CarData createFromParcel(Parcel in) {
            return new CarData(in);
        }

        @Override
        public CarData[] newArray(int size) {
            return new CarData[size];
        }
    };

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public boolean isCastByWifiBox() {
        return isCastByWifiBox;
    }

    public void setCastByWifiBox(boolean castByWifiBox) {
        isCastByWifiBox = castByWifiBox;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is taskId, cuid, the flag byte, action, mac, name, and it must match the
        // Parcel constructor.
        parcel.writeString(taskId);
        parcel.writeString(cuid);
        parcel.writeByte((byte) (isCastByWifiBox ? 1 : 0));
        parcel.writeString(action);
        parcel.writeString(mac);
        parcel.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The bundle must not be null. A missing string key yields null, and a missing isCastByWifiBox
     * key yields false. For example, a Bundle that holds only taskId gives a CarData with that
     * taskId, null for the other strings and false for the flag.
     */
    public static CarData fromBundle(Bundle bundle) {
        CarData carData = new CarData();
        carData.setTaskId(bundle.getString("taskId"));
        carData.setCuid(bundle.getString("cuid"));
        carData.setCastByWifiBox(bundle.getBoolean("isCastByWifiBox"));
        carData.setAction(bundle.getString("action"));
        carData.setMac(bundle.getString("mac"));
        carData.setName(bundle.getString("name"));
        return carData;
    }

    /**
     * Returns a new Bundle on each call, using the same keys that fromBundle reads, so toBundle
     * followed by fromBundle reproduces every field.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        bundle.putString("cuid", cuid);
        bundle.putBoolean("isCastByWifiBox", isCastByWifiBox);
        bundle.putString("action", action);
        bundle.putString("mac", mac);
        bundle.putString("name", name);
        return bundle;
    }
}
