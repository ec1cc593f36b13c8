/*
 * Looks up the four named child views of the activity_order_home layout once and keeps them as
 * final fields, so callers can reach them without searching again. inflate builds the view tree
 * and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind throws if a
 * required view is absent or if the root is not a LinearLayout.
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

public final class ActivityOrderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabTopLine;

  @NonNull
  public final TextView titleTabTv1;

  @NonNull
  public final TextView titleTabTv2;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOrderHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabTopLine,
      @NonNull TextView titleTabTv1, @NonNull TextView titleTabTv2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabTopLine = tabTopLine;
    this.titleTabTv1 = titleTabTv1;
    this.titleTabTv2 = titleTabTv2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build layout params suited to it.
    // Attaching is done just below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_order_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block reports the first view,
    // in lookup order, that findViewById could not find under rootView.
    missingId: {
      id = R.id.tab_top_line;
      ImageView tabTopLine = rootView.findViewById(id);
      if (tabTopLine == null) {
        break missingId;
      }

      id = R.id.title_tab_tv1;
      TextView titleTabTv1 = rootView.findViewById(id);
      if (titleTabTv1 == null) {
        break missingId;
      }

      id = R.id.title_tab_tv2;
      TextView titleTabTv2 = rootView.findViewById(id);
      if (titleTabTv2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the layout root is any type other than LinearLayout.
      return new ActivityOrderHomeBinding((LinearLayout) rootView, tabTopLine, titleTabTv1,
          titleTabTv2, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
