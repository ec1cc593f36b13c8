/*
 * Holds the views of the layout_list_empty layout: a root LinearLayout with the emptyDesc TextView
 * and the emptyIcon ImageView. inflate builds the tree from the layout and passes it to bind. bind
 * resolves both children or throws a NullPointerException naming the absent one, so a returned
 * object has both views set.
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

public final class LayoutListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyDesc;

  @NonNull
  public final ImageView emptyIcon;

  private LayoutListEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyDesc,
      @NonNull ImageView emptyIcon) {
    this.rootView = rootView;
    this.emptyDesc = emptyDesc;
    this.emptyIcon = emptyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's root, not the parent, because attachToRoot is false; it is
    // added to the parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_desc;
      TextView emptyDesc = rootView.findViewById(id);
      if (emptyDesc == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      // Only reached when both lookups found views; the root cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayoutListEmptyBinding((LinearLayout) rootView, emptyDesc, emptyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
