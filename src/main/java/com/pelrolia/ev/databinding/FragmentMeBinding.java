/*
 * Holds typed references to the views of the fragment_me layout, whose root is a ScrollView, so
 * callers reach each view through a public final field instead of repeated lookups. An instance is
 * made only by bind. bind can be called directly on an already inflated view, or reached through
 * either inflate method, which inflates the layout and then hands its root to bind. bind looks up
 * each required id under the root in a fixed order and stops at the first one not found, throwing
 * a NullPointerException that names it, so a returned binding never holds a null field. The
 * refreshLayout field is not looked up; it is the root itself, so it and getRoot give the same
 * ScrollView.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;

/**
 * 我的界面
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; bind sets
   * it to the view it was given, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field from here on is assigned once in the constructor. Because bind returns only
   * after every lookup succeeded, none is null. A layout change that drops one of these ids makes
   * bind throw at run time rather than leave the field empty.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView buildTime;

  @NonNull
  public final TextView checkInMyBtn;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView flCount;

  @NonNull
  public final ImageView fwqIcon;

  @NonNull
  public final LinearLayout goMyFollow;

  @NonNull
  public final LinearLayout itemFavorite;

  @NonNull
  public final LinearLayout meActivi;

  @NonNull
  public final LinearLayout meCarManage;

  @NonNull
  public final LinearLayout meCodeControl;

  @NonNull
  public final LinearLayout meCodeControlSwchi;

  @NonNull
  public final LinearLayout meCollection;

  @NonNull
  public final LinearLayout meIconAdvice;

  @NonNull
  public final LinearLayout meIconSetting;

  @NonNull
  public final LinearLayout meJoin;

  @NonNull
  public final LinearLayout meOnlineChat;

  @NonNull
  public final TextView moneyCount;

  @NonNull
  public final LinearLayout myCardLayout;

  @NonNull
  public final LinearLayout myData;

  @NonNull
  public final LinearLayout myFans;

  @NonNull
  public final LinearLayout myInsurance;

  @NonNull
  public final LinearLayout myLike;

  @NonNull
  public final LinearLayout myLike2;

  @NonNull
  public final LinearLayout myMoneyLayout;

  @NonNull
  public final LinearLayout myOderlist;

  @NonNull
  public final LinearLayout myPost;

  @NonNull
  public final LinearLayout myTab;

  /**
   * Typed as plain View, so the view with this id may be of any class without a cast failure in
   * bind.
   */
  @NonNull
  public final View myTabLine;

  @NonNull
  public final View myTabLine2;

  @NonNull
  public final TextView postCount;

  /**
   * The same object as rootView, because bind casts the root to ScrollView for this field instead
   * of searching for an id.
   */
  @NonNull
  public final ScrollView refreshLayout;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final LinearLayout userEditLayout;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final CircleImageView userTypeImage;

  /**
   * Private, so instances come only from bind; it stores the views it receives with no checks of
   * its own, relying on bind to have rejected any null.
   */
  private FragmentMeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout addressLayout,
      @NonNull ImageView bgImage, @NonNull TextView buildTime, @NonNull TextView checkInMyBtn,
      @NonNull TextView fansCount, @NonNull TextView flCount, @NonNull ImageView fwqIcon,
      @NonNull LinearLayout goMyFollow, @NonNull LinearLayout itemFavorite,
      @NonNull LinearLayout meActivi, @NonNull LinearLayout meCarManage,
      @NonNull LinearLayout meCodeControl, @NonNull LinearLayout meCodeControlSwchi,
      @NonNull LinearLayout meCollection, @NonNull LinearLayout meIconAdvice,
      @NonNull LinearLayout meIconSetting, @NonNull LinearLayout meJoin,
      @NonNull LinearLayout meOnlineChat, @NonNull TextView moneyCount,
      @NonNull LinearLayout myCardLayout, @NonNull LinearLayout myData,
      @NonNull LinearLayout myFans, @NonNull LinearLayout myInsurance,
      @NonNull LinearLayout myLike, @NonNull LinearLayout myLike2,
      @NonNull LinearLayout myMoneyLayout, @NonNull LinearLayout myOderlist,
      @NonNull LinearLayout myPost, @NonNull LinearLayout myTab, @NonNull View myTabLine,
      @NonNull View myTabLine2, @NonNull TextView postCount, @NonNull ScrollView refreshLayout,
      @NonNull ImageView scanIcon, @NonNull LinearLayout userEditLayout,
      @NonNull CircleImageView userImage, @NonNull TextView userName, @NonNull TextView userPhone,
      @NonNull CircleImageView userTypeImage) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.bgImage = bgImage;
    this.buildTime = buildTime;
    this.checkInMyBtn = checkInMyBtn;
    this.fansCount = fansCount;
    this.flCount = flCount;
    this.fwqIcon = fwqIcon;
    this.goMyFollow = goMyFollow;
    this.itemFavorite = itemFavorite;
    this.meActivi = meActivi;
    this.meCarManage = meCarManage;
    this.meCodeControl = meCodeControl;
    this.meCodeControlSwchi = meCodeControlSwchi;
    this.meCollection = meCollection;
    this.meIconAdvice = meIconAdvice;
    this.meIconSetting = meIconSetting;
    this.meJoin = meJoin;
    this.meOnlineChat = meOnlineChat;
    this.moneyCount = moneyCount;
    this.myCardLayout = myCardLayout;
    this.myData = myData;
    this.myFans = myFans;
    this.myInsurance = myInsurance;
    this.myLike = myLike;
    this.myLike2 = myLike2;
    this.myMoneyLayout = myMoneyLayout;
    this.myOderlist = myOderlist;
    this.myPost = myPost;
    this.myTab = myTab;
    this.myTabLine = myTabLine;
    this.myTabLine2 = myTabLine2;
    this.postCount = postCount;
    this.refreshLayout = refreshLayout;
    this.scanIcon = scanIcon;
    this.userEditLayout = userEditLayout;
    this.userImage = userImage;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userTypeImage = userTypeImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated root is left detached for
    // the caller to add, and the layout_ attributes on the root get no parent to build layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With it false, the
    // inflater returns the layout's own root rather than parent, and that root is what bind needs.
    // parent only supplies layout parameters; the attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a lookup fails, the NullPointerException
    // surfaces here after the view is already attached.
    return bind(root);
  }

  /**
   * Takes any view already inflated from fragment_me. rootView must itself be a ScrollView, or the
   * casts near the end throw ClassCastException. Each id is searched in rootView and its
   * descendants through findViewById.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup and left unchanged on break, so after this labeled block
    // it holds the id that was not found. Falling out of the block always means failure, since the
    // success path returns from inside it.
    missingId: {
      // Each step assigns the result of the generic findViewById, which casts the found view to
      // the variable's type. A view with the right id but a different class therefore throws
      // ClassCastException here, rather than taking the missing-id path.
      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.buildTime;
      TextView buildTime = rootView.findViewById(id);
      if (buildTime == null) {
        break missingId;
      }

      id = R.id.checkInMyBtn;
      TextView checkInMyBtn = rootView.findViewById(id);
      if (checkInMyBtn == null) {
        break missingId;
      }

      // For example, if fans_count is absent, the four lookups above succeed, id becomes
      // R.id.fans_count, and this lookup returns null. The break then skips every later lookup, so
      // the message names fans_count and the views after it are never checked.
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

      id = R.id.fwqIcon;
      ImageView fwqIcon = rootView.findViewById(id);
      if (fwqIcon == null) {
        break missingId;
      }

      id = R.id.go_my_follow;
      LinearLayout goMyFollow = rootView.findViewById(id);
      if (goMyFollow == null) {
        break missingId;
      }

      id = R.id.item_favorite;
      LinearLayout itemFavorite = rootView.findViewById(id);
      if (itemFavorite == null) {
        break missingId;
      }

      id = R.id.me_activi;
      LinearLayout meActivi = rootView.findViewById(id);
      if (meActivi == null) {
        break missingId;
      }

      id = R.id.me_car_manage;
      LinearLayout meCarManage = rootView.findViewById(id);
      if (meCarManage == null) {
        break missingId;
      }

      id = R.id.me_code_control;
      LinearLayout meCodeControl = rootView.findViewById(id);
      if (meCodeControl == null) {
        break missingId;
      }

      id = R.id.me_code_control_swchi;
      LinearLayout meCodeControlSwchi = rootView.findViewById(id);
      if (meCodeControlSwchi == null) {
        break missingId;
      }

      id = R.id.me_collection;
      LinearLayout meCollection = rootView.findViewById(id);
      if (meCollection == null) {
        break missingId;
      }

      id = R.id.me_icon_advice;
      LinearLayout meIconAdvice = rootView.findViewById(id);
      if (meIconAdvice == null) {
        break missingId;
      }

      id = R.id.me_icon_setting;
      LinearLayout meIconSetting = rootView.findViewById(id);
      if (meIconSetting == null) {
        break missingId;
      }

      id = R.id.me_join;
      LinearLayout meJoin = rootView.findViewById(id);
      if (meJoin == null) {
        break missingId;
      }

      id = R.id.me_online_chat;
      LinearLayout meOnlineChat = rootView.findViewById(id);
      if (meOnlineChat == null) {
        break missingId;
      }

      id = R.id.moneyCount;
      TextView moneyCount = rootView.findViewById(id);
      if (moneyCount == null) {
        break missingId;
      }

      id = R.id.my_card_layout;
      LinearLayout myCardLayout = rootView.findViewById(id);
      if (myCardLayout == null) {
        break missingId;
      }

      id = R.id.my_data;
      LinearLayout myData = rootView.findViewById(id);
      if (myData == null) {
        break missingId;
      }

      id = R.id.my_fans;
      LinearLayout myFans = rootView.findViewById(id);
      if (myFans == null) {
        break missingId;
      }

      id = R.id.my_insurance;
      LinearLayout myInsurance = rootView.findViewById(id);
      if (myInsurance == null) {
        break missingId;
      }

      id = R.id.my_like;
      LinearLayout myLike = rootView.findViewById(id);
      if (myLike == null) {
        break missingId;
      }

      id = R.id.my_like2;
      LinearLayout myLike2 = rootView.findViewById(id);
      if (myLike2 == null) {
        break missingId;
      }

      id = R.id.my_money_layout;
      LinearLayout myMoneyLayout = rootView.findViewById(id);
      if (myMoneyLayout == null) {
        break missingId;
      }

      id = R.id.my_oderlist;
      LinearLayout myOderlist = rootView.findViewById(id);
      if (myOderlist == null) {
        break missingId;
      }

      id = R.id.my_post;
      LinearLayout myPost = rootView.findViewById(id);
      if (myPost == null) {
        break missingId;
      }

      id = R.id.my_tab;
      LinearLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      // Looked up as plain View to match the field, so this id only has to exist; its class is not
      // checked.
      id = R.id.my_tab_line;
      View myTabLine = rootView.findViewById(id);
      if (myTabLine == null) {
        break missingId;
      }

      id = R.id.my_tab_line2;
      View myTabLine2 = rootView.findViewById(id);
      if (myTabLine2 == null) {
        break missingId;
      }

      id = R.id.post_count;
      TextView postCount = rootView.findViewById(id);
      if (postCount == null) {
        break missingId;
      }

      // No id lookup here, because the root itself is used, so this step can never take the break;
      // a root that is not a ScrollView throws ClassCastException instead.
      ScrollView refreshLayout = (ScrollView) rootView;

      id = R.id.scanIcon;
      ImageView scanIcon = rootView.findViewById(id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.user_edit_layout;
      LinearLayout userEditLayout = rootView.findViewById(id);
      if (userEditLayout == null) {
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

      id = R.id.user_phone;
      TextView userPhone = rootView.findViewById(id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_type_image;
      // The last lookup; the binding is built only after it succeeds, so a missing user_type_image
      // still fails the whole bind even when every other view was found.
      CircleImageView userTypeImage = rootView.findViewById(id);
      if (userTypeImage == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast to ScrollView again
      // for rootView, so rootView and refreshLayout end up as the same object.
      return new FragmentMeBinding((ScrollView) rootView, addressLayout, bgImage, buildTime,
          checkInMyBtn, fansCount, flCount, fwqIcon, goMyFollow, itemFavorite, meActivi,
          meCarManage, meCodeControl, meCodeControlSwchi, meCollection, meIconAdvice, meIconSetting,
          meJoin, meOnlineChat, moneyCount, myCardLayout, myData, myFans, myInsurance, myLike,
          myLike2, myMoneyLayout, myOderlist, myPost, myTab, myTabLine, myTabLine2, postCount,
          refreshLayout, scanIcon, userEditLayout, userImage, userName, userPhone, userTypeImage);
    }
    // getResourceName turns the failing id into its full resource name, in the package:type/entry
    // form, so the message ends in id/fans_count in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; one missing view fails the
    // whole bind, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
