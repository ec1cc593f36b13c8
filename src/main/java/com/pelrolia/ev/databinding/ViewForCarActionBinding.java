/*
 * Connects the view_for_car_action layout to code. bind looks up a LinearLayout, an ImageView and
 * a TextView under a FrameLayout root and keeps all four views. inflate creates the tree and then
 * runs bind. A missing child ends binding with a NullPointerException that names that child.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ViewForCarActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView viewControoItemIcon;

  @NonNull
  public final TextView viewControoItemTitle;

  private ViewForCarActionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull ImageView viewControoItemIcon, @NonNull TextView viewControoItemTitle) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.viewControoItemIcon = viewControoItemIcon;
    this.viewControoItemTitle = viewControoItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForCarActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForCarActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Adding the view happens after this
    // call, and only when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_for_car_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForCarActionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each one overwrites id before it searches. For
    // example, if btn_layout is found but view_controo_item_icon is not, the break leaves id set
    // to the icon's ID. getResourceName then turns that ID into the full resource name used in the
    // message. The title is never searched in that case.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.view_controo_item_icon;
      ImageView viewControoItemIcon = rootView.findViewById(id);
      if (viewControoItemIcon == null) {
        break missingId;
      }

      id = R.id.view_controo_item_title;
      TextView viewControoItemTitle = rootView.findViewById(id);
      if (viewControoItemTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found. Casting the root requires it to be a
      // FrameLayout.
      return new ViewForCarActionBinding((FrameLayout) rootView, btnLayout, viewControoItemIcon,
          viewControoItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
