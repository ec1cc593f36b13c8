/*
 * Wraps the activity_file_upload_webview layout: a LinearLayout root exposed twice, through
 * getRoot and through parentLayout, plus a WebView found by ID. Because parentLayout comes from
 * the root itself, webView is the only child bind can fail to find. In that case bind throws a
 * NullPointerException naming its ID.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityFileUploadWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final WebView webView;

  private ActivityFileUploadWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileUploadWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileUploadWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent, but attaching is done by addView only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_upload_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileUploadWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the parent layout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView and parentLayout hold the same object, so changes made through one are seen
      // through the other.
      return new ActivityFileUploadWebviewBinding((LinearLayout) rootView, parentLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
