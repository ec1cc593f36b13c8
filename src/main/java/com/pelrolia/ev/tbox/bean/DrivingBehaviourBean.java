/*
 * Holds a driving-behaviour response: the isSupplement and isAuth flags, a PageBean and a list of
 * trips. A BehaviorTripsBean can be placed in an Intent or Bundle as a Parcelable. writeToParcel
 * writes it, and CREATOR rebuilds it through the Parcel constructor. Both methods must handle the
 * fields in the same order.
 */
package com.pelrolia.ev.tbox.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DrivingBehaviourBean {

    @SerializedName("isSupplement")
    public String isSupplement;
    @SerializedName("isAuth")
    public String isAuth;

    @SerializedName("page")
    public PageBean page;
    @SerializedName("behaviorTrips")
    public List<BehaviorTripsBean> behaviorTrips;

    /**
     * Summary of one trip: times as long, coordinates as strings, counts as int, and speeds,
     * mileage and energy use as double.
     */
    public static class BehaviorTripsBean implements Serializable, Parcelable {
        @SerializedName("id")
        public String id;
        @SerializedName("tripStartTime")
        public long tripStartTime;
        @SerializedName("tripEndTime")
        public long tripEndTime;
        @SerializedName("tripScore")
        public int tripScore;
        @SerializedName("averageSpeed")
        public double averageSpeed;
        @SerializedName("startLongitude")
        public String startLongitude;
        @SerializedName("startLatitude")
        public String startLatitude;
        @SerializedName("endLongitude")
        public String endLongitude;
        @SerializedName("endLatitude")
        public String endLatitude;
        @SerializedName("rapidAcceleraSum")
        public int rapidAcceleraSum;
        @SerializedName("rapidSlowDownSum")
        public int rapidSlowDownSum;
        @SerializedName("tripMileage")
        public double tripMileage;
        //平均能耗
        @SerializedName("avgPowerCost")
        public double avgPowerCost;

        /**
         * 本次行程制动次数
         */
        @SerializedName("brakeSum")
        public int brakeSum;

        /**
         * 是否系安全带
         */
        @SerializedName("wearSeatbelt")
        public boolean wearSeatbelt;

        /**
         * 夜间是否开灯
         */
        @SerializedName("turnOnLightAtNight")
        public boolean turnOnLightAtNight;

        /**
         * 最高速度
         */
        @SerializedName("maxSpeed")
        public double maxSpeed;

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no
         * field names, so a change in order or type shifts every later value. A new field must go
         * in the same position in both methods.
         */
        public BehaviorTripsBean(Parcel in) {
            id = in.readString();
            tripStartTime = in.readLong();
            tripEndTime = in.readLong();
            tripScore = in.readInt();
            averageSpeed = in.readDouble();
            startLongitude = in.readString();
            startLatitude = in.readString();
            endLongitude = in.readString();
            endLatitude = in.readString();
            rapidAcceleraSum = in.readInt();
            rapidSlowDownSum = in.readInt();
            tripMileage = in.readDouble();
            avgPowerCost = in.readDouble();
            brakeSum = in.readInt();
            // Each boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
            // reads back as true.
            wearSeatbelt = in.readByte() != 0;
            turnOnLightAtNight = in.readByte() != 0;
            maxSpeed = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeLong(tripStartTime);
            dest.writeLong(tripEndTime);
            dest.writeInt(tripScore);
            dest.writeDouble(averageSpeed);
            dest.writeString(startLongitude);
            dest.writeString(startLatitude);
            dest.writeString(endLongitude);
            dest.writeString(endLatitude);
            dest.writeInt(rapidAcceleraSum);
            dest.writeInt(rapidSlowDownSum);
            dest.writeDouble(tripMileage);
            dest.writeDouble(avgPowerCost);
            dest.writeInt(brakeSum);
            // Writes the same one-byte encoding that the Parcel constructor reads.
            dest.writeByte((byte) (wearSeatbelt ? 1 : 0));
            dest.writeByte((byte) (turnOnLightAtNight ? 1 : 0));
            dest.writeDouble(maxSpeed);
        }

        /**
         * Returns 0 because the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable: Android calls createFromParcel to rebuild a trip and newArray to
         * size arrays when reading lists.
         */
        public static final Creator<BehaviorTripsBean> CREATOR = new Creator<BehaviorTripsBean>() {
            @Override
            public BehaviorTripsBean createFromParcel(Parcel in) {
                return new BehaviorTripsBean(in);
            }

            @Override
            public BehaviorTripsBean[] newArray(int size) {
                return new BehaviorTripsBean[size];
            }
        };
    }

}
