/*
 * Holds only the root LinearLayout of activity_veh_manager and looks up no child view. Both
 * inflate overloads end in bind, which checks the root for null and casts it.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

import java.util.Objects;

public final class ActivityVehManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityVehManagerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVehManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the parent's layout params; attachToParent true with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_veh_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehManagerBinding bind(@NonNull View rootView) {
        // Fails with the message "rootView" on null, and the cast below fails for any root that is
        // not a LinearLayout.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivityVehManagerBinding((LinearLayout) rootView);
    }
}
