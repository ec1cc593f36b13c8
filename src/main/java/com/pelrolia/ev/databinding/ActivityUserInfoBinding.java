/*
 * Holds typed references to the views of the activity_user_info layout, so callers use fields
 * instead of searching the view tree. An instance comes either from inflate, which builds the
 * layout and passes its root to bind, or from bind alone on a tree that already exists. bind looks
 * up each required ID once, in a fixed order. It either returns a binding whose every field is
 * non-null or throws, naming the first ID it could not find.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and handed out only through getRoot, which returns this same
   * object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView flCount;

  @NonNull
  public final ScrollView forUser;

  @NonNull
  public final ImageView layoutBgImage;

  @NonNull
  public final TextView moneyCount;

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
  public final ImageView topBg;

  @NonNull
  public final Button userBtn1;

  @NonNull
  public final Button userBtn2;

  @NonNull
  public final TextView userId;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fansCount,
      @NonNull TextView flCount, @NonNull ScrollView forUser, @NonNull ImageView layoutBgImage,
      @NonNull TextView moneyCount, @NonNull LinearLayout myData, @NonNull TextView postCount,
      @NonNull ImageView tabTopLine, @NonNull LinearLayout tablayout, @NonNull TextView titleTabTv1,
      @NonNull TextView titleTabTv2, @NonNull ImageView topBg, @NonNull Button userBtn1,
      @NonNull Button userBtn2, @NonNull TextView userId, @NonNull CircleImageView userImage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.fansCount = fansCount;
    this.flCount = flCount;
    this.forUser = forUser;
    this.layoutBgImage = layoutBgImage;
    this.moneyCount = moneyCount;
    this.myData = myData;
    this.postCount = postCount;
    this.tabTopLine = tabTopLine;
    this.tablayout = tablayout;
    this.titleTabTv1 = titleTabTv1;
    this.titleTabTv2 = titleTabTv2;
    this.topBg = topBg;
    this.userBtn1 = userBtn1;
    this.userBtn2 = userBtn2;
    this.userId = userId;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the returned root belongs to
   * no hierarchy until the caller adds it.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters suited to it, but
    // attachToRoot is always false here. Attaching is done separately below, so the value returned
    // is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all seventeen required IDs; the root itself must be a
   * ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Each step assigns id before the lookup so that, if findViewById returns null, the error
      // path reports this exact ID.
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

      id = R.id.forUser;
      ScrollView forUser = rootView.findViewById(id);
      if (forUser == null) {
        break missingId;
      }

      id = R.id.layoutBgImage;
      ImageView layoutBgImage = rootView.findViewById(id);
      if (layoutBgImage == null) {
        break missingId;
      }

      id = R.id.money_count;
      TextView moneyCount = rootView.findViewById(id);
      if (moneyCount == null) {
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

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.user_btn1;
      Button userBtn1 = rootView.findViewById(id);
      if (userBtn1 == null) {
        break missingId;
      }

      id = R.id.user_btn2;
      Button userBtn2 = rootView.findViewById(id);
      if (userBtn2 == null) {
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

      return new ActivityUserInfoBinding((ConstraintLayout) rootView, fansCount, flCount, forUser,
          layoutBgImage, moneyCount, myData, postCount, tabTopLine, tablayout, titleTabTv1,
          titleTabTv2, topBg, userBtn1, userBtn2, userId, userImage, userName);
    }
    // Turns the numeric ID into its full resource name; for example, if user_btn2 were absent, id
    // still holds R.id.user_btn2 and the name ends in id/user_btn2. The String local may share the
    // label's spelling because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast at the first missing view, so a layout lacking several IDs reports only the
    // earliest one in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
