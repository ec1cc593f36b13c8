/*
 * Binds the layout_upload_log_item layout, whose LinearLayout root holds three text views named
 * name, size and time, into one holder with a final field per view. Callers either inflate a fresh
 * tree, optionally adding it to a parent, or hand an existing tree to bind. Both paths end with
 * every field non-null or with an exception.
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
    View root = inflater.inflate(R.layout.layout_upload_log_item, parent, false);
    // Adding after inflation, instead of letting the inflater attach, means bind always receives
    // the item's own LinearLayout, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadLogItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in the order name, size, time. If both size and time are missing, only size
    // is reported, because the block is left at the first null.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws even though all three children
      // were found.
      return new LayoutUploadLogItemBinding((LinearLayout) rootView, name, size, time);
    }
    // id is assigned before every break, so here it holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
