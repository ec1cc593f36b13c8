/*
 * Binds a layout made of two image views and an inner linear layout into one holder, so callers
 * reach each view through a final field instead of looking it up again. Callers either use one of
 * the inflate methods, which build the view tree and pass it to bind, or call bind on a tree that
 * is already inflated. bind checks each required id in turn and fails fast on the first one that
 * is absent.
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

public final class ActivityUpIdImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView updataXxzBack;

  @NonNull
  public final ImageView updataXxzFront;

  @NonNull
  public final LinearLayout xxzLayout;

  private ActivityUpIdImageBinding(@NonNull LinearLayout rootView,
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
  public static ActivityUpIdImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpIdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false, so the parent only supplies layout
    // parameters. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_up_id_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpIdImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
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

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityUpIdImageBinding((LinearLayout) rootView, updataXxzBack, updataXxzFront,
          xxzLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing front
    // image yields a message ending in id/updata_xxz_front.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
