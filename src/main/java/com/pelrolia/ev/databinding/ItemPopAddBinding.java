/*
 * Wraps the item_pop_add layout, a LinearLayout root with two required text views, add_item1 and
 * add_item2. Inflation funnels into bind, which looks the two up in that order and throws, naming
 * the first one not found, so both fields are non-null on any returned binding.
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

public final class ItemPopAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addItem1;

  @NonNull
  public final TextView addItem2;

  private ItemPopAddBinding(@NonNull LinearLayout rootView, @NonNull TextView addItem1,
      @NonNull TextView addItem2) {
    this.rootView = rootView;
    this.addItem1 = addItem1;
    this.addItem2 = addItem2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the item is inflated standalone and its root layout_
    // attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopAddBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_item1;
      TextView addItem1 = rootView.findViewById(id);
      if (addItem1 == null) {
        break missingId;
      }

      // Checked only after add_item1 exists; if both views are missing, the error names add_item1.
      id = R.id.add_item2;
      TextView addItem2 = rootView.findViewById(id);
      if (addItem2 == null) {
        break missingId;
      }

      // The root cast assumes that item_pop_add's top element is a LinearLayout.
      return new ItemPopAddBinding((LinearLayout) rootView, addItem1, addItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
