/*
 * Holds the three text views and two buttons of activity_pay_result under a LinearLayout root,
 * located once in bind. inflate inflates without attaching, adds the root to parent itself when
 * asked, and passes the tree to bind. bind checks the views in field order and stops at the first
 * missing one.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jineTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final Button userBtn1;

  @NonNull
  public final Button userBtn2;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView jineTv,
      @NonNull TextView moneyTv, @NonNull TextView typeTv, @NonNull Button userBtn1,
      @NonNull Button userBtn2) {
    this.rootView = rootView;
    this.jineTv = jineTv;
    this.moneyTv = moneyTv;
    this.typeTv = typeTv;
    this.userBtn1 = userBtn1;
    this.userBtn2 = userBtn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run jineTv, moneyTv, typeTv, userBtn1, userBtn2. If, say, typeTv and userBtn2 are
    // both missing, id still holds type_tv when the block is left, and only that name is reported.
    missingId: {
      id = R.id.jine_tv;
      TextView jineTv = rootView.findViewById(id);
      if (jineTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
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

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityPayResultBinding((LinearLayout) rootView, jineTv, moneyTv, typeTv,
          userBtn1, userBtn2);
    }
    // Reached only through a break; getResourceName converts the int id to its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
