/*
 * Binds the item_chat_user_info_view_action layout: a LinearLayout root with a chat_user_item_iv
 * CircleImageView, a check_box CheckBox and a city_name TextView. inflate builds the tree and
 * attaches it if asked, then bind resolves the three children and constructs the binding only once
 * all are found.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;

public final class ItemChatUserInfoViewActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView chatUserItemIv;

  /**
   * Uses the same chat_user_item_iv and city_name IDs as the item_chat_user_info_view binding,
   * with this CheckBox as the extra child and a LinearLayout root instead.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView cityName;

  private ItemChatUserInfoViewActionBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView chatUserItemIv, @NonNull CheckBox checkBox,
      @NonNull TextView cityName) {
    this.rootView = rootView;
    this.chatUserItemIv = chatUserItemIv;
    this.checkBox = checkBox;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserInfoViewActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserInfoViewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root. attachToParent true then adds
    // it via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_user_info_view_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserInfoViewActionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups go chat_user_item_iv, check_box, city_name. If check_box is missing, city_name is
    // skipped and check_box is the ID reported.
    missingId: {
      id = R.id.chat_user_item_iv;
      CircleImageView chatUserItemIv = rootView.findViewById(id);
      if (chatUserItemIv == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast.
      return new ItemChatUserInfoViewActionBinding((LinearLayout) rootView, chatUserItemIv,
          checkBox, cityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
