/*
 * Holds typed references to the views of the item_shop_order_view layout, so callers reach each
 * one without looking it up again. A binding comes from inflate, which builds the layout and
 * passes its root to bind, or from bind alone when a root view already exists. bind looks up
 * twenty-one child views by id in a fixed order. It calls the private constructor only when all of
 * them are found, so every public field is set once and is never null. The root must be a
 * LinearLayout, because bind casts it to one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.RunTimeTv;
import com.shehuan.niv.NiceImageView;

/**
 * Instances do not change after construction: every field is final and is assigned only by the
 * constructor that bind calls.
 */
public final class ItemShopOrderViewBinding implements ViewBinding {
  /**
   * The view the layout was inflated into; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final Button goServiceCan;

  /**
   * Typed as RunTimeTv, so the view with id go_service_commit must be of that class or the cast in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final RunTimeTv goServiceCommit;

  @NonNull
  public final Button goServiceLook;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemCountTv;

  /**
   * Declared as the com.shehuan.niv NiceImageView; the view with id item_image must be that type
   * for the cast in bind to succeed.
   */
  @NonNull
  public final NiceImageView itemImage;

  @NonNull
  public final TextView itemItengerTv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final LinearLayout itemsLayout;

  /**
   * bind only finds this list; nothing here sets an adapter or layout manager, so the caller must
   * do that.
   */
  @NonNull
  public final RecyclerView itemsListview;

  @NonNull
  public final TextView oderAddresssTv;

  @NonNull
  public final TextView oderCodeTv;

  @NonNull
  public final LinearLayout oderDescLayout;

  @NonNull
  public final TextView oderPhoneTv;

  @NonNull
  public final TextView oderServiceDateTv;

  @NonNull
  public final TextView oderTypeTv;

  @NonNull
  public final TextView oderUsernameTv;

  @NonNull
  public final TextView oderWuliuCodeTv;

