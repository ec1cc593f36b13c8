/*
 * Wraps the item_form_btn layout, a LinearLayout root with one required FindButton. Each inflate
 * overload inflates detached, optionally adds the root to the parent, then hands it to bind. bind
 * looks the button up by ID and throws, naming baoming_btn, when it is absent.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;

public final class ItemFormBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FindButton baomingBtn;

  private ItemFormBtnBinding(@NonNull LinearLayout rootView, @NonNull FindButton baomingBtn) {
    this.rootView = rootView;
    this.baomingBtn = baomingBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps root as the layout's own view for bind.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a failure can only name baoming_btn. The root must also be a
   * LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static ItemFormBtnBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baoming_btn;
      FindButton baomingBtn = rootView.findViewById(id);
      if (baomingBtn == null) {
        break missingId;
      }

      return new ItemFormBtnBinding((LinearLayout) rootView, baomingBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
