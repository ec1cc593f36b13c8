/*
 * Binds the layout_common_item layout, a LinearLayout row with five needed child views, among them
 * a read-only TextView for content. The inflate overloads pass the inflated root to bind. bind
 * looks the children up by ID in a fixed order, across three R classes, and builds the instance
 * only once each one is found. The first missing child stops binding with a NullPointerException
 * naming that ID.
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

import com.lib.ut.R;

public final class LayoutCommonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView enter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private LayoutCommonItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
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
  public static LayoutCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.pelrolia.ev.R, while the unqualified R below is com.lib.ut.R.
    View root = inflater.inflate(com.pelrolia.ev.R.layout.layout_common_item, parent, false);
    // false keeps root as the inflated row rather than the parent; when the flag is true, parent
    // must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.content;
      // Typed as TextView, so any TextView subclass under this ID is accepted, while a view of
      // another class throws ClassCastException.
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // divide_line comes from com.common.aac.R and enter from com.pelrolia.ev.R, while content,
      // icon and title use the imported com.lib.ut.R.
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

      // All five lookups succeeded; the root must be a LinearLayout for this cast.
      return new LayoutCommonItemBinding((LinearLayout) rootView, content, divideLine, enter, icon,
          title);
    }
    // For example, a missing icon leaves id at R.id.icon, so the message names icon and title is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
