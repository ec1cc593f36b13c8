/*
 * Binds the item_friad_reques_user_view layout to typed view fields. Either inflate method creates
 * the layout and passes its root to bind. bind looks up five child views by ID in a fixed order
 * and stores them, with the LinearLayout root, in final fields through the private constructor.
 * Callers can get an instance only from inflate or bind, and a missing child view stops binding
 * with an exception that names its ID.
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

public final class ItemFriadRequesUserViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView addUsersBtn;

  @NonNull
  public final CircleImageView chatUserItemIv;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView userDesc;

  private ItemFriadRequesUserViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTv, @NonNull TextView addUsersBtn,
      @NonNull CircleImageView chatUserItemIv, @NonNull TextView cityName,
      @NonNull TextView userDesc) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.addUsersBtn = addUsersBtn;
    this.chatUserItemIv = chatUserItemIv;
    this.cityName = cityName;
    this.userDesc = userDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriadRequesUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriadRequesUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved against it.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_friad_reques_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriadRequesUserViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried,
    // so the error names the first missing view. For example, if actionTv is found but
    // add_users_btn is not, the message ends with the resource name of add_users_btn.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = rootView.findViewById(id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.add_users_btn;
      TextView addUsersBtn = rootView.findViewById(id);
      if (addUsersBtn == null) {
        break missingId;
      }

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

      id = R.id.userDesc;
      TextView userDesc = rootView.findViewById(id);
      if (userDesc == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemFriadRequesUserViewBinding((LinearLayout) rootView, actionTv, addUsersBtn,
          chatUserItemIv, cityName, userDesc);
    }
    // This is reached only through a break, so id is always the ID of a view that findViewById
    // returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
