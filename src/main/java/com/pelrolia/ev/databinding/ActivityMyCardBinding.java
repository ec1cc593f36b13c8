/*
 * Binds the activity_my_card layout: a LinearLayout root holding one ImageView, three TextViews
 * and a ViewPager, all required. Both inflate overloads produce the tree and pass it to bind. bind
 * checks the five ids in the order the fields are declared and stops at the first one that is
 * absent, reporting its resource name in a NullPointerException. Otherwise bind casts the root and
 * stores the views.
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
import androidx.viewpager.widget.ViewPager;

import com.pelrolia.ev.R;

public final class ActivityMyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabTopLine;

  @NonNull
  public final TextView titleTabTv1;

  @NonNull
  public final TextView titleTabTv2;

  @NonNull
  public final TextView titleTabTv3;

  /**
   * Typed as the androidx ViewPager, so the view at view_pager must be that class or a subclass.
   * Otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityMyCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabTopLine,
      @NonNull TextView titleTabTv1, @NonNull TextView titleTabTv2, @NonNull TextView titleTabTv3,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabTopLine = tabTopLine;
    this.titleTabTv1 = titleTabTv1;
    this.titleTabTv2 = titleTabTv2;
    this.titleTabTv3 = titleTabTv3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned root equal to the layout's root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.activity_my_card, parent, false);
    // This branch needs a non-null parent. Otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tab_top_line;
      ImageView tabTopLine = rootView.findViewById(id);
      if (tabTopLine == null) {
        break missingId;
      }

      id = R.id.title_tab_tv_1;
      TextView titleTabTv1 = rootView.findViewById(id);
      if (titleTabTv1 == null) {
        break missingId;
      }

      id = R.id.title_tab_tv_2;
      TextView titleTabTv2 = rootView.findViewById(id);
      if (titleTabTv2 == null) {
        break missingId;
      }

      id = R.id.title_tab_tv_3;
      TextView titleTabTv3 = rootView.findViewById(id);
      if (titleTabTv3 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast can still throw
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMyCardBinding((LinearLayout) rootView, tabTopLine, titleTabTv1,
          titleTabTv2, titleTabTv3, viewPager);
    }
    // Resolves the failed numeric id to its resource name, so the message names the absent layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
