/*
 * Binds the activity_up_car_image layout, whose root is a LinearLayout, to typed references for
 * two ImageViews and one nested LinearLayout. inflate builds the tree and hands its root to bind.
 * bind checks the three IDs in order and either constructs the binding or throws an exception
 * naming the first missing one.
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

public final class ActivityUpCarImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView updataXxzBack;

  @NonNull
  public final ImageView updataXxzFront;

  @NonNull
  public final LinearLayout xxzLayout;

  private ActivityUpCarImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView updataXxzBack, @NonNull ImageView updataXxzFront,
      @NonNull LinearLayout xxzLayout) {
    this.rootView = rootView;
    this.updataXxzBack = updataXxzBack;
    this.updataXxzFront = updataXxzFront;
    this.xxzLayout = xxzLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpCarImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpCarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_up_car_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpCarImageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.updata_xxz_back;
      ImageView updataXxzBack = rootView.findViewById(id);
      if (updataXxzBack == null) {
        break missingId;
      }

      id = R.id.updata_xxz_front;
      ImageView updataXxzFront = rootView.findViewById(id);
      if (updataXxzFront == null) {
        break missingId;
      }

      id = R.id.xxz_layout;
      LinearLayout xxzLayout = rootView.findViewById(id);
      if (xxzLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout. Because getRoot returns that type, callers
      // can use LinearLayout methods on it without a cast.
      return new ActivityUpCarImageBinding((LinearLayout) rootView, updataXxzBack, updataXxzFront,
          xxzLayout);
    }
    // For example, with updata_xxz_back present but updata_xxz_front absent, id is left at the
    // front ID and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
