/*
 * Binds the item_find_info layout to fifteen typed view references plus its ConstraintLayout root.
 * Either inflate overload inflates detached and adds the result to the parent only if asked. It
 * then passes the root to bind, which checks every required ID in order and throws on the first
 * one it cannot find. Its IDs match those of ItemFindInfo3Binding, minus iv_cover2, iv_cover3 and
 * iv_cover_layout, so this layout need not contain those views.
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

/**
 * Instances come only from the static factories, because the constructor is private.
 */
public final class ItemFindInfoBinding implements ViewBinding {
  /**
   * The top view, returned by getRoot; the bind method's cast makes it a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final TextView isFollow;

  @NonNull
  public final CircleImageView ivCommentUserAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView officialIcon;

  @NonNull
  public final LinearLayout titleLayoutArticle;

  @NonNull
  public final TextView tvCommentItemDate;

  @NonNull
  public final TextView tvCommentUserName;

  /**
   * An ImageView, so only image methods apply to it.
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
   * Called only from bind, after each argument has been checked for null.
   */
  private ItemFindInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconDelete,
      @NonNull TextView isFollow, @NonNull CircleImageView ivCommentUserAvatar,
      @NonNull ImageView ivCover, @NonNull ImageView officialIcon,
      @NonNull LinearLayout titleLayoutArticle, @NonNull TextView tvCommentItemDate,
      @NonNull TextView tvCommentUserName, @NonNull ImageView tvGogogo, @NonNull TextView tvLike,
      @NonNull TextView tvReadCount, @NonNull TextView tvReplyCount, @NonNull TextView tvTitle,
      @NonNull CircleImageView userTypeImage, @NonNull ImageView videoImagePlay) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.isFollow = isFollow;
    this.ivCommentUserAvatar = ivCommentUserAvatar;
    this.ivCover = ivCover;
    this.officialIcon = officialIcon;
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
   * Inflates with no parent, so the root gets no parent layout params and the caller must attach
   * it.
   */
  @NonNull
  public static ItemFindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true, the direct addView call
   * needs a real parent.
   */
  @NonNull
  public static ItemFindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself and not
    // parent.
    View root = inflater.inflate(R.layout.item_find_info, parent, false);
    // Attaching by hand keeps root bound to the layout's own view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from icon_delete to video_image_play. If tv_like is missing, nine lookups
   * succeed first and the error names tv_like; views after it are never searched.
   */
  @NonNull
  public static ItemFindInfoBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Falling off this block through a break is the only path to the error code below.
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

      id = R.id.official_icon;
      ImageView officialIcon = rootView.findViewById(id);
      if (officialIcon == null) {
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

      id = R.id.userType_image;
      CircleImageView userTypeImage = rootView.findViewById(id);
      if (userTypeImage == null) {
        break missingId;
      }

      id = R.id.video_image_play;
      ImageView videoImagePlay = rootView.findViewById(id);
      if (videoImagePlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, which is
      // separate from the missing-view error.
      return new ItemFindInfoBinding((ConstraintLayout) rootView, iconDelete, isFollow,
          ivCommentUserAvatar, ivCover, officialIcon, titleLayoutArticle, tvCommentItemDate,
          tvCommentUserName, tvGogogo, tvLike, tvReadCount, tvReplyCount, tvTitle, userTypeImage,
          videoImagePlay);
    }
    // id still holds the ID whose lookup returned null; getResourceName gives its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by an exception, so callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
