/*
 * Carries one isOnFront flag for a disconnect request. It travels through a Parcel as a single
 * byte, or through a Bundle under the isOnFront key.
 */
package com.vivo.car.networking.sdk.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DisconnectConfig implements Parcelable {
    private static final String KEY_ISONFRONT = "isOnFront";
    private boolean isOnFront = false;

    public boolean isOnFront() {
        return isOnFront;
    }

    public DisconnectConfig() {
    }

    /**
     * Returns this so that construction and setting can be chained.
     */
    public DisconnectConfig setOnFront(boolean onFront) {
        isOnFront = onFront;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isOnFront ? 1 : 0));
    }

    public DisconnectConfig(Parcel in) {
        isOnFront = in.readByte() != 0;
    }

    /**
     * Returns a new Bundle on each call, holding only the isOnFront key.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ISONFRONT, isOnFront);
        return bundle;
    }

    /**
     * An instance method that overwrites this object's flag and returns this. A missing key gives
     * false. The bundle must not be null.
     */
    public DisconnectConfig fromBundle(Bundle bundle) {
        setOnFront(bundle.getBoolean(KEY_ISONFRONT, false));
        return this;
    }

    public static final Creator<DisconnectConfig> CREATOR = new Creator<DisconnectConfig>() {
        @Override
        public DisconnectConfig createFromParcel(Parcel in) {
            return new DisconnectConfig(in);
        }

        @Override
        public DisconnectConfig[] newArray(int size) {
            return new DisconnectConfig[size];
        }
    };
}
