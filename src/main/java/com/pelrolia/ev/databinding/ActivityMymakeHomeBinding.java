/*
 * Binds the activity_mymake_home layout: a LinearLayout root with one ImageView, two TextViews and
 * a ViewPager, all required. inflate builds the tree without letting the inflater attach it and
 * then calls bind. bind checks the four ids in field order and either returns a binding whose
 * fields are all non-null, or throws naming the first absent id.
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

public final class ActivityMymakeHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabTopLine;

  @NonNull
  public final TextView titleTabTv1;

  @NonNull
  public final TextView titleTabTv2;

  /**
   * The view at view_pager must be an androidx ViewPager, or a subclass. Otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityMymakeHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabTopLine,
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
  public static ActivityMymakeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMymakeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the next lines, so the returned root is the layout's root
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_mymake_home, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMymakeHomeBinding bind(@NonNull View rootView) {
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

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The LinearLayout cast of the root is
      // the last step that can fail.
      return new ActivityMymakeHomeBinding((LinearLayout) rootView, tabTopLine, titleTabTv1,
          titleTabTv2, viewPager);
    }
    // Converts the failed numeric id into its package:type/entry resource name, so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
