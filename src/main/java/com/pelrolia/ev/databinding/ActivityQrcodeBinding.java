/*
 * Binds the activity_qrcode layout, whose root is a FrameLayout, to typed fields. inflate passes
 * the inflated root to bind, which resolves two children by id and throws, naming the id, if
 * either is missing. The root is stored twice, as rootView and as activitySecond, so both fields
 * refer to the same object.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activitySecond;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout flMyContainer;

  private ActivityQrcodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activitySecond, @NonNull ImageView backIcon,
      @NonNull FrameLayout flMyContainer) {
    this.rootView = rootView;
    this.activitySecond = activitySecond;
    this.backIcon = backIcon;
    this.flMyContainer = flMyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the layout root rather than parent comes back for bind; a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is made for this field: the root itself is cast, so a root that is not a
      // FrameLayout fails here with ClassCastException before any id is checked.
      FrameLayout activitySecond = (FrameLayout) rootView;

      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // Only back_icon and flMyContainer can trigger the missing-view exception; if both are
      // absent, back_icon is named because it is looked up first.
      id = R.id.flMyContainer;
      FrameLayout flMyContainer = rootView.findViewById(id);
      if (flMyContainer == null) {
        break missingId;
      }

      return new ActivityQrcodeBinding((FrameLayout) rootView, activitySecond, backIcon,
          flMyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
