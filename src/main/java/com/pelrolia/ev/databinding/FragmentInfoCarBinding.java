/*
 * Binds the fragment_info_car layout, rooted in a ConstraintLayout, to two ImageViews and two
 * TextViews found by their user_infocar ids. The inflate overloads create the root and hand it to
 * bind. bind resolves the four children in the order bg, car, name, title and builds the binding
 * through the private constructor, or throws a NullPointerException naming the first id not found.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class FragmentInfoCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userInfocarBg;

  @NonNull
  public final ImageView userInfocarCar;

  @NonNull
  public final TextView userInfocarName;

  @NonNull
  public final TextView userInfocarTitle;

  private FragmentInfoCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userInfocarBg, @NonNull ImageView userInfocarCar,
      @NonNull TextView userInfocarName, @NonNull TextView userInfocarTitle) {
    this.rootView = rootView;
    this.userInfocarBg = userInfocarBg;
    this.userInfocarCar = userInfocarCar;
    this.userInfocarName = userInfocarName;
    this.userInfocarTitle = userInfocarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout attributes go unused until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the root. The flag is honoured afterwards
    // by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_info_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.user_infocar_bg;
      ImageView userInfocarBg = rootView.findViewById(id);
      if (userInfocarBg == null) {
        break missingId;
      }

      id = R.id.user_infocar_car;
      ImageView userInfocarCar = rootView.findViewById(id);
      if (userInfocarCar == null) {
        break missingId;
      }

      id = R.id.user_infocar_name;
      TextView userInfocarName = rootView.findViewById(id);
      if (userInfocarName == null) {
        break missingId;
      }

      id = R.id.user_infocar_title;
      TextView userInfocarTitle = rootView.findViewById(id);
      if (userInfocarTitle == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, even after all
      // four lookups succeed.
      return new FragmentInfoCarBinding((ConstraintLayout) rootView, userInfocarBg, userInfocarCar,
          userInfocarName, userInfocarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
