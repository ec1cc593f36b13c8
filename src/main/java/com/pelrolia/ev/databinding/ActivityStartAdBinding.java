/*
 * Binds the activity_start_ad layout to typed references for its root and six child views. inflate
 * builds the view tree and hands its root to bind. bind finds each child by ID and passes them,
 * with the root, to the private constructor, so an instance exists only once every view has been
 * found. Callers use getRoot as the content view and reach the children through the public final
 * fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityStartAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adClickView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView adTv;

  @NonNull
  public final LinearLayout skinBtn;

  @NonNull
  public final TextView timeTv;

  private ActivityStartAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adClickView, @NonNull ImageView adIcon, @NonNull ImageView adImage,
      @NonNull ImageView adTv, @NonNull LinearLayout skinBtn, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.adClickView = adClickView;
    this.adIcon = adIcon;
    this.adImage = adImage;
    this.adTv = adTv;
    this.skinBtn = skinBtn;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here. The
    // addView below then appends the root as the parent's last child, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_start_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartAdBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_click_view;
      TextView adClickView = rootView.findViewById(id);
      if (adClickView == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_tv;
      ImageView adTv = rootView.findViewById(id);
      if (adTv == null) {
        break missingId;
      }

      id = R.id.skin_btn;
      LinearLayout skinBtn = rootView.findViewById(id);
      if (skinBtn == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStartAdBinding((ConstraintLayout) rootView, adClickView, adIcon, adImage,
          adTv, skinBtn, timeTv);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, a missing time_tv puts the time_tv name, in package:type/entry form, into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
