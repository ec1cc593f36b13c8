package app.picker;

import java.util.List;

/**
 * Told what a sheet of several wheels picked: the index, the text and the item of each wheel.
 */
public interface OptionsSelectListener<T> {
    void onOptionsSelected(List<Integer> indices, List<String> texts, List<T> items);
}
