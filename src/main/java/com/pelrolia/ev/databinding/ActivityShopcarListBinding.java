/*
 * Gives typed references to the children of the activity_shopcar_list layout through the same
 * inflate-then-bind path as the order info binding. bind checks twenty-eight IDs in turn and
 * constructs an instance only when all of them resolve. Third-party view classes
 * (SwipeRecyclerView, SmartRefreshLayout, NiceImageView) are held as plain references. The binding
 * calls nothing on them beyond the lookup and the cast.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Instances come only from bind, since the constructor is private, and their fields are never
 * reassigned.
 */
public final class ActivityShopcarListBinding implements ViewBinding {
  /**
   * Must be a LinearLayout: bind casts its argument to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout countSelectLayout;

  /**
   * Several IDs here, delete_btn and the order_sum_* group, are also bound by the order info
   * binding. IDs are shared across layouts, but each lookup is scoped to this binding's root.
   */
  @NonNull
  public final ConstraintLayout deleteBtn;

  @NonNull
  public final TextView itemCountAdd;

  @NonNull
  public final TextView itemCountSub;

  @NonNull
  public final TextView itemCountTv;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Declared as plain View, so the lookup only checks that some view carries line_view_check;
   * skuDialogLayoutSkm below is the same.
   */
  @NonNull
  public final View lineViewCheck;

  @NonNull
  public final ImageView orderSumIntegralIv;

  @NonNull
  public final TextView orderSumIntegralTv;

  @NonNull
  public final TextView orderSumMoneyTv;

  @NonNull
  public final FindButton orderSumSend;

  /**
   * order_sum_tv is a HiCheckView in this layout but a TextView in the order info layout. A
   * mismatch fails as ClassCastException inside bind, not as the missing-view error.
   */
  @NonNull
  public final HiCheckView orderSumTv;

  @NonNull
  public final TextView orderSumTvtv;

  @NonNull
  public final ConstraintLayout placeHolder;

