/*
 * Holds typed references to the two ImageViews, rczpHtml and zsjmHtml, of one inflated layout,
 * found once instead of on every use. Inflation always happens detached; attaching, when asked
 * for, is a separate addView call. bind then looks up the two ids in that order, and the binding
 * is built only when both are found, so its fields are never null.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityJoinCheryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView rczpHtml;

    @NonNull
    public final ImageView zsjmHtml;

    /**
     * Private: instances come only from bind, after each view has been checked.
     */
    private ActivityJoinCheryBinding(@NonNull LinearLayout rootView, @NonNull ImageView rczpHtml,
            @NonNull ImageView zsjmHtml) {
        this.rootView = rootView;
        this.rczpHtml = rczpHtml;
        this.zsjmHtml = zsjmHtml;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJoinCheryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJoinCheryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; false keeps inflate returning the
        // layout's own root, which bind casts.
        View root = inflater.inflate(R.layout.activity_join_chery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJoinCheryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rczpHtml;
            ImageView rczpHtml = rootView.findViewById(id);
            if (rczpHtml == null) {
                break missingId;
            }

            // If rczpHtml was missing this is never reached, so the error always names the
            // earliest missing id.
            id = R.id.zsjmHtml;
            ImageView zsjmHtml = rootView.findViewById(id);
            if (zsjmHtml == null) {
                break missingId;
            }

            return new ActivityJoinCheryBinding((LinearLayout) rootView, rczpHtml, zsjmHtml);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
