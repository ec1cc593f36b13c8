/*
 * Holds direct references to the views of the item_find_info3 layout, so callers can reach each
 * child without searching the tree again. Both inflate overloads end in bind. bind looks up each
 * required ID in a fixed order and either builds the object or throws, naming the first absent
 * view. Only the private constructor stores the references and every field is final, so one
 * instance always reflects the single tree it was bound to.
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
 * Implementing ViewBinding lets generic code ask for the root through getRoot. The class is final
 * and its constructor private, so instances come only from inflate or bind.
 */
public final class ItemFindInfo3Binding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out by getRoot with its concrete
   * ConstraintLayout type.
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
  public final ImageView ivCover2;

  @NonNull
  public final ImageView ivCover3;

  @NonNull
  public final LinearLayout ivCoverLayout;

  @NonNull
  public final ImageView officialIcon;

  @NonNull
  public final LinearLayout titleLayoutArticle;

  @NonNull
  public final TextView tvCommentItemDate;

  @NonNull
  public final TextView tvCommentUserName;

  /**
   * This reference is an ImageView, not a TextView, so text calls on it will not compile.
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
   * Private, so a binding exists only after bind has confirmed that every reference it passes was
   * found.
   */
  private ItemFindInfo3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconDelete,
      @NonNull TextView isFollow, @NonNull CircleImageView ivCommentUserAvatar,
      @NonNull ImageView ivCover, @NonNull ImageView ivCover2, @NonNull ImageView ivCover3,
      @NonNull LinearLayout ivCoverLayout, @NonNull ImageView officialIcon,
      @NonNull LinearLayout titleLayoutArticle, @NonNull TextView tvCommentItemDate,
      @NonNull TextView tvCommentUserName, @NonNull ImageView tvGogogo, @NonNull TextView tvLike,
      @NonNull TextView tvReadCount, @NonNull TextView tvReplyCount, @NonNull TextView tvTitle,
      @NonNull CircleImageView userTypeImage, @NonNull ImageView videoImagePlay) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.isFollow = isFollow;
    this.ivCommentUserAvatar = ivCommentUserAvatar;
    this.ivCover = ivCover;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.ivCoverLayout = ivCoverLayout;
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
   * No parent is given, so no parent layout params apply during inflation and the returned root is
   * detached; the caller must add it to a container itself.
   */
  @NonNull
  public static ItemFindInfo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemFindInfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.item_find_info3, parent, false);
    // Adding the view here attaches it just as inflating with attachToRoot true would, while root
    // still points at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere from item_find_info3. findViewById searches rootView
   * and its descendants. Example: if tv_like is absent, the twelve earlier lookups succeed, id
   * holds R.id.tv_like, and the exception message names that ID.
   */
  @NonNull
  public static ItemFindInfo3Binding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Control leaves this block either by the return at its end, once all eighteen views are
    // found, or by a break that jumps to the error path with id still set.
    missingId: {
      id = R.id.icon_delete;
      // findViewById returns whatever type the assignment asks for, so a view with this ID but of
      // another class fails with ClassCastException rather than a break.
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

      id = R.id.iv_cover2;
      ImageView ivCover2 = rootView.findViewById(id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover3;
      ImageView ivCover3 = rootView.findViewById(id);
      if (ivCover3 == null) {
        break missingId;
      }

      id = R.id.iv_cover_layout;
      LinearLayout ivCoverLayout = rootView.findViewById(id);
      if (ivCoverLayout == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new ItemFindInfo3Binding((ConstraintLayout) rootView, iconDelete, isFollow,
          ivCommentUserAvatar, ivCover, ivCover2, ivCover3, ivCoverLayout, officialIcon,
          titleLayoutArticle, tvCommentItemDate, tvCommentUserName, tvGogogo, tvLike, tvReadCount,
          tvReplyCount, tvTitle, userTypeImage, videoImagePlay);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the method's @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
