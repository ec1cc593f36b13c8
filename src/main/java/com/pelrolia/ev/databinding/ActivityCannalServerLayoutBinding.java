/*
 * Wraps the inflated activity_cannal_server_layout tree and exposes four of its child views as
 * typed final fields. An instance comes from inflate, which builds the tree and hands it to bind,
 * or from bind on a tree that already exists. bind looks up each id in turn and either returns a
 * fully populated binding or throws naming the first id it could not find.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityCannalServerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final TextView formNameTv;

  @NonNull
  public final Button sendBtn;

  /**
   * Private, so bind is the only way to create an instance, and each argument has passed a null
   * check before it arrives here.
   */
  private ActivityCannalServerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText descEdit, @NonNull TextView editCount, @NonNull TextView formNameTv,
      @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.descEdit = descEdit;
    this.editCount = editCount;
    this.formNameTv = formNameTv;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCannalServerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCannalServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attach is false, so the parent is used for layout
    // params while the inflated root itself is returned. attachToParent true therefore needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_cannal_server_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCannalServerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the constructor call. id still holds the
    // failed lookup's id, so the exception below reports that view, for example edit_count if only
    // that one is missing.
    missingId: {
      id = R.id.desc_edit;
      EditText descEdit = rootView.findViewById(id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.edit_count;
      TextView editCount = rootView.findViewById(id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.formName_tv;
      TextView formNameTv = rootView.findViewById(id);
      if (formNameTv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      return new ActivityCannalServerLayoutBinding((LinearLayout) rootView, descEdit, editCount,
          formNameTv, sendBtn);
    }
    // getResourceName gives the full resource name, in the form <package>:id/send_btn, which is
    // easier to trace than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
