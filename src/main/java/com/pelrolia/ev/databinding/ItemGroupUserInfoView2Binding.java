/*
 * Binds the item_group_user_info_view_2 layout to typed fields for an image view, a text view and
 * an inner LinearLayout. Both inflate methods end in bind, which searches the root and its
 * descendants for each ID and then calls the private constructor. If any of the three views is
 * absent, no instance is created and a NullPointerException names the missing ID. The root must
 * itself be a LinearLayout, because getRoot returns it with that type.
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

public final class ItemGroupUserInfoView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView chatUserItemIv;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final LinearLayout dataLayout;

  private ItemGroupUserInfoView2Binding(@NonNull LinearLayout rootView,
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
  public static ItemGroupUserInfoView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupUserInfoView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives the root layout parameters from the
    // parent but returns the root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_user_info_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupUserInfoView2Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order chat_user_item_iv, cityName, data_layout. If two views are
    // missing, only the first one in this order is reported.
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

      id = R.id.data_layout;
      LinearLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      // All three lookups have succeeded here, so every @NonNull field receives a non-null view.
      return new ItemGroupUserInfoView2Binding((LinearLayout) rootView, chatUserItemIv, cityName,
          dataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
