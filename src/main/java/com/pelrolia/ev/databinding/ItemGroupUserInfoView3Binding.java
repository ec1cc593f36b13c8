/*
 * Binds the item_group_user_info_view_3 layout to typed fields. inflate builds the view tree and
 * bind resolves three children by ID: a CircleImageView, a TextView and a LinearLayout. bind is
 * also used on its own for a root view that already exists, for example a recycled one. The fields
 * are final, so an instance stays tied to the view tree it was built from. A missing child stops
 * binding with a NullPointerException carrying that child's resource name.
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

public final class ItemGroupUserInfoView3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView chatUserItemIv;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final LinearLayout dataLayout;

  private ItemGroupUserInfoView3Binding(@NonNull LinearLayout rootView,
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
  public static ItemGroupUserInfoView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupUserInfoView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_user_info_view_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupUserInfoView3Binding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps past the constructor call to the error below, with id
    // left at the failing ID. If cityName is missing, for example, data_layout is never looked up.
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

      return new ItemGroupUserInfoView3Binding((LinearLayout) rootView, chatUserItemIv, cityName,
          dataLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
