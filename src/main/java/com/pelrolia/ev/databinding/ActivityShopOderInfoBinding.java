/*
 * Gives typed, ready-found references to the children of the activity_shop_oder_info layout.
 * Callers either call inflate, which builds the view tree and passes its root to bind, or call
 * bind on a root they already have. bind looks up thirty child IDs in a fixed order and calls the
 * private constructor only when every lookup succeeds. A created instance therefore never holds a
 * null field. All fields are final and set once, and the class keeps no other state.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.HiCheckView;

/**
 * Only bind calls the private constructor, directly or through either inflate overload, so no
 * partly filled instance can exist.
 */
public final class ActivityShopOderInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout's
   * top-level element must be a LinearLayout or binding stops with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the matching R.id entry (add_jt here) and is
   * non-null whenever an instance exists, because bind throws instead of constructing when any
   * lookup returns null.
   */
  @NonNull
  public final ImageView addJt;

  @NonNull
  public final TextView addressItemInfoTv;

  @NonNull
  public final ImageView addressItemIsStar;

  @NonNull
  public final TextView addressItemUserName;

  @NonNull
  public final TextView addressPhoneTv;

  /**
   * R.id.delete_btn is also bound by the shop-car list binding; each binding searches only inside
   * its own root, so the two fields refer to different view objects.
   */
  @NonNull
  public final ConstraintLayout deleteBtn;

  @NonNull
  public final TextView monayInteMoneyTv;

  @NonNull
  public final TextView moneyIntMoneyErrorTv;

  @NonNull
  public final ConstraintLayout orderAddressLayout;

  /**
   * findViewById is generic, so assigning its result to RecyclerView in bind casts it; a view of
   * another class under order_rv throws ClassCastException rather than taking the missing-view
   * path.
   */
  @NonNull
  public final RecyclerView orderRv;

  @NonNull
  public final ConstraintLayout orderSelectAddressLayout;

  @NonNull
  public final ImageView orderSumIntegralIv;

  @NonNull
  public final TextView orderSumIntegralTv;

  @NonNull
  public final TextView orderSumMoneyTv;

  @NonNull
  public final FindButton orderSumSend;

  /**
   * This is a TextView here, while the shop-car list binding declares the same order_sum_tv ID as
   * HiCheckView. Each binding checks the type only against its own layout.
   */
  @NonNull
  public final TextView orderSumTv;

  @NonNull
  public final TextView payOrderExpressfeeMoney;

  @NonNull
  public final TextView payOrderInfoIntegral;

  @NonNull
  public final TextView payOrderInfoIntegralCount;

  @NonNull
  public final TextView payOrderInfoIscountCount;

  @NonNull
  public final LinearLayout payOrderInfoIscountLayout;

  @NonNull
  public final TextView payOrderInfoMoney;

  @NonNull
  public final TextView payOrderInfoMoneyCount;

  @NonNull
  public final EditText payOrderSelectCombinationEdit;

  @NonNull
  public final HiCheckView payOrderSelectCombinationImage;

  @NonNull
  public final TextView payOrderSelectIntegralCount;

  @NonNull
  public final HiCheckView payOrderSelectIntegralImage;

  @NonNull
  public final TextView payOrderSelectIntegralTisTv;

  @NonNull
  public final TextView payOrderSelectMoneyCount;

  @NonNull
  public final HiCheckView payOrderSelectMoneyImage;

  /**
   * bind has already proven every argument non-null, so the constructor only stores them.
   */
  private ActivityShopOderInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView addJt,
      @NonNull TextView addressItemInfoTv, @NonNull ImageView addressItemIsStar,
      @NonNull TextView addressItemUserName, @NonNull TextView addressPhoneTv,
      @NonNull ConstraintLayout deleteBtn, @NonNull TextView monayInteMoneyTv,
      @NonNull TextView moneyIntMoneyErrorTv, @NonNull ConstraintLayout orderAddressLayout,
      @NonNull RecyclerView orderRv, @NonNull ConstraintLayout orderSelectAddressLayout,
      @NonNull ImageView orderSumIntegralIv, @NonNull TextView orderSumIntegralTv,
      @NonNull TextView orderSumMoneyTv, @NonNull FindButton orderSumSend,
      @NonNull TextView orderSumTv, @NonNull TextView payOrderExpressfeeMoney,
      @NonNull TextView payOrderInfoIntegral, @NonNull TextView payOrderInfoIntegralCount,
      @NonNull TextView payOrderInfoIscountCount, @NonNull LinearLayout payOrderInfoIscountLayout,
      @NonNull TextView payOrderInfoMoney, @NonNull TextView payOrderInfoMoneyCount,
      @NonNull EditText payOrderSelectCombinationEdit,
      @NonNull HiCheckView payOrderSelectCombinationImage,
      @NonNull TextView payOrderSelectIntegralCount,
      @NonNull HiCheckView payOrderSelectIntegralImage,
      @NonNull TextView payOrderSelectIntegralTisTv, @NonNull TextView payOrderSelectMoneyCount,
      @NonNull HiCheckView payOrderSelectMoneyImage) {
    this.rootView = rootView;
    this.addJt = addJt;
    this.addressItemInfoTv = addressItemInfoTv;
    this.addressItemIsStar = addressItemIsStar;
    this.addressItemUserName = addressItemUserName;
    this.addressPhoneTv = addressPhoneTv;
    this.deleteBtn = deleteBtn;
    this.monayInteMoneyTv = monayInteMoneyTv;
    this.moneyIntMoneyErrorTv = moneyIntMoneyErrorTv;
    this.orderAddressLayout = orderAddressLayout;
    this.orderRv = orderRv;
    this.orderSelectAddressLayout = orderSelectAddressLayout;
    this.orderSumIntegralIv = orderSumIntegralIv;
    this.orderSumIntegralTv = orderSumIntegralTv;
    this.orderSumMoneyTv = orderSumMoneyTv;
    this.orderSumSend = orderSumSend;
    this.orderSumTv = orderSumTv;
    this.payOrderExpressfeeMoney = payOrderExpressfeeMoney;
    this.payOrderInfoIntegral = payOrderInfoIntegral;
    this.payOrderInfoIntegralCount = payOrderInfoIntegralCount;
    this.payOrderInfoIscountCount = payOrderInfoIscountCount;
    this.payOrderInfoIscountLayout = payOrderInfoIscountLayout;
    this.payOrderInfoMoney = payOrderInfoMoney;
    this.payOrderInfoMoneyCount = payOrderInfoMoneyCount;
    this.payOrderSelectCombinationEdit = payOrderSelectCombinationEdit;
    this.payOrderSelectCombinationImage = payOrderSelectCombinationImage;
    this.payOrderSelectIntegralCount = payOrderSelectIntegralCount;
    this.payOrderSelectIntegralImage = payOrderSelectIntegralImage;
    this.payOrderSelectIntegralTisTv = payOrderSelectIntegralTisTv;
    this.payOrderSelectMoneyCount = payOrderSelectMoneyCount;
    this.payOrderSelectMoneyImage = payOrderSelectMoneyImage;
  }

  /**
   * Returns the exact view passed to bind; every public field was found within it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater gives the root no layout params from a container.
   */
  @NonNull
  public static ActivityShopOderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopOderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the call returns the layout's
    // own root and not the parent, which bind needs; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_shop_oder_info, parent, false);
    // attachToParent true needs a non-null parent; inflate(inflater, null, true) throws
    // NullPointerException from addView after the layout is already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sending both entry points through bind gives them one validation path and the same failure
    // on a missing view.
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and its descendants, so a matching descendant at any
   * depth satisfies a lookup.
   */
  @NonNull
  public static ActivityShopOderInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID kept in `id` for the error message.
    int id;
    // The label and the String declared after the block share the name missingId; labels have
    // their own namespace, so they do not clash. A break skips the return and reaches the error
    // path, which only a break can reach.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported; if
      // both add_jt and order_rv are missing, the exception names add_jt.
      id = R.id.add_jt;
      ImageView addJt = rootView.findViewById(id);
      if (addJt == null) {
        break missingId;
      }

      id = R.id.address_item_info_tv;
      TextView addressItemInfoTv = rootView.findViewById(id);
      if (addressItemInfoTv == null) {
        break missingId;
      }

      id = R.id.address_item_is_star;
      ImageView addressItemIsStar = rootView.findViewById(id);
      if (addressItemIsStar == null) {
        break missingId;
      }

      id = R.id.address_item_user_name;
      TextView addressItemUserName = rootView.findViewById(id);
      if (addressItemUserName == null) {
        break missingId;
      }

      id = R.id.address_phone_tv;
      TextView addressPhoneTv = rootView.findViewById(id);
      if (addressPhoneTv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ConstraintLayout deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.monay_inte_money_tv;
      TextView monayInteMoneyTv = rootView.findViewById(id);
      if (monayInteMoneyTv == null) {
        break missingId;
      }

      id = R.id.money_int_money_error_tv;
      TextView moneyIntMoneyErrorTv = rootView.findViewById(id);
      if (moneyIntMoneyErrorTv == null) {
        break missingId;
      }

      id = R.id.order_address_layout;
      ConstraintLayout orderAddressLayout = rootView.findViewById(id);
      if (orderAddressLayout == null) {
        break missingId;
      }

      id = R.id.order_rv;
      RecyclerView orderRv = rootView.findViewById(id);
      if (orderRv == null) {
        break missingId;
      }

      id = R.id.order_select_address_layout;
      ConstraintLayout orderSelectAddressLayout = rootView.findViewById(id);
      if (orderSelectAddressLayout == null) {
        break missingId;
      }

      id = R.id.order_sum_integral_iv;
      ImageView orderSumIntegralIv = rootView.findViewById(id);
      if (orderSumIntegralIv == null) {
        break missingId;
      }

      id = R.id.order_sum_integral_tv;
      TextView orderSumIntegralTv = rootView.findViewById(id);
      if (orderSumIntegralTv == null) {
        break missingId;
      }

      id = R.id.order_sum_money_tv;
      TextView orderSumMoneyTv = rootView.findViewById(id);
      if (orderSumMoneyTv == null) {
        break missingId;
      }

      id = R.id.order_sum_send;
      FindButton orderSumSend = rootView.findViewById(id);
      if (orderSumSend == null) {
        break missingId;
      }

      id = R.id.order_sum_tv;
      TextView orderSumTv = rootView.findViewById(id);
      if (orderSumTv == null) {
        break missingId;
      }

      id = R.id.pay_order_expressfee_money;
      TextView payOrderExpressfeeMoney = rootView.findViewById(id);
      if (payOrderExpressfeeMoney == null) {
        break missingId;
      }

      id = R.id.pay_order_info_integral;
      TextView payOrderInfoIntegral = rootView.findViewById(id);
      if (payOrderInfoIntegral == null) {
        break missingId;
      }

      id = R.id.pay_order_info_integral_count;
      TextView payOrderInfoIntegralCount = rootView.findViewById(id);
      if (payOrderInfoIntegralCount == null) {
        break missingId;
      }

      id = R.id.pay_order_info_iscount_count;
      TextView payOrderInfoIscountCount = rootView.findViewById(id);
      if (payOrderInfoIscountCount == null) {
        break missingId;
      }

      id = R.id.pay_order_info_iscount_layout;
      LinearLayout payOrderInfoIscountLayout = rootView.findViewById(id);
      if (payOrderInfoIscountLayout == null) {
        break missingId;
      }

      id = R.id.pay_order_info_money;
      TextView payOrderInfoMoney = rootView.findViewById(id);
      if (payOrderInfoMoney == null) {
        break missingId;
      }

      id = R.id.pay_order_info_money_count;
      TextView payOrderInfoMoneyCount = rootView.findViewById(id);
      if (payOrderInfoMoneyCount == null) {
        break missingId;
      }

      id = R.id.pay_order_select_combination_edit;
      EditText payOrderSelectCombinationEdit = rootView.findViewById(id);
      if (payOrderSelectCombinationEdit == null) {
        break missingId;
      }

      id = R.id.pay_order_select_combination_image;
      HiCheckView payOrderSelectCombinationImage = rootView.findViewById(id);
      if (payOrderSelectCombinationImage == null) {
        break missingId;
      }

      id = R.id.pay_order_select_integral_count;
      TextView payOrderSelectIntegralCount = rootView.findViewById(id);
      if (payOrderSelectIntegralCount == null) {
        break missingId;
      }

      id = R.id.pay_order_select_integral_image;
      HiCheckView payOrderSelectIntegralImage = rootView.findViewById(id);
      if (payOrderSelectIntegralImage == null) {
        break missingId;
      }

      id = R.id.pay_order_select_integral_tis_tv;
      TextView payOrderSelectIntegralTisTv = rootView.findViewById(id);
      if (payOrderSelectIntegralTisTv == null) {
        break missingId;
      }

      id = R.id.pay_order_select_money_count;
      TextView payOrderSelectMoneyCount = rootView.findViewById(id);
      if (payOrderSelectMoneyCount == null) {
        break missingId;
      }

      id = R.id.pay_order_select_money_image;
      HiCheckView payOrderSelectMoneyImage = rootView.findViewById(id);
      if (payOrderSelectMoneyImage == null) {
        break missingId;
      }

      // This runs only after all thirty lookups succeed, and the cast to LinearLayout is checked
      // here at run time.
      return new ActivityShopOderInfoBinding((LinearLayout) rootView, addJt, addressItemInfoTv,
          addressItemIsStar, addressItemUserName, addressPhoneTv, deleteBtn, monayInteMoneyTv,
          moneyIntMoneyErrorTv, orderAddressLayout, orderRv, orderSelectAddressLayout,
          orderSumIntegralIv, orderSumIntegralTv, orderSumMoneyTv, orderSumSend, orderSumTv,
          payOrderExpressfeeMoney, payOrderInfoIntegral, payOrderInfoIntegralCount,
          payOrderInfoIscountCount, payOrderInfoIscountLayout, payOrderInfoMoney,
          payOrderInfoMoneyCount, payOrderSelectCombinationEdit, payOrderSelectCombinationImage,
          payOrderSelectIntegralCount, payOrderSelectIntegralImage, payOrderSelectIntegralTisTv,
          payOrderSelectMoneyCount, payOrderSelectMoneyImage);
    }
    // id still holds the last ID tried, the one whose lookup returned null; getResourceName
    // expands it to the package:type/entry form, such as com.pelrolia.ev:id/order_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that full resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
