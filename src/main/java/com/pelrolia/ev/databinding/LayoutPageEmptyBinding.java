/*
 * Binds layout_page_empty, a FrameLayout holding a TextView and an ImageView, into typed fields.
 * The layout resource and the empty_desc ID come from com.pelrolia.ev.R while empty_icon comes
 * from com.common.aac.R; findViewById compares plain ints, so each constant has to equal the ID
 * the inflated layout actually carries.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;

public final class LayoutPageEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyDesc;

  @NonNull
  public final ImageView emptyIcon;

  private LayoutPageEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyDesc,
      @NonNull ImageView emptyIcon) {
    this.rootView = rootView;
    this.emptyDesc = emptyDesc;
    this.emptyIcon = emptyIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R is needed because the imported R in this file is the com.common.aac
    // one.
    View root = inflater.inflate(com.pelrolia.ev.R.layout.layout_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageEmptyBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = com.pelrolia.ev.R.id.empty_desc;
      TextView emptyDesc = rootView.findViewById(id);
      if (emptyDesc == null) {
        break missingId;
      }

      // This lookup uses the imported com.common.aac.R, unlike the lookup above.
      id = R.id.empty_icon;
      ImageView emptyIcon = rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails the cast with ClassCastException.
      return new LayoutPageEmptyBinding((FrameLayout) rootView, emptyDesc, emptyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
