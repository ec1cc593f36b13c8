/*
 * Binds the four children of the item_exercise_view layout: two TextViews, a YLCircleImageView and
 * a Button, held under a LinearLayout root. Callers either inflate through the overloads, which
 * always end in bind, or pass an already inflated view to bind directly. bind checks each id in a
 * fixed order and throws NullPointerException naming the first absent view, so a returned instance
 * has all four fields set.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.pelrolia.ev.R;

public final class ItemExerciseViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView exerciseItemDate;

    /**
     * This field is typed as the library's YLCircleImageView. The lookup in bind casts whatever
     * view carries this id to that class, so the layout must declare it or a subclass, or
     * ClassCastException is thrown.
     */
    @NonNull
    public final YLCircleImageView exerciseItemImage;

    @NonNull
    public final TextView exerciseItemTitle;

    @NonNull
    public final Button goBmBtn;

    private ItemExerciseViewBinding(@NonNull LinearLayout rootView, @NonNull TextView exerciseItemDate,
                                    @NonNull YLCircleImageView exerciseItemImage, @NonNull TextView exerciseItemTitle,
                                    @NonNull Button goBmBtn) {
        this.rootView = rootView;
        this.exerciseItemDate = exerciseItemDate;
        this.exerciseItemImage = exerciseItemImage;
        this.exerciseItemTitle = exerciseItemTitle;
        this.goBmBtn = goBmBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExerciseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExerciseViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to build matching LayoutParams for the root. A true
        // attachToParent with a null parent throws on addView.
        View root = inflater.inflate(R.layout.item_exercise_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExerciseViewBinding bind(@NonNull View rootView) {
        // Because id is updated before each findViewById, a layout with exerciseItemDate and
        // exerciseItemImage but no exerciseItemTitle ends in a message naming exerciseItemTitle,
        // and goBmBtn is never checked.
        int id;
        missingId:
        {
            id = R.id.exerciseItemDate;
            TextView exerciseItemDate = rootView.findViewById(id);
            if (exerciseItemDate == null) {
                break missingId;
            }

            id = R.id.exerciseItemImage;
            YLCircleImageView exerciseItemImage = rootView.findViewById(id);
            if (exerciseItemImage == null) {
                break missingId;
            }

            id = R.id.exerciseItemTitle;
            TextView exerciseItemTitle = rootView.findViewById(id);
            if (exerciseItemTitle == null) {
                break missingId;
            }

            id = R.id.goBmBtn;
            // The generic findViewById casts the found view to Button at this assignment, so a
            // view of a different class under goBmBtn fails here rather than returning null.
            Button goBmBtn = rootView.findViewById(id);
            if (goBmBtn == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemExerciseViewBinding((LinearLayout) rootView, exerciseItemDate, exerciseItemImage,
                    exerciseItemTitle, goBmBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
