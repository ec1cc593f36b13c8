/*
 * Binds fragment_no_car, a ConstraintLayout root with a Banner and a LinearLayout indicator row,
 * to typed fields. Inflating always ends in bind, which finds the banner and then the indicator
 * and throws a NullPointerException naming the first id it cannot resolve.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.youth.banner.Banner;

public final class FragmentNoCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llIndicator;

  private FragmentNoCarBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.llIndicator = llIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_no_car, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoCarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw.
      return new FragmentNoCarBinding((ConstraintLayout) rootView, banner, llIndicator);
    }
    // When the banner is missing, ll_indicator is never checked, and the message names banner
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
