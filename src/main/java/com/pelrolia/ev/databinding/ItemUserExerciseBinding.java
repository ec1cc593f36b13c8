/*
 * Binds the item_user_exercise layout, a LinearLayout root that holds one TextView and one
 * ImageView. inflate builds the layout and hands the root to bind. bind resolves both views by id
 * before constructing the binding, so both fields are non-null once a binding exists. A missing
 * view causes a NullPointerException naming its id, and a view of the wrong type causes a
 * ClassCastException.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemUserExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userExersicContent;

  @NonNull
  public final ImageView userExersicImage;

  private ItemUserExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userExersicContent, @NonNull ImageView userExersicImage) {
    this.rootView = rootView;
    this.userExersicContent = userExersicContent;
    this.userExersicImage = userExersicImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the view is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserExerciseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names user_exersic_content.
      id = R.id.user_exersic_content;
      TextView userExersicContent = (TextView) rootView.findViewById(id);
      if (userExersicContent == null) {
        break missingId;
      }

      id = R.id.user_exersic_image;
      ImageView userExersicImage = (ImageView) rootView.findViewById(id);
      if (userExersicImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemUserExerciseBinding((LinearLayout) rootView, userExersicContent,
          userExersicImage);
    }
    // Only the first missing id is reported; getResourceName throws Resources.NotFoundException if
    // that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
