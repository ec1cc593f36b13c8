/*
 * Binds the fragment_home_shop layout, with a ConstraintLayout root, to typed references for
 * eleven children: two TextViews, three ImageViews, two HorizontalScrollViews, two LinearLayouts,
 * the app's own TabLayout and a ViewPager. inflate passes the new root to bind. bind looks each id
 * up in declaration order, then either constructs the binding through the private constructor or
 * throws a NullPointerException naming the first id that is missing. Callers then use the public
 * final fields directly, and getRoot for the root.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.tab.tablayout.TabLayout;

public final class FragmentHomeShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myIntegral;

  /**
   * Filled from the id myIntegralJT; the field name's case differs from the id, so searches in the
   * layout should use the upper-case form.
   */
  @NonNull
  public final ImageView myIntegralJt;

  @NonNull
  public final TextView myIntegralTv;

  @NonNull
  public final ImageView shopCarIv;

  /**
   * tabLayout and tabLayout2 are HorizontalScrollViews, unlike tabLayout22, which is the TabLayout
   * class from com.pelrolia.ev.ui.tab.tablayout rather than a platform widget.
   */
  @NonNull
  public final HorizontalScrollView tabLayout;

  @NonNull
  public final HorizontalScrollView tabLayout2;

  @NonNull
  public final TabLayout tabLayout22;

  @NonNull
  public final ImageView tabTopLine;

  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final LinearLayout tvLayout2;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView myIntegral,
      @NonNull ImageView myIntegralJt, @NonNull TextView myIntegralTv,
      @NonNull ImageView shopCarIv, @NonNull HorizontalScrollView tabLayout,
      @NonNull HorizontalScrollView tabLayout2, @NonNull TabLayout tabLayout22,
      @NonNull ImageView tabTopLine, @NonNull LinearLayout tvLayout,
      @NonNull LinearLayout tvLayout2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.myIntegral = myIntegral;
    this.myIntegralJt = myIntegralJt;
    this.myIntegralTv = myIntegralTv;
    this.shopCarIv = shopCarIv;
    this.tabLayout = tabLayout;
    this.tabLayout2 = tabLayout2;
    this.tabLayout22 = tabLayout22;
    this.tabTopLine = tabTopLine;
    this.tvLayout = tvLayout;
    this.tvLayout2 = tvLayout2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root instead of parent. parent then gets
    // the root through addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.myIntegral;
      TextView myIntegral = rootView.findViewById(id);
      if (myIntegral == null) {
        break missingId;
      }

      id = R.id.myIntegralJT;
      ImageView myIntegralJt = rootView.findViewById(id);
      if (myIntegralJt == null) {
        break missingId;
      }

      id = R.id.myIntegralTV;
      TextView myIntegralTv = rootView.findViewById(id);
      if (myIntegralTv == null) {
        break missingId;
      }

      id = R.id.shopCarIv;
      ImageView shopCarIv = rootView.findViewById(id);
      if (shopCarIv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findViewById is generic, so assigning its result to a HorizontalScrollView casts it. If
      // the layout declares another widget type under this id, a ClassCastException is thrown here
      // rather than the missing-view error.
      HorizontalScrollView tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      HorizontalScrollView tabLayout2 = rootView.findViewById(id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.tabLayout22;
      TabLayout tabLayout22 = rootView.findViewById(id);
      if (tabLayout22 == null) {
        break missingId;
      }

      id = R.id.tabTopLine;
      ImageView tabTopLine = rootView.findViewById(id);
      if (tabTopLine == null) {
        break missingId;
      }

      id = R.id.tvLayout;
      LinearLayout tvLayout = rootView.findViewById(id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tvLayout2;
      LinearLayout tvLayout2 = rootView.findViewById(id);
      if (tvLayout2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new FragmentHomeShopBinding((ConstraintLayout) rootView, myIntegral, myIntegralJt,
          myIntegralTv, shopCarIv, tabLayout, tabLayout2, tabLayout22, tabTopLine, tvLayout,
          tvLayout2, viewPager);
    }
    // The message carries the full resource name of the last id assigned before the break, which
    // is the first missing one in lookup order. For example, with viewPager absent and all else
    // present, it names viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
