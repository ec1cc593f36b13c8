/*
 * Gives typed access to the views of the activity_post_details layout, so callers can reach each
 * one without searching the tree again. Both inflate overloads inflate the layout, may attach it
 * to a parent, and pass the root to bind. Callers can also call bind directly on a tree they have
 * already inflated. bind resolves all twenty-four child views by id and passes them, with the
 * root, to the private constructor. If any view is missing, bind throws before a binding object
 * exists, so a returned instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPostDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bottomEditLayout;

  @NonNull
  public final LinearLayout commentLine;

  @NonNull
  public final RecyclerView commitList;

  @NonNull
  public final RecyclerView contentLayout;

  @NonNull
  public final LinearLayout contentLayout2;

  @NonNull
  public final TextView detailstfollowTv;

  @NonNull
  public final TextView detailstitleTv;

  @NonNull
  public final TextView editView;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView ivCommentPostdate;

  /**
   * CircleImageView comes from the chen.lion.hilib library, so under this id the layout must
   * declare that class or a subclass, or the typed lookup in bind fails.
   */
  @NonNull
  public final CircleImageView ivCommentUserAvatar;

  @NonNull
  public final TextView ivCommentUserName;

  @NonNull
  public final LinearLayout noCommintLsitView;

  @NonNull
  public final ImageView officialIcon;

  /**
   * SmartRefreshLayout comes from the com.scwang.smartrefresh library; like every public field
   * here it is final and non-null once construction succeeds.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView sendjbIcon;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCmtCount;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final CircleImageView userTypeImage;

  @NonNull
  public final ImageView wxIcon;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references and does no checks of its own.
   */
  private ActivityPostDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull LinearLayout bottomEditLayout,
      @NonNull LinearLayout commentLine, @NonNull RecyclerView commitList,
      @NonNull RecyclerView contentLayout, @NonNull LinearLayout contentLayout2,
      @NonNull TextView detailstfollowTv, @NonNull TextView detailstitleTv,
      @NonNull TextView editView, @NonNull ImageView favoriteIcon,
      @NonNull TextView ivCommentPostdate, @NonNull CircleImageView ivCommentUserAvatar,
      @NonNull TextView ivCommentUserName, @NonNull LinearLayout noCommintLsitView,
      @NonNull ImageView officialIcon, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView sendjbIcon, @NonNull LinearLayout textLayout, @NonNull TextView titleTv,
      @NonNull TextView tvCmtCount, @NonNull TextView tvLike, @NonNull TextView tvReadCount,
      @NonNull CircleImageView userTypeImage, @NonNull ImageView wxIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bottomEditLayout = bottomEditLayout;
    this.commentLine = commentLine;
    this.commitList = commitList;
    this.contentLayout = contentLayout;
    this.contentLayout2 = contentLayout2;
    this.detailstfollowTv = detailstfollowTv;
    this.detailstitleTv = detailstitleTv;
    this.editView = editView;
    this.favoriteIcon = favoriteIcon;
    this.ivCommentPostdate = ivCommentPostdate;
    this.ivCommentUserAvatar = ivCommentUserAvatar;
    this.ivCommentUserName = ivCommentUserName;
    this.noCommintLsitView = noCommintLsitView;
    this.officialIcon = officialIcon;
    this.refreshLayout = refreshLayout;
    this.sendjbIcon = sendjbIcon;
    this.textLayout = textLayout;
    this.titleTv = titleTv;
    this.tvCmtCount = tvCmtCount;
    this.tvLike = tvLike;
    this.tvReadCount = tvReadCount;
    this.userTypeImage = userTypeImage;
    this.wxIcon = wxIcon;
  }

  /**
   * Returns the root with its ConstraintLayout type rather than plain View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout root rather than
   * parent, which is the view bind expects. The inflater still uses a non-null parent to build the
   * root's layout params. Passing true for attachToParent needs a non-null parent, because addView
   * is then called on it.
   */
  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order inside the labelled block, and the first null result breaks
   * out with id still set to that view. Only the first missing view is reported: if both
   * commit_list and title_tv were absent, the message would name commit_list alone.
   */
  @NonNull
  public static ActivityPostDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block always ends in a return, so the code after it runs only when a break has occurred.
    missingId: {
      id = R.id.back_icon;
      // findViewById searches rootView and its descendants and casts the match to the declared
      // type. A view of the wrong class under this id therefore fails with ClassCastException
      // instead of reaching the null check.
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottomEditLayout;
      LinearLayout bottomEditLayout = rootView.findViewById(id);
      if (bottomEditLayout == null) {
        break missingId;
      }

      id = R.id.comment_line;
      LinearLayout commentLine = rootView.findViewById(id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.commit_list;
      RecyclerView commitList = rootView.findViewById(id);
      if (commitList == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RecyclerView contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_layout_2;
      LinearLayout contentLayout2 = rootView.findViewById(id);
      if (contentLayout2 == null) {
        break missingId;
      }

      id = R.id.detailstfollow_tv;
      TextView detailstfollowTv = rootView.findViewById(id);
      if (detailstfollowTv == null) {
        break missingId;
      }

      id = R.id.detailstitle_tv;
      TextView detailstitleTv = rootView.findViewById(id);
      if (detailstitleTv == null) {
        break missingId;
      }

      id = R.id.editView;
      TextView editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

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

      id = R.id.noCommintLsit_view;
      LinearLayout noCommintLsitView = rootView.findViewById(id);
      if (noCommintLsitView == null) {
        break missingId;
      }

      id = R.id.official_icon;
      ImageView officialIcon = rootView.findViewById(id);
      if (officialIcon == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sendjb_icon;
      ImageView sendjbIcon = rootView.findViewById(id);
      if (sendjbIcon == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cmt_count;
      TextView tvCmtCount = rootView.findViewById(id);
      if (tvCmtCount == null) {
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

      id = R.id.userTypeImage;
      CircleImageView userTypeImage = rootView.findViewById(id);
      if (userTypeImage == null) {
        break missingId;
      }

      id = R.id.wx_icon;
      ImageView wxIcon = rootView.findViewById(id);
      if (wxIcon == null) {
        break missingId;
      }

      // All children are non-null at this point; the cast requires the layout root itself to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityPostDetailsBinding((ConstraintLayout) rootView, backIcon,
          bottomEditLayout, commentLine, commitList, contentLayout, contentLayout2,
          detailstfollowTv, detailstitleTv, editView, favoriteIcon, ivCommentPostdate,
          ivCommentUserAvatar, ivCommentUserName, noCommintLsitView, officialIcon, refreshLayout,
          sendjbIcon, textLayout, titleTv, tvCmtCount, tvLike, tvReadCount, userTypeImage, wxIcon);
    }
    // getResourceName returns the package-qualified form package:type/entry, for example
    // com.pelrolia.ev:id/back_icon, so the message names the layout entry instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising the error here means bind never hands back a binding with an unset field, so a
    // broken layout fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
