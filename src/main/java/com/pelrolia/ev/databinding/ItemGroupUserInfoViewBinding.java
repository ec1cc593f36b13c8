/*
 * Binds the item_group_user_info_view layout to typed fields for a CircleImageView, a TextView and
 * a LinearLayout. Unlike the layouts that look up data_layout by ID, this binding checks only two
 * child IDs and uses the root for the third field. inflate creates the tree, and bind validates it
 * and builds the instance through the private constructor.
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

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;

public final class ItemGroupUserInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView chatUserItemIv;

  @NonNull
  public final TextView cityName;

  /**
   * Refers to the same object as rootView, so changes made through dataLayout apply to the root.
   */
  @NonNull
  public final LinearLayout dataLayout;

  private ItemGroupUserInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView chatUserItemIv, @NonNull TextView cityName,
      @NonNull LinearLayout dataLayout) {
    this.rootView = rootView;
    this.chatUserItemIv = chatUserItemIv;
    this.cityName = cityName;
    this.dataLayout = dataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupUserInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only. Attaching is a separate addView, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_user_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupUserInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Only chat_user_item_iv and cityName can trigger the error path, and the first of them that
    // is missing is the one reported.
    missingId: {
      id = R.id.chat_user_item_iv;
      CircleImageView chatUserItemIv = rootView.findViewById(id);
      if (chatUserItemIv == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      // The root view itself is the data layout
      LinearLayout dataLayout = (LinearLayout) rootView;

      // rootView is cast twice to the same type. If the root is not a LinearLayout, the first cast
      // throws ClassCastException before the missing-view path can be reached.
      return new ItemGroupUserInfoViewBinding((LinearLayout) rootView, chatUserItemIv, cityName,
          dataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
