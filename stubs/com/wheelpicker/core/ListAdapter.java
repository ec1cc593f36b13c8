// Stand-in for the wheel picker library (com.wheelpicker): the items of a wheel; refresh() redraws the wheels showing them.
package com.wheelpicker.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListAdapter<T> {
    private final List<T> items = new ArrayList<>();
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public ListAdapter() {
    }

    public ListAdapter(List<T> items) {
        setItems(items);
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        refresh();
    }

    public List<T> getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public String getItemText(int index) {
        T item = getItem(index);
        // Showing an item of the app's PickerItem type by its pickDisplayName() is this stub's own
        // rule; the published library cannot depend on that app class.
        if (item instanceof app.picker.PickerItem) return ((app.picker.PickerItem) item).pickDisplayName();
        return item == null ? "" : String.valueOf(item);
    }

    public void refresh() {
        for (Runnable observer : observers) observer.run();
    }

    void observe(Runnable observer) {
        observers.add(observer);
    }

    void forget(Runnable observer) {
        observers.remove(observer);
    }
}
