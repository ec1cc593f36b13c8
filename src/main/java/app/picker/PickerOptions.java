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
