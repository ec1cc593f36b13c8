/*
 * Binds the geofen_item_list layout to four TextView references. inflate inflates the layout
 * without attaching it, adds the root to the parent only when asked, then passes the root to bind.
 * bind looks up each required view by id and either builds the holder or throws, naming the first
 * id it could not find.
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

public final class GeofenItemListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView tisTypeImage;

    @NonNull
    public final TextView tisTypeImage2;

    @NonNull
    public final TextView titleTv;

    private GeofenItemListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTv,
            @NonNull TextView tisTypeImage, @NonNull TextView tisTypeImage2,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.dateTv = dateTv;
        this.tisTypeImage = tisTypeImage;
        this.tisTypeImage2 = tisTypeImage2;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeofenItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeofenItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the item's own root rather than the parent,
        // which bind needs; attaching happens afterwards through addView. If attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.geofen_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeofenItemListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Each lookup breaks out of this labelled block on null. Reaching the return means all
        // four views were found.
        missingId: {
            id = R.id.date_tv;
            TextView dateTv = rootView.findViewById(id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.tis_type_image;
            TextView tisTypeImage = rootView.findViewById(id);
            if (tisTypeImage == null) {
                break missingId;
            }

            id = R.id.tis_type_image2;
            TextView tisTypeImage2 = rootView.findViewById(id);
            if (tisTypeImage2 == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException.
            return new GeofenItemListBinding((ConstraintLayout) rootView, dateTv, tisTypeImage,
                    tisTypeImage2, titleTv);
        }
        // Turns the numeric id into its resource name for the message. For example, if only the
        // title view is absent, the message names R.id.title_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
