/*
 * Holds typed references to the views of the item_mymake_view layout: the LinearLayout root, six
 * text views and the oder_desc_layout container. The inflate overloads create the tree and
 * delegate to bind, which looks up the seven children in declaration order and builds the binding
 * only if all of them exist. A binding can also be made from an already inflated view by calling
 * bind directly.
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

public final class ItemMymakeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oderCodeTv;

  @NonNull
  public final LinearLayout oderDescLayout;

  @NonNull
  public final TextView oderDescTv;

  @NonNull
  public final TextView oderServiceDateTv;

  @NonNull
  public final TextView oderServiceToDateTv;

  @NonNull
  public final TextView oderServiceTv;

  @NonNull
  public final TextView oderStrTv;

  private ItemMymakeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView oderCodeTv,
      @NonNull LinearLayout oderDescLayout, @NonNull TextView oderDescTv,
      @NonNull TextView oderServiceDateTv, @NonNull TextView oderServiceToDateTv,
      @NonNull TextView oderServiceTv, @NonNull TextView oderStrTv) {
    this.rootView = rootView;
    this.oderCodeTv = oderCodeTv;
    this.oderDescLayout = oderDescLayout;
    this.oderDescTv = oderDescTv;
    this.oderServiceDateTv = oderServiceDateTv;
    this.oderServiceToDateTv = oderServiceToDateTv;
    this.oderServiceTv = oderServiceTv;
    this.oderStrTv = oderStrTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMymakeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMymakeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so the view returned is the item root even when the
    // caller asks to attach it to parent.
    View root = inflater.inflate(R.layout.item_mymake_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMymakeViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.oder_code_tv;
      TextView oderCodeTv = rootView.findViewById(id);
      if (oderCodeTv == null) {
        break missingId;
      }

      id = R.id.oder_desc_layout;
      // findViewById is generic, so assigning its result to LinearLayout checks the type here. If
      // oder_desc_layout in XML is not a LinearLayout, this throws ClassCastException instead of
      // reaching the missing-view error.
      LinearLayout oderDescLayout = rootView.findViewById(id);
      if (oderDescLayout == null) {
        break missingId;
      }

      id = R.id.oder_desc_tv;
      TextView oderDescTv = rootView.findViewById(id);
      if (oderDescTv == null) {
        break missingId;
      }

      id = R.id.oder_service_date_tv;
      TextView oderServiceDateTv = rootView.findViewById(id);
      if (oderServiceDateTv == null) {
        break missingId;
      }

      id = R.id.oder_service_to_date_tv;
      TextView oderServiceToDateTv = rootView.findViewById(id);
      if (oderServiceToDateTv == null) {
        break missingId;
      }

      id = R.id.oder_service_tv;
      TextView oderServiceTv = rootView.findViewById(id);
      if (oderServiceTv == null) {
        break missingId;
      }

      id = R.id.oder_str_tv;
      TextView oderStrTv = rootView.findViewById(id);
      if (oderStrTv == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast still needs the layout's top element to be a
      // LinearLayout.
      return new ItemMymakeViewBinding((LinearLayout) rootView, oderCodeTv, oderDescLayout,
          oderDescTv, oderServiceDateTv, oderServiceToDateTv, oderServiceTv, oderStrTv);
    }
    // Example: if the first four views are found but oder_service_to_date_tv is not, id still
    // equals R.id.oder_service_to_date_tv, so that name, not a later one, appears in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
