/*
 * Binds the views of the activity_shop_info layout to typed, final fields so callers reach them
 * without their own lookups. Callers get an instance through one of the inflate overloads, which
 * build the view tree and hand its root to bind, or by calling bind directly on a tree inflated
 * elsewhere. bind looks up every required child by resource id in a fixed order and calls the
 * private constructor only once all of them are found, so a constructed binding never holds a null
 * view. A missing view instead aborts with an exception naming the absent resource id. Instances
 * hold no state beyond these view references.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;
import com.shehuan.niv.NiceImageView;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

/**
 * Immutable holder of view references; each public field is assigned once in the constructor and
 * points into the tree whose top is returned by getRoot.
 */
public final class ActivityShopInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it stays private and is reached through getRoot to meet the
   * ViewBinding contract, while the children are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout count0Layout;

  @NonNull
  public final LinearLayout countSelectLayout;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final LinearLayout emsLayout;

  @NonNull
  public final TextView emsTvMoney;

  @NonNull
  public final TextView erroTvTips;

  @NonNull
  public final Button goShopCar;

  @NonNull
  public final TextView itemCountAdd;

  @NonNull
  public final TextView itemCountSub;

  @NonNull
  public final TextView itemCountTv;

  /**
   * lineView1 and lineView2 are typed as plain View, so only the base View API is available on
   * them without a cast.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView makeShopView;

  @NonNull
  public final TextView saveTvCount;

  @NonNull
  public final ImageView selectMakeImage;

  @NonNull
  public final LinearLayout selectMakeLayout;

  @NonNull
  public final LinearLayout shopBtnLayout;

  @NonNull
  public final ImageView shopCarIv;

  @NonNull
  public final LinearLayout shopCommentLayout;

  @NonNull
  public final TextView shopCountTv;

  @NonNull
  public final FindButton shopGo;

  @NonNull
  public final NiceImageView shopImageSkuView;

  @NonNull
  public final FrameLayout shopInfoBanna;

  @NonNull
  public final TextView shopInfoName;

  @NonNull
  public final TextView shopJifenTv;

  @NonNull
  public final LinearLayout shopMoneyLayout;

  @NonNull
  public final TextView shopMoneyTv;

  @NonNull
  public final TextView shopPiceSkuView;

  @NonNull
  public final TextView shopSelectSkuView;

  @NonNull
  public final TextView shopTitleSkuView;

  @NonNull
  public final TextView skuCountTv;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout; unlike rootView it is public, so
   * callers can work on this subtree directly.
   */
  @NonNull
  public final ConstraintLayout skuDialogLayout;

  @NonNull
  public final View skuDialogLayoutSkm;

  @NonNull
  public final LinearLayout skuLayout;

  @NonNull
  public final ScrollView skuScrollview;

  @NonNull
  public final TextView userCommentCount;

  @NonNull
  public final WebView webView;

  /**
   * Private so that bind is the only path to an instance; it stores the references it is given
   * without checking any of them, relying on bind having already rejected nulls.
   */
  private ActivityShopInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout count0Layout, @NonNull LinearLayout countSelectLayout,
      @NonNull ImageView deleteBtn, @NonNull LinearLayout emsLayout, @NonNull TextView emsTvMoney,
      @NonNull TextView erroTvTips, @NonNull Button goShopCar, @NonNull TextView itemCountAdd,
      @NonNull TextView itemCountSub, @NonNull TextView itemCountTv, @NonNull View lineView1,
      @NonNull View lineView2, @NonNull LinearLayout llIndicator, @NonNull TextView makeShopView,
      @NonNull TextView saveTvCount, @NonNull ImageView selectMakeImage,
      @NonNull LinearLayout selectMakeLayout, @NonNull LinearLayout shopBtnLayout,
      @NonNull ImageView shopCarIv, @NonNull LinearLayout shopCommentLayout,
      @NonNull TextView shopCountTv, @NonNull FindButton shopGo,
      @NonNull NiceImageView shopImageSkuView, @NonNull FrameLayout shopInfoBanna,
      @NonNull TextView shopInfoName, @NonNull TextView shopJifenTv,
      @NonNull LinearLayout shopMoneyLayout, @NonNull TextView shopMoneyTv,
      @NonNull TextView shopPiceSkuView, @NonNull TextView shopSelectSkuView,
      @NonNull TextView shopTitleSkuView, @NonNull TextView skuCountTv,
      @NonNull ConstraintLayout skuDialogLayout, @NonNull View skuDialogLayoutSkm,
      @NonNull LinearLayout skuLayout, @NonNull ScrollView skuScrollview,
      @NonNull TextView userCommentCount, @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.count0Layout = count0Layout;
    this.countSelectLayout = countSelectLayout;
    this.deleteBtn = deleteBtn;
    this.emsLayout = emsLayout;
    this.emsTvMoney = emsTvMoney;
    this.erroTvTips = erroTvTips;
    this.goShopCar = goShopCar;
    this.itemCountAdd = itemCountAdd;
    this.itemCountSub = itemCountSub;
    this.itemCountTv = itemCountTv;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.llIndicator = llIndicator;
    this.makeShopView = makeShopView;
    this.saveTvCount = saveTvCount;
    this.selectMakeImage = selectMakeImage;
    this.selectMakeLayout = selectMakeLayout;
    this.shopBtnLayout = shopBtnLayout;
    this.shopCarIv = shopCarIv;
    this.shopCommentLayout = shopCommentLayout;
    this.shopCountTv = shopCountTv;
    this.shopGo = shopGo;
    this.shopImageSkuView = shopImageSkuView;
    this.shopInfoBanna = shopInfoBanna;
    this.shopInfoName = shopInfoName;
    this.shopJifenTv = shopJifenTv;
    this.shopMoneyLayout = shopMoneyLayout;
    this.shopMoneyTv = shopMoneyTv;
    this.shopPiceSkuView = shopPiceSkuView;
    this.shopSelectSkuView = shopSelectSkuView;
    this.shopTitleSkuView = shopTitleSkuView;
    this.skuCountTv = skuCountTv;
    this.skuDialogLayout = skuDialogLayout;
    this.skuDialogLayoutSkm = skuDialogLayoutSkm;
    this.skuLayout = skuLayout;
    this.skuScrollview = skuScrollview;
    this.userCommentCount = userCommentCount;
    this.webView = webView;
  }

  /**
   * Returns the same object that was passed to bind, already cast to ConstraintLayout, so it is
   * never null for a constructed binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until a caller adds it to one.
   */
  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while forcing attachToRoot to false lets the inflater build layout
   * parameters for the root from that parent without adding it. The root is then added by hand
   * only when attachToParent is true, and bind runs afterwards either way. With attachToParent
   * true the parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_info, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from the inflated root, not from parent, so views elsewhere in the parent are
    // never matched even when the root is attached.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, in the order the fields are declared, and
   * returns a binding only when every lookup succeeds. For example, if banner and count0Layout are
   * found but countSelectLayout is not, id holds R.id.countSelectLayout when the block is left,
   * the lookups after it are never made, and the exception names that id. The root must itself be
   * a ConstraintLayout, or the cast before construction fails with ClassCastException.
   */
  @NonNull
  public static ActivityShopInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so on a break the variable already names the
      // view that was not found.
      id = R.id.banner;
      // findViewById searches rootView and all its descendants, so a required view may sit at any
      // depth in the layout, not only as a direct child.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.count0Layout;
      LinearLayout count0Layout = rootView.findViewById(id);
      if (count0Layout == null) {
        break missingId;
      }

      id = R.id.countSelectLayout;
      LinearLayout countSelectLayout = rootView.findViewById(id);
      if (countSelectLayout == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.emsLayout;
      LinearLayout emsLayout = rootView.findViewById(id);
      if (emsLayout == null) {
        break missingId;
      }

      id = R.id.emsTvMoney;
      TextView emsTvMoney = rootView.findViewById(id);
      if (emsTvMoney == null) {
        break missingId;
      }

      id = R.id.erroTvTips;
      TextView erroTvTips = rootView.findViewById(id);
      if (erroTvTips == null) {
        break missingId;
      }

      id = R.id.goShopCar;
      Button goShopCar = rootView.findViewById(id);
      if (goShopCar == null) {
        break missingId;
      }

      id = R.id.itemCountAdd;
      TextView itemCountAdd = rootView.findViewById(id);
      if (itemCountAdd == null) {
        break missingId;
      }

      id = R.id.itemCountSub;
      TextView itemCountSub = rootView.findViewById(id);
      if (itemCountSub == null) {
        break missingId;
      }

      id = R.id.itemCountTv;
      TextView itemCountTv = rootView.findViewById(id);
      if (itemCountTv == null) {
        break missingId;
      }

      id = R.id.lineView1;
      View lineView1 = rootView.findViewById(id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      // The layout id here is ll_indicator while the field is llIndicator; renaming the id in the
      // layout means changing this lookup as well.
      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.makeShopView;
      TextView makeShopView = rootView.findViewById(id);
      if (makeShopView == null) {
        break missingId;
      }

      id = R.id.saveTvCount;
      TextView saveTvCount = rootView.findViewById(id);
      if (saveTvCount == null) {
        break missingId;
      }

      id = R.id.selectMakeImage;
      ImageView selectMakeImage = rootView.findViewById(id);
      if (selectMakeImage == null) {
        break missingId;
      }

      id = R.id.selectMakeLayout;
      LinearLayout selectMakeLayout = rootView.findViewById(id);
      if (selectMakeLayout == null) {
        break missingId;
      }

      id = R.id.shopBtnLayout;
      LinearLayout shopBtnLayout = rootView.findViewById(id);
      if (shopBtnLayout == null) {
        break missingId;
      }

      id = R.id.shopCarIv;
      ImageView shopCarIv = rootView.findViewById(id);
      if (shopCarIv == null) {
        break missingId;
      }

      id = R.id.shopCommentLayout;
      LinearLayout shopCommentLayout = rootView.findViewById(id);
      if (shopCommentLayout == null) {
        break missingId;
      }

      id = R.id.shopCountTv;
      TextView shopCountTv = rootView.findViewById(id);
      if (shopCountTv == null) {
        break missingId;
      }

      id = R.id.shopGo;
      // findViewById is generic, so its result is cast to the declared type on assignment; a view
      // of another class under this id would fail here with ClassCastException rather than being
      // reported as missing.
      FindButton shopGo = rootView.findViewById(id);
      if (shopGo == null) {
        break missingId;
      }

      id = R.id.shopImageSkuView;
      NiceImageView shopImageSkuView = rootView.findViewById(id);
      if (shopImageSkuView == null) {
        break missingId;
      }

      id = R.id.shopInfoBanna;
      FrameLayout shopInfoBanna = rootView.findViewById(id);
      if (shopInfoBanna == null) {
        break missingId;
      }

      id = R.id.shopInfoName;
      TextView shopInfoName = rootView.findViewById(id);
      if (shopInfoName == null) {
        break missingId;
      }

      id = R.id.shopJifenTv;
      TextView shopJifenTv = rootView.findViewById(id);
      if (shopJifenTv == null) {
        break missingId;
      }

      id = R.id.shopMoneyLayout;
      LinearLayout shopMoneyLayout = rootView.findViewById(id);
      if (shopMoneyLayout == null) {
        break missingId;
      }

      id = R.id.shopMoneyTv;
      TextView shopMoneyTv = rootView.findViewById(id);
      if (shopMoneyTv == null) {
        break missingId;
      }

      id = R.id.shopPiceSkuView;
      TextView shopPiceSkuView = rootView.findViewById(id);
      if (shopPiceSkuView == null) {
        break missingId;
      }

      id = R.id.shopSelectSkuView;
      TextView shopSelectSkuView = rootView.findViewById(id);
      if (shopSelectSkuView == null) {
        break missingId;
      }

      id = R.id.shopTitleSkuView;
      TextView shopTitleSkuView = rootView.findViewById(id);
      if (shopTitleSkuView == null) {
        break missingId;
      }

      id = R.id.skuCountTv;
      TextView skuCountTv = rootView.findViewById(id);
      if (skuCountTv == null) {
        break missingId;
      }

      id = R.id.skuDialogLayout;
      ConstraintLayout skuDialogLayout = rootView.findViewById(id);
      if (skuDialogLayout == null) {
        break missingId;
      }

      id = R.id.skuDialogLayoutSkm;
      View skuDialogLayoutSkm = rootView.findViewById(id);
      if (skuDialogLayoutSkm == null) {
        break missingId;
      }

      id = R.id.skuLayout;
      LinearLayout skuLayout = rootView.findViewById(id);
      if (skuLayout == null) {
        break missingId;
      }

      id = R.id.skuScrollview;
      ScrollView skuScrollview = rootView.findViewById(id);
      if (skuScrollview == null) {
        break missingId;
      }

      id = R.id.userCommentCount;
      TextView userCommentCount = rootView.findViewById(id);
      if (userCommentCount == null) {
        break missingId;
      }

      // As with ll_indicator, the layout id web_View differs in spelling from the field webView,
      // and both must stay in step with the layout.
      id = R.id.web_View;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityShopInfoBinding((ConstraintLayout) rootView, banner, count0Layout,
          countSelectLayout, deleteBtn, emsLayout, emsTvMoney, erroTvTips, goShopCar, itemCountAdd,
          itemCountSub, itemCountTv, lineView1, lineView2, llIndicator, makeShopView, saveTvCount,
          selectMakeImage, selectMakeLayout, shopBtnLayout, shopCarIv, shopCommentLayout,
          shopCountTv, shopGo, shopImageSkuView, shopInfoBanna, shopInfoName, shopJifenTv,
          shopMoneyLayout, shopMoneyTv, shopPiceSkuView, shopSelectSkuView, shopTitleSkuView,
          skuCountTv, skuDialogLayout, skuDialogLayoutSkm, skuLayout, skuScrollview, userCommentCount,
          webView);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null;
    // getResourceName turns that number into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull return contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
