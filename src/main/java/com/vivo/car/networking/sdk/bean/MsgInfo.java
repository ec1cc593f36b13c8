/*
 * Describes a message sent to the car unit and flattens it into a Parcel: content text, pending
 * intents for read and delete, an extras bundle, button actions and a type. writeToParcel and the
 * Parcel constructor must keep one field order. That order is creation time, type, then each
 * nullable text or intent as an int flag of 0 or 1 followed by the value only when the flag is 1,
 * then the bundle, then the typed action array. Adding a field means adding it at the same
 * position in both methods.
 */
package com.vivo.car.networking.sdk.bean;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息类
 */
public class MsgInfo implements Parcelable {
    /**
     * Milliseconds from System.currentTimeMillis at construction; the Parcel constructor restores
     * the sender's value rather than stamping a new one.
     */
    private long creationTime; // 消息的创建时间
    public Bundle extras; // 额外数据
    public PendingIntent readIntent; //　消息允许显示在车机上时执行的动作
    public PendingIntent deleteIntent; // 消息被删除时执行的动作
    public String contentText; // 消息的内容
    /**
     * May be null; writeTypedArray writes a null marker for it and createTypedArray then gives
     * back null on the reading side.
     */
    public Action[] actions; // 车机上针对消息允许的动作

    /**
     * DEFAULT_MSG_TYPE and MSG_TYPE_CAR are both 1, so a new message is a car message; type is
     * private with no setter here and only changes through the Parcel constructor.
     */
    public static final int DEFAULT_MSG_TYPE = 1; // 默认消息类型
    public static final int MSG_TYPE_CAR = 1;  // 车端消息类型
    public static final int MSG_TYPE_SYS = 2;  // 系统消息类型
    private int type = DEFAULT_MSG_TYPE; // 消息类型

    /**
     * Gives a fresh message a non-null extras bundle, so getExtras returns an empty Bundle until
     * setExtras replaces it.
     */
    public MsgInfo() {
        creationTime = System.currentTimeMillis();
        extras = new Bundle();
    }

    /**
     * 消息内容
     * @return Message content.
     */
    public String getContentText() {
        return contentText;
    }

    /**
     * 消息被删除时执行的动作
     * @return Pending intent.
     */
    public PendingIntent getDeleteIntent() {
        return deleteIntent;
    }

    /**
     * 额外数据
     * @return Bundle extras.
     */
    public Bundle getExtras() {
        return extras;
    }

    /**
     * 消息允许显示在车机上时执行的动作
     * @return Pending intent.
     */
    public PendingIntent getReadIntent() {
        return readIntent;
    }

    /**
     * 设置消息内容
     * @param contentText Message content
     */
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    /**
     * 设置消息被删除时执行的动作
     * @param deleteIntent Pending intent
     */
    public void setDeleteIntent(PendingIntent deleteIntent) {
        this.deleteIntent = deleteIntent;
    }

    /**
     * 设置额外数据 extras 默认不为空 可为空或数据覆盖
     * @param extras Bundle extras
     */
    public void setExtras(Bundle extras) {
        // A null argument is stored as is; writeBundle then writes a null marker and readBundle
        // returns null for it.
        this.extras = extras;
    }

    /**
     * 设置消息允许显示在车机上时执行的动作
     * @param readIntent Pending intent
     */
    public void setReadIntent(PendingIntent readIntent) {
        this.readIntent = readIntent;
    }

    /**
     * 车机上消息中的button操作
     */
    public static class Action implements Parcelable {

        private PendingIntent actionIntent; // 车机上消息中button执行的动作
        private String actionText; // 车机上消息中 button的字描述

        public Action(String actionText, PendingIntent actionIntent) {
            this.actionText = actionText;
            this.actionIntent = actionIntent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The leading flag lets the reader tell a null text from a present one; Action(Parcel)
            // reads the same flag before deciding whether to read a string.
            if (actionText != null) {
                dest.writeInt(1);
                dest.writeString(actionText);
            } else {
                dest.writeInt(0);
            }

            if (actionIntent != null) {
                dest.writeInt(1);
                // Written with PendingIntent's own writeToParcel so that
                // PendingIntent.CREATOR.createFromParcel in Action(Parcel) can read it back at
                // this position.
                actionIntent.writeToParcel(dest, 0);
            } else {
                dest.writeInt(0);
            }
        }

        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel in) {
                return new Action(in);
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };

        /**
         * Private so that only CREATOR builds an Action from a parcel; reads text flag, text,
         * intent flag, intent, matching writeToParcel.
         */
        private Action(Parcel in) {
            final int actionTextNE = in.readInt();
            if (actionTextNE != 0) {
                actionText = in.readString();
            }

            final int actionIntentNE = in.readInt();
            if (actionIntentNE != 0) {
                actionIntent = PendingIntent.CREATOR.createFromParcel(in);
            }
        }
    }

    public static final Creator<MsgInfo> CREATOR = new Creator<MsgInfo>() {
        @Override
        public MsgInfo createFromParcel(Parcel in) {
            return new MsgInfo(in);
        }

        @Override
        public MsgInfo[] newArray(int size) {
            return new MsgInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each write here has a matching read in MsgInfo(Parcel) in the same order; reordering one
        // side shifts every later field.
        parcel.writeLong(creationTime);
        parcel.writeInt(type);
        if (contentText != null) {
            parcel.writeInt(1);
            parcel.writeString(contentText);
        } else {
            parcel.writeInt(0);
        }

        if (deleteIntent != null) {
            parcel.writeInt(1);
            deleteIntent.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        if (readIntent != null) {
            parcel.writeInt(1);
            readIntent.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeBundle(extras);
        parcel.writeTypedArray(actions, 0);
    }

    public MsgInfo(Parcel in) {
        creationTime = in.readLong();
        type = in.readInt();
        final int contentTextNE = in.readInt();
        if (contentTextNE != 0) {
            contentText = in.readString();
        }

        final int deleteIntentNE = in.readInt();
        if (deleteIntentNE != 0) {
            deleteIntent = PendingIntent.CREATOR.createFromParcel(in);
        }

        final int readIntentNE = in.readInt();
        if (readIntentNE != 0) {
            readIntent = PendingIntent.CREATOR.createFromParcel(in);
        }
        // Uses this class's loader so custom Parcelables put into extras can be unmarshalled.
        extras = in.readBundle(getClass().getClassLoader());
        actions = in.createTypedArray(Action.CREATOR);
    }
}
