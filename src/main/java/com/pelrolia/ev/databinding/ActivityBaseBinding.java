/*
 * Binds R.layout.activity_base, whose ConstraintLayout root contains a FrameLayout, an ImageView
 * and a LinearLayout found by id. inflate builds the tree and hands its root to bind. bind returns
 * a binding only if all three views are found; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;

public final class ActivityBaseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout activityLayout;

    @NonNull
    public final ImageView gifLoading;

    @NonNull
    public final LinearLayout progressLayout;

    private ActivityBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout activityLayout, @NonNull ImageView gifLoading,
            @NonNull LinearLayout progressLayout) {
        this.rootView = rootView;
        this.activityLayout = activityLayout;
        this.gifLoading = gifLoading;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings here, and
        // bind casts its argument to match.
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, so bind looks up ids
        // under it. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // For example, if gif_loading is absent, activity_layout is found first, the break leaves
        // id at R.id.gif_loading, and the message names it.
        missingId: {
            id = R.id.activity_layout;
            FrameLayout activityLayout = rootView.findViewById(id);
            if (activityLayout == null) {
                break missingId;
            }

            id = R.id.gif_loading;
            ImageView gifLoading = rootView.findViewById(id);
            if (gifLoading == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            LinearLayout progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout here or the cast throws ClassCastException.
            return new ActivityBaseBinding((ConstraintLayout) rootView, activityLayout, gifLoading,
                    progressLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