  @NonNull
  public final LinearLayout wuliuCodeLayout;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemShopOrderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull Button goServiceCan, @NonNull RunTimeTv goServiceCommit,
      @NonNull Button goServiceLook, @NonNull TextView itemContent, @NonNull TextView itemCountTv,
      @NonNull NiceImageView itemImage, @NonNull TextView itemItengerTv,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView itemMoney,
      @NonNull LinearLayout itemsLayout, @NonNull RecyclerView itemsListview,
      @NonNull TextView oderAddresssTv, @NonNull TextView oderCodeTv,
      @NonNull LinearLayout oderDescLayout, @NonNull TextView oderPhoneTv,
      @NonNull TextView oderServiceDateTv, @NonNull TextView oderTypeTv,
      @NonNull TextView oderUsernameTv, @NonNull TextView oderWuliuCodeTv,
      @NonNull LinearLayout wuliuCodeLayout) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.goServiceCan = goServiceCan;
    this.goServiceCommit = goServiceCommit;
    this.goServiceLook = goServiceLook;
    this.itemContent = itemContent;
    this.itemCountTv = itemCountTv;
    this.itemImage = itemImage;
    this.itemItengerTv = itemItengerTv;
    this.itemLayout = itemLayout;
    this.itemMoney = itemMoney;
    this.itemsLayout = itemsLayout;
    this.itemsListview = itemsListview;
    this.oderAddresssTv = oderAddresssTv;
    this.oderCodeTv = oderCodeTv;
    this.oderDescLayout = oderDescLayout;
    this.oderPhoneTv = oderPhoneTv;
    this.oderServiceDateTv = oderServiceDateTv;
    this.oderTypeTv = oderTypeTv;
    this.oderUsernameTv = oderUsernameTv;
    this.oderWuliuCodeTv = oderWuliuCodeTv;
    this.wuliuCodeLayout = wuliuCodeLayout;
  }

  /**
   * Returns the LinearLayout that bind received, declared with a narrower type than ViewBinding's
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view is built without parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ItemShopOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_shop_order_view, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the listed ids, since findViewById searches the root and
   * its descendants. It throws a NullPointerException naming the first id not found, or a
   * ClassCastException if a view or the root has another type.
   */
  @NonNull
  public static ItemShopOrderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is assigned before each lookup so that it still names the failing view at the break;
      // for example, if count_tv is found but go_service_can is not, id holds R.id.go_service_can
      // and the message names it.
      id = R.id.count_tv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.go_service_can;
      Button goServiceCan = (Button) rootView.findViewById(id);
      if (goServiceCan == null) {
        break missingId;
      }

      id = R.id.go_service_commit;
      RunTimeTv goServiceCommit = (RunTimeTv) rootView.findViewById(id);
      if (goServiceCommit == null) {
        break missingId;
      }

      id = R.id.go_service_look;
      Button goServiceLook = (Button) rootView.findViewById(id);
      if (goServiceLook == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = (TextView) rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_count_tv;
      TextView itemCountTv = (TextView) rootView.findViewById(id);
      if (itemCountTv == null) {
        break missingId;
      }

      id = R.id.item_image;
      NiceImageView itemImage = (NiceImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_itenger_tv;
      TextView itemItengerTv = (TextView) rootView.findViewById(id);
      if (itemItengerTv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = (ConstraintLayout) rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_money;
      TextView itemMoney = (TextView) rootView.findViewById(id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.items_layout;
      LinearLayout itemsLayout = (LinearLayout) rootView.findViewById(id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.items_listview;
      RecyclerView itemsListview = (RecyclerView) rootView.findViewById(id);
      if (itemsListview == null) {
        break missingId;
      }

      id = R.id.oder_addresss_tv;
      TextView oderAddresssTv = (TextView) rootView.findViewById(id);
      if (oderAddresssTv == null) {
        break missingId;
      }

      id = R.id.oder_code_tv;
      TextView oderCodeTv = (TextView) rootView.findViewById(id);
      if (oderCodeTv == null) {
        break missingId;
      }

      id = R.id.oder_desc_layout;
      LinearLayout oderDescLayout = (LinearLayout) rootView.findViewById(id);
      if (oderDescLayout == null) {
        break missingId;
      }

      id = R.id.oder_phone_tv;
      TextView oderPhoneTv = (TextView) rootView.findViewById(id);
      if (oderPhoneTv == null) {
        break missingId;
      }

      id = R.id.oder_service_date_tv;
      TextView oderServiceDateTv = (TextView) rootView.findViewById(id);
      if (oderServiceDateTv == null) {
        break missingId;
      }

      id = R.id.oder_type_tv;
      TextView oderTypeTv = (TextView) rootView.findViewById(id);
      if (oderTypeTv == null) {
        break missingId;
      }

      id = R.id.oder_username_tv;
      TextView oderUsernameTv = (TextView) rootView.findViewById(id);
      if (oderUsernameTv == null) {
        break missingId;
      }

      id = R.id.oder_wuliu_code_tv;
      TextView oderWuliuCodeTv = (TextView) rootView.findViewById(id);
      if (oderWuliuCodeTv == null) {
        break missingId;
      }

      id = R.id.wuliu_code_layout;
      LinearLayout wuliuCodeLayout = (LinearLayout) rootView.findViewById(id);
      if (wuliuCodeLayout == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the cast of rootView to LinearLayout throws if
      // the layout root is another type.
      return new ItemShopOrderViewBinding((LinearLayout) rootView, countTv, goServiceCan,
          goServiceCommit, goServiceLook, itemContent, itemCountTv, itemImage, itemItengerTv,
          itemLayout, itemMoney, itemsLayout, itemsListview, oderAddresssTv, oderCodeTv,
          oderDescLayout, oderPhoneTv, oderServiceDateTv, oderTypeTv, oderUsernameTv,
          oderWuliuCodeTv, wuliuCodeLayout);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message;
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
