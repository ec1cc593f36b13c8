/*
 * Gives typed access to the circular image view of the find_details_pl_item layout. inflate
 * inflates the layout and passes its root to bind. bind looks up pl_item_image and pairs it with
 * the root in a new instance. The root must be a ConstraintLayout.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;
import com.pelrolia.ev.R;

public final class FindDetailsPlItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView plItemImage;

  private FindDetailsPlItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView plItemImage) {
    this.rootView = rootView;
    this.plItemImage = plItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindDetailsPlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDetailsPlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent false the caller adds the
    // view itself later.
    View root = inflater.inflate(R.layout.find_details_pl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindDetailsPlItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pl_item_image;
      // The layout must declare a CircleImageView under this id; another view type throws
      // ClassCastException on this assignment rather than being treated as missing.
      CircleImageView plItemImage = rootView.findViewById(id);
      if (plItemImage == null) {
        break missingId;
      }

      // The only required child is checked just above; the root is cast to ConstraintLayout here.
      return new FindDetailsPlItemBinding((ConstraintLayout) rootView, plItemImage);
    }
    // A missing pl_item_image is reported by its resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
