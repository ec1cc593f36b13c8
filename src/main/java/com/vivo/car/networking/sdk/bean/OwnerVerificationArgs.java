package com.vivo.car.networking.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.sdk.callback.AuthCallback;

/**
 * The type Owner verification args.
 */
public final class OwnerVerificationArgs implements Parcelable, AuthCallback.VerificationArgs {
    /**
     * There are no setters, so the values are fixed once the object is built.
     */
    private String accessToken; // 用户令牌
    private String carStyleDetail; // 车辆平台别
    private String carTypeCode; // 车辆类型code
    private String modelName; // 车辆型号名
    private String imgUrl; // 车辆型号图片

    public String getAccessToken() {
        return accessToken;
    }

    public String getCarStyleDetail() {
        return carStyleDetail;
    }

    public String getCarTypeCode() {
        return carTypeCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getModelName() {
        return modelName;
    }

    /**
     * Instantiates a new Owner verification args.
     *
     * @param accessToken    the access token
     * @param carTypeCode    the car type code
     * @param modelName      the model name
     * @param carStyleDetail the car style detail
     * @param imgUrl         the img url
     */
    public OwnerVerificationArgs(String accessToken, String carTypeCode, String modelName, String carStyleDetail, String imgUrl) {
        // The parameter order differs from the field declaration order: carTypeCode comes second
        // and carStyleDetail fourth. Callers passing strings by position must follow this order.
        this.accessToken = accessToken;
        this.carTypeCode = carTypeCode;
        this.modelName = modelName;
        this.carStyleDetail = carStyleDetail;
        this.imgUrl = imgUrl;
    }


    public static final Creator<OwnerVerificationArgs> CREATOR = new Creator<OwnerVerificationArgs>() {
        @Override
        public OwnerVerificationArgs createFromParcel(Parcel in) {
            return new OwnerVerificationArgs(in);
        }

        @Override
        public OwnerVerificationArgs[] newArray(int size) {
            return new OwnerVerificationArgs[size];
        }
    };

    /**
     * Instantiates a new Owner verification args.
     *
     * @param in the in
     */
    public OwnerVerificationArgs(Parcel in) {
        // Reads in constructor-parameter order, which matches writeToParcel. The two sides must
        // change together.
        this.accessToken = in.readString();
        this.carTypeCode = in.readString();
        this.modelName = in.readString();
        this.carStyleDetail = in.readString();
        this.imgUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the five strings in the order the Parcel constructor reads them.
        dest.writeString(accessToken);
        dest.writeString(carTypeCode);
        dest.writeString(modelName);
        dest.writeString(carStyleDetail);
        dest.writeString(imgUrl);
    }
}
