/*
 * Gives typed access to the widget_dialog_bottom_sheet layout: a LinearLayout root containing a
 * title container, a content frame and text, a divider, a middle text, and left and right buttons.
 * inflate creates the tree and passes it to bind, which resolves all seven children by id in a
 * fixed order before calling the private constructor. If a lookup returns null, bind stops there
 * and throws a NullPointerException carrying that resource name.
 */
package com.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.widget.R;

public final class WidgetDialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentDialog;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View divideLine;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView middleTxt;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final LinearLayout title;

  private WidgetDialogBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentDialog, @NonNull TextView contentTv, @NonNull View divideLine,
      @NonNull Button leftBtn, @NonNull TextView middleTxt, @NonNull Button rightBtn,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.contentDialog = contentDialog;
    this.contentTv = contentTv;
    this.divideLine = divideLine;
    this.leftBtn = leftBtn;
    this.middleTxt = middleTxt;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, the caller must pass
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.widget_dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Seven lookups share one failure path. Each sets id first, so the break leaves the id of the
    // first child not found: for example, left_btn when divide_line was found but left_btn was
    // not.
    missingId: {
      id = R.id.content_dialog;
      FrameLayout contentDialog = rootView.findViewById(id);
      if (contentDialog == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.divide_line;
      // divide_line is kept as a plain View, so any view type with that id passes the lookup.
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.left_btn;
      // The assignment casts the found view to Button. A view of another type under left_btn
      // throws ClassCastException here instead of the missing-view message.
      Button leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.middle_txt;
      TextView middleTxt = rootView.findViewById(id);
      if (middleTxt == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root itself must be a LinearLayout for
      // the cast to hold.
      return new WidgetDialogBottomSheetBinding((LinearLayout) rootView, contentDialog, contentTv,
          divideLine, leftBtn, middleTxt, rightBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
