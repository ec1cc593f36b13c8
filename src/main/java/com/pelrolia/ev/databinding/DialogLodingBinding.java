/*
 * Gives typed access to the description text and icon of the dialog_loding layout. inflate
 * inflates the layout and passes it to bind, and bind checks the two looked-up children before
 * building the instance. progressLayout needs no lookup because it is the root view itself.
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

public final class DialogLodingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingDesc;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout progressLayout;

  private DialogLodingBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingDesc,
      @NonNull ImageView loadingIcon, @NonNull LinearLayout progressLayout) {
    this.rootView = rootView;
    this.loadingDesc = loadingDesc;
    this.loadingIcon = loadingIcon;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLodingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLodingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_loding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLodingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingDesc;
      TextView loadingDesc = rootView.findViewById(id);
      if (loadingDesc == null) {
        break missingId;
      }

      id = R.id.loadingIcon;
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      // progressLayout and rootView refer to the same object, so getRoot() and progressLayout
      // return the same view, and changes made through either field affect both.
      LinearLayout progressLayout = (LinearLayout) rootView;

      return new DialogLodingBinding((LinearLayout) rootView, loadingDesc, loadingIcon,
          progressLayout);
    }
    // When a lookup fails, the resource name of the id being tried goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
