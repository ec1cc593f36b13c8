/*
 * Binds the auth_item_fragment layout, a LinearLayout root with fifteen required children. They
 * are three date texts, three dot images, a connecting line view, a tips text, three step texts
 * plus a description for the third, drivingLicensePicStatus, itemCarAuthSid and itemCarAuthVin.
 * inflate builds the tree and hands its root to bind. bind looks up each of the fifteen ids in the
 * same order as the constructor parameters and stops at the first absent one. The constructor only
 * stores the references, so every field is fixed once bind succeeds.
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
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class AuthItemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authDate1;

  @NonNull
  public final TextView authDate2;

  @NonNull
  public final TextView authDate3;

  @NonNull
  public final ImageView authDot1;

  @NonNull
  public final ImageView authDot2;

  @NonNull
  public final ImageView authDot3;

  /**
   * Held as a plain View, so it exposes no widget-specific methods, and a view of any class with
   * this id satisfies bind.
   */
  @NonNull
  public final View authDotLine;

  @NonNull
  public final TextView authTipsTv;

  @NonNull
  public final TextView authTv1;

  @NonNull
  public final TextView authTv2;

  @NonNull
  public final TextView authTv3;

  @NonNull
  public final TextView authTv3Desc;

  @NonNull
  public final TextView drivingLicensePicStatus;

  @NonNull
  public final TextView itemCarAuthSid;

  @NonNull
  public final TextView itemCarAuthVin;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Adding a child means
   * updating the field, this signature, the lookup chain and the final call together.
   */
  private AuthItemFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView authDate1,
      @NonNull TextView authDate2, @NonNull TextView authDate3, @NonNull ImageView authDot1,
      @NonNull ImageView authDot2, @NonNull ImageView authDot3, @NonNull View authDotLine,
      @NonNull TextView authTipsTv, @NonNull TextView authTv1, @NonNull TextView authTv2,
      @NonNull TextView authTv3, @NonNull TextView authTv3Desc,
      @NonNull TextView drivingLicensePicStatus, @NonNull TextView itemCarAuthSid,
      @NonNull TextView itemCarAuthVin) {
    this.rootView = rootView;
    this.authDate1 = authDate1;
    this.authDate2 = authDate2;
    this.authDate3 = authDate3;
    this.authDot1 = authDot1;
    this.authDot2 = authDot2;
    this.authDot3 = authDot3;
    this.authDotLine = authDotLine;
    this.authTipsTv = authTipsTv;
    this.authTv1 = authTv1;
    this.authTv2 = authTv2;
    this.authTv3 = authTv3;
    this.authTv3Desc = authTv3Desc;
    this.drivingLicensePicStatus = drivingLicensePicStatus;
    this.itemCarAuthSid = itemCarAuthSid;
    this.itemCarAuthVin = itemCarAuthVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException from addView, after the
    // layout has already been inflated.
    View root = inflater.inflate(R.layout.auth_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthItemFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every one of the fifteen lookups is required. For example, if auth_tips_tv is absent, the
    // first seven lookups succeed and the thrown message names auth_tips_tv.
    missingId: {
      id = R.id.auth_date_1;
      TextView authDate1 = rootView.findViewById(id);
      if (authDate1 == null) {
        break missingId;
      }

      id = R.id.auth_date_2;
      TextView authDate2 = rootView.findViewById(id);
      if (authDate2 == null) {
        break missingId;
      }

      id = R.id.auth_date_3;
      TextView authDate3 = rootView.findViewById(id);
      if (authDate3 == null) {
        break missingId;
      }

      id = R.id.auth_dot_1;
      ImageView authDot1 = rootView.findViewById(id);
      if (authDot1 == null) {
        break missingId;
      }

      id = R.id.auth_dot_2;
      ImageView authDot2 = rootView.findViewById(id);
      if (authDot2 == null) {
        break missingId;
      }

      id = R.id.auth_dot_3;
      ImageView authDot3 = rootView.findViewById(id);
      if (authDot3 == null) {
        break missingId;
      }

      // auth_dot_line is checked after the three dots, so a layout missing both a dot and the line
      // reports the dot.
      id = R.id.auth_dot_line;
      View authDotLine = rootView.findViewById(id);
      if (authDotLine == null) {
        break missingId;
      }

      id = R.id.auth_tips_tv;
      TextView authTipsTv = rootView.findViewById(id);
      if (authTipsTv == null) {
        break missingId;
      }

      id = R.id.auth_tv_1;
      TextView authTv1 = rootView.findViewById(id);
      if (authTv1 == null) {
        break missingId;
      }

      id = R.id.auth_tv_2;
      TextView authTv2 = rootView.findViewById(id);
      if (authTv2 == null) {
        break missingId;
      }

      id = R.id.auth_tv_3;
      TextView authTv3 = rootView.findViewById(id);
      if (authTv3 == null) {
        break missingId;
      }

      id = R.id.auth_tv_3_desc;
      TextView authTv3Desc = rootView.findViewById(id);
      if (authTv3Desc == null) {
        break missingId;
      }

      id = R.id.driving_license_pic_status;
      TextView drivingLicensePicStatus = rootView.findViewById(id);
      if (drivingLicensePicStatus == null) {
        break missingId;
      }

      id = R.id.item_car_auth_sid;
      TextView itemCarAuthSid = rootView.findViewById(id);
      if (itemCarAuthSid == null) {
        break missingId;
      }

      id = R.id.item_car_auth_vin;
      TextView itemCarAuthVin = rootView.findViewById(id);
      if (itemCarAuthVin == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so no field of the result is
      // null. The cast needs the root to be a LinearLayout.
      return new AuthItemFragmentBinding((LinearLayout) rootView, authDate1, authDate2, authDate3,
          authDot1, authDot2, authDot3, authDotLine, authTipsTv, authTv1, authTv2, authTv3,
          authTv3Desc, drivingLicensePicStatus, itemCarAuthSid, itemCarAuthVin);
    }
    // The message carries the full resource name of the failed id. For example, a missing
    // item_car_auth_vin is named by its package, type and entry rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
