/*
 * Binds an ImageView and two TextViews of the item_ems_info layout under a ConstraintLayout root.
 * It looks up the same three ids as ItemEmsInfo2Binding, so whichever layout is inflated must
 * declare auth_dot1, emsItemContent and emsItemDate. bind checks them in that order and throws on
 * the first one missing.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemEmsInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView authDot1;

    @NonNull
    public final TextView emsItemContent;

    @NonNull
    public final TextView emsItemDate;

    private ItemEmsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authDot1,
                               @NonNull TextView emsItemContent, @NonNull TextView emsItemDate) {
        this.rootView = rootView;
        this.authDot1 = authDot1;
        this.emsItemContent = emsItemContent;
        this.emsItemDate = emsItemDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmsInfoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the layout resource differs from ItemEmsInfo2Binding. The root takes LayoutParams
        // from parent, and when attachToParent is true it is attached by addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_ems_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmsInfoBinding bind(@NonNull View rootView) {
        // Each step stores its id before searching, so the exception after the block carries the
        // name of the view that broke the chain. Views checked later are not reported, even if
        // they are also missing.
        int id;
        missingId:
        {
            id = R.id.auth_dot1;
            ImageView authDot1 = rootView.findViewById(id);
            if (authDot1 == null) {
                break missingId;
            }

            id = R.id.emsItemContent;
            TextView emsItemContent = rootView.findViewById(id);
            if (emsItemContent == null) {
                break missingId;
            }

            id = R.id.emsItemDate;
            TextView emsItemDate = rootView.findViewById(id);
            if (emsItemDate == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException
            // instead of the missing-view exception.
            return new ItemEmsInfoBinding((ConstraintLayout) rootView, authDot1, emsItemContent,
                    emsItemDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
