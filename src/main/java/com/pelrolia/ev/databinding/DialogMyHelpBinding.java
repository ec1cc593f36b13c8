/*
 * Gives typed access to the three item text views of the dialog_my_help layout. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up my_dialog_item0, then item1,
 * then item2, and builds an instance only when all three are found. Unlike the LinearLayout-rooted
 * bindings, this one expects a ConstraintLayout root.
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

public final class DialogMyHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myDialogItem0;

  @NonNull
  public final TextView myDialogItem1;

  @NonNull
  public final TextView myDialogItem2;

  private DialogMyHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView myDialogItem0,
      @NonNull TextView myDialogItem1, @NonNull TextView myDialogItem2) {
    this.rootView = rootView;
    this.myDialogItem0 = myDialogItem0;
    this.myDialogItem1 = myDialogItem1;
    this.myDialogItem2 = myDialogItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root, which bind casts
    // below.
    View root = inflater.inflate(R.layout.dialog_my_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyHelpBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.my_dialog_item0;
      TextView myDialogItem0 = rootView.findViewById(id);
      if (myDialogItem0 == null) {
        break missingId;
      }

      id = R.id.my_dialog_item1;
      TextView myDialogItem1 = rootView.findViewById(id);
      if (myDialogItem1 == null) {
        break missingId;
      }

      id = R.id.my_dialog_item2;
      TextView myDialogItem2 = rootView.findViewById(id);
      if (myDialogItem2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even when
      // all three items exist.
      return new DialogMyHelpBinding((ConstraintLayout) rootView, myDialogItem0, myDialogItem1,
          myDialogItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if my_dialog_item1 is missing, the message carries its resource name and
    // my_dialog_item2 is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
