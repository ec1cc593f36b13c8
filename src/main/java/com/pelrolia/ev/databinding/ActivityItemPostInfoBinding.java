/*
 * Holds direct references to the RecyclerView and TextView of an inflated
 * R.layout.activity_item_post_info tree, so callers skip repeated findViewById calls. Both inflate
 * overloads create the tree detached and hand it to bind. bind finds iamgeRecyInfoView and then
 * titleInfoView, and builds the binding only when both exist. A missing view ends in a
 * NullPointerException that names it, never in a binding with a null field.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityItemPostInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView iamgeRecyInfoView;

    @NonNull
    public final TextView titleInfoView;

    private ActivityItemPostInfoBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView iamgeRecyInfoView, @NonNull TextView titleInfoView) {
        this.rootView = rootView;
        this.iamgeRecyInfoView = iamgeRecyInfoView;
        this.titleInfoView = titleInfoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityItemPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityItemPostInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is fixed whatever attachToParent says, so the returned view is always the inflated
        // root that bind expects.
        View root = inflater.inflate(R.layout.activity_item_post_info, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityItemPostInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iamgeRecyInfoView;
            RecyclerView iamgeRecyInfoView = rootView.findViewById(id);
            if (iamgeRecyInfoView == null) {
                break missingId;
            }

            // Reached only once the RecyclerView was found; if both views are missing, the error
            // names iamgeRecyInfoView because it is checked first.
            id = R.id.titleInfoView;
            TextView titleInfoView = rootView.findViewById(id);
            if (titleInfoView == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new ActivityItemPostInfoBinding((LinearLayout) rootView, iamgeRecyInfoView,
                    titleInfoView);
        }
        // id still holds the last id tried, which is the missing one, so the message names it,
        // e.g. "com.pelrolia.ev:id/titleInfoView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
