/*
 * Holds the views of the layout_driving_behaviour_item layout: the root LinearLayout plus the
 * content, title and unit TextViews. inflate builds the view tree and hands it to bind. bind looks
 * up each child once and builds the object through the private constructor, so every field of a
 * returned object is non-null.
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

public final class LayoutDrivingBehaviourItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  private LayoutDrivingBehaviourItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView title, @NonNull TextView unit) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrivingBehaviourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrivingBehaviourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than the parent. Passing the
    // parent still lets its layout parameters apply. The view is attached below only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_driving_behaviour_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrivingBehaviourItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, so if title is missing
    // the message ends with the full resource name of title.
    missingId: {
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

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      return new LayoutDrivingBehaviourItemBinding((LinearLayout) rootView, content, title, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
