/*
 * Holds a toast for the car unit and parcels it: its text, a duration code, an optional icon and
 * an extras bundle. Each of the convenience constructors ends in the (text, duration, Icon)
 * constructor. Along the way a resource id or bitmap is turned into an Icon, or null when none is
 * given.
 */
package com.vivo.car.networking.sdk.bean;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Toast 消息类(车机)
 */
public class ToastInfo implements Parcelable {
    /**
     * LENGTH_DEFAULT and LENGTH_SHORT are both 0, so a toast built without a duration is short;
     * LENGTH_LONG is 1.
     */
    public static final int LENGTH_DEFAULT = 0;
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    private String toastText;
    private int duration = LENGTH_DEFAULT; // 时长
    private Icon icon;
    /**
     * This class has no setter for extras, so a toast built locally writes an empty bundle; one
     * read from a parcel holds whatever the sender wrote.
     */
    private Bundle extras = new Bundle(); // 额外数据

    public String getToastText() {
        return toastText;
    }

    public int getDuration() {
        return duration;
    }

    public Icon getIcon() {
        return icon;
    }

    public ToastInfo(String text) {
        this(text, LENGTH_DEFAULT);
    }

    public ToastInfo(String text,
                     int duration) {
        this(text, duration, (Icon) null /* icon */);
    }

    public ToastInfo(Context context, int icon,
                     String text, int duration) {
        // Resources.ID_NULL (0) means no icon, giving the same result as ToastInfo(text,
        // duration).
        this(text, duration, icon != Resources.ID_NULL ? Icon.createWithResource(context, icon)
                : null /* icon */);
    }

    public ToastInfo(Bitmap icon, String text,
                     int duration) {
        this(text, duration, icon != null ? Icon.createWithBitmap(icon) : null /* icon */);
    }

    public ToastInfo(String text, int duration,
                     Icon icon) {
        this.toastText = text;
        this.duration = duration;
        this.icon = icon;
    }

    public static final Parcelable.Creator<ToastInfo> CREATOR =
            new Parcelable.Creator<ToastInfo>() {
                @Override
                public ToastInfo createFromParcel(android.os.Parcel parcel) {
                    return new ToastInfo(parcel);
                }

                @Override
                public ToastInfo[] newArray(int size) {
                    return new ToastInfo[size];
                }
            };

    public ToastInfo(Parcel parcel) {
        this.toastText = parcel.readString();

        this.duration = parcel.readInt();

        // A 1 written by writeToParcel means an Icon follows; on 0 icon stays null and the next
        // value read is the extras bundle.
        if (parcel.readInt() != 0)
            this.icon = Icon.CREATOR.createFromParcel(parcel);

        this.extras = parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toastText);
        dest.writeInt(duration);

        if (icon != null) {
            dest.writeInt(1);
            icon.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }

        // Written last to match the readBundle call that ends the Parcel constructor; the field
        // order is text, duration, icon flag, icon, extras.
        extras.writeToParcel(dest, 0);
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
