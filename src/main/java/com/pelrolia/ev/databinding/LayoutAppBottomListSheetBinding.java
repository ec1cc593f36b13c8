/*
 * Binds the layout_app_bottom_list_sheet layout, whose root is a LinearLayout, and exposes seven
 * of its child views as final fields. Both inflate overloads hand the inflated root to bind, which
 * resolves each child by ID in a fixed order and only then calls the private constructor, so no
 * field of a built instance is null. A missing child stops binding with a NullPointerException
 * that names its ID.
 */
package com.pelrolia.ev.databinding;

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

import com.common.aac.R;

public final class LayoutAppBottomListSheetBinding implements ViewBinding {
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

  private LayoutAppBottomListSheetBinding(@NonNull LinearLayout rootView,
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
  public static LayoutAppBottomListSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBottomListSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.pelrolia.ev.R, while the IDs checked in bind come from
    // com.common.aac.R and com.lib.ut.R.
    View root = inflater.inflate(com.pelrolia.ev.R.layout.layout_app_bottom_list_sheet, parent, false);
    // Attaching here rather than inside inflate keeps root as the inflated LinearLayout; a true
    // flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBottomListSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out so that its ID can be reported.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so a later missing view is reported
      // only once the earlier ones are present.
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
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.left_btn;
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

      // title is the one ID taken from com.lib.ut.R; it is typed as LinearLayout, so a view of
      // another class under that ID throws ClassCastException instead of being reported missing.
      id = com.lib.ut.R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a LinearLayout.
      return new LayoutAppBottomListSheetBinding((LinearLayout) rootView, contentDialog, contentTv,
          divideLine, leftBtn, middleTxt, rightBtn, title);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
