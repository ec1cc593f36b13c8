/*
 * Binds the item_service_commit_view2 layout: a LinearLayout root holding a ScaleRatingBar and a
 * title TextView. Each inflate overload ends in bind, which resolves both children by id in order
 * and either builds the binding or throws, naming the first id not found.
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

import com.pelrolia.ev.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ItemServiceCommitView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView titleTvView;

  private ItemServiceCommitView2Binding(@NonNull LinearLayout rootView,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull TextView titleTvView) {
    this.rootView = rootView;
    this.simpleRatingBar = simpleRatingBar;
    this.titleTvView = titleTvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCommitView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCommitView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // afterwards when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_service_commit_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCommitView2Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The rating bar is checked first, so if both views are absent the error names
      // simpleRatingBar.
      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = rootView.findViewById(id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.title_tv_view;
      TextView titleTvView = rootView.findViewById(id);
      if (titleTvView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemServiceCommitView2Binding((LinearLayout) rootView, simpleRatingBar,
          titleTvView);
    }
    // The message is the fixed prefix plus the full resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
