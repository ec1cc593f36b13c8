/*
 * Finds the two buttons of the activity_pay_fid layout and keeps them with the LinearLayout root.
 * inflate creates the tree and delegates to bind, which throws an exception naming the first
 * button it cannot find.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityPayFidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button userBtn1;

  @NonNull
  public final Button userBtn2;

  private ActivityPayFidBinding(@NonNull LinearLayout rootView, @NonNull Button userBtn1,
      @NonNull Button userBtn2) {
    this.rootView = rootView;
    this.userBtn1 = userBtn1;
    this.userBtn2 = userBtn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayFidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayFidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_pay_fid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayFidBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so if both buttons are absent the exception names
    // userBtn1's id.
    missingId: {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityPayFidBinding((LinearLayout) rootView, userBtn1, userBtn2);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
