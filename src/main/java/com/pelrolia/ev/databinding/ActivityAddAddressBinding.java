/*
 * Wraps an inflated add-address layout, looking up each required child view once and holding it in
 * a final field so callers reach the views without searching again. Both inflate overloads end in
 * bind, which walks the child ids in a fixed order and either returns a fully populated instance
 * or throws, naming the first id it could not find. The title field is itself a binding built from
 * an included sub-layout, and it is resolved at the same moment as the plain views. No field
 * changes after construction.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.HiCheckView;

/**
 * Every public field is final and non-null once built, because the only constructor is private and
 * is reached only after bind has found every view.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * The root is kept private and is cast to ConstraintLayout in bind, so getRoot can return that
   * narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressEdit2;

  @NonNull
  public final FrameLayout addressEditLayout2;

  @NonNull
  public final EditText addressSubEdit2;

  @NonNull
  public final FrameLayout addressSubEditLayout2;

  @NonNull
  public final HiCheckView defAddressCheck;

  @NonNull
  public final TextView erroTv;

  @NonNull
  public final FindButton forgetBtn;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final FrameLayout nameEditLayout;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final FrameLayout phoneEditLayout;

  /**
   * Holds a nested binding rather than a raw view, so the title's own children are reached through
   * this object.
   */
  @NonNull
  public final AppTitleViewBinding title;

  private ActivityAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressEdit2, @NonNull FrameLayout addressEditLayout2,
      @NonNull EditText addressSubEdit2, @NonNull FrameLayout addressSubEditLayout2,
      @NonNull HiCheckView defAddressCheck, @NonNull TextView erroTv,
      @NonNull FindButton forgetBtn, @NonNull EditText nameEdit,
      @NonNull FrameLayout nameEditLayout, @NonNull EditText phoneEdit,
      @NonNull FrameLayout phoneEditLayout, @NonNull AppTitleViewBinding title) {
    this.rootView = rootView;
    this.addressEdit2 = addressEdit2;
    this.addressEditLayout2 = addressEditLayout2;
    this.addressSubEdit2 = addressSubEdit2;
    this.addressSubEditLayout2 = addressSubEditLayout2;
    this.defAddressCheck = defAddressCheck;
    this.erroTv = erroTv;
    this.forgetBtn = forgetBtn;
    this.nameEdit = nameEdit;
    this.nameEditLayout = nameEditLayout;
    this.phoneEdit = phoneEdit;
    this.phoneEditLayout = phoneEditLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // without attaching, so the call returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // With attachToParent true, a null parent reaches addView and throws NullPointerException, so
    // callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls to the error path, with id
    // still holding the failed lookup. Lookups stop at the first missing view, so any views after
    // it go unchecked.
    missingId: {
      id = R.id.addressEdit_2;
      TextView addressEdit2 = rootView.findViewById(id);
      if (addressEdit2 == null) {
        break missingId;
      }

      id = R.id.addressEditLayout_2;
      FrameLayout addressEditLayout2 = rootView.findViewById(id);
      if (addressEditLayout2 == null) {
        break missingId;
      }

      id = R.id.addressSubEdit_2;
      EditText addressSubEdit2 = rootView.findViewById(id);
      if (addressSubEdit2 == null) {
        break missingId;
      }

      id = R.id.addressSubEditLayout_2;
      FrameLayout addressSubEditLayout2 = rootView.findViewById(id);
      if (addressSubEditLayout2 == null) {
        break missingId;
      }

      id = R.id.def_address_check;
      HiCheckView defAddressCheck = rootView.findViewById(id);
      if (defAddressCheck == null) {
        break missingId;
      }

      id = R.id.erroTv;
      TextView erroTv = rootView.findViewById(id);
      if (erroTv == null) {
        break missingId;
      }

      id = R.id.forgetBtn;
      FindButton forgetBtn = rootView.findViewById(id);
      if (forgetBtn == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.nameEditLayout;
      FrameLayout nameEditLayout = rootView.findViewById(id);
      if (nameEditLayout == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneEditLayout;
      FrameLayout phoneEditLayout = rootView.findViewById(id);
      if (phoneEditLayout == null) {
        break missingId;
      }

      // This id comes from the com.lib.ut R class rather than the app's own R, so the included
      // title view must carry that id.
      id = com.lib.ut.R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      AppTitleViewBinding binding_title = AppTitleViewBinding.bind(title);

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityAddAddressBinding((ConstraintLayout) rootView, addressEdit2,
          addressEditLayout2, addressSubEdit2, addressSubEditLayout2, defAddressCheck, erroTv,
          forgetBtn, nameEdit, nameEditLayout, phoneEdit, phoneEditLayout, binding_title);
    }
    // Example: if phoneEdit is found but phoneEditLayout is absent, id still equals
    // R.id.phoneEditLayout, so the message ends with a name of the form
    // package:id/phoneEditLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
