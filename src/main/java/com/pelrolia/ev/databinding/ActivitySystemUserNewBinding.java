/*
 * Binds the activity_system_user_new layout to typed references for its root and twenty-two
 * children. The layout shares the user header IDs used by ActivitySystemUserBinding and adds an
 * app bar, a collapsing toolbar, a Toolbar, a title TextView and a ViewPager. inflate creates the
 * tree and passes its root to bind. bind looks up each ID in a fixed order and hands the results
 * to the private constructor. Unlike ActivitySystemUserBinding, every field here is a plain view
 * with no nested binding. A single missing ID aborts the bind with an exception naming it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import chen.lion.hilib.view.CircleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelrolia.ev.R;

public final class ActivitySystemUserNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView callUser;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final TextView loveCount;

  @NonNull
  public final LinearLayout myData;

  @NonNull
  public final TextView postCount;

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

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so a platform
   * Toolbar under this ID would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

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

  @NonNull
  public final FrameLayout userTitle2;

  /**
   * Looked up by the ID viewPager, which is camel case, unlike the snake_case IDs of every other
   * field in this class.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind, after all twenty-two lookups have succeeded, so no argument is ever
   * null.
   */
  private ActivitySystemUserNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backIcon, @NonNull TextView callUser,
      @NonNull TextView fansCount, @NonNull ConstraintLayout headView, @NonNull TextView loveCount,
      @NonNull LinearLayout myData, @NonNull TextView postCount, @NonNull ImageView tabTopLine,
      @NonNull LinearLayout tablayout, @NonNull TextView titleTabTv1,
      @NonNull TextView titleTabTv2, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ImageView topBg,
      @NonNull LinearLayout userActionLayout, @NonNull TextView userId,
      @NonNull CircleImageView userImage, @NonNull TextView userName,
      @NonNull FrameLayout userTitle2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backIcon = backIcon;
    this.callUser = callUser;
    this.fansCount = fansCount;
    this.headView = headView;
    this.loveCount = loveCount;
    this.myData = myData;
    this.postCount = postCount;
    this.tabTopLine = tabTopLine;
    this.tablayout = tablayout;
    this.titleTabTv1 = titleTabTv1;
    this.titleTabTv2 = titleTabTv2;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.topBg = topBg;
    this.userActionLayout = userActionLayout;
    this.userId = userId;
    this.userImage = userImage;
    this.userName = userName;
    this.userTitle2 = userTitle2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemUserNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with a null parent and false, which leaves the root unattached
    // and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. Attaching happens explicitly
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_system_user_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemUserNewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The check order decides which ID is reported when several are absent. For example, with
      // both app_bar and toolbar missing, only app_bar is named.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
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

      id = R.id.head_view;
      ConstraintLayout headView = rootView.findViewById(id);
      if (headView == null) {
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

      id = R.id.toolbar;
      // Binding the found view to the local Toolbar type casts it, so a view of a different class
      // under toolbar throws ClassCastException here, not the missing-view exception.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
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

      id = R.id.user_title2;
      FrameLayout userTitle2 = rootView.findViewById(id);
      if (userTitle2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to pass, and getRoot then
      // returns it under that type.
      return new ActivitySystemUserNewBinding((ConstraintLayout) rootView, appBar, backIcon,
          callUser, fansCount, headView, loveCount, myData, postCount, tabTopLine, tablayout,
          titleTabTv1, titleTabTv2, titleTv, toolbar, toolbarLayout, topBg, userActionLayout, userId,
          userImage, userName, userTitle2, viewPager);
    }
    // Only a break reaches this point, so id is always the last ID checked. getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
