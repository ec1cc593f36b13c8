/*
 * Maps the views of the activity_find_details layout onto typed final fields, so callers can reach
 * them without doing their own lookups. Both inflate methods inflate the layout and pass its root
 * to bind, and callers with an already inflated view call bind directly. bind looks up all
 * twenty-four child views by id in a fixed order and calls the private constructor only after
 * every lookup has succeeded. Once an instance exists, each public field holds a non-null view
 * found under the root that getRoot returns.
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

import org.salient.artplayer.VideoView;

/**
 * Holds nothing beyond the views handed to its private constructor, and bind is the only caller of
 * that constructor, so no field of a created instance is ever null.
 */
public final class ActivityFindDetailsBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout, kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor and refers to a view found by
   * id somewhere under rootView, because bind refuses any layout that lacks one of them.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bottomEditLayout;

  @NonNull
  public final LinearLayout commentLine;

  @NonNull
  public final RecyclerView commitList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout contentLayoutS;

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

  @NonNull
  public final CircleImageView ivCommentUserAvatar;

  @NonNull
  public final TextView ivCommentUserName;

  @NonNull
  public final LinearLayout noCommintLsitView;

  @NonNull
  public final ImageView officialIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView sendjbIcon;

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
  public final VideoView videoView;

  @NonNull
  public final ImageView wxIcon;

  /**
   * Stores its arguments as given and checks nothing itself, relying on bind to pass only views it
   * has already found.
   */
  private ActivityFindDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull LinearLayout bottomEditLayout, @NonNull LinearLayout commentLine,
      @NonNull RecyclerView commitList, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout contentLayoutS, @NonNull TextView detailstfollowTv,
      @NonNull TextView detailstitleTv, @NonNull TextView editView, @NonNull ImageView favoriteIcon,
      @NonNull TextView ivCommentPostdate, @NonNull CircleImageView ivCommentUserAvatar,
      @NonNull TextView ivCommentUserName, @NonNull LinearLayout noCommintLsitView,
      @NonNull ImageView officialIcon, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView sendjbIcon, @NonNull TextView titleTv, @NonNull TextView tvCmtCount,
      @NonNull TextView tvLike, @NonNull TextView tvReadCount, @NonNull CircleImageView userTypeImage,
      @NonNull VideoView videoView, @NonNull ImageView wxIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bottomEditLayout = bottomEditLayout;
    this.commentLine = commentLine;
    this.commitList = commitList;
    this.contentLayout = contentLayout;
    this.contentLayoutS = contentLayoutS;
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
    this.titleTv = titleTv;
    this.tvCmtCount = tvCmtCount;
    this.tvLike = tvLike;
    this.tvReadCount = tvReadCount;
    this.userTypeImage = userTypeImage;
    this.videoView = videoView;
    this.wxIcon = wxIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind was given, so adding it to a container shows every view these
    // fields point at.
    return rootView;
  }

  @NonNull
  public static ActivityFindDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root
    // from, so whoever adds getRoot to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is refused, so here the parent only provides layout
    // parameters for the new root. Attaching happens in the next step, which calls addView on
    // parent directly, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_find_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindDetailsBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // Each lookup follows one pattern: set id, search rootView and its descendants with
    // findViewById, and leave the block on the first null. The order therefore decides which view
    // gets reported when several are missing, because only the first one is named.
    missingId: {
      id = R.id.backIcon;
      // The declared type of each local fixes the cast findViewById performs, so a view with this
      // id but an unrelated class raises ClassCastException rather than yielding null.
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottomEditLayout;
      LinearLayout bottomEditLayout = rootView.findViewById(id);
      if (bottomEditLayout == null) {
        break missingId;
      }

      id = R.id.commentLine;
      LinearLayout commentLine = rootView.findViewById(id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.commitList;
      RecyclerView commitList = rootView.findViewById(id);
      if (commitList == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentLayoutS;
      LinearLayout contentLayoutS = rootView.findViewById(id);
      if (contentLayoutS == null) {
        break missingId;
      }

      id = R.id.detailstfollowTv;
      TextView detailstfollowTv = rootView.findViewById(id);
      if (detailstfollowTv == null) {
        break missingId;
      }

      id = R.id.detailstitleTv;
      TextView detailstitleTv = rootView.findViewById(id);
      if (detailstitleTv == null) {
        break missingId;
      }

      id = R.id.editView;
      TextView editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.ivCommentPostdate;
      TextView ivCommentPostdate = rootView.findViewById(id);
      if (ivCommentPostdate == null) {
        break missingId;
      }

      id = R.id.ivCommentUserAvatar;
      CircleImageView ivCommentUserAvatar = rootView.findViewById(id);
      if (ivCommentUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivCommentUserName;
      TextView ivCommentUserName = rootView.findViewById(id);
      if (ivCommentUserName == null) {
        break missingId;
      }

      id = R.id.noCommintLsitView;
      LinearLayout noCommintLsitView = rootView.findViewById(id);
      if (noCommintLsitView == null) {
        break missingId;
      }

      id = R.id.officialIcon;
      ImageView officialIcon = rootView.findViewById(id);
      if (officialIcon == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sendjbIcon;
      ImageView sendjbIcon = rootView.findViewById(id);
      if (sendjbIcon == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvCmtCount;
      TextView tvCmtCount = rootView.findViewById(id);
      if (tvCmtCount == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.userTypeImage;
      CircleImageView userTypeImage = rootView.findViewById(id);
      if (userTypeImage == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.wxIcon;
      ImageView wxIcon = rootView.findViewById(id);
      if (wxIcon == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups have succeeded. The cast requires the root to
      // be a ConstraintLayout; any other root type fails here with ClassCastException instead of
      // the missing-view error below.
      return new ActivityFindDetailsBinding((ConstraintLayout) rootView, backIcon, bottomEditLayout,
          commentLine, commitList, contentLayout, contentLayoutS, detailstfollowTv, detailstitleTv,
          editView, favoriteIcon, ivCommentPostdate, ivCommentUserAvatar, ivCommentUserName,
          noCommintLsitView, officialIcon, refreshLayout, sendjbIcon, titleTv, tvCmtCount, tvLike,
          tvReadCount, userTypeImage, videoView, wxIcon);
    }
    // For example, if backIcon, bottomEditLayout and commentLine are found but commitList is not,
    // id still equals R.id.commitList. getResourceName turns it into a name of the form
    // package:id/commitList, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
