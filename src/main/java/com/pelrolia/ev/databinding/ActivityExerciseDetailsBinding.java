/*
 * Wraps the activity_exercise_details layout: a ConstraintLayout root with 23 required children.
 * These are eight TextViews, four ImageViews, two RecyclerViews (baoming and commitList), five
 * LinearLayouts, a MyScrollView, a SmartRefreshLayout, a plain View and a nested ConstraintLayout.
 * inflate builds the tree and bind resolves every child by ID in one fixed sequence. Only after
 * all 23 are found does bind call the private constructor, so each public field is non-null for
 * the life of the binding. If any child is absent, bind throws a NullPointerException naming the
 * first missing ID instead of returning.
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

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityExerciseDetailsBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. It is a different object from titleLayout, which
   * is a descendant found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activiCountTv;

  @NonNull
  public final ImageView activiStateIv;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView baoming;

  @NonNull
  public final LinearLayout baomingLayout;

  @NonNull
  public final TextView baomingTitle;

  @NonNull
  public final LinearLayout bottomEditLayout;

  @NonNull
  public final LinearLayout commentLine;

  @NonNull
  public final RecyclerView commitList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailstitleTv;

  @NonNull
  public final TextView editView;

  @NonNull
  public final TextView exerciseItemDate;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView ivCommentUserAvatar;

  @NonNull
  public final MyScrollView myScrollview;

  @NonNull
  public final LinearLayout noCommintLsitView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so any view carrying title_bg satisfies the lookup. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View titleBg;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvCmtCount;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReadCount;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after every lookup
   * succeeded.
   */
  private ActivityExerciseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activiCountTv, @NonNull ImageView activiStateIv,
      @NonNull ImageView backIcon, @NonNull RecyclerView baoming,
      @NonNull LinearLayout baomingLayout, @NonNull TextView baomingTitle,
      @NonNull LinearLayout bottomEditLayout, @NonNull LinearLayout commentLine,
      @NonNull RecyclerView commitList, @NonNull LinearLayout contentLayout,
      @NonNull TextView detailstitleTv, @NonNull TextView editView,
      @NonNull TextView exerciseItemDate, @NonNull ImageView favoriteIcon,
      @NonNull ImageView ivCommentUserAvatar, @NonNull MyScrollView myScrollview,
      @NonNull LinearLayout noCommintLsitView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View titleBg, @NonNull ConstraintLayout titleLayout, @NonNull TextView tvCmtCount,
      @NonNull TextView tvLike, @NonNull TextView tvReadCount) {
    this.rootView = rootView;
    this.activiCountTv = activiCountTv;
    this.activiStateIv = activiStateIv;
    this.backIcon = backIcon;
    this.baoming = baoming;
    this.baomingLayout = baomingLayout;
    this.baomingTitle = baomingTitle;
    this.bottomEditLayout = bottomEditLayout;
    this.commentLine = commentLine;
    this.commitList = commitList;
    this.contentLayout = contentLayout;
    this.detailstitleTv = detailstitleTv;
    this.editView = editView;
    this.exerciseItemDate = exerciseItemDate;
    this.favoriteIcon = favoriteIcon;
    this.ivCommentUserAvatar = ivCommentUserAvatar;
    this.myScrollview = myScrollview;
    this.noCommintLsitView = noCommintLsitView;
    this.refreshLayout = refreshLayout;
    this.titleBg = titleBg;
    this.titleLayout = titleLayout;
    this.tvCmtCount = tvCmtCount;
    this.tvLike = tvLike;
    this.tvReadCount = tvReadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout parameters, and the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent applies its layout parameters without attaching. addView then
    // attaches only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_exercise_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set to the failing ID. For example, if only edit_view is missing, the eleven lookups before
    // it succeed, id holds R.id.edit_view at the break, and the eleven after it never run.
    missingId: {
      id = R.id.activi_count_tv;
      TextView activiCountTv = rootView.findViewById(id);
      if (activiCountTv == null) {
        break missingId;
      }

      id = R.id.activi_state_iv;
      ImageView activiStateIv = rootView.findViewById(id);
      if (activiStateIv == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.baoming;
      RecyclerView baoming = rootView.findViewById(id);
      if (baoming == null) {
        break missingId;
      }

      id = R.id.baoming_layout;
      LinearLayout baomingLayout = rootView.findViewById(id);
      if (baomingLayout == null) {
        break missingId;
      }

      id = R.id.baoming_title;
      TextView baomingTitle = rootView.findViewById(id);
      if (baomingTitle == null) {
        break missingId;
      }

      id = R.id.bottom_edit_layout;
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
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detailstitle_tv;
      TextView detailstitleTv = rootView.findViewById(id);
      if (detailstitleTv == null) {
        break missingId;
      }

      id = R.id.edit_view;
      TextView editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.exercise_item_date;
      TextView exerciseItemDate = rootView.findViewById(id);
      if (exerciseItemDate == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.iv_comment_user_avatar;
      ImageView ivCommentUserAvatar = rootView.findViewById(id);
      if (ivCommentUserAvatar == null) {
        break missingId;
      }

      id = R.id.my_scrollview;
      // findViewById returns whatever view has this ID, and the assignment casts it. A view here
      // that is not a MyScrollView throws ClassCastException rather than reaching the null check.
      MyScrollView myScrollview = rootView.findViewById(id);
      if (myScrollview == null) {
        break missingId;
      }

      id = R.id.no_commint_lsit_view;
      LinearLayout noCommintLsitView = rootView.findViewById(id);
      if (noCommintLsitView == null) {
        break missingId;
      }

      // The same R.id.refreshLayout constant is used by other layouts, but the search only covers
      // this root's own tree.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout, matching the type getRoot
      // declares.
      return new ActivityExerciseDetailsBinding((ConstraintLayout) rootView, activiCountTv,
          activiStateIv, backIcon, baoming, baomingLayout, baomingTitle, bottomEditLayout,
          commentLine, commitList, contentLayout, detailstitleTv, editView, exerciseItemDate,
          favoriteIcon, ivCommentUserAvatar, myScrollview, noCommintLsitView, refreshLayout, titleBg,
          titleLayout, tvCmtCount, tvLike, tvReadCount);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. If
    // the ID is unknown to the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
