/*
 * Holds the LinearLayout root of layout_rv_loading_view and its single text view, found once by
 * id. inflate builds the view tree and optionally attaches it; bind does the lookup and throws
 * with the id's resource name if the text view is absent.
 */
package com.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.widget.R;

public final class LayoutRvLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTv;

  private LayoutRvLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingTv) {
    this.rootView = rootView;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the root is added by hand below, and only when asked,
    // so the parent only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.layout_rv_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvLoadingViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With one child the labeled block has a single exit: a null loading_tv jumps straight to the
    // error below, with id still holding loading_tv.
    missingId: {
      id = R.id.loading_tv;
      TextView loadingTv = rootView.findViewById(id);
      if (loadingTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view message.
      return new LayoutRvLoadingViewBinding((LinearLayout) rootView, loadingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
