/*
 * Binds a layout whose root is a ConstraintLayout and whose only required child is the ImageView
 * carRightImage. inflate creates the tree detached, adds it to parent when attachToParent is set,
 * and passes it to bind. bind looks up the single id and either builds the binding or throws an
 * exception naming that id.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityLayoutRightsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set only by the constructor after a successful lookup, so it is never null once the binding
     * exists.
     */
    @NonNull
    public final ImageView carRightImage;

    private ActivityLayoutRightsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView carRightImage) {
        this.rootView = rootView;
        this.carRightImage = carRightImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLayoutRightsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached tree; the caller adds getRoot() to a parent itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLayoutRightsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_layout_rights, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLayoutRightsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.carRightImage;
            ImageView carRightImage = rootView.findViewById(id);
            if (carRightImage == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityLayoutRightsBinding((ConstraintLayout) rootView, carRightImage);
        }
        // Resolves the id to its full name, such as "com.pelrolia.ev:id/carRightImage", for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
