/*
 * Gives typed access to the title, content and two buttons of the dialog_view_tips2 layout. The
 * inflate overloads inflate the layout and forward its root to bind. bind checks dialog_btn1,
 * dialog_btn2, dialog_content and dialog_title in that order and builds an instance only when all
 * four exist. The ids are the same ones DialogViewTipsBinding looks up, but this layout has no
 * error text view.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class DialogViewTips2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtn1;

  @NonNull
  public final Button dialogBtn2;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  private DialogViewTips2Binding(@NonNull LinearLayout rootView, @NonNull Button dialogBtn1,
      @NonNull Button dialogBtn2, @NonNull TextView dialogContent, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBtn1 = dialogBtn1;
    this.dialogBtn2 = dialogBtn2;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewTips2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately so that bind gets
    // the inflated root.
    View root = inflater.inflate(R.layout.dialog_view_tips2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewTips2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in this order, so the first id missing here decides which name the
      // exception reports.
      id = R.id.dialog_btn1;
      Button dialogBtn1 = rootView.findViewById(id);
      if (dialogBtn1 == null) {
        break missingId;
      }

      id = R.id.dialog_btn2;
      Button dialogBtn2 = rootView.findViewById(id);
      if (dialogBtn2 == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, and the root is cast to LinearLayout.
      return new DialogViewTips2Binding((LinearLayout) rootView, dialogBtn1, dialogBtn2,
          dialogContent, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup failure is thrown as NullPointerException with the resource name of the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
