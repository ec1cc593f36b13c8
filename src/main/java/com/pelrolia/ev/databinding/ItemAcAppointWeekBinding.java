/*
 * Binds item_ac_appoint_week, a layout whose root is a single TextView, so the binding holds only
 * that root and bind looks up no child views.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import java.util.Objects;

/**
 * Has no public view fields: callers reach the text through getRoot, which already returns a
 * TextView.
 */
public final class ItemAcAppointWeekBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemAcAppointWeekBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAcAppointWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAcAppointWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the TextView itself. With attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.item_ac_appoint_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAcAppointWeekBinding bind(@NonNull View rootView) {
        // The only check performed; a null view fails here with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the given view is not a TextView, for example a root taken
        // from another layout.
        return new ItemAcAppointWeekBinding((TextView) rootView);
    }
}
