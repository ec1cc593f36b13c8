/*
 * Models a response that carries a result code, a message and a list of bound vehicles, with each
 * vehicle held in the nested DataBean. Both the wrapper and DataBean can travel through Java
 * serialization or an Android Parcel. A Parcel is read back value by value in exactly the order it
 * was written, so each class's writeToParcel and Parcel constructor must stay in step. Getters for
 * model code and model name turn null or empty into "", while the other getters return whatever
 * was stored, including null.
 */
package com.pelrolia.ev.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Its only declared constructor takes a Parcel, so Java adds no no-argument constructor and new
 * CarList() does not compile.
 */
public class CarList implements Serializable, Parcelable {

    private int resultCode;
    private String resultMsg;
    /**
     * Null until setData runs or a deserializer fills it. getData hands back this same list
     * object, so changes made through it show in this instance.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * One vehicle entry. Its Parcel format is 32 values in a fixed order, set out in writeToParcel
     * and mirrored by the private Parcel constructor.
     */
    public static class DataBean implements Serializable, Parcelable {
        private String bindingId;
        private String vin;
        private String motorNo;
        private String materialNo;
        private String modelCode;
        private String modelName;
        private String licenseNo;
        private String tboxSn;
        private String iccid;
        /**
         * Two getter pairs and two setter pairs touch this single field: isOpenAuth/isIsOpenAuth
         * and setOpenAuth/setIsOpenAuth.
         */
        private boolean isOpenAuth;
        private int bindingStatus;
        private String bindingDate;
        private long bindingTimestamp;
        private String drvLicenseFront;
        private String drvLicenseBack;
        private String idCardFront;
        private String idCardBack;
        private String auditRemark;
        private String auditDate;
        private long auditTimestamp;
        private String saleName;
        private String style;
        private String imagePath;
        private String imgAngle;
        private String imgCharge;
        private String imgAc;
        private String imgOverlook;
        private Object controlKey;

