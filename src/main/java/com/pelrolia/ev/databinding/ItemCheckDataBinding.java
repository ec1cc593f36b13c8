/*
 * Binds the three TextViews of the item_check_data layout to typed fields so callers can set their
 * text without repeated lookups. Both inflate overloads pass the new view to bind, which finds
 * each child by id and refuses to build the object if any is absent. A successful instance
 * therefore always holds non-null date, title and value fields, plus the ConstraintLayout root
 * returned by getRoot.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.ut.R;

public final class ItemCheckDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    private ItemCheckDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
                                 @NonNull TextView title, @NonNull TextView value) {
        this.rootView = rootView;
        this.date = date;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's layout_ attributes are not applied until a caller adds it somewhere with its own
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckDataBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams of that container type, while
        // attaching is left to the step below. If attachToParent is true, parent must be non-null,
        // or addView throws.
        View root = inflater.inflate(com.pelrolia.ev.R.layout.item_check_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckDataBinding bind(@NonNull View rootView) {
        // id always holds the most recent id looked up. When a lookup returns null, the break
        // jumps to the shared error path below, which then names the first missing view rather
        // than a later one.
        int id;
        missingId:
        {
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = rootView.findViewById(id);
            if (value == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemCheckDataBinding((ConstraintLayout) rootView, date, title, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
