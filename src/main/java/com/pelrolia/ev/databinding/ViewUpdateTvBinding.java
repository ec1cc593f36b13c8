/*
 * Connects the view_update_tv layout to code. bind finds an ImageView and a TextView under a
 * LinearLayout root and stores them in public final fields. inflate builds the tree, optionally
 * attaches it, and then calls bind. If a child is missing, binding stops with a
 * NullPointerException that carries that child's resource name.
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

import com.pelrolia.ev.R;

public final class ViewUpdateTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView updataDateIv;

  @NonNull
  public final TextView updataDateTv;

  private ViewUpdateTvBinding(@NonNull LinearLayout rootView, @NonNull ImageView updataDateIv,
      @NonNull TextView updataDateTv) {
    this.rootView = rootView;
    this.updataDateIv = updataDateIv;
    this.updataDateTv = updataDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. That keeps the view from being added twice when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_update_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateTvBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text. If updata_date_iv is missing, id still holds that
    // ID, the text lookup is skipped, and the error names the image view.
    missingId: {
      id = R.id.updata_date_iv;
      ImageView updataDateIv = rootView.findViewById(id);
      if (updataDateIv == null) {
        break missingId;
      }

      id = R.id.updata_date_tv;
      TextView updataDateTv = rootView.findViewById(id);
      if (updataDateTv == null) {
        break missingId;
      }

      // Both children were found by this point. The root must be a LinearLayout or the cast
      // throws.
      return new ViewUpdateTvBinding((LinearLayout) rootView, updataDateIv, updataDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
