/*
 * Binds the item_service_commit_view layout, exposing a ScaleRatingBar and a title TextView under
 * a LinearLayout root. It looks up the same two ids, in the same order, as
 * ItemServiceCommitView2Binding; only the inflated layout differs. An instance can only come from
 * bind, so both views are always present.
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

public final class ItemServiceCommitViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView titleTvView;

  private ItemServiceCommitViewBinding(@NonNull LinearLayout rootView,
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
  public static ItemServiceCommitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCommitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The addView call below does the attaching,
    // and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_service_commit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCommitViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = rootView.findViewById(id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      // Reached only after the rating bar was found. If this lookup fails, id is left as
      // R.id.title_tv_view for the message.
      id = R.id.title_tv_view;
      TextView titleTvView = rootView.findViewById(id);
      if (titleTvView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemServiceCommitViewBinding((LinearLayout) rootView, simpleRatingBar,
          titleTvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
