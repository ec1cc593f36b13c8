package app.picker;

import android.content.Context;

/**
 * How a picker sheet looks: its buttons, its title and how many wheel items it shows.
 */
public class PickerOptions {
    private String cancelText;
    private int cancelTextColor;
    private String title;
    private int titleTextColor;
    private String confirmText;
    private int confirmTextColor;
    private int titleBackground;
    private int titleHeight;
    private int visibleItemCount;
    private int dateWitchVisible;
    private int textSize;
    private String subtitle;
    private int maxRange;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public String getCancelText() {
        return cancelText;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public int getConfirmTextColor() {
        return confirmTextColor;
    }

    public int getTitleBackground() {
        return titleBackground;
    }

    public int getTitleHeight() {
        return titleHeight;
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    /** The wheels (DateTimePicker flags) a date sheet shows besides those of its mode. */
    public int getDateWitchVisible() {
        return dateWitchVisible;
    }

    /** The wheels' text size; 0 keeps the picker's own. */
    public int getTextSize() {
        return textSize;
    }

    /** A second line under the title, or null. */
    public String getSubtitle() {
        return subtitle;
    }

    /** The most years a date sheet's year wheel spans; 0 for no limit. */
    public int getMaxRange() {
        return maxRange;
    }

    public static class Builder {
        private final PickerOptions options = new PickerOptions();

        public Builder setCancelText(String text) {
            options.cancelText = text;
            return this;
        }

        public Builder setCancelTextColor(int color) {
            options.cancelTextColor = color;
            return this;
        }

        public Builder setTitle(String title) {
            options.title = title;
            return this;
        }

        /** The title shown in the middle of the sheet's bar, as setTitle. */
        public Builder setMiddleTitleText(String title) {
            return setTitle(title);
        }

        public Builder setSubtitle(String subtitle) {
            options.subtitle = subtitle;
            return this;
        }

        public Builder setTextSize(int size) {
            options.textSize = size;
            return this;
        }

        public Builder setMaxRange(int years) {
            options.maxRange = years;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            options.titleTextColor = color;
            return this;
        }

        public Builder setConfirmText(String text) {
            options.confirmText = text;
            return this;
        }

        public Builder setConfirmTextColor(int color) {
            options.confirmTextColor = color;
            return this;
        }

        public Builder setTitleHeight(int height) {
            options.titleHeight = height;
            return this;
        }

        public Builder setVisibleItemCount(int count) {
            options.visibleItemCount = count;
            return this;
        }

        public Builder setDateWitchVisible(int flags) {
            options.dateWitchVisible = flags;
            return this;
        }

        public PickerOptions build() {
            return options;
        }
    }
}
