/*
 * Wraps a status row's root with its content and title text views. inflate builds the view tree
 * and passes it to bind, which checks content first, then title, and throws naming the first
 * absent id.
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

import com.pelrolia.ev.R;

/**
 * Holds the id-bearing views of R.layout.layout_veh_status_item, one door, window or trunk row of the vehicle status screen.
 */
public final class LayoutVehStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private LayoutVehStatusItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved into layout params at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent provide layout params, while
    // the addView below decides attachment.
    View root = inflater.inflate(R.layout.layout_veh_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehStatusItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both views are missing, only content appears in
      // the message.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new LayoutVehStatusItemBinding((LinearLayout) rootView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
