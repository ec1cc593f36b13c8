/*
 * Describes a car-side screen and its capabilities (size, density, render Surface, audio, voice,
 * transport and launcher options) and carries them between processes as a Parcelable. Callers
 * build one with a constructor and then chain the setters that return this. setVoiceMode,
 * setCarBleHeadsetFirst, setSupportUsbPhoneCall, setLauncherMode and setSupportBackToCar return
 * void, so a chain cannot continue past them. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order with the same types, so any new field has to be added at the
 * same position in both.
 */
package com.vivo.car.networking.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Surface;

import java.util.ArrayList;

public class CarConfig implements Parcelable {
    public int width;
    public int height;
    public int density;
    public Surface surface;
    /**
     * Starts false; the four-argument constructor never touches it, so it stays false unless set
     * later or read from a Parcel.
     */
    public boolean supportFocuseState = false;
    public boolean supportMic;
    public boolean supportHorn;
    public int screenType;
    public int supportTransportType;
    public int transportType;
    public String carUUID;
    public String screenName;
    /**
     * Both lists start empty rather than null for a locally built config. A null list set through
     * a setter is written by writeTypedList as length -1, and it comes back as null from the
     * Parcel constructor.
     */
    public ArrayList<AudioConfig> supportPlayConfigs = new ArrayList<>();
    public ArrayList<AudioConfig> supportRecordConfigs = new ArrayList<>();
    public boolean supportUsbPhoneCall;
    /**
     * Candidate values for voiceMode. voiceMode defaults to 0, which equals VOICE_USE_PHONE_MIC.
     */
    public static int VOICE_USE_PHONE_MIC = 0;
    public static int VOICE_USE_CAR_MIC_STREAM = 1;
    public static int VOICE_USE_CAR_ASR = 2;
    public int voiceMode;
    public boolean isCarBleHeadsetFirst;
    public int launcherMode;
    public boolean supportBackToCar;

    /**
     * Candidate values for screenType. The field defaults to 0, which matches neither constant
     * until a value is set.
     */
    public static final int SCREEN_LANDSCAPE = 1;
    public static final int SCREEN_PORTRAIT = 2;

    /**
     * Candidate values for transportType. Both transport fields default to 0, which matches none
     * of these constants.
     */
    public static final int TRANSPORT_BY_USB = 1;
    public static final int TRANSPORT_BY_CAR_HOTPORT = 2;
    public static final int TRANSPORT_BY_PHONE_HORTPORT = 3;
    public static final int TRANSPORT_BY_WLAN_DIRECT = 4;

