/*
 * Wraps the item_pop_chat layout, a LinearLayout root with a single required text view, add_item1.
 * Both inflate overloads end in bind, which either returns a binding holding that view or throws,
 * naming it as missing.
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

public final class ItemPopChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addItem1;

  private ItemPopChatBinding(@NonNull LinearLayout rootView, @NonNull TextView addItem1) {
    this.rootView = rootView;
    this.addItem1 = addItem1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item root as the returned view; passing parent still gives
    // the root layout parameters that fit that container.
    View root = inflater.inflate(R.layout.item_pop_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopChatBinding bind(@NonNull View rootView) {
    // Look up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_item1;
      TextView addItem1 = rootView.findViewById(id);
      if (addItem1 == null) {
        break missingId;
      }

      return new ItemPopChatBinding((LinearLayout) rootView, addItem1);
    }
    // id can only be R.id.add_item1 here, since it is the sole lookup, so the message always names
    // add_item1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
