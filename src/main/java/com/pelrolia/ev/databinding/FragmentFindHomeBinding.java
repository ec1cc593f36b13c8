/*
 * Wraps fragment_find_home, exposing its RelativeLayout root along with a sliding tab strip, a
 * view pager, five title TextViews, a top line image and a send-post image. The inflate overloads
 * build the tree and pass it to bind. bind resolves all nine child views in a fixed order and
 * reports the id of the first one missing. The constructor sets each field once, and all of them
 * are final.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolia.ev.R;

public final class FragmentFindHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sendPost;

  @NonNull
  public final SlidingTabLayout stlDiscovery;

  @NonNull
  public final ImageView tabTopLine;

  @NonNull
  public final TextView titleTabTv1;

  @NonNull
  public final TextView titleTabTv2;

  @NonNull
  public final TextView titleTabTv3;

  @NonNull
  public final TextView titleTabTv4;

  @NonNull
  public final TextView titleTabTv5;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFindHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sendPost,
      @NonNull SlidingTabLayout stlDiscovery, @NonNull ImageView tabTopLine,
      @NonNull TextView titleTabTv1, @NonNull TextView titleTabTv2, @NonNull TextView titleTabTv3,
      @NonNull TextView titleTabTv4, @NonNull TextView titleTabTv5, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.sendPost = sendPost;
    this.stlDiscovery = stlDiscovery;
    this.tabTopLine = tabTopLine;
    this.titleTabTv1 = titleTabTv1;
    this.titleTabTv2 = titleTabTv2;
    this.titleTabTv3 = titleTabTv3;
    this.titleTabTv4 = titleTabTv4;
    this.titleTabTv5 = titleTabTv5;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's own root rather than the parent; the
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_find_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Each lookup overwrites id before testing, so the reported name is always the first absent
    // view. For example, if titleTabTv3 and view_pager are both missing, the message names
    // titleTabTv3.
    missingId: {
      id = R.id.sendPost;
      ImageView sendPost = rootView.findViewById(id);
      if (sendPost == null) {
        break missingId;
      }

      id = R.id.stlDiscovery;
      SlidingTabLayout stlDiscovery = rootView.findViewById(id);
      if (stlDiscovery == null) {
        break missingId;
      }

      id = R.id.tabTopLine;
      ImageView tabTopLine = rootView.findViewById(id);
      if (tabTopLine == null) {
        break missingId;
      }

      id = R.id.titleTabTv1;
      TextView titleTabTv1 = rootView.findViewById(id);
      if (titleTabTv1 == null) {
        break missingId;
      }

      id = R.id.titleTabTv2;
      TextView titleTabTv2 = rootView.findViewById(id);
      if (titleTabTv2 == null) {
        break missingId;
      }

      id = R.id.titleTabTv3;
      TextView titleTabTv3 = rootView.findViewById(id);
      if (titleTabTv3 == null) {
        break missingId;
      }

      id = R.id.titleTabTv4;
      TextView titleTabTv4 = rootView.findViewById(id);
      if (titleTabTv4 == null) {
        break missingId;
      }

      id = R.id.titleTabTv5;
      TextView titleTabTv5 = rootView.findViewById(id);
      if (titleTabTv5 == null) {
        break missingId;
      }

      // The viewPager field is looked up under R.id.view_pager, so an error about a missing pager
      // shows the resource name view_pager, not the field name.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException here even
      // though all nine children were found.
      return new FragmentFindHomeBinding((RelativeLayout) rootView, sendPost, stlDiscovery,
          tabTopLine, titleTabTv1, titleTabTv2, titleTabTv3, titleTabTv4, titleTabTv5, viewPager);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, which makes
    // the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
