/*
 * Wraps one inflated item_replay_view layout: a ConstraintLayout root and seven required child
 * views, held as final fields so callers reach them without their own lookups. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * has all fields non-null. bind looks the children up in a fixed order and stops at the first
 * missing one, reporting its resource name.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;

public final class ItemReplayViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a view found within this root by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivCommentPostdate;

  @NonNull
  public final CircleImageView ivCommentUserAvatar;

  @NonNull
  public final TextView ivCommentUserName;

  @NonNull
  public final TextView replayContent;

  @NonNull
  public final LinearLayout replayUserLayout;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final CircleImageView userTypeImage;

  private ItemReplayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivCommentPostdate, @NonNull CircleImageView ivCommentUserAvatar,
      @NonNull TextView ivCommentUserName, @NonNull TextView replayContent,
      @NonNull LinearLayout replayUserLayout, @NonNull TextView tvLike,
      @NonNull CircleImageView userTypeImage) {
    this.rootView = rootView;
    this.ivCommentPostdate = ivCommentPostdate;
    this.ivCommentUserAvatar = ivCommentUserAvatar;
    this.ivCommentUserName = ivCommentUserName;
    this.replayContent = replayContent;
    this.replayUserLayout = replayUserLayout;
    this.tvLike = tvLike;
    this.userTypeImage = userTypeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches; the parent, if given, still supplies the
    // root's layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_replay_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the view that was not
      // found; e.g. if the avatar lookup fails, id is still R.id.iv_comment_user_avatar.
      id = R.id.iv_comment_postdate;
      TextView ivCommentPostdate = rootView.findViewById(id);
      if (ivCommentPostdate == null) {
        break missingId;
      }

      id = R.id.iv_comment_user_avatar;
      CircleImageView ivCommentUserAvatar = rootView.findViewById(id);
      if (ivCommentUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment_user_name;
      TextView ivCommentUserName = rootView.findViewById(id);
      if (ivCommentUserName == null) {
        break missingId;
      }

      id = R.id.replay_content;
      TextView replayContent = rootView.findViewById(id);
      if (replayContent == null) {
        break missingId;
      }

      id = R.id.replay_user_layout;
      LinearLayout replayUserLayout = rootView.findViewById(id);
      if (replayUserLayout == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.user_type_image;
      CircleImageView userTypeImage = rootView.findViewById(id);
      if (userTypeImage == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException
      // rather than the missing-view error.
      return new ItemReplayViewBinding((ConstraintLayout) rootView, ivCommentPostdate,
          ivCommentUserAvatar, ivCommentUserName, replayContent, replayUserLayout, tvLike,
          userTypeImage);
    }
    // getResourceName gives the full name, in package:type/entry form, of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
