/*
 * Binds one ImageView and two TextViews of the item_ems_info2 layout under a ConstraintLayout
 * root. Inflation always goes through bind, which checks the children in a fixed order and throws
 * on the first one missing. Every public field is therefore non-null once an instance exists.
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

public final class ItemEmsInfo2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView authDot1;

    @NonNull
    public final TextView emsItemContent;

    @NonNull
    public final TextView emsItemDate;

    private ItemEmsInfo2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView authDot1,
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
    public static ItemEmsInfo2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmsInfo2Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets LayoutParams from parent but is attached only by the explicit addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ems_info2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmsInfo2Binding bind(@NonNull View rootView) {
        // The labeled block lets each failed lookup exit to one shared error path. id is
        // reassigned before every findViewById, so that path reports exactly the view that was
        // missing. For example, if auth_dot1 is found but emsItemContent is not, the message names
        // emsItemContent and emsItemDate is never looked up.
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

            // Casting the root requires the layout to use a ConstraintLayout as its top element;
            // otherwise ClassCastException is thrown.
            return new ItemEmsInfo2Binding((ConstraintLayout) rootView, authDot1, emsItemContent,
                    emsItemDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
