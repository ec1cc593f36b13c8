/*
 * Holds typed references to the views of the template_base_activity layout: its LinearLayout root,
 * a status bar view, a TitleBar, two FrameLayout containers and three ViewStubs. inflate builds
 * the layout and passes it to bind. bind looks up each view by id and builds the holder only when
 * all seven are present; otherwise it throws an exception naming the first missing id.
 */
package com.solsalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsalix.template.R;
import com.solsalix.template.bar.TitleBar;

public final class TemplateBaseActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot, which is typed as LinearLayout through its covariant override.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseContent;

  @NonNull
  public final ViewStub baseFailed;

  @NonNull
  public final ViewStub baseNoData;

  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final ViewStub snackBar;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TitleBar titleBar;

  private TemplateBaseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseContent, @NonNull ViewStub baseFailed,
      @NonNull ViewStub baseNoData, @NonNull FrameLayout parentContainer,
      @NonNull ViewStub snackBar, @NonNull View statusBarView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.baseContent = baseContent;
    this.baseFailed = baseFailed;
    this.baseNoData = baseNoData;
    this.parentContainer = parentContainer;
    this.snackBar = snackBar;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, while attaching is
    // deferred. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBaseActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. findViewById searches the whole subtree, so nested views are found too.
    missingId: {
      id = R.id.base_content;
      FrameLayout baseContent = rootView.findViewById(id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.base_failed;
      ViewStub baseFailed = rootView.findViewById(id);
      if (baseFailed == null) {
        break missingId;
      }

      id = R.id.base_no_data;
      ViewStub baseNoData = rootView.findViewById(id);
      if (baseNoData == null) {
        break missingId;
      }

      id = R.id.parent_container;
      FrameLayout parentContainer = rootView.findViewById(id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.snack_bar;
      ViewStub snackBar = rootView.findViewById(id);
      if (snackBar == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException.
      return new TemplateBaseActivityBinding((LinearLayout) rootView, baseContent, baseFailed,
          baseNoData, parentContainer, snackBar, statusBarView, titleBar);
    }
    // getResourceName expands the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
