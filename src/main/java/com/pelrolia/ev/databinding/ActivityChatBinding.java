/*
 * Binds the activity_chat layout to typed fields: a back icon, a content frame, a send icon and a
 * title text under a LinearLayout root. inflate builds the tree and hands it to bind. bind checks
 * ids in order and throws with the name of the first one missing. The content id comes from the
 * imported library R class, the other ids from the app's R.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.ut.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout content;

  /**
   * Holds the same object as rootView, since bind passes the root, cast to LinearLayout, for both.
   */
  @NonNull
  public final LinearLayout contentBView;

  @NonNull
  public final ImageView sendPost;

  @NonNull
  public final TextView titleTv;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull FrameLayout content, @NonNull LinearLayout contentBView,
      @NonNull ImageView sendPost, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.content = content;
    this.contentBView = contentBView;
    this.sendPost = sendPost;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(com.pelrolia.ev.R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Declared outside the block so that it keeps the id of the failing lookup after a break.
    int id;
    missingId: {
      id = com.pelrolia.ev.R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself, so it can never be missing.
      LinearLayout contentBView = (LinearLayout) rootView;

      id = com.pelrolia.ev.R.id.send_post;
      ImageView sendPost = rootView.findViewById(id);
      if (sendPost == null) {
        break missingId;
      }

      id = com.pelrolia.ev.R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityChatBinding((LinearLayout) rootView, backIcon, content, contentBView,
          sendPost, titleTv);
    }
    // id still holds the failing lookup's id, for example R.id.send_post when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
