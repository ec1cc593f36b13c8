/*
 * Holds typed references to the template_base_no_data layout: a ConstraintLayout root with a
 * description TextView and an ImageView. inflate hands the new layout to bind, which builds the
 * holder only when both views are found.
 */
package com.solsalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solsalix.template.R;

public final class TemplateBaseNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView img;

  private TemplateBaseNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.desc = desc;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBaseNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBaseNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Otherwise the root is returned detached,
    // though it still gets layout params from the parent when one is given.
    View root = inflater.inflate(R.layout.template_base_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBaseNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run desc first, then img; the id of the first missing one drives the exception
    // message.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Unlike the fail layout, this root must be a ConstraintLayout for the cast to succeed.
      return new TemplateBaseNoDataBinding((ConstraintLayout) rootView, desc, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
