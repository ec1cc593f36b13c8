package app.picker;

/**
 * An entry of a picker or list sheet: the text it shows.
 */
public interface PickerItem {
    String pickDisplayName();
}
