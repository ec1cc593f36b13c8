/*
 * Binds the item_car_action layout, whose FrameLayout root holds an item_action_view of type
 * CarControolItemView and a select_icon ImageView. inflate creates the tree, attaches it if asked,
 * and delegates to bind, which resolves both children before constructing the binding.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.CarControolItemView;

public final class ItemCarActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CarControolItemView itemActionView;

  @NonNull
  public final ImageView selectIcon;

  private ItemCarActionBinding(@NonNull FrameLayout rootView,
      @NonNull CarControolItemView itemActionView, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.itemActionView = itemActionView;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated FrameLayout itself because attachToRoot is false. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_car_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarActionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_action_view;
      // findViewById is generic, so the result is cast to CarControolItemView by assignment. A
      // view of another type at this ID throws ClassCastException rather than returning null.
      CarControolItemView itemActionView = rootView.findViewById(id);
      if (itemActionView == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; rootView must be a FrameLayout for the cast.
      return new ItemCarActionBinding((FrameLayout) rootView, itemActionView, selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
