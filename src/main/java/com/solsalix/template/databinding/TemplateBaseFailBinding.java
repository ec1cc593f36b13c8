/*
 * Holds typed references to the template_base_fail layout: a LinearLayout root with a retry
 * TextView and an ImageView. bind requires both views and throws an exception naming the first one
 * it cannot find.
 */
package com.solsalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsalix.template.R;

public final class TemplateBaseFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView failRetry;

  @NonNull
  public final ImageView img;

  private TemplateBaseFailBinding(@NonNull LinearLayout rootView, @NonNull TextView failRetry,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.failRetry = failRetry;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBaseFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBaseFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is attached only when asked, and only after inflation; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.template_base_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBaseFailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the missing view; failRetry is
    // checked before img.
    missingId: {
      id = R.id.fail_retry;
      TextView failRetry = rootView.findViewById(id);
      if (failRetry == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new TemplateBaseFailBinding((LinearLayout) rootView, failRetry, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
