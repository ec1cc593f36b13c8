/*
 * Binds the activity_book_info layout, whose ConstraintLayout root holds a LinearLayout, a Button,
 * a FrameLayout and an included title view. inflate inflates unattached, optionally adds the view
 * to the parent and then calls bind. bind looks up the four ids in order and wraps the included
 * title in its own AppTitleViewBinding. The first missing view stops binding with a
 * NullPointerException naming it.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityBookInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding for the included title layout, held instead of the bare included view.
   */
  @NonNull
  public final AppTitleViewBinding infoTitle;

  @NonNull
  public final Button lookAll;

  @NonNull
  public final FrameLayout uploadBtn;

  private ActivityBookInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppTitleViewBinding infoTitle,
      @NonNull Button lookAll, @NonNull FrameLayout uploadBtn) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.infoTitle = infoTitle;
    this.lookAll = lookAll;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.info_title;
      // Found as a plain View, since its concrete type is handled by AppTitleViewBinding.bind.
      View infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }
      // Bound as soon as info_title is found, so this runs before look_all and upload_btn are
      // checked.
      AppTitleViewBinding binding_infoTitle = AppTitleViewBinding.bind(infoTitle);

      id = R.id.look_all;
      Button lookAll = rootView.findViewById(id);
      if (lookAll == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      FrameLayout uploadBtn = rootView.findViewById(id);
      if (uploadBtn == null) {
        break missingId;
      }

      return new ActivityBookInfoBinding((ConstraintLayout) rootView, contentLayout,
          binding_infoTitle, lookAll, uploadBtn);
    }
    // id still holds the failed lookup, for example R.id.upload_btn when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
