/*
 * Wraps layout_ota_upgrade_tips, a layout with no child views bound, so the binding only exposes
 * its LinearLayout root through getRoot.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class LayoutOtaUpgradeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOtaUpgradeTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtaUpgradeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtaUpgradeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ota_upgrade_tips, parent, false);
    // parent is nullable in the signature but required here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtaUpgradeTipsBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root; the
    // cast below still requires a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOtaUpgradeTipsBinding((LinearLayout) rootView);
  }
}