        public String getAuditDate() {
            return auditDate;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public long getAuditTimestamp() {
            return auditTimestamp;
        }

        public String getBindingDate() {
            return bindingDate;
        }

        public String getBindingId() {
            return bindingId;
        }

        public int getBindingStatus() {
            return bindingStatus;
        }

        public long getBindingTimestamp() {
            return bindingTimestamp;
        }

        public Object getControlKey() {
            return controlKey;
        }

        public String getDrvLicenseBack() {
            return drvLicenseBack;
        }

        public String getDrvLicenseFront() {
            return drvLicenseFront;
        }

        public String getIccid() {
            return iccid;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getImgAc() {
            return imgAc;
        }

        public String getImgAngle() {
            return imgAngle;
        }

        public String getImgCharge() {
            return imgCharge;
        }

        public String getImgOverlook() {
            return imgOverlook;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public String getMaterialNo() {
            return materialNo;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so a missing model code reads as "" and
         * callers can use string methods without a null check. getModelName below works the same
         * way.
         */
        public String getModelCode() {
            return TextUtils.isEmpty(modelCode) ? "" : modelCode;
        }

        public String getModelName() {
            return TextUtils.isEmpty(modelName) ? "" : modelName;
        }

        public String getMotorNo() {
            return motorNo;
        }

        public String getSaleName() {
            return saleName;
        }

        public String getStyle() {
            return style;
        }

        public String getTboxSn() {
            return tboxSn;
        }

        public String getVin() {
            return vin;
        }

        /**
         * Returns the awakeTbox field declared further down, next to the public fields. It is
         * false until it is set or read from a Parcel.
         */
        public boolean isAwakeTbox() {
            return awakeTbox;
        }

        /**
         * Gives the same result as isOpenAuth(), since both read the isOpenAuth field.
         */
        public boolean isIsOpenAuth() {
            return isOpenAuth;
        }

        public boolean isOpenAuth() {
            return isOpenAuth;
        }

        public void setAuditDate(String auditDate) {
            this.auditDate = auditDate;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public void setAuditTimestamp(long auditTimestamp) {
            this.auditTimestamp = auditTimestamp;
        }

        public void setAwakeTbox(boolean awakeTbox) {
            this.awakeTbox = awakeTbox;
        }

        public void setBindingDate(String bindingDate) {
            this.bindingDate = bindingDate;
        }

        public void setBindingId(String bindingId) {
            this.bindingId = bindingId;
        }

        public void setBindingStatus(int bindingStatus) {
            this.bindingStatus = bindingStatus;
        }

        public void setBindingTimestamp(long bindingTimestamp) {
            this.bindingTimestamp = bindingTimestamp;
        }

        public void setControlKey(Object controlKey) {
            this.controlKey = controlKey;
        }

        public void setDrvLicenseBack(String drvLicenseBack) {
            this.drvLicenseBack = drvLicenseBack;
        }

        public void setDrvLicenseFront(String drvLicenseFront) {
            this.drvLicenseFront = drvLicenseFront;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public void setIdCardBack(String idCardBack) {
            this.idCardBack = idCardBack;
        }

        public void setIdCardFront(String idCardFront) {
            this.idCardFront = idCardFront;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImgAc(String imgAc) {
            this.imgAc = imgAc;
        }

        public void setImgAngle(String imgAngle) {
            this.imgAngle = imgAngle;
        }

        public void setImgCharge(String imgCharge) {
            this.imgCharge = imgCharge;
        }

        public void setImgOverlook(String imgOverlook) {
            this.imgOverlook = imgOverlook;
        }

        /**
         * This setter and setOpenAuth write the same field, so whichever runs last decides the
         * value.
         */
        public void setIsOpenAuth(boolean isOpenAuth) {
            this.isOpenAuth = isOpenAuth;
        }

        public void setLicenseNo(String licenseNo) {
            this.licenseNo = licenseNo;
        }

        public void setMaterialNo(String materialNo) {
            this.materialNo = materialNo;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setMotorNo(String motorNo) {
            this.motorNo = motorNo;
        }

        public void setOpenAuth(boolean openAuth) {
            isOpenAuth = openAuth;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setTboxSn(String tboxSn) {
            this.tboxSn = tboxSn;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        //TBox是否唤醒过
        private boolean awakeTbox;

        /**
         * 是否显示续航
         */
        public boolean shouldDisplayEndurance;
        /**
         * 是否是sdk车辆
         */
        public boolean isSdkVehicle;
        /**
         * sdk认证了
         */
        public boolean isSdkOwner;
        /**
         * 车辆图片资源 id
         */
        public int carResId;

        /**
         * Needed because the private Parcel constructor exists. Without this explicit one, Java
         * would give DataBean no public no-argument constructor.
         */
        public DataBean() {
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors; writeToParcel only writes strings,
            // ints, longs and bytes.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the parcel format. A new field has to go in at the same position
            // here and in DataBean(Parcel in); otherwise every later read shifts and yields wrong
            // values.
            dest.writeString(this.bindingId);
            dest.writeString(this.vin);
            dest.writeString(this.motorNo);
            dest.writeString(this.materialNo);
            dest.writeString(this.modelCode);
            dest.writeString(this.modelName);
            dest.writeString(this.licenseNo);
            dest.writeString(this.tboxSn);
            dest.writeString(this.iccid);
            // A boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
            // nonzero byte as true.
            dest.writeByte(this.isOpenAuth ? (byte) 1 : (byte) 0);
            dest.writeInt(this.bindingStatus);
            dest.writeString(this.bindingDate);
            dest.writeLong(this.bindingTimestamp);
            dest.writeString(this.drvLicenseFront);
            dest.writeString(this.drvLicenseBack);
            dest.writeString(this.idCardFront);
            dest.writeString(this.idCardBack);
            dest.writeString(this.auditRemark);
            dest.writeString(this.auditDate);
            dest.writeLong(this.auditTimestamp);
            dest.writeString(this.saleName);
            dest.writeString(this.style);
            dest.writeString(this.imagePath);
            dest.writeString(this.imgAngle);
            dest.writeString(this.imgCharge);
            dest.writeString(this.imgAc);
            dest.writeString(this.imgOverlook);
            // The public display flags, carResId and then awakeTbox close the sequence. awakeTbox
            // is last here and must stay last in the reader too.
            dest.writeByte(this.shouldDisplayEndurance ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isSdkVehicle ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isSdkOwner ? (byte) 1 : (byte) 0);
            dest.writeInt(this.carResId);
            dest.writeByte(this.awakeTbox ? (byte) 1 : (byte) 0);
        }

        /**
         * Private, so instances are built from a Parcel through CREATOR. Each read consumes the
         * next value; swapping two string reads would, for example, put the vin into bindingId.
         */
        private DataBean(Parcel in) {
            this.bindingId = in.readString();
            this.vin = in.readString();
            this.motorNo = in.readString();
            this.materialNo = in.readString();
            this.modelCode = in.readString();
            this.modelName = in.readString();
            this.licenseNo = in.readString();
            this.tboxSn = in.readString();
            this.iccid = in.readString();
            // Any nonzero byte reads as true, matching the 1/0 byte written by writeToParcel.
            this.isOpenAuth = in.readByte() != 0;
            this.bindingStatus = in.readInt();
            this.bindingDate = in.readString();
            this.bindingTimestamp = in.readLong();
            this.drvLicenseFront = in.readString();
            this.drvLicenseBack = in.readString();
            this.idCardFront = in.readString();
            this.idCardBack = in.readString();
            this.auditRemark = in.readString();
            this.auditDate = in.readString();
            this.auditTimestamp = in.readLong();
            this.saleName = in.readString();
            this.style = in.readString();
            this.imagePath = in.readString();
            this.imgAngle = in.readString();
            this.imgCharge = in.readString();
            this.imgAc = in.readString();
            this.imgOverlook = in.readString();
            this.shouldDisplayEndurance = in.readByte() != 0;
            this.isSdkVehicle = in.readByte() != 0;
            this.isSdkOwner = in.readByte() != 0;
            this.carResId = in.readInt();
            this.awakeTbox = in.readByte() != 0;
        }

        /**
         * Android requires this public static CREATOR field on a Parcelable class to rebuild
         * DataBean objects from a Parcel, including inside typed lists and arrays.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls with the requested size, for the framework to fill.
                return new DataBean[size];
            }
        };
    }

    /**
     * Reads the int result code first and the message string second, matching writeToParcel.
     * Reversing them would make readInt consume the string's bytes.
     */
    public CarList(Parcel in) {
        this.resultCode = in.readInt();
        this.resultMsg = in.readString();
    }

    /**
     * Rebuilds CarList objects through the public Parcel constructor.
     */
    public static final Creator<CarList> CREATOR = new Creator<CarList>() {
        @Override
        public CarList createFromParcel(Parcel source) {
            return new CarList(source);
        }

        @Override
        public CarList[] newArray(int size) {
            return new CarList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format read back by CarList(Parcel in): the int first, then the
        // string.
        dest.writeInt(this.resultCode);
        dest.writeString(this.resultMsg);
    }

}
