/*
 * Holds typed references to the views of the activity_reques_info_layout layout, so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind, which finds the seven required children by id in a fixed order and stores them in an
 * immutable holder. A caller that already has the inflated tree can call bind directly, and
 * getRoot hands back the top LinearLayout.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.common.aac.R;

public final class ActivityRequesInfoLayoutBinding implements ViewBinding {
  /**
   * bind casts whatever view it is given to LinearLayout, so a root of any other type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView chatUserItemIv;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final Button dialogBtn1;

  @NonNull
  public final Button dialogBtn2;

  @NonNull
  public final LinearLayout goUser;

  @NonNull
  public final LinearLayout myLike;

  @NonNull
  public final TextView userDesc;

  private ActivityRequesInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView chatUserItemIv, @NonNull TextView cityName,
      @NonNull Button dialogBtn1, @NonNull Button dialogBtn2, @NonNull LinearLayout goUser,
      @NonNull LinearLayout myLike, @NonNull TextView userDesc) {
    this.rootView = rootView;
    this.chatUserItemIv = chatUserItemIv;
    this.cityName = cityName;
    this.dialogBtn1 = dialogBtn1;
    this.dialogBtn2 = dialogBtn2;
    this.goUser = goUser;
    this.myLike = myLike;
    this.userDesc = userDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequesInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequesInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; the optional attach is done afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_reques_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequesInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each findViewById, so on a break it still names the failed lookup; if
    // cityName is absent, id equals R.id.cityName and the five later lookups never run.
    missingId: {
      id = R.id.chatUserItemIv;
      CircleImageView chatUserItemIv = rootView.findViewById(id);
      if (chatUserItemIv == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.dialogBtn1;
      Button dialogBtn1 = rootView.findViewById(id);
      if (dialogBtn1 == null) {
        break missingId;
      }

      id = R.id.dialogBtn2;
      Button dialogBtn2 = rootView.findViewById(id);
      if (dialogBtn2 == null) {
        break missingId;
      }

      id = R.id.go_User;
      LinearLayout goUser = rootView.findViewById(id);
      if (goUser == null) {
        break missingId;
      }

      id = R.id.my_like;
      LinearLayout myLike = rootView.findViewById(id);
      if (myLike == null) {
        break missingId;
      }

      id = R.id.userDesc;
      TextView userDesc = rootView.findViewById(id);
      if (userDesc == null) {
        break missingId;
      }

      return new ActivityRequesInfoLayoutBinding((LinearLayout) rootView, chatUserItemIv, cityName,
          dialogBtn1, dialogBtn2, goUser, myLike, userDesc);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
