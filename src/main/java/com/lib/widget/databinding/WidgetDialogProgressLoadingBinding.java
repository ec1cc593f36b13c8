/*
 * Binds the widget_dialog_progress_loading layout, a LinearLayout root with a LoadingView and a
 * text view, into a holder with one final field for each. inflate builds the tree and hands it to
 * bind. bind finds progress_bar, then progress_txt, and throws with the resource name of the first
 * one missing.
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

import com.lib.widget.LoadingView;
import com.lib.widget.R;

public final class WidgetDialogProgressLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView progressBar;

  @NonNull
  public final TextView progressTxt;

  private WidgetDialogProgressLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView progressBar, @NonNull TextView progressTxt) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand after inflation, so the view passed to bind is the inflated root
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.widget_dialog_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogProgressLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If progress_bar is absent, the block exits before progress_txt is looked up, and only
    // progress_bar is named in the exception.
    missingId: {
      id = R.id.progress_bar;
      // findViewById takes the LoadingView type from the assignment, so a view of another type
      // under progress_bar throws ClassCastException here rather than the missing-view error.
      LoadingView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = rootView.findViewById(id);
      if (progressTxt == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise the cast fails after both children were
      // found.
      return new WidgetDialogProgressLoadingBinding((LinearLayout) rootView, progressBar,
          progressTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
