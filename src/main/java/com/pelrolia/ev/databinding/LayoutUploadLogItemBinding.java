/*
 * Binds layout_upload_log_item, a LinearLayout with name, size and time TextViews, into typed
 * fields. The layout and the name and size IDs come from com.pelrolia.ev.R, while time comes from
 * the imported com.lib.ut.R. inflate adds the root to a parent only when asked, and bind throws
 * unless all three views are present.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.ut.R;

public final class LayoutUploadLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  private LayoutUploadLogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView size, @NonNull TextView time) {
    this.rootView = rootView;
    this.name = name;
    this.size = size;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.pelrolia.ev.R.layout.layout_upload_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadLogItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Qualified with com.pelrolia.ev.R because the unqualified R in this file is com.lib.ut.R.
      id = com.pelrolia.ev.R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = com.pelrolia.ev.R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // Here the unqualified R is used, so this ID is read from com.lib.ut.R; findViewById matches
      // only if that int equals the ID in the inflated layout.
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new LayoutUploadLogItemBinding((LinearLayout) rootView, name, size, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
