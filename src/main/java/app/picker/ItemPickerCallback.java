package app.picker;

/**
 * Told what a sheet of one wheel picked: its index, its text and the item.
 */
public interface ItemPickerCallback<T> {
    void onItemPicked(int position, String text, T item);
}
