/*
 * Binds layout_ota_upgrade_item to four typed child views, one plain View and three TextViews,
 * under a ConstraintLayout root. inflate builds the view tree and hands its root to bind; bind
 * must find all four IDs or it throws, so a returned binding always holds non-null fields.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class LayoutOtaUpgradeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divideIne;

  @NonNull
  public final TextView upgradeBtn;

  @NonNull
  public final TextView versionDesc;

  @NonNull
  public final TextView versionTitle;

  private LayoutOtaUpgradeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divideIne,
      @NonNull TextView upgradeBtn, @NonNull TextView versionDesc, @NonNull TextView versionTitle) {
    this.rootView = rootView;
    this.divideIne = divideIne;
    this.upgradeBtn = upgradeBtn;
    this.versionDesc = versionDesc;
    this.versionTitle = versionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtaUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtaUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ota_upgrade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtaUpgradeItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that failed: if
    // divide_ine and upgrade_btn are found but version_desc is not, the message ends with the
    // resource name for version_desc, not the earlier ones.
    missingId: {
      id = R.id.divide_ine;
      View divideIne = rootView.findViewById(id);
      if (divideIne == null) {
        break missingId;
      }

      id = R.id.upgrade_btn;
      TextView upgradeBtn = rootView.findViewById(id);
      if (upgradeBtn == null) {
        break missingId;
      }

      id = R.id.version_desc;
      TextView versionDesc = rootView.findViewById(id);
      if (versionDesc == null) {
        break missingId;
      }

      id = R.id.version_title;
      TextView versionTitle = rootView.findViewById(id);
      if (versionTitle == null) {
        break missingId;
      }

      return new LayoutOtaUpgradeItemBinding((ConstraintLayout) rootView, divideIne, upgradeBtn,
          versionDesc, versionTitle);
    }
    // getResourceName gives the package:type/entry form, which makes the message point at the
    // exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
