/*
 * Wraps the activity_scan_result layout in an immutable holder of its four required child views
 * under a ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which
 * does the id lookups, in order, and either returns the holder or throws for the first child it
 * cannot find.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;

public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout scanLoginTv;

  @NonNull
  public final TextView urlTv;

  private ActivityScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull Button loginBtn, @NonNull LinearLayout scanLoginTv,
      @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.loginBtn = loginBtn;
    this.scanLoginTv = scanLoginTv;
    this.urlTv = urlTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and the ids for login_btn, scan_login_tv and url_tv are qualified with
    // com.pelrolia.ev.R, while content_tv uses the imported com.common.aac.R.
    View root = inflater.inflate(com.pelrolia.ev.R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break carries the name of the first
    // missing view down to the throw.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = com.pelrolia.ev.R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = com.pelrolia.ev.R.id.scan_login_tv;
      LinearLayout scanLoginTv = rootView.findViewById(id);
      if (scanLoginTv == null) {
        break missingId;
      }

      id = com.pelrolia.ev.R.id.url_tv;
      TextView urlTv = rootView.findViewById(id);
      if (urlTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type throws
      // ClassCastException even when all four children exist.
      return new ActivityScanResultBinding((ConstraintLayout) rootView, contentTv, loginBtn,
          scanLoginTv, urlTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the readable resource name, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
