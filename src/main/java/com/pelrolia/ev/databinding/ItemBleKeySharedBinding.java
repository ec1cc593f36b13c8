/*
 * Binds the item_ble_key_shared layout: inflate builds the ConstraintLayout tree and passes it to
 * bind, which requires the divide_ine, name and remove_key children and keeps them in final fields
 * beside the root.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemBleKeySharedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideIne;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView removeKey;

  private ItemBleKeySharedBinding(@NonNull ConstraintLayout rootView, @NonNull View divideIne,
      @NonNull TextView name, @NonNull TextView removeKey) {
    this.rootView = rootView;
    this.divideIne = divideIne;
    this.name = name;
    this.removeKey = removeKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleKeySharedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root carries no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleKeySharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root itself. When attachToParent
    // is true, addView adds the root afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_ble_key_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleKeySharedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The three lookups run in a fixed order. If name is missing, remove_key is never looked up
    // and the error names name.
    missingId: {
      id = R.id.divide_ine;
      View divideIne = rootView.findViewById(id);
      if (divideIne == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remove_key;
      TextView removeKey = rootView.findViewById(id);
      if (removeKey == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the bound root is one; any other root type throws
      // ClassCastException.
      return new ItemBleKeySharedBinding((ConstraintLayout) rootView, divideIne, name, removeKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
