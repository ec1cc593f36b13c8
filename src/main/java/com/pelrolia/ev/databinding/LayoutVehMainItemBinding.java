/*
 * Inflates or binds R.layout.layout_veh_main_item and exposes its content, enter, icon and title
 * views as fields, with the root as a LinearLayout. bind looks up each view by id and throws with
 * the missing view's resource name if any is absent.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

/**
 * Holds the id-bearing views of R.layout.layout_veh_main_item, one row of the vehicle screens: icon, title, content and an enter arrow.
 */
public final class LayoutVehMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView enter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private LayoutVehMainItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull ImageView enter, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.enter = enter;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params suited to
    // that parent. The root is then added by hand, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_veh_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehMainItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view for the message below.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enter;
      ImageView enter = rootView.findViewById(id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new LayoutVehMainItemBinding((LinearLayout) rootView, content, enter, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
