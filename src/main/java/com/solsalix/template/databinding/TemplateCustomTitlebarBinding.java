/*
 * Holds typed references to the template_custom_titlebar layout: a LinearLayout root holding a
 * line view and a shadow view. TitleBar.setCustomTitleBar inflates this same layout and looks up
 * those two ids itself, then appends the caller's view to the root.
 */
package com.solsalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsalix.template.R;

public final class TemplateCustomTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View shadow;

  private TemplateCustomTitlebarBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull View shadow) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand only on request, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.template_custom_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // line_view is checked before shadow. A break leaves id at the missing one, which
    // getResourceName turns into the message.
    missingId: {
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      return new TemplateCustomTitlebarBinding((LinearLayout) rootView, lineView, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
