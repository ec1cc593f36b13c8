/*
 * Wraps one inflated item_shop_info_view_info layout: a ConstraintLayout root with fourteen child
 * views, two of them CircleImageView instances and the rest TextView, ImageView and LinearLayout
 * widgets. Both inflate overloads lead into bind. bind looks up the fourteen ids in a fixed order
 * and builds the binding only if every one is found. On failure it throws a NullPointerException
 * naming the first missing id, so a layout change that drops or renames one of these ids fails at
 * bind time, not later when a field is used.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;

public final class ItemShopInfoViewInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final TextView isFollow;

  /**
   * Typed as the library CircleImageView. The view at iv_comment_user_avatar must be that class or
   * a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivCommentUserAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout titleLayoutArticle;

  @NonNull
  public final TextView tvCommentItemDate;

  @NonNull
  public final TextView tvCommentUserName;

  /**
   * Typed as ImageView. bind assigns the tv_gogogo lookup to this type, so that id must name an
   * ImageView or a subclass in the layout.
   */
  @NonNull
  public final ImageView tvGogogo;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CircleImageView userTypeImage;

  @NonNull
  public final ImageView videoImagePlay;

  /**
   * Private, so instances come only from bind, after all fourteen references have been checked for
   * null.
   */
  private ItemShopInfoViewInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconDelete, @NonNull TextView isFollow,
      @NonNull CircleImageView ivCommentUserAvatar, @NonNull ImageView ivCover,
      @NonNull LinearLayout titleLayoutArticle, @NonNull TextView tvCommentItemDate,
      @NonNull TextView tvCommentUserName, @NonNull ImageView tvGogogo, @NonNull TextView tvLike,
      @NonNull TextView tvReadCount, @NonNull TextView tvReplyCount, @NonNull TextView tvTitle,
      @NonNull CircleImageView userTypeImage, @NonNull ImageView videoImagePlay) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.isFollow = isFollow;
    this.ivCommentUserAvatar = ivCommentUserAvatar;
    this.ivCover = ivCover;
    this.titleLayoutArticle = titleLayoutArticle;
    this.tvCommentItemDate = tvCommentItemDate;
    this.tvCommentUserName = tvCommentUserName;
    this.tvGogogo = tvGogogo;
    this.tvLike = tvLike;
    this.tvReadCount = tvReadCount;
    this.tvReplyCount = tvReplyCount;
    this.tvTitle = tvTitle;
    this.userTypeImage = userTypeImage;
    this.videoImagePlay = videoImagePlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any container; the caller decides where getRoot() goes.
   */
  @NonNull
  public static ItemShopInfoViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopInfoViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false, so attaching happens
    // through addView below and only when requested.
    View root = inflater.inflate(R.layout.item_shop_info_view_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopInfoViewInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves the first missing id in it. For
    // example, if tv_like is absent, eight lookups succeed, id is then set to the tv_like id, the
    // break skips the return, and the message names tv_like. Views checked later, such as
    // tv_title, are never looked up.
    missingId: {
      id = R.id.icon_delete;
      ImageView iconDelete = rootView.findViewById(id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.is_follow;
      TextView isFollow = rootView.findViewById(id);
      if (isFollow == null) {
        break missingId;
      }

      id = R.id.iv_comment_user_avatar;
      CircleImageView ivCommentUserAvatar = rootView.findViewById(id);
      if (ivCommentUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.title_layout_article;
      LinearLayout titleLayoutArticle = rootView.findViewById(id);
      if (titleLayoutArticle == null) {
        break missingId;
      }

      id = R.id.tv_comment_item_date;
      TextView tvCommentItemDate = rootView.findViewById(id);
      if (tvCommentItemDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_name;
      TextView tvCommentUserName = rootView.findViewById(id);
      if (tvCommentUserName == null) {
        break missingId;
      }

      id = R.id.tv_gogogo;
      ImageView tvGogogo = rootView.findViewById(id);
      if (tvGogogo == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = rootView.findViewById(id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_type_image;
      CircleImageView userTypeImage = rootView.findViewById(id);
      if (userTypeImage == null) {
        break missingId;
      }

      id = R.id.video_image_play;
      ImageView videoImagePlay = rootView.findViewById(id);
      if (videoImagePlay == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new ItemShopInfoViewInfoBinding((ConstraintLayout) rootView, iconDelete, isFollow,
          ivCommentUserAvatar, ivCover, titleLayoutArticle, tvCommentItemDate, tvCommentUserName,
          tvGogogo, tvLike, tvReadCount, tvReplyCount, tvTitle, userTypeImage, videoImagePlay);
    }
    // getResourceName turns the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
