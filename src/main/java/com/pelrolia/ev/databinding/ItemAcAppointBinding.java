/*
 * Binds the item_ac_appoint layout to a switcher image, three TextViews and a divider view.
 * inflate inflates the layout unattached, optionally adds it to the parent, then calls bind. bind
 * finds the five required views by id in a fixed order. It either wraps them with the
 * ConstraintLayout root or throws, naming the first id that is missing.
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

import com.lib.ut.R;

public final class ItemAcAppointBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView acAppointSwitcher;

    @NonNull
    public final TextView airMode;

    /**
     * Holds whatever view the divide_ine id finds. It is typed as a plain View, so its assignment
     * cannot fail a cast.
     */
    @NonNull
    public final View divideIne;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView weekDays;

    private ItemAcAppointBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView acAppointSwitcher, @NonNull TextView airMode,
            @NonNull View divideIne, @NonNull TextView time, @NonNull TextView weekDays) {
        this.rootView = rootView;
        this.acAppointSwitcher = acAppointSwitcher;
        this.airMode = airMode;
        this.divideIne = divideIne;
        this.time = time;
        this.weekDays = weekDays;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAcAppointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAcAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is qualified with the app's R because the R imported in this file is the
        // library's resource class.
        View root = inflater.inflate(com.pelrolia.ev.R.layout.item_ac_appoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAcAppointBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the exception after the block names the missing view.
        int id;
        // A lookup that returns null breaks to the throw below, and the views later in the order
        // are never looked up.
        missingId: {
            id = com.pelrolia.ev.R.id.ac_appoint_switcher;
            ImageView acAppointSwitcher = rootView.findViewById(id);
            if (acAppointSwitcher == null) {
                break missingId;
            }

            id = com.pelrolia.ev.R.id.air_mode;
            TextView airMode = rootView.findViewById(id);
            if (airMode == null) {
                break missingId;
            }

            id = com.pelrolia.ev.R.id.divide_ine;
            View divideIne = rootView.findViewById(id);
            if (divideIne == null) {
                break missingId;
            }

            // This id comes from the com.lib.ut resource class, unlike the app's ids around it.
            // The layout's view must use that same resource.
            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = com.pelrolia.ev.R.id.week_days;
            TextView weekDays = rootView.findViewById(id);
            if (weekDays == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ItemAcAppointBinding((ConstraintLayout) rootView, acAppointSwitcher,
                    airMode, divideIne, time, weekDays);
        }
        // Converts the numeric id to its resource name for the message. getResourceName itself
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
