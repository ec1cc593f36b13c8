/*
 * Binds a use report entry's root to its icon and title views. Both inflate overloads create the
 * view tree and hand it to bind, which looks up icon, then title. It either returns a binding
 * holding both or throws naming the missing id.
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

/**
 * Holds the id-bearing views of R.layout.layout_veh_use_report_item, one entry (day, month, year) of the use report list.
 */
public final class LayoutVehUseReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private LayoutVehUseReportItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehUseReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehUseReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_veh_use_report_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehUseReportItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the thrown message names, say, title when icon was
    // found but title was not.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Needs a LinearLayout root; anything else throws ClassCastException.
      return new LayoutVehUseReportItemBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
