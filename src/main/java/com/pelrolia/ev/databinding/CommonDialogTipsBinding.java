/*
 * Gives typed access to the title, content, tips text, cancel and confirm views of the
 * common_dialog_tips layout so callers avoid repeated findViewById calls. The inflate overloads
 * inflate the layout and hand the result to bind; bind can also be called on a view that is
 * already inflated. bind looks up each required child by id and builds an instance only when every
 * lookup succeeds. The constructor is private, so bind is the only way to get an instance, and
 * every field is final once it returns.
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

import com.pelrolia.ev.R;

public final class CommonDialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomTips;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  private CommonDialogTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView bottomTips,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomTips = bottomTips;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent;
    // whoever shows the view attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that inflate returns the layout's own root rather
    // than the parent; the parent only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.common_dialog_tips, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTipsBinding bind(@NonNull View rootView) {
    // id holds the lookup being tried, so the code after the labelled block can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_tips;
      TextView bottomTips = rootView.findViewById(id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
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

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException.
      return new CommonDialogTipsBinding((LinearLayout) rootView, bottomLayout, bottomTips,
          cancelBtn, confirmBtn, dialogContent, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported: if bottom_tips is absent, the checks stop there and
    // cancel_btn, confirm_btn and the rest are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
