/*
 * Binds the views of the activity_user layout to typed fields, so callers can reach them without
 * repeated lookups. inflate builds R.layout.activity_user, optionally adds it to a parent, then
 * hands the root to bind. bind looks up each required ID in a fixed order and calls the private
 * constructor only when every lookup has succeeded. The view with ID user_title is wrapped in its
 * own AppTitleViewBinding instead of being stored as a plain view. The first ID that is not found
 * stops binding with a NullPointerException naming that ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.CustomScrollViewPager;
import com.pelrolia.ev.ui.view.HoldTabScrollView;

public final class ActivityUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addUser;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView callUser;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView flCount;

  @NonNull
  public final LinearLayout flLayout;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final LinearLayout idStickynavlayoutTopview;

  @NonNull
  public final LinearLayout likeUserLayout;

  @NonNull
  public final TextView loveCount;

  @NonNull
  public final LinearLayout myData;

  @NonNull
  public final TextView postCount;

  @NonNull
  public final ImageView rightTv;

  @NonNull
  public final LinearLayout rlCenter;

  @NonNull
  public final LinearLayout rlCenter2;

  @NonNull
  public final HoldTabScrollView scrollLayout;

  @NonNull
  public final ImageView tabTopLine;

  @NonNull
  public final LinearLayout tablayout;

  @NonNull
  public final TextView titleTabTv1;

  @NonNull
  public final TextView titleTabTv2;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final LinearLayout userActionLayout;

  @NonNull
  public final TextView userId;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final ImageView userImageTu;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final LinearLayout userPostLayout;

  /**
   * Holds a nested binding, not a view; bind builds it from the view found under R.id.user_title.
   */
  @NonNull
  public final AppTitleViewBinding userTitle;

  @NonNull
  public final FrameLayout userTitle2;

  @NonNull
  public final CustomScrollViewPager viewpageUser;

  /**
   * Private, so instances come only from bind, directly or through inflate; no null checks are
   * made here because bind has already rejected every missing view before calling it.
   */
  private ActivityUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addUser,
      @NonNull ImageView backIcon, @NonNull TextView callUser, @NonNull TextView fansCount,
      @NonNull TextView flCount, @NonNull LinearLayout flLayout,
      @NonNull ConstraintLayout headView, @NonNull LinearLayout idStickynavlayoutTopview,
      @NonNull LinearLayout likeUserLayout, @NonNull TextView loveCount,
      @NonNull LinearLayout myData, @NonNull TextView postCount, @NonNull ImageView rightTv,
      @NonNull LinearLayout rlCenter, @NonNull LinearLayout rlCenter2,
      @NonNull HoldTabScrollView scrollLayout, @NonNull ImageView tabTopLine,
      @NonNull LinearLayout tablayout, @NonNull TextView titleTabTv1, @NonNull TextView titleTabTv2,
      @NonNull TextView titleTv, @NonNull ImageView topBg, @NonNull LinearLayout userActionLayout,
      @NonNull TextView userId, @NonNull CircleImageView userImage, @NonNull ImageView userImageTu,
      @NonNull AppCompatTextView userName, @NonNull LinearLayout userPostLayout,
      @NonNull AppTitleViewBinding userTitle, @NonNull FrameLayout userTitle2,
      @NonNull CustomScrollViewPager viewpageUser) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.backIcon = backIcon;
    this.callUser = callUser;
    this.fansCount = fansCount;
    this.flCount = flCount;
    this.flLayout = flLayout;
    this.headView = headView;
    this.idStickynavlayoutTopview = idStickynavlayoutTopview;
    this.likeUserLayout = likeUserLayout;
    this.loveCount = loveCount;
    this.myData = myData;
    this.postCount = postCount;
    this.rightTv = rightTv;
    this.rlCenter = rlCenter;
    this.rlCenter2 = rlCenter2;
    this.scrollLayout = scrollLayout;
    this.tabTopLine = tabTopLine;
    this.tablayout = tablayout;
    this.titleTabTv1 = titleTabTv1;
    this.titleTabTv2 = titleTabTv2;
    this.titleTv = titleTv;
    this.topBg = topBg;
    this.userActionLayout = userActionLayout;
    this.userId = userId;
    this.userImage = userImage;
    this.userImageTu = userImageTu;
    this.userName = userName;
    this.userPostLayout = userPostLayout;
    this.userTitle = userTitle;
    this.userTitle2 = userTitle2;
    this.viewpageUser = viewpageUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent then only supplies layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so if a required view is missing the exception
    // is thrown while the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Always holds the ID of the current lookup, so the code after the block can name the view
    // that failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a pass in which
    // all lookups succeed reaches the return.
    missingId: {
      id = R.id.add_user;
      // findViewById searches rootView and its descendants and returns null when nothing matches;
      // the generic result is cast on assignment, so a view of another type under this ID raises
      // ClassCastException instead.
      TextView addUser = rootView.findViewById(id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.call_user;
      TextView callUser = rootView.findViewById(id);
      if (callUser == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = rootView.findViewById(id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.fl_count;
      TextView flCount = rootView.findViewById(id);
      if (flCount == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      LinearLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      ConstraintLayout headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      LinearLayout idStickynavlayoutTopview = rootView.findViewById(id);
      if (idStickynavlayoutTopview == null) {
        break missingId;
      }

      id = R.id.like_user_layout;
      LinearLayout likeUserLayout = rootView.findViewById(id);
      if (likeUserLayout == null) {
        break missingId;
      }

      id = R.id.love_count;
      TextView loveCount = rootView.findViewById(id);
      if (loveCount == null) {
        break missingId;
      }

      id = R.id.my_data;
      LinearLayout myData = rootView.findViewById(id);
      if (myData == null) {
        break missingId;
      }

      id = R.id.post_count;
      TextView postCount = rootView.findViewById(id);
      if (postCount == null) {
        break missingId;
      }

      id = R.id.right_tv;
      ImageView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rl_center;
      LinearLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_center_2;
      LinearLayout rlCenter2 = rootView.findViewById(id);
      if (rlCenter2 == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      HoldTabScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tab_top_line;
      ImageView tabTopLine = rootView.findViewById(id);
      if (tabTopLine == null) {
        break missingId;
      }

      id = R.id.tablayout;
      LinearLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.title_tab_tv_1;
      TextView titleTabTv1 = rootView.findViewById(id);
      if (titleTabTv1 == null) {
        break missingId;
      }

      id = R.id.title_tab_tv_2;
      TextView titleTabTv2 = rootView.findViewById(id);
      if (titleTabTv2 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.user_action_layout;
      LinearLayout userActionLayout = rootView.findViewById(id);
      if (userActionLayout == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_tu;
      ImageView userImageTu = rootView.findViewById(id);
      if (userImageTu == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_post_layout;
      LinearLayout userPostLayout = rootView.findViewById(id);
      if (userPostLayout == null) {
        break missingId;
      }

      id = R.id.user_title;
      // Kept as a plain View because it is only passed to AppTitleViewBinding.bind and never
      // stored itself.
      View userTitle = rootView.findViewById(id);
      if (userTitle == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even if a later
      // ID such as user_title2 turns out to be missing.
      AppTitleViewBinding binding_userTitle = AppTitleViewBinding.bind(userTitle);

      id = R.id.user_title2;
      FrameLayout userTitle2 = rootView.findViewById(id);
      if (userTitle2 == null) {
        break missingId;
      }

      id = R.id.viewpage_user;
      CustomScrollViewPager viewpageUser = rootView.findViewById(id);
      if (viewpageUser == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; if the layout root has another type this throws
      // ClassCastException rather than the missing-view error.
      return new ActivityUserBinding((ConstraintLayout) rootView, addUser, backIcon, callUser,
          fansCount, flCount, flLayout, headView, idStickynavlayoutTopview, likeUserLayout,
          loveCount, myData, postCount, rightTv, rlCenter, rlCenter2, scrollLayout, tabTopLine,
          tablayout, titleTabTv1, titleTabTv2, titleTv, topBg, userActionLayout, userId, userImage,
          userImageTu, userName, userPostLayout, binding_userTitle, userTitle2, viewpageUser);
    }
    // Reached only through a break, so id always holds an ID that was just looked up.
    // getResourceName gives the qualified form, e.g. "com.pelrolia.ev:id/add_user".
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the earliest in lookup order is reported: with both
    // back_icon and user_name absent, the message names back_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
