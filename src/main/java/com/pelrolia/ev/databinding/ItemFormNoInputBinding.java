/*
 * Binds item_form_no_input, a LinearLayout root holding two TextViews at form_edit and
 * form_name_tv. The factories take the same steps as the other form bindings: inflate detached,
 * optionally add the root to the parent, then look up each ID and throw on the first missing one.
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

public final class ItemFormNoInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, though ItemFormInputBinding treats the same ID as an EditText. An EditText
   * found here is still accepted, since EditText extends TextView.
   */
  @NonNull
  public final TextView formEdit;

  @NonNull
  public final TextView formNameTv;

  private ItemFormNoInputBinding(@NonNull LinearLayout rootView, @NonNull TextView formEdit,
      @NonNull TextView formNameTv) {
    this.rootView = rootView;
    this.formEdit = formEdit;
    this.formNameTv = formNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormNoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormNoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies layout params here. Attaching happens below, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_form_no_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks form_edit before form_name_tv, so when both are absent only form_edit is reported. The
   * root must be a LinearLayout for the cast to succeed.
   */
  @NonNull
  public static ItemFormNoInputBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.form_edit;
      TextView formEdit = rootView.findViewById(id);
      if (formEdit == null) {
        break missingId;
      }

      id = R.id.form_name_tv;
      TextView formNameTv = rootView.findViewById(id);
      if (formNameTv == null) {
        break missingId;
      }

      return new ItemFormNoInputBinding((LinearLayout) rootView, formEdit, formNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
