/*
 * Binds one item layout holding a RoundedImageView and a TextView inside a LinearLayout root. bind
 * finds both views by id in order and builds the binding only if both are present. Both inflate
 * overloads go through bind.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.img.view.RoundedImageView;
import com.lib.ut.R;

/**
 * Binding for com.pelrolia.ev.R.layout.item_share_ble_keys. The imported R is com.lib.ut.R, so app
 * resources are fully qualified.
 */
public final class ItemShareBleKeysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView name;

  private ItemShareBleKeysBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBleKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBleKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(com.pelrolia.ev.R.layout.item_share_ble_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBleKeysBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // This id comes from the imported R, while the name id below comes from the app's R. The
      // error message names whichever id was being searched when the lookup failed.
      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.pelrolia.ev.R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemShareBleKeysBinding((LinearLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
