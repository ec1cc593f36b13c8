/*
 * View binding for activity_action_password, holding the root LinearLayout, a FindButton and an
 * ImageView. The inflate overloads inflate the layout detached and then call bind. bind checks the
 * two ids in order and throws a NullPointerException naming the first absent view.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;

public final class ActivityActionPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FindButton loginBtn;

  @NonNull
  public final ImageView switchImage;

  private ActivityActionPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FindButton loginBtn, @NonNull ImageView switchImage) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.switchImage = switchImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_action_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionPasswordBinding bind(@NonNull View rootView) {
    int id;
    // When a view is missing, the break leaves id set to that view's id. For example, if only the
    // image is absent, the message names switch_image because the button lookup already passed.
    missingId: {
      id = R.id.login_btn;
      FindButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.switch_image;
      ImageView switchImage = rootView.findViewById(id);
      if (switchImage == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout at the top of the layout.
      return new ActivityActionPasswordBinding((LinearLayout) rootView, loginBtn, switchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
