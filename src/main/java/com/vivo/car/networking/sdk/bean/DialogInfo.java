/*
 * Describes a dialog to be shown through another process: gravity, size, title and message text, a
 * RemoteViews body, up to three button labels with PendingIntent callbacks plus a dismiss
 * callback, an outside-touch cancel flag and an extras Bundle. writeToParcel writes each nullable
 * field as an int presence flag (1 or 0), followed by the value only when that value is present.
 * The Parcel constructor reads each flag and value pair in the same order. The id taken from the
 * shared serial counter is not parcelled, so an instance read from a Parcel keeps id 0.
 */
package com.vivo.car.networking.sdk.bean;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

public class DialogInfo implements Parcelable {
    /**
     * GRAVITY_DEFAULT and GRAVITY_CENTER share the value 0, so the default gravity is the same as
     * GRAVITY_CENTER.
     */
    public static final int GRAVITY_DEFAULT = 0;
    public static final int GRAVITY_CENTER = 0;
    public static final int GRAVITY_LEFT = 1;
    public static final int GRAVITY_RIGHT = 2;
    public static final int GRAVITY_TOP = 3;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int GRAVITY_FULL_SCREEN = 5;

    public static final int BUTTON_POS = 1;
    public static final int BUTTON_MID = 2;
    public static final int BUTTON_NEG = 3;

    /**
     * A counter shared by the whole class. It starts at 0, so the first instance made by the
     * private constructor gets id 1.
     */
    private static long serial = 0l;
    private long id;
    private int gravity = GRAVITY_DEFAULT;
    /**
     * 弹框话术
     */
    private String title;

    /**
     * 弹框按钮文案
     */
    private String posBtnText;

    /**
     * 弹框按钮文案
     */
    private String midBtnText;

    /**
     * 弹框按钮文案
     */
    private String negBtnText;

    /**
     * 确认按钮回调
     */
    private PendingIntent posBtnIntent;

    /**
     * 中间按钮回调
     */
    private PendingIntent midBtnIntent;
    /**
     * The negative-button and dismiss callbacks follow the same present-or-absent flag scheme as
     * the other PendingIntents.
     */
    private PendingIntent negBtnIntent;
    private PendingIntent dismissIntent;

    /**
     * 弹框body，自定义layout
     */
    private RemoteViews contentView;
    private String msg;

    /**
     * Width and height are always written, even when they are 0.
     */
    private int width;
    private int height;
    /**
     * 是否支持外部取消
     */
    private boolean canceledOnTouchOutside = true;

    /**
     * Starts as an empty Bundle. After a Parcel read, it holds whatever readBundle returns for the
     * written bundle.
     */
    private Bundle extras = new Bundle();

    public String getTitle() {
        return title;
    }

    public String getPosBtnText() {
        return posBtnText;
    }

    public String getMidBtnText() {
        return midBtnText;
    }

    public String getNegBtnText() {
        return negBtnText;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public RemoteViews getContentView() {
        return contentView;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public PendingIntent getPosBtnIntent() {
        return posBtnIntent;
    }

    public PendingIntent getMidBtnIntent() {
        return midBtnIntent;
    }

    public PendingIntent getNegBtnIntent() {
        return negBtnIntent;
    }

    public PendingIntent getDismissIntent() {
        return dismissIntent;
    }

    public int getGravity() {
        return gravity;
    }

    public String getMsg() {
        return msg;
    }

    public long getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gravity, width and height are written unconditionally and come first, before any
        // presence flags.
        dest.writeInt(gravity);
        dest.writeInt(width);
        dest.writeInt(height);
        // Flag scheme, for example: a title of "Hi" writes int 1 and then the string, while a null
        // title writes only int 0, so the reader skips the string.
        if (title != null) {
            dest.writeInt(1);
            dest.writeString(title);
        } else {
            dest.writeInt(0);
        }

        if (msg != null) {
            dest.writeInt(1);
            dest.writeString(msg);
        } else {
            dest.writeInt(0);
        }

        if (contentView != null) {
            dest.writeInt(1);
            // Written directly with flags 0 rather than through writeParcelable, so no class name
            // is stored and the reader must call the RemoteViews CREATOR.
            contentView.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }

        if (posBtnText != null) {
            dest.writeInt(1);
            dest.writeString(posBtnText);
        } else {
            dest.writeInt(0);
        }

        if (midBtnText != null) {
            dest.writeInt(1);
            dest.writeString(midBtnText);
        } else {
            dest.writeInt(0);
        }

        if (negBtnText != null) {
            dest.writeInt(1);
            dest.writeString(negBtnText);
        } else {
            dest.writeInt(0);
        }

        if (posBtnIntent != null) {
            dest.writeInt(1);
            // Each PendingIntent is written directly with flags 0, and the Parcel constructor
            // reads it back through PendingIntent.CREATOR.
            posBtnIntent.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }

        if (midBtnIntent != null) {
            dest.writeInt(1);
            midBtnIntent.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }

        if (negBtnIntent != null) {
            dest.writeInt(1);
            negBtnIntent.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }

        if (dismissIntent != null) {
            dest.writeInt(1);
            dismissIntent.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }

        // The boolean is written as an int, 1 or 0, rather than as a byte.
        dest.writeInt(canceledOnTouchOutside ? 1 : 0);
        // Extras are written last, so they are the last thing the Parcel constructor reads.
        dest.writeBundle(extras);
    }

    /**
     * Takes the class lock so that threads creating dialogs at the same time each get a distinct,
     * increasing id.
     */
    private DialogInfo() {
        synchronized (DialogInfo.class) {
            id = ++serial;
        }
    }

    /**
     * Mirrors writeToParcel step by step. A field whose flag is 0 stays null, and the serial
     * counter is not touched, so id stays 0.
     */
    public DialogInfo(Parcel in) {
        gravity = in.readInt();
        width = in.readInt();
        height = in.readInt();
        if (in.readInt() != 0) {
            title = in.readString();
        }
        if (in.readInt() != 0) {
            msg = in.readString();
        }
        if (in.readInt() != 0) {
            // written with writeToParcel directly, so read back without a class name
            contentView = RemoteViews.CREATOR.createFromParcel(in);
        }
        if (in.readInt() != 0) {
            posBtnText = in.readString();
        }
        if (in.readInt() != 0) {
            midBtnText = in.readString();
        }
        if (in.readInt() != 0) {
            negBtnText = in.readString();
        }
        if (in.readInt() != 0) {
            posBtnIntent = PendingIntent.CREATOR.createFromParcel(in);
        }
        if (in.readInt() != 0) {
            midBtnIntent = PendingIntent.CREATOR.createFromParcel(in);
        }
        if (in.readInt() != 0) {
            negBtnIntent = PendingIntent.CREATOR.createFromParcel(in);
        }
        if (in.readInt() != 0) {
            dismissIntent = PendingIntent.CREATOR.createFromParcel(in);
        }
        // Only the value 1 counts as true, which matches the 1 or 0 that writeToParcel writes.
        canceledOnTouchOutside = in.readInt() == 1;
        extras = in.readBundle();
    }

    /**
     * The Android Parcelable mechanism uses this static CREATOR to rebuild DialogInfo objects and
     * arrays.
     */
    public static final Creator<DialogInfo> CREATOR = new Creator<DialogInfo>() {
        @Override
        public DialogInfo createFromParcel(Parcel in) {
            return new DialogInfo(in);
        }

        @Override
        public DialogInfo[] newArray(int size) {
            return new DialogInfo[size];
        }
    };
}
