/*
 * Binds the activity_system_user layout to typed references for its root and twenty-four children,
 * one of which is itself a nested binding. inflate creates the tree and delegates to bind. bind
 * resolves each ID in a fixed order and wraps the user_title view with AppTitleViewBinding.bind
 * before passing everything to the private constructor. Once construction finishes, every field is
 * final and set, so callers can use them without null checks while the view tree lives. A single
 * missing view aborts the whole bind with an exception that names its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.CustomScrollViewPager;
import com.pelrolia.ev.ui.view.HoldTabScrollView;

public final class ActivitySystemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView callUser;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final LinearLayout idStickynavlayoutTopview;

  @NonNull
  public final TextView loveCount;

  @NonNull
  public final LinearLayout myData;

  @NonNull
  public final TextView postCount;

  @NonNull
  public final TextView rightTv;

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
  public final ImageView topBg;

  @NonNull
  public final LinearLayout userActionLayout;

  @NonNull
  public final TextView userId;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Unlike every other field, this holds the result of AppTitleViewBinding.bind on the user_title
   * view rather than a view itself, so that view's children are reached through this object.
   */
  @NonNull
  public final AppTitleViewBinding userTitle;

  @NonNull
  public final FrameLayout userTitle2;

  @NonNull
  public final CustomScrollViewPager viewpageUser;

  private ActivitySystemUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull TextView callUser, @NonNull TextView fansCount,
      @NonNull ConstraintLayout headView, @NonNull LinearLayout idStickynavlayoutTopview,
      @NonNull TextView loveCount, @NonNull LinearLayout myData, @NonNull TextView postCount,
      @NonNull TextView rightTv, @NonNull LinearLayout rlCenter, @NonNull LinearLayout rlCenter2,
      @NonNull HoldTabScrollView scrollLayout, @NonNull ImageView tabTopLine,
      @NonNull LinearLayout tablayout, @NonNull TextView titleTabTv1, @NonNull TextView titleTabTv2,
      @NonNull ImageView topBg, @NonNull LinearLayout userActionLayout, @NonNull TextView userId,
      @NonNull CircleImageView userImage, @NonNull TextView userName,
      @NonNull AppTitleViewBinding userTitle, @NonNull FrameLayout userTitle2,
      @NonNull CustomScrollViewPager viewpageUser) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.callUser = callUser;
    this.fansCount = fansCount;
    this.headView = headView;
    this.idStickynavlayoutTopview = idStickynavlayoutTopview;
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
    this.topBg = topBg;
    this.userActionLayout = userActionLayout;
    this.userId = userId;
    this.userImage = userImage;
    this.userName = userName;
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
  public static ActivitySystemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only provides layout params.
    // Attaching happens through addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_system_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemUserBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are missing only the first one in this
      // sequence is named. For example, if both back_icon and top_bg are absent, the message names
      // back_icon.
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

      id = R.id.head_view;
      // findViewById searches the whole subtree, not just direct children, and the result is cast
      // to the declared local type. A view of another class under this ID throws
      // ClassCastException instead of reaching the null check.
      ConstraintLayout headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      LinearLayout idStickynavlayoutTopview = rootView.findViewById(id);
      if (idStickynavlayoutTopview == null) {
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
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rl_center;
      LinearLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_center2;
      LinearLayout rlCenter2 = rootView.findViewById(id);
      if (rlCenter2 == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // The same rule holds for the app's own view classes: the view under scroll_layout must be a
      // HoldTabScrollView or a subclass of it.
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

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_title;
      // Held as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested bind on the next line.
      View userTitle = rootView.findViewById(id);
      if (userTitle == null) {
        break missingId;
      }
      // If this nested bind throws, that exception propagates before user_title2 and viewpage_user
      // are checked, so a missing view among those two would go unreported.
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

      // The cast requires the inflated layout's root to be a ConstraintLayout; binding a tree with
      // any other root type throws ClassCastException.
      return new ActivitySystemUserBinding((ConstraintLayout) rootView, backIcon, callUser,
          fansCount, headView, idStickynavlayoutTopview, loveCount, myData, postCount, rightTv,
          rlCenter, rlCenter2, scrollLayout, tabTopLine, tablayout, titleTabTv1, titleTabTv2, topBg,
          userActionLayout, userId, userImage, userName, binding_userTitle, userTitle2,
          viewpageUser);
    }
    // id holds the ID whose lookup returned null. getResourceName turns it into a readable
    // package:type/entry string, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
