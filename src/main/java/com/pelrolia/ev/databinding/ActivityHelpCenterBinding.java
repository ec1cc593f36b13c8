/*
 * Wraps an inflated R.layout.activity_help_center tree and exposes its two included items as
 * nested LayoutCommonItemBinding objects. Both inflate overloads end in bind. It finds bleLog and
 * then feedBack under the root, wraps each with LayoutCommonItemBinding.bind, and stores them with
 * the root. A binding exists only after both lookups succeed, so its fields are never null;
 * otherwise bind throws before any instance is made.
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

public final class ActivityHelpCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutCommonItemBinding bleLog;

    @NonNull
    public final LayoutCommonItemBinding feedBack;

    /**
     * Private, so bind is the only way to create an instance, and it passes only views it has
     * already found.
     */
    private ActivityHelpCenterBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutCommonItemBinding bleLog, @NonNull LayoutCommonItemBinding feedBack) {
        this.rootView = rootView;
        this.bleLog = bleLog;
        this.feedBack = feedBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, and false stops the inflater from attaching. That
        // way the return value is the layout's own root, which bind needs, and not the parent.
        View root = inflater.inflate(R.layout.activity_help_center, parent, false);
        if (attachToParent) {
            // The parent is @Nullable, but when attachToParent is true it must be non-null, or
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bleLog;
            View bleLog = rootView.findViewById(id);
            if (bleLog == null) {
                break missingId;
            }
            LayoutCommonItemBinding bleLogBinding = LayoutCommonItemBinding.bind(bleLog);
            id = R.id.feedBack;
            View feedBack = rootView.findViewById(id);
            if (feedBack == null) {
                break missingId;
            }
            LayoutCommonItemBinding feedBackBinding = LayoutCommonItemBinding.bind(feedBack);

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityHelpCenterBinding((LinearLayout) rootView, bleLogBinding,
                    feedBackBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
