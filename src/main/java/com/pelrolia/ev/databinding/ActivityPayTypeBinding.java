/*
 * Collects fifteen named views of the activity_pay_type layout under its ConstraintLayout root, so
 * callers can reach them as final fields. inflate creates the tree, attaches it to a parent if
 * asked, and passes it to bind. bind searches each id in turn and either builds the binding with
 * every view present or throws, naming the first absent one. The fields include one FindButton,
 * two HiCheckView views and one entry typed only as View.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.HiCheckView;

/**
 * The fifteen public fields are final and set once, so a binding always points at the views it was
 * built from; a new tree needs a new bind call.
 */
public final class ActivityPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so only ViewGroup and View methods apply to it despite its name.
   */
  @NonNull
  public final ConstraintLayout deleteBtn;

  @NonNull
  public final ImageView orderSumIntegralIv;

  @NonNull
  public final TextView orderSumTv;

  @NonNull
  public final TextView paytypeMoneyCountBtm;

  @NonNull
  public final TextView paytypeMoneyCountTop;

  @NonNull
  public final LinearLayout paytypeMoneyLayout;

  @NonNull
  public final TextView paytypeMoneyLayoutTis;

  @NonNull
  public final TextView paytypeMoneyTv;

  /**
   * Declared as a plain View, so any view type may sit at this id, and only View methods are
   * available on it.
   */
  @NonNull
  public final View paytypeMoneyTvDx;

  @NonNull
  public final TextView paytypeMoneyTvTis;

  @NonNull
  public final FindButton paytypeSend;

  @NonNull
  public final HiCheckView paytypeTypeAlipayImage;

  @NonNull
  public final LinearLayout paytypeTypeAlipayLayout;

  @NonNull
  public final HiCheckView paytypeTypeWxImage;

  @NonNull
  public final LinearLayout paytypeTypeWxLayout;

  /**
   * Arguments follow the field order; the constructor is private so that only bind can build an
   * instance.
   */
  private ActivityPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deleteBtn, @NonNull ImageView orderSumIntegralIv,
      @NonNull TextView orderSumTv, @NonNull TextView paytypeMoneyCountBtm,
      @NonNull TextView paytypeMoneyCountTop, @NonNull LinearLayout paytypeMoneyLayout,
      @NonNull TextView paytypeMoneyLayoutTis, @NonNull TextView paytypeMoneyTv,
      @NonNull View paytypeMoneyTvDx, @NonNull TextView paytypeMoneyTvTis,
      @NonNull FindButton paytypeSend, @NonNull HiCheckView paytypeTypeAlipayImage,
      @NonNull LinearLayout paytypeTypeAlipayLayout, @NonNull HiCheckView paytypeTypeWxImage,
      @NonNull LinearLayout paytypeTypeWxLayout) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.orderSumIntegralIv = orderSumIntegralIv;
    this.orderSumTv = orderSumTv;
    this.paytypeMoneyCountBtm = paytypeMoneyCountBtm;
    this.paytypeMoneyCountTop = paytypeMoneyCountTop;
    this.paytypeMoneyLayout = paytypeMoneyLayout;
    this.paytypeMoneyLayoutTis = paytypeMoneyLayoutTis;
    this.paytypeMoneyTv = paytypeMoneyTv;
    this.paytypeMoneyTvDx = paytypeMoneyTvDx;
    this.paytypeMoneyTvTis = paytypeMoneyTvTis;
    this.paytypeSend = paytypeSend;
    this.paytypeTypeAlipayImage = paytypeTypeAlipayImage;
    this.paytypeTypeAlipayLayout = paytypeTypeAlipayLayout;
    this.paytypeTypeWxImage = paytypeTypeWxImage;
    this.paytypeTypeWxLayout = paytypeTypeWxLayout;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent-specific layout params to the root until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned view as
    // the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that was not found.
    // For example, if paytype_send is missing, the ten views before it were found and the message
    // names paytype_send.
    missingId: {
      id = R.id.delete_btn;
      ConstraintLayout deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.order_sum_integral_iv;
      ImageView orderSumIntegralIv = rootView.findViewById(id);
      if (orderSumIntegralIv == null) {
        break missingId;
      }

      id = R.id.order_sum_tv;
      TextView orderSumTv = rootView.findViewById(id);
      if (orderSumTv == null) {
        break missingId;
      }

      id = R.id.paytype_money_count_btm;
      TextView paytypeMoneyCountBtm = rootView.findViewById(id);
      if (paytypeMoneyCountBtm == null) {
        break missingId;
      }

      id = R.id.paytype_money_count_top;
      TextView paytypeMoneyCountTop = rootView.findViewById(id);
      if (paytypeMoneyCountTop == null) {
        break missingId;
      }

      id = R.id.paytype_money_layout;
      LinearLayout paytypeMoneyLayout = rootView.findViewById(id);
      if (paytypeMoneyLayout == null) {
        break missingId;
      }

      id = R.id.paytype_money_layout_tis;
      TextView paytypeMoneyLayoutTis = rootView.findViewById(id);
      if (paytypeMoneyLayoutTis == null) {
        break missingId;
      }

      id = R.id.paytype_money_tv;
      TextView paytypeMoneyTv = rootView.findViewById(id);
      if (paytypeMoneyTv == null) {
        break missingId;
      }

      id = R.id.paytype_money_tv_dx;
      // findViewById is generic, so a View target accepts whatever view sits at this id.
      View paytypeMoneyTvDx = rootView.findViewById(id);
      if (paytypeMoneyTvDx == null) {
        break missingId;
      }

      id = R.id.paytype_money_tv_tis;
      TextView paytypeMoneyTvTis = rootView.findViewById(id);
      if (paytypeMoneyTvTis == null) {
        break missingId;
      }

      id = R.id.paytype_send;
      FindButton paytypeSend = rootView.findViewById(id);
      if (paytypeSend == null) {
        break missingId;
      }

      id = R.id.paytype_type_alipay_image;
      // Assigning the result to HiCheckView casts the found view, so a different view type at this
      // id throws ClassCastException here rather than being reported as a missing id.
      HiCheckView paytypeTypeAlipayImage = rootView.findViewById(id);
      if (paytypeTypeAlipayImage == null) {
        break missingId;
      }

      id = R.id.paytype_type_alipay_layout;
      LinearLayout paytypeTypeAlipayLayout = rootView.findViewById(id);
      if (paytypeTypeAlipayLayout == null) {
        break missingId;
      }

      id = R.id.paytype_type_wx_image;
      HiCheckView paytypeTypeWxImage = rootView.findViewById(id);
      if (paytypeTypeWxImage == null) {
        break missingId;
      }

      id = R.id.paytype_type_wx_layout;
      LinearLayout paytypeTypeWxLayout = rootView.findViewById(id);
      if (paytypeTypeWxLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast fails if the layout root is
      // not a ConstraintLayout.
      return new ActivityPayTypeBinding((ConstraintLayout) rootView, deleteBtn, orderSumIntegralIv,
          orderSumTv, paytypeMoneyCountBtm, paytypeMoneyCountTop, paytypeMoneyLayout,
          paytypeMoneyLayoutTis, paytypeMoneyTv, paytypeMoneyTvDx, paytypeMoneyTvTis, paytypeSend,
          paytypeTypeAlipayImage, paytypeTypeAlipayLayout, paytypeTypeWxImage, paytypeTypeWxLayout);
    }
    // getResourceName converts the int id into its package-qualified name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