  /**
   * Typed SwipeRecyclerView, so the view under recycler_view must be that class or a subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout shopBtnLayout;

  @NonNull
  public final FindButton shopGo;

  @NonNull
  public final NiceImageView shopImageSkuView;

  @NonNull
  public final TextView shopPiceSkuView;

  @NonNull
  public final TextView shopSelectSkuView;

  @NonNull
  public final TextView shopTitleSkuView;

  @NonNull
  public final TextView skuCountTv;

  @NonNull
  public final ConstraintLayout skuDialogLayout;

  @NonNull
  public final View skuDialogLayoutSkm;

  @NonNull
  public final LinearLayout skuLayout;

  @NonNull
  public final TextView tvMsg;

  /**
   * Runs only from bind after every argument has been checked for null.
   */
  private ActivityShopcarListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout countSelectLayout, @NonNull ConstraintLayout deleteBtn,
      @NonNull TextView itemCountAdd, @NonNull TextView itemCountSub, @NonNull TextView itemCountTv,
      @NonNull ImageView ivTopBg, @NonNull View lineViewCheck, @NonNull ImageView orderSumIntegralIv,
      @NonNull TextView orderSumIntegralTv, @NonNull TextView orderSumMoneyTv,
      @NonNull FindButton orderSumSend, @NonNull HiCheckView orderSumTv,
      @NonNull TextView orderSumTvtv, @NonNull ConstraintLayout placeHolder,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout shopBtnLayout, @NonNull FindButton shopGo,
      @NonNull NiceImageView shopImageSkuView, @NonNull TextView shopPiceSkuView,
      @NonNull TextView shopSelectSkuView, @NonNull TextView shopTitleSkuView,
      @NonNull TextView skuCountTv, @NonNull ConstraintLayout skuDialogLayout,
      @NonNull View skuDialogLayoutSkm, @NonNull LinearLayout skuLayout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.countSelectLayout = countSelectLayout;
    this.deleteBtn = deleteBtn;
    this.itemCountAdd = itemCountAdd;
    this.itemCountSub = itemCountSub;
    this.itemCountTv = itemCountTv;
    this.ivTopBg = ivTopBg;
    this.lineViewCheck = lineViewCheck;
    this.orderSumIntegralIv = orderSumIntegralIv;
    this.orderSumIntegralTv = orderSumIntegralTv;
    this.orderSumMoneyTv = orderSumMoneyTv;
    this.orderSumSend = orderSumSend;
    this.orderSumTv = orderSumTv;
    this.orderSumTvtv = orderSumTvtv;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shopBtnLayout = shopBtnLayout;
    this.shopGo = shopGo;
    this.shopImageSkuView = shopImageSkuView;
    this.shopPiceSkuView = shopPiceSkuView;
    this.shopSelectSkuView = shopSelectSkuView;
    this.shopTitleSkuView = shopTitleSkuView;
    this.skuCountTv = skuCountTv;
    this.skuDialogLayout = skuDialogLayout;
    this.skuDialogLayoutSkm = skuDialogLayoutSkm;
    this.skuLayout = skuLayout;
    this.tvMsg = tvMsg;
  }

  /**
   * Returns the view bind was given, which all twenty-eight fields were found within.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false means the caller adds the returned root to a container itself.
   */
  @NonNull
  public static ActivityShopcarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the call yields the layout root; with a non-null parent the
    // root still receives layout params from it.
    View root = inflater.inflate(R.layout.activity_shopcar_list, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and pre-existing roots go through the same lookups and the same error.
    return bind(root);
  }

  /**
   * Each ID resolves against rootView and everything beneath it.
   */
  @NonNull
  public static ActivityShopcarListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID kept in `id` for the error message.
    int id;
    // A break from the labelled block skips construction and falls to the lines after it, the only
    // way those lines run.
    missingId: {
      // The lookup order decides which ID is reported: with close_btn and tv_msg both absent,
      // close_btn is named because it is checked first.
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.count_select_layout;
      LinearLayout countSelectLayout = rootView.findViewById(id);
      if (countSelectLayout == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ConstraintLayout deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.item_count_add;
      TextView itemCountAdd = rootView.findViewById(id);
      if (itemCountAdd == null) {
        break missingId;
      }

      id = R.id.item_count_sub;
      TextView itemCountSub = rootView.findViewById(id);
      if (itemCountSub == null) {
        break missingId;
      }

      id = R.id.item_count_tv;
      TextView itemCountTv = rootView.findViewById(id);
      if (itemCountTv == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.line_view_check;
      View lineViewCheck = rootView.findViewById(id);
      if (lineViewCheck == null) {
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
      HiCheckView orderSumTv = rootView.findViewById(id);
      if (orderSumTv == null) {
        break missingId;
      }

      id = R.id.order_sum_tvtv;
      TextView orderSumTvtv = rootView.findViewById(id);
      if (orderSumTvtv == null) {
        break missingId;
      }

      id = R.id.place_holder;
      ConstraintLayout placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shop_btn_layout;
      LinearLayout shopBtnLayout = rootView.findViewById(id);
      if (shopBtnLayout == null) {
        break missingId;
      }

      id = R.id.shop_go;
      FindButton shopGo = rootView.findViewById(id);
      if (shopGo == null) {
        break missingId;
      }

      id = R.id.shop_image_sku_view;
      NiceImageView shopImageSkuView = rootView.findViewById(id);
      if (shopImageSkuView == null) {
        break missingId;
      }

      id = R.id.shop_pice_sku_view;
      TextView shopPiceSkuView = rootView.findViewById(id);
      if (shopPiceSkuView == null) {
        break missingId;
      }

      id = R.id.shop_select_sku_view;
      TextView shopSelectSkuView = rootView.findViewById(id);
      if (shopSelectSkuView == null) {
        break missingId;
      }

      id = R.id.shop_title_sku_view;
      TextView shopTitleSkuView = rootView.findViewById(id);
      if (shopTitleSkuView == null) {
        break missingId;
      }

      id = R.id.sku_count_tv;
      TextView skuCountTv = rootView.findViewById(id);
      if (skuCountTv == null) {
        break missingId;
      }

      id = R.id.sku_dialog_layout;
      ConstraintLayout skuDialogLayout = rootView.findViewById(id);
      if (skuDialogLayout == null) {
        break missingId;
      }

      id = R.id.sku_dialog_layout_skm;
      View skuDialogLayoutSkm = rootView.findViewById(id);
      if (skuDialogLayoutSkm == null) {
        break missingId;
      }

      id = R.id.sku_layout;
      LinearLayout skuLayout = rootView.findViewById(id);
      if (skuLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the root cast here is the last check that can
      // fail.
      return new ActivityShopcarListBinding((LinearLayout) rootView, closeBtn, countSelectLayout,
          deleteBtn, itemCountAdd, itemCountSub, itemCountTv, ivTopBg, lineViewCheck,
          orderSumIntegralIv, orderSumIntegralTv, orderSumMoneyTv, orderSumSend, orderSumTv,
          orderSumTvtv, placeHolder, recyclerView, refreshLayout, shopBtnLayout, shopGo,
          shopImageSkuView, shopPiceSkuView, shopSelectSkuView, shopTitleSkuView, skuCountTv,
          skuDialogLayout, skuDialogLayoutSkm, skuLayout, tvMsg);
    }
    // id keeps the ID whose lookup returned null, because every break happens right after it is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name, for example ending in
    // id/tv_msg when the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
