package com.vivo.car.networking.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Lyrics display bean.
 */
public class LyricsDisplayBean implements Parcelable {
    /**
     * Both fields may be null on a bean built with the no-arg constructor; writeToParcel passes
     * them on as they are.
     */
    private String musicName;
    private List<LrcContentBean> lrcContent;

    /**
     * Gets lrc content.
     *
     * @return the lrcContent 歌词内容
     */
    public List<LrcContentBean> getLrcContent() {
        return lrcContent;
    }

    /**
     * Get music name string.
     *
     * @return the music name 歌名
     */
    public String getMusicName() {
        return musicName;
    }

    /**
     * Sets lrc conten.
     *
     * @param lrcContent the lrc content 歌词文本
     */
    public void setLrcContent(List<LrcContentBean> lrcContent) {
        this.lrcContent = lrcContent;
    }

    /**
     * Sets the music name 歌名.
     *
     * @param musicName the music name 歌名
     */
    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    @Override
    public String toString() {
        return "LyricsDisplayBean{" +
                "musicName='" + musicName + '\'' +
                ", lrcContent=" + lrcContent +
                '}';
    }

    /**
     * The type model lrc content.
     */
    public static class LrcContentBean implements Parcelable {
        private String text;
        private int timeLong;

        /**
         * Gets text.
         *
         * @return the lrcContent 歌词文本
         */
        public String getText() {
            return text;
        }

        /**
         * Gets time long.
         *
         * @return the timelong 时间长度
         */
        public int getTimeLong() {
            return timeLong;
        }

        /**
         * Sets lrc text.
         *
         * @param text the lrc text 歌词文本
         */
        public void setText(String text) {
            this.text = text;
        }

        /**
         * Sets time long.
         *
         * @param timeLong the time long 时间长度
         */
        public void setTimeLong(int timeLong) {
            this.timeLong = timeLong;
        }

        public static final Creator<LrcContentBean> CREATOR = new Creator<LrcContentBean>() {
            @Override
            public LrcContentBean createFromParcel(Parcel in) {
                return new LrcContentBean(in);
            }

            @Override
            public LrcContentBean[] newArray(int size) {
                return new LrcContentBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public LrcContentBean() {
        }

        /**
         * Constructor.
         *
         * @param in the in
         */
        public LrcContentBean(Parcel in) {
            // Reads text, then timeLong, the same order writeToParcel uses. Changing one side
            // without the other shifts every later value.
            this.text = in.readString();
            this.timeLong = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeInt(timeLong);
        }

        @Override
        public String toString() {
            return "LrcContentBean{" +
                    "text='" + text + '\'' +
                    ", timeLong=" + timeLong +
                    '}';
        }
    }

    /**
     * The constant CREATOR.
     */
    public static final Creator<LyricsDisplayBean> CREATOR = new Creator<LyricsDisplayBean>() {
        @Override
        public LyricsDisplayBean createFromParcel(Parcel in) {
            return new LyricsDisplayBean(in);
        }

        @Override
        public LyricsDisplayBean[] newArray(int size) {
            return new LyricsDisplayBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public LyricsDisplayBean() {
    }

    /**
     * Constructor.
     *
     * @param in the in
     */
    public LyricsDisplayBean(Parcel in) {
        // Read order must mirror writeToParcel: musicName first, then the list.
        this.musicName = in.readString();
        // The list is created before readList fills it, so lrcContent is never null after
        // unparcelling, at most empty.
        this.lrcContent = new ArrayList<LrcContentBean>();
        // Elements are rebuilt as LrcContentBean, so its class loader is passed to resolve their
        // class.
        in.readList(this.lrcContent, LrcContentBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(musicName);
        // Each element is written by its own writeToParcel, so LrcContentBean's field order sets
        // the nested layout.
        dest.writeList(lrcContent);
    }

}
