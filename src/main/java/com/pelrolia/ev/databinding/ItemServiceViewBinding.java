/*
 * Holds the views of one item_service_view layout: a LinearLayout root with three Buttons, a
 * RecyclerView, a nested LinearLayout and nine TextViews, all required. Callers get an instance
 * through either inflate overload, which ends in bind, or by calling bind directly on a root that
 * is already inflated. bind checks the fourteen ids one after another and builds the binding only
 * when every one resolves, so no field can be null afterwards. The first absent view aborts with
 * its resource name.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemServiceViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is found within it. oderDescLayout is a second
   * LinearLayout, separate from this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appontmentServiceCall;

  @NonNull
  public final Button goServiceCan;

  @NonNull
  public final Button goServiceCommit;

  @NonNull
  public final Button goServiceLook;

  /**
   * This class only locates itemRv; it sets no adapter or layout manager, so the code using the
   * binding must supply them.
   */
  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final TextView oderCodeTv;

  @NonNull
  public final LinearLayout oderDescLayout;

  @NonNull
  public final TextView oderDescTv;

  @NonNull
  public final TextView oderServiceDateTv;

  @NonNull
  public final TextView oderServiceLactionTv;

  @NonNull
  public final TextView oderServiceToDateTv;

  @NonNull
  public final TextView oderServiceTv;

  @NonNull
  public final TextView oderStrTv;

  @NonNull
  public final TextView oderTypeTv;

  private ItemServiceViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appontmentServiceCall, @NonNull Button goServiceCan,
      @NonNull Button goServiceCommit, @NonNull Button goServiceLook, @NonNull RecyclerView itemRv,
      @NonNull TextView oderCodeTv, @NonNull LinearLayout oderDescLayout,
      @NonNull TextView oderDescTv, @NonNull TextView oderServiceDateTv,
      @NonNull TextView oderServiceLactionTv, @NonNull TextView oderServiceToDateTv,
      @NonNull TextView oderServiceTv, @NonNull TextView oderStrTv, @NonNull TextView oderTypeTv) {
    this.rootView = rootView;
    this.appontmentServiceCall = appontmentServiceCall;
    this.goServiceCan = goServiceCan;
    this.goServiceCommit = goServiceCommit;
    this.goServiceLook = goServiceLook;
    this.itemRv = itemRv;
    this.oderCodeTv = oderCodeTv;
    this.oderDescLayout = oderDescLayout;
    this.oderDescTv = oderDescTv;
    this.oderServiceDateTv = oderServiceDateTv;
    this.oderServiceLactionTv = oderServiceLactionTv;
    this.oderServiceToDateTv = oderServiceToDateTv;
    this.oderServiceTv = oderServiceTv;
    this.oderStrTv = oderStrTv;
    this.oderTypeTv = oderTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflate would make the inflater return the parent instead of the new root,
    // and bind would then search the wrong view. With attachToParent, the root is added by hand
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.item_service_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in declaration order, so the error always names the earliest missing view.
      // E.g. with oder_desc_tv and oder_type_tv both absent, id stops at R.id.oder_desc_tv.
      id = R.id.appontmentServiceCall;
      TextView appontmentServiceCall = rootView.findViewById(id);
      if (appontmentServiceCall == null) {
        break missingId;
      }

      id = R.id.go_service_can;
      Button goServiceCan = rootView.findViewById(id);
      if (goServiceCan == null) {
        break missingId;
      }

      id = R.id.go_service_commit;
      Button goServiceCommit = rootView.findViewById(id);
      if (goServiceCommit == null) {
        break missingId;
      }

      id = R.id.go_service_look;
      Button goServiceLook = rootView.findViewById(id);
      if (goServiceLook == null) {
        break missingId;
      }

      id = R.id.item_rv;
      // findViewById searches the root and its descendants, so the RecyclerView may sit at any
      // depth in the layout.
      RecyclerView itemRv = rootView.findViewById(id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.oder_code_tv;
      TextView oderCodeTv = rootView.findViewById(id);
      if (oderCodeTv == null) {
        break missingId;
      }

      id = R.id.oder_desc_layout;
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

      id = R.id.oder_service_laction_tv;
      TextView oderServiceLactionTv = rootView.findViewById(id);
      if (oderServiceLactionTv == null) {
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

      id = R.id.oder_type_tv;
      TextView oderTypeTv = rootView.findViewById(id);
      if (oderTypeTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Many of them are TextViews, so swapping two
      // would still compile but wire the wrong view to a field.
      return new ItemServiceViewBinding((LinearLayout) rootView, appontmentServiceCall, goServiceCan,
          goServiceCommit, goServiceLook, itemRv, oderCodeTv, oderDescLayout, oderDescTv,
          oderServiceDateTv, oderServiceLactionTv, oderServiceToDateTv, oderServiceTv, oderStrTv,
          oderTypeTv);
    }
    // Converts the last id tried into its full package:type/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers are not forced to handle a layout
    // that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
