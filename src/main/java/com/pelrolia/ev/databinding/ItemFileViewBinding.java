/*
 * Binds three TextViews of the item_file_view layout, itemFileIsload, itemFileName and
 * itemFileNoload, under a ConstraintLayout root. The inflate overloads always end in bind, which
 * finds each child by id in that order. It throws NullPointerException naming the first one
 * absent, so every field of a built instance is non-null.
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

import com.pelrolia.ev.R;

public final class ItemFileViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemFileIsload;

    @NonNull
    public final TextView itemFileName;

    @NonNull
    public final TextView itemFileNoload;

    private ItemFileViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemFileIsload,
                                @NonNull TextView itemFileName, @NonNull TextView itemFileNoload) {
        this.rootView = rootView;
        this.itemFileIsload = itemFileIsload;
        this.itemFileName = itemFileName;
        this.itemFileNoload = itemFileNoload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach disabled gives the root that container's LayoutParams.
        // Attaching happens only through addView, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_file_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileViewBinding bind(@NonNull View rootView) {
        // The labeled block gives all three lookups a single failure exit. Since id is reassigned
        // just before each search, the message after the block names the view whose lookup
        // returned null, e.g. itemFileName when only itemFileIsload is present.
        int id;
        missingId:
        {
            id = R.id.itemFileIsload;
            TextView itemFileIsload = rootView.findViewById(id);
            if (itemFileIsload == null) {
                break missingId;
            }

            id = R.id.itemFileName;
            TextView itemFileName = rootView.findViewById(id);
            if (itemFileName == null) {
                break missingId;
            }

            id = R.id.itemFileNoload;
            TextView itemFileNoload = rootView.findViewById(id);
            if (itemFileNoload == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout makes this cast throw
            // ClassCastException.
            return new ItemFileViewBinding((ConstraintLayout) rootView, itemFileIsload, itemFileName,
                    itemFileNoload);
        }
        // getResourceName turns the numeric id back into its package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
