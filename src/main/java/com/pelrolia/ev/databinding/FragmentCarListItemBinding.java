/*
 * Gives typed access to eight views of the fragment_car_list_item layout, two images and six
 * others, under a ConstraintLayout root. Both inflate overloads funnel into bind. bind finds each
 * view by id in a fixed order and builds the instance through the private constructor. If any
 * lookup returns null, bind stops at that first failure and throws a NullPointerException carrying
 * the resource name of the id that failed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

/**
 * A view binding class for the layout resource {@code R.layout.fragment_car_list_item}.
 *
 * <p>Instances of this class provide direct, type-safe access to Views within
 * the layout, including those with android:id attributes. Use
 * {@link #inflate(LayoutInflater)} or its overloads to create new instances.
 *
 * <p>Note: The root view of the layout is exposed via
 * {@link androidx.viewbinding.ViewBinding#getRoot()}.
 */
public final class FragmentCarListItemBinding implements ViewBinding {
  /**
   * This is the same object that bind receives and casts. It is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carBindDate;

  @NonNull
  public final TextView carItemCodeno;

  @NonNull
  public final ImageView carItemImage;

  @NonNull
  public final TextView carItemUninstll;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carNobTv;

  @NonNull
  public final LinearLayout carNobTvLayout;

  @NonNull
  public final ImageView editIcon;

  /**
   * Arguments are positional and several share the TextView type. The argument order in bind must
   * match this parameter list, or a view lands in the wrong field without any compile error.
   */
  private FragmentCarListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carBindDate, @NonNull TextView carItemCodeno,
      @NonNull ImageView carItemImage, @NonNull TextView carItemUninstll,
      @NonNull TextView carName, @NonNull TextView carNobTv, @NonNull LinearLayout carNobTvLayout,
      @NonNull ImageView editIcon) {
    this.rootView = rootView;
    this.carBindDate = carBindDate;
    this.carItemCodeno = carItemCodeno;
    this.carItemImage = carItemImage;
    this.carItemUninstll = carItemUninstll;
    this.carName = carName;
    this.carNobTv = carNobTv;
    this.carNobTvLayout = carNobTvLayout;
    this.editIcon = editIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching. The caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets parent produce the root's layout
    // parameters without adding it. The method then returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_car_list_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarListItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in the order below, and id is reassigned before each one. If car_name is
    // absent, id is R.id.car_name when the block breaks, and the lookups for car_nob_tv,
    // car_nob_tv_layout and edit_icon are never made.
    missingId: {
      id = R.id.car_bind_date;
      // findViewById searches the root and all its descendants. A matching id anywhere under
      // rootView is accepted, however deeply it is nested.
      TextView carBindDate = rootView.findViewById(id);
      if (carBindDate == null) {
        break missingId;
      }

      id = R.id.car_item_codeno;
      TextView carItemCodeno = rootView.findViewById(id);
      if (carItemCodeno == null) {
        break missingId;
      }

      id = R.id.car_item_image;
      ImageView carItemImage = rootView.findViewById(id);
      if (carItemImage == null) {
        break missingId;
      }

      id = R.id.car_item_uninstll;
      TextView carItemUninstll = rootView.findViewById(id);
      if (carItemUninstll == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView carName = rootView.findViewById(id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.car_nob_tv;
      TextView carNobTv = rootView.findViewById(id);
      if (carNobTv == null) {
        break missingId;
      }

      id = R.id.car_nob_tv_layout;
      LinearLayout carNobTvLayout = rootView.findViewById(id);
      if (carNobTvLayout == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      // All eight references are non-null at this point. The cast needs the root of the layout to
      // be a ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentCarListItemBinding((ConstraintLayout) rootView, carBindDate, carItemCodeno,
          carItemImage, carItemUninstll, carName, carNobTv, carNobTvLayout, editIcon);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
