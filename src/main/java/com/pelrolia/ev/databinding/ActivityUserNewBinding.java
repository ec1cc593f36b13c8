/*
 * Holds typed references to the views of the activity_user_new layout, 28 of them besides the
 * root: an app bar with a collapsing toolbar, a ViewPager, count text views and user image views.
 * Callers obtain it through inflate, which builds the layout from its resource and delegates to
 * bind, or through bind on an existing tree. bind searches for each ID exactly once, in
 * declaration order, and either returns an instance in which no field is null or throws for the
 * first ID it could not find. Every field is final, so the binding never changes after
 * construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import chen.lion.hilib.view.CircleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelrolia.ev.R;

public final class ActivityUserNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind; it is reachable only through
   * getRoot, which returns this same object each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addUser;

  @NonNull
  public final AppBarLayout appBar;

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
  public final LinearLayout likeUserLayout;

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
  public final ImageView userImageTu;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final LinearLayout userPostLayout;

  @NonNull
  public final FrameLayout userTitle2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller shown, and it calls this only after all 28 lookups have
   * succeeded, in the same order as these parameters.
   */
  private ActivityUserNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addUser,
      @NonNull AppBarLayout appBar, @NonNull ImageView backIcon, @NonNull TextView callUser,
      @NonNull TextView fansCount, @NonNull TextView flCount, @NonNull LinearLayout flLayout,
      @NonNull ConstraintLayout headView, @NonNull LinearLayout likeUserLayout,
      @NonNull TextView loveCount, @NonNull LinearLayout myData, @NonNull TextView postCount,
      @NonNull ImageView tabTopLine, @NonNull LinearLayout tablayout,
      @NonNull TextView titleTabTv1, @NonNull TextView titleTabTv2, @NonNull TextView titleTv,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ImageView topBg, @NonNull LinearLayout userActionLayout, @NonNull TextView userId,
      @NonNull CircleImageView userImage, @NonNull ImageView userImageTu,
      @NonNull AppCompatTextView userName, @NonNull LinearLayout userPostLayout,
      @NonNull FrameLayout userTitle2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.appBar = appBar;
    this.backIcon = backIcon;
    this.callUser = callUser;
    this.fansCount = fansCount;
    this.flCount = flCount;
    this.flLayout = flLayout;
    this.headView = headView;
    this.likeUserLayout = likeUserLayout;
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
    this.userImageTu = userImageTu;
    this.userName = userName;
    this.userPostLayout = userPostLayout;
    this.userTitle2 = userTitle2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching; the caller decides
   * later where the returned root goes.
   */
  @NonNull
  public static ActivityUserNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, still lets the inflater create layout parameters of the
    // right type for it.
    View root = inflater.inflate(R.layout.activity_user_new, parent, false);
    // This branch calls addView on parent directly, so attachToParent true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout whose subtree holds all 28 required IDs. Each lookup
   * searches rootView and its descendants, and the fields keep whatever views were found at this
   * moment.
   */
  @NonNull
  public static ActivityUserNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path after it can still read the last ID that
    // was tried.
    int id;
    // Labeled block used only as a jump target: a missing view breaks out to the error path,
    // skipping all later lookups, while success returns from inside the block.
    missingId: {
      // Each step assigns id first and looks the view up second; reversing them would make the
      // error message name the previous, already found ID.
      id = R.id.add_user;
      TextView addUser = rootView.findViewById(id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backIcon;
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

      id = R.id.myData;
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

      id = R.id.title_tab_tv1;
      TextView titleTabTv1 = rootView.findViewById(id);
      if (titleTabTv1 == null) {
        break missingId;
      }

      id = R.id.title_tab_tv2;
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

      id = R.id.user_image_tu;
      ImageView userImageTu = rootView.findViewById(id);
      if (userImageTu == null) {
        break missingId;
      }

      id = R.id.user_name;
      // findViewById's result is assigned to AppCompatTextView, so a user_name view of any other
      // type makes this assignment throw ClassCastException rather than break to the error path.
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_post_layout;
      LinearLayout userPostLayout = rootView.findViewById(id);
      if (userPostLayout == null) {
        break missingId;
      }

      id = R.id.user_title_2;
      FrameLayout userTitle2 = rootView.findViewById(id);
      if (userTitle2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every check above passed; a rootView that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityUserNewBinding((ConstraintLayout) rootView, addUser, appBar, backIcon,
          callUser, fansCount, flCount, flLayout, headView, likeUserLayout, loveCount, myData,
          postCount, tabTopLine, tablayout, titleTabTv1, titleTabTv2, titleTv, toolbar,
          toolbarLayout, topBg, userActionLayout, userId, userImage, userImageTu, userName,
          userPostLayout, userTitle2, viewPager);
    }
    // getResourceName gives the full name of the failing ID; for example, with viewPager absent,
    // id still holds R.id.viewPager and the name ends in id/viewPager. The String local may share
    // the label's spelling because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; any later missing IDs surface one
    // at a time as earlier ones are supplied.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
