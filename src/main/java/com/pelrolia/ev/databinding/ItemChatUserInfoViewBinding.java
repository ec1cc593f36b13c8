/*
 * Binds the item_chat_user_info_view layout, a ConstraintLayout root with a chat_user_item_iv
 * CircleImageView and a city_name TextView, through the same inflate-then-bind path: children are
 * found by ID, and the binding is constructed only when both exist.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;

public final class ItemChatUserInfoViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView chatUserItemIv;

  @NonNull
  public final TextView cityName;

  private ItemChatUserInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView chatUserItemIv, @NonNull TextView cityName) {
    this.rootView = rootView;
    this.chatUserItemIv = chatUserItemIv;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters but is not attached through the inflater. Attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_user_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserInfoViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chat_user_item_iv;
      // The assignment casts the found view to CircleImageView. A different view type at this ID
      // throws ClassCastException rather than breaking out.
      CircleImageView chatUserItemIv = rootView.findViewById(id);
      if (chatUserItemIv == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      return new ItemChatUserInfoViewBinding((ConstraintLayout) rootView, chatUserItemIv, cityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
