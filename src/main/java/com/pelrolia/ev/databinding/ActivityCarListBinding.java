/*
 * Wraps the activity_car_list layout, whose LinearLayout root must contain a ViewPager with id
 * car_pager_view and a TextView with id set_deft_car. The inflate overloads inflate that layout
 * and pass its root to bind, which checks both ids in that order and only then builds an instance.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.aac.R;

public final class ActivityCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager carPagerView;

  @NonNull
  public final TextView setDeftCar;

  private ActivityCarListBinding(@NonNull LinearLayout rootView, @NonNull ViewPager carPagerView,
      @NonNull TextView setDeftCar) {
    this.rootView = rootView;
    this.carPagerView = carPagerView;
    this.setDeftCar = setDeftCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from com.common.aac.R, the R class imported here. Because
    // attachToRoot is false, inflate returns the layout root, never parent.
    View root = inflater.inflate(R.layout.activity_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // car_pager_view is checked first, so when both views are missing the message names
      // car_pager_view.
      id = R.id.car_pager_view;
      ViewPager carPagerView = rootView.findViewById(id);
      if (carPagerView == null) {
        break missingId;
      }

      id = R.id.set_deft_car;
      TextView setDeftCar = rootView.findViewById(id);
      if (setDeftCar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCarListBinding((LinearLayout) rootView, carPagerView, setDeftCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
