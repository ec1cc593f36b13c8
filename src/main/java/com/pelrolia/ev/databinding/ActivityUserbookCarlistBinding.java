/*
 * Holds only the root ConstraintLayout of activity_userbook_carlist, since no child view is looked
 * up. inflate routes through bind, which just checks and casts the root.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

import java.util.Objects;

public final class ActivityUserbookCarlistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityUserbookCarlistBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityUserbookCarlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserbookCarlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout params, but attaching is manual; with attachToParent
        // true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_userbook_carlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserbookCarlistBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView", and a root that is not a
        // ConstraintLayout fails on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivityUserbookCarlistBinding((ConstraintLayout) rootView);
    }
}
