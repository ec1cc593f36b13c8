/*
 * Binds the layout_common_edit_item layout, whose LinearLayout root holds five needed child views,
 * one of them an EditText. Both inflate overloads reach bind with the inflated root. bind resolves
 * the children by ID in order, drawing on three R classes, and builds the instance only when every
 * lookup succeeds. A missing child ends binding with a NullPointerException naming its ID.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.ut.R;

public final class LayoutCommonEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView enter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private LayoutCommonEditItemBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull View divideLine, @NonNull ImageView enter, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.divideLine = divideLine;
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
  public static LayoutCommonEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is resolved from com.pelrolia.ev.R, while the unqualified R in this file is
    // com.lib.ut.R.
    View root = inflater.inflate(com.pelrolia.ev.R.layout.layout_common_edit_item, parent, false);
    // Inflating with false returns the layout root that bind expects; a true flag then needs a
    // non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEditItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out so that its ID can be reported.
    int id;
    missingId: {
      // content is typed as EditText, so a plain TextView under this ID throws ClassCastException
      // at this assignment.
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The IDs span three R classes: divide_line comes from com.common.aac.R, enter from
      // com.pelrolia.ev.R, and the rest from com.lib.ut.R.
      id = com.common.aac.R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = com.pelrolia.ev.R.id.enter;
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

      // The root must be a LinearLayout or this cast throws.
      return new LayoutCommonEditItemBinding((LinearLayout) rootView, content, divideLine, enter,
          icon, title);
    }
    // For example, if enter is absent, id still holds com.pelrolia.ev.R.id.enter, so the message
    // names that entry and icon and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
