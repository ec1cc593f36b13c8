/*
 * Carries a car's connection state, as one of three constants, together with whether the screen is
 * being cast. It is parcelled as an int followed by a byte.
 */
package com.vivo.car.networking.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarStatus implements Parcelable {
    public static final int CONNECT_STATUS_DISCONNECTED = 0;
    public static final int CONNECT_STATUS_CONNECTING = 1;
    public static final int CONNECT_STATUS_CONNECTED = 2;

    /**
     * Defaults to disconnected. Because the only constructor reads from a Parcel, this default is
     * always overwritten at construction.
     */
    private int ConnectStatus = CONNECT_STATUS_DISCONNECTED;

    private boolean isCastScreen = false;

    /**
     * The only constructor in this class, so every instance comes from a Parcel. It reads the
     * status int first and then the cast flag byte, where nonzero means true.
     */
    public CarStatus(Parcel in) {
        ConnectStatus = in.readInt();
        isCastScreen = in.readByte() != 0;
    }

    public static final Creator<CarStatus> CREATOR = new Creator<CarStatus>() {
        @Override
        public CarStatus createFromParcel(Parcel in) {
            return new CarStatus(in);
        }

        @Override
        public CarStatus[] newArray(int size) {
            return new CarStatus[size];
        }
    };

    public CarStatus setCastScreen(boolean castScreen) {
        isCastScreen = castScreen;
        return this;
    }

    /**
     * Accepts any int without checking it against the three constants. Returns this so the call
     * can be chained.
     */
    public CarStatus setConnectStatus(int connectStatus) {
        ConnectStatus = connectStatus;
        return this;
    }

    public boolean isCastScreen() {
        return isCastScreen;
    }

    public int getConnectStatus() {
        return ConnectStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ConnectStatus);
        dest.writeByte((byte) (isCastScreen ? 1 : 0));
    }
}
