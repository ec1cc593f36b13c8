// Stand-in for BottomDialog (me.curzbin.library): a dialog at the bottom of the screen with a title
// and the entries of a menu resource; a click on an entry goes to the item listener.
package me.curzbin.library;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int LINEAR = 0;
    public static final int GRID = 1;
    private final Context context;
    private final Dialog customDialog;
    private String title;
    private int orientation = VERTICAL;
    private int layout = LINEAR;
    private final List<Item> items = new ArrayList<>();
    private OnItemClickListener listener;

    public BottomDialog(Context context) {
        this.context = context;
        customDialog = new Dialog(context);
    }

    public BottomDialog title(String title) {
        this.title = title;
        return this;
    }

    public BottomDialog orientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public BottomDialog layout(int layout) {
        this.layout = layout;
        return this;
    }

    @SuppressLint("RestrictedApi")
    public BottomDialog inflateMenu(int menu) {
        MenuBuilder builder = new MenuBuilder(context);
        new MenuInflater(context).inflate(menu, builder);
        for (int i = 0; i < builder.size(); i++) {
            MenuItem item = builder.getItem(i);
            items.add(new Item(item.getItemId(), String.valueOf(item.getTitle()), item.getIcon()));
        }
        return this;
    }

    public BottomDialog itemClick(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public List<Item> getItems() {
        return items;
    }

    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        LinearLayout list = new LinearLayout(context);
        // A GRID layout only lays all entries out in one horizontal row here, not in the library's
        // grid of several columns.
        list.setOrientation(orientation == HORIZONTAL || layout == GRID ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (Item item : items) {
            TextView entry = new TextView(context);
            entry.setId(item.getId());
            entry.setText(item.getTitle());
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(32, 24, 32, 24);
            entry.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            entry.setOnClickListener(v -> {
                if (listener != null) listener.click(item);
            });
            list.addView(entry);
        }
        root.addView(list);
        customDialog.setContentView(root);
        if (customDialog.getWindow() != null) customDialog.getWindow().setGravity(Gravity.BOTTOM);
        customDialog.show();
    }

    public void dismiss() {
        customDialog.dismiss();
    }
}
