/*
 * Gives typed access to the title, content, two buttons and error text of the dialog_view_tips
 * layout. inflate inflates the layout and hands its root to bind. bind checks dialog_btn1,
 * dialog_btn2, dialog_content, dialog_title and erro_tv in turn and stops at the first one it
 * cannot find. It shares the first four ids with DialogViewTips2Binding, and the extra erro_tv
 * lookup means a layout without that view fails to bind here.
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

public final class DialogViewTipsBinding implements ViewBinding {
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

  @NonNull
  public final TextView erroTv;

  private DialogViewTipsBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBtn1,
      @NonNull Button dialogBtn2, @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull TextView erroTv) {
    this.rootView = rootView;
    this.dialogBtn1 = dialogBtn1;
    this.dialogBtn2 = dialogBtn2;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.erroTv = erroTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_view_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // erro_tv is checked last, so a layout that has every other view but lacks this one still
      // throws here.
      id = R.id.erro_tv;
      TextView erroTv = rootView.findViewById(id);
      if (erroTv == null) {
        break missingId;
      }

      // All five looked-up views are non-null at this point, and the root is cast to LinearLayout.
      return new DialogViewTipsBinding((LinearLayout) rootView, dialogBtn1, dialogBtn2,
          dialogContent, dialogTitle, erroTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing view, not every absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