    /**
     * Sets only the display fields and the focus flag. Every other field keeps its default: 0,
     * false, null, or an empty list.
     */
    public CarConfig(int width, int height, int density, boolean supportFocuseState, Surface surface) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.supportFocuseState = supportFocuseState;
        this.surface = surface;
    }

    /**
     * Same as the five-argument form, except that supportFocuseState keeps its default of false.
     */
    public CarConfig(int width, int height, int density, Surface surface) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.surface = surface;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each boolean comes back
     * from one byte, where any nonzero value means true. Reordering either side shifts every later
     * read and corrupts the object.
     */
    public CarConfig(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        density = in.readInt();
        // readParcelable reads the class name that writeParcelable stored, loads it with this
        // class loader, and returns null when a null surface was written.
        surface = (Surface) in.readParcelable(Surface.class.getClassLoader());
        supportMic = in.readByte() != 0;
        supportHorn = in.readByte() != 0;
        screenType = in.readInt();
        supportTransportType = in.readInt();
        transportType = in.readInt();
        carUUID = in.readString();
        screenName = in.readString();
        supportPlayConfigs = in.createTypedArrayList(AudioConfig.CREATOR);
        supportRecordConfigs = in.createTypedArrayList(AudioConfig.CREATOR);
        // This flag sits after the two lists because writeToParcel puts it there, not next to the
        // other display fields.
        supportFocuseState = in.readByte() != 0;
        supportUsbPhoneCall = in.readByte() != 0;
        voiceMode = in.readInt();
        isCarBleHeadsetFirst = in.readByte() != 0;
        launcherMode = in.readInt();
        supportBackToCar = in.readByte() != 0;
    }

    public boolean isSupportHorn() {
        return supportHorn;
    }

    public boolean isSupportUsbPhoneCall() {
        return supportUsbPhoneCall;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDensity() {
        return density;
    }

    public Surface getSurface() {
        return surface;
    }

    public boolean getSupportFocuseState() {
        return supportFocuseState;
    }

    public boolean isSupportMic() {
        return supportMic;
    }

    public int getVoiceMode() {
        return voiceMode;
    }

    public int getScreenType() {
        return screenType;
    }

    public int getTransportType() {
        return transportType;
    }

    public String getScreenName() {
        return screenName;
    }

    public boolean isCarBleHeadsetFirst() {
        return isCarBleHeadsetFirst;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this config and
     * whatever is later parcelled from it.
     */
    public ArrayList<AudioConfig> getSupportPlayConfigs() {
        return supportPlayConfigs;
    }

    public ArrayList<AudioConfig> getSupportRecordConfigs() {
        return supportRecordConfigs;
    }

    public String getCarUUID() {
        return carUUID;
    }

    public int getSupportTransportType() {
        return supportTransportType;
    }

    public int getLauncherMode() {
        return launcherMode;
    }

    public boolean isSupportBackToCar() {
        return supportBackToCar;
    }

    public CarConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public CarConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public CarConfig setDensity(int density) {
        this.density = density;
        return this;
    }

    public CarConfig setSurface(Surface surface) {
        this.surface = surface;
        return this;
    }

    public CarConfig setSupportFocuseState(boolean supportFocuseState) {
        this.supportFocuseState = supportFocuseState;
        return this;
    }

    public CarConfig setSupportMic(boolean supportMic) {
        this.supportMic = supportMic;
        return this;
    }

    public CarConfig setSupportHorn(boolean supportHorn) {
        this.supportHorn = supportHorn;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it cannot be chained.
     */
    public void setVoiceMode(int mode) {
        this.voiceMode = mode;
    }

    public CarConfig setScreenType(int screenType) {
        this.screenType = screenType;
        return this;
    }

    public CarConfig setSupportTransportType(int supportTransportType) {
        this.supportTransportType = supportTransportType;
        return this;
    }

    public CarConfig setTransportType(int transportType) {
        this.transportType = transportType;
        return this;
    }

    public CarConfig setScreenName(String screenName) {
        this.screenName = screenName;
        return this;
    }

    public void setCarBleHeadsetFirst(boolean isFirst) {
        this.isCarBleHeadsetFirst = isFirst;
    }

    /**
     * Stores the caller's list reference as is, without copying it.
     */
    public CarConfig setSupportPlayConfigs(ArrayList<AudioConfig> supportPlayConfigs) {
        this.supportPlayConfigs = supportPlayConfigs;
        return this;
    }

    public CarConfig setSupportRecordConfigs(ArrayList<AudioConfig> supportRecordConfigs) {
        this.supportRecordConfigs = supportRecordConfigs;
        return this;
    }

    public CarConfig setCarUUID(String carUUID) {
        this.carUUID = carUUID;
        return this;
    }

    public void setSupportUsbPhoneCall(boolean supportUsbPhoneCall) {
        this.supportUsbPhoneCall = supportUsbPhoneCall;
    }

    public void setLauncherMode(int launcherMode) {
        this.launcherMode = launcherMode;
    }

    public void setSupportBackToCar(boolean supportBackToCar) {
        this.supportBackToCar = supportBackToCar;
    }

    @Override
    public String toString() {
        // Prints the focus flag under the label supportFocusState, which differs from the field's
        // spelling. The Surface and the lists are printed through their own toString.
        return "CarConfig{" +
                "width=" + width +
                ", height=" + height +
                ", density=" + density +
                ", surface=" + surface +
                ", supportFocusState=" + supportFocuseState +
                ", supportMic=" + supportMic +
                ", supportHorn=" + supportHorn +
                ", screenType=" + screenType +
                ", supportTransportType=" + supportTransportType +
                ", transportType=" + transportType +
                ", carUUID='" + carUUID + '\'' +
                ", screenName='" + screenName + '\'' +
                ", supportPlayConfigs=" + supportPlayConfigs +
                ", supportRecordConfigs=" + supportRecordConfigs +
                ", supportUsbPhoneCall=" + supportUsbPhoneCall +
                ", voiceMode=" + voiceMode +
                ", isCarBleHeadsetFirst=" + isCarBleHeadsetFirst +
                ", launcherMode=" + launcherMode +
                ", supportBackToCar=" + supportBackToCar +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special contents are reported to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is part of the contract with the Parcel constructor: three ints, the
        // Surface, two booleans, three ints, two strings, two lists, two booleans, an int, a
        // boolean, an int and a boolean.
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(density);
        dest.writeParcelable(surface, flags);
        // Each boolean is written as one byte, 1 for true and 0 for false, and read back as
        // nonzero for true.
        dest.writeByte((byte) (supportMic ? 1 : 0));
        dest.writeByte((byte) (supportHorn ? 1 : 0));
        dest.writeInt(screenType);
        dest.writeInt(supportTransportType);
        dest.writeInt(transportType);
        dest.writeString(carUUID);
        dest.writeString(screenName);
        // writeTypedList writes the size and then each AudioConfig through its own writeToParcel,
        // or writes -1 alone when the list is null.
        dest.writeTypedList(supportPlayConfigs);
        dest.writeTypedList(supportRecordConfigs);
        dest.writeByte((byte) (supportFocuseState ? 1 : 0));
        dest.writeByte((byte) (supportUsbPhoneCall ? 1 : 0));
        dest.writeInt(voiceMode);
        dest.writeByte((byte) (isCarBleHeadsetFirst ? 1 : 0));
        dest.writeInt(launcherMode);
        dest.writeByte((byte) (supportBackToCar ? 1 : 0));
    }

    /**
     * The Android Parcelable mechanism uses this static CREATOR to rebuild CarConfig objects and
     * arrays.
     */
    public static final Creator<CarConfig> CREATOR = new Creator<CarConfig>() {
        @Override
        public CarConfig createFromParcel(Parcel in) {
            return new CarConfig(in);
        }

        @Override
        public CarConfig[] newArray(int size) {
            return new CarConfig[size];
        }
    };
}
