/*
 * Wraps the view tree of the activity_ems_info layout, whose LinearLayout root holds two TextViews
 * and a RecyclerView. Either inflate overload builds the tree and passes it to bind. bind looks up
 * each required child by ID and keeps the references in final fields, so callers reach them
 * without searching again. A missing child ends in a NullPointerException that names its ID.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityEmsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emsCode;

  @NonNull
  public final RecyclerView emsInfoList;

  @NonNull
  public final TextView emsTitle;

  private ActivityEmsInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView emsCode,
      @NonNull RecyclerView emsInfoList, @NonNull TextView emsTitle) {
    this.rootView = rootView;
    this.emsCode = emsCode;
    this.emsInfoList = emsInfoList;
    this.emsTitle = emsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets its layout parameters apply, but the view is not attached
    // here. It is attached by addView only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ems_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // child not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.ems_code;
      TextView emsCode = rootView.findViewById(id);
      if (emsCode == null) {
        break missingId;
      }

      id = R.id.ems_info_list;
      RecyclerView emsInfoList = rootView.findViewById(id);
      if (emsInfoList == null) {
        break missingId;
      }

      id = R.id.ems_title;
      TextView emsTitle = rootView.findViewById(id);
      if (emsTitle == null) {
        break missingId;
      }

      return new ActivityEmsInfoBinding((LinearLayout) rootView, emsCode, emsInfoList, emsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
