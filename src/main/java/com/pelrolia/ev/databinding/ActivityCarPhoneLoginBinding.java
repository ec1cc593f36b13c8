/*
 * Binds the phone login activity layout: a login button, an image and a text view under a
 * ConstraintLayout root. Both inflate overloads build R.layout.activity_car_phone_login and pass
 * the root to bind. bind checks the three ids in order and returns a binding only when every one
 * resolves; otherwise it throws, naming the first absent id.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityCarPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView scanLoginImage;

  @NonNull
  public final TextView scanLoginTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCarPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginBtn,
      @NonNull ImageView scanLoginImage, @NonNull TextView scanLoginTv) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.scanLoginImage = scanLoginImage;
    this.scanLoginTv = scanLoginTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root unattached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflated root, not the parent, is returned. When
    // attachToParent is true, the next step adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id holding the lookup that failed,
    // which the message below reports.
    missingId: {
      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.scan_login_image;
      ImageView scanLoginImage = rootView.findViewById(id);
      if (scanLoginImage == null) {
        break missingId;
      }

      id = R.id.scan_login_tv;
      TextView scanLoginTv = rootView.findViewById(id);
      if (scanLoginTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityCarPhoneLoginBinding((ConstraintLayout) rootView, loginBtn, scanLoginImage,
          scanLoginTv);
    }
    // getResourceName turns the saved id number into its package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
