/*
 * Gives typed access to the 36 required views of the fragment_car_main layout under a
 * ConstraintLayout root. Several fields are declared with the app's own view classes, and six are
 * plain View. Both inflate overloads end in bind. bind checks each id in alphabetical order of its
 * resource name, stops at the first one that is absent, and otherwise passes every reference to
 * the private constructor. The result is one object whose final fields stay tied to the views of a
 * single inflated tree. A second inflate produces a separate binding with its own views.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.CarControolItemView;
import com.pelrolia.ev.ui.view.UiniItemView;
import com.pelrolia.ev.ui.view.UpDateTv;

/**
 * A view binding class for the layout resource {@code R.layout.fragment_car_main}.
 *
 * <p>Instances of this class provide direct, type-safe access to Views within
 * the layout, including those with android:id attributes. Use
 * {@link #inflate(LayoutInflater)} or its overloads to create new instances.
 *
 * <p>Note: The root view of the layout is exposed via
 * {@link androidx.viewbinding.ViewBinding#getRoot()}.
 */
public final class FragmentCarMainBinding implements ViewBinding {
  /**
   * This is the cast root handed to bind. Callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type must match the element in the XML. findViewById is generic, so a mismatch
   * throws a ClassCastException at the assignment in bind, not a null.
   */
  @NonNull
  public final HorizontalScrollView actionUiLayout;

  @NonNull
  public final LinearLayout actionUiLayout2;

  @NonNull
  public final RecyclerView allActionRecycler2;

  @NonNull
  public final LinearLayout batLayout;

  /**
   * bettyView through bettyView4 are typed as plain View, so only View methods are available
   * without a cast. The lookup also accepts any element carrying these ids.
   */
  @NonNull
  public final View bettyView;

  @NonNull
  public final View bettyView2;

  @NonNull
  public final View bettyView3;

  @NonNull
  public final View bettyView4;

  @NonNull
  public final LinearLayout carActionLayout;

  @NonNull
  public final LinearLayout carActionLayout2;

  @NonNull
  public final TextView carBatteryBtn;

  @NonNull
  public final TextView carBatteryBtn2;

  @NonNull
  public final TextView carLocTv;

  @NonNull
  public final ImageView carMainCarImage;

  @NonNull
  public final TextView carMainCarKmCount;

  @NonNull
  public final LinearLayout carMainCarKmCountDw;

  @NonNull
  public final ImageView carMainTopBg;

  /**
   * This field is declared with the app's own UpDateTv class, so the layout must use that exact
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final UpDateTv carMainUpdataDate;

  @NonNull
  public final TextView carNameTv;

  @NonNull
  public final LinearLayout carServerLayout;

  @NonNull
  public final TextView carStatsBtn;

  @NonNull
  public final TextView diyAction;

  /**
   * goCalljiuyuan, goService, goSmsPay, goWeilan and goYuyueshijia all share the UiniItemView
   * type. Only their ids tell them apart.
   */
  @NonNull
  public final UiniItemView goCalljiuyuan;

  @NonNull
  public final UiniItemView goService;

  @NonNull
  public final UiniItemView goSmsPay;

  @NonNull
  public final UiniItemView goWeilan;

  @NonNull
  public final UiniItemView goYuyueshijia;

  /**
   * Six fields share the CarControolItemView type: item2, item4, mainItem1, mainItem3, xmyItem1
   * and xmyItem2.
   */
  @NonNull
  public final CarControolItemView item2;

  @NonNull
  public final CarControolItemView item4;

  @NonNull
  public final CarControolItemView mainItem1;

  @NonNull
  public final CarControolItemView mainItem3;

  @NonNull
  public final LinearLayout s51BatLayout;

  /**
   * scrollEnd and scrollStart are plain View fields. Like the betty views, they accept any element
   * type with the matching id.
   */
  @NonNull
  public final View scrollEnd;

  @NonNull
  public final View scrollStart;

  @NonNull
  public final CarControolItemView xmyItem1;

  @NonNull
  public final CarControolItemView xmyItem2;

  /**
   * There are 37 positional parameters with many repeated types, such as View, LinearLayout,
   * TextView, UiniItemView and CarControolItemView. Swapping two same-typed arguments in the call
   * in bind still compiles but stores the wrong view, so the argument order there must follow this
   * list exactly.
   */
  private FragmentCarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView actionUiLayout, @NonNull LinearLayout actionUiLayout2,
      @NonNull RecyclerView allActionRecycler2, @NonNull LinearLayout batLayout,
      @NonNull View bettyView, @NonNull View bettyView2, @NonNull View bettyView3,
      @NonNull View bettyView4, @NonNull LinearLayout carActionLayout,
      @NonNull LinearLayout carActionLayout2, @NonNull TextView carBatteryBtn,
      @NonNull TextView carBatteryBtn2, @NonNull TextView carLocTv, @NonNull ImageView carMainCarImage,
      @NonNull TextView carMainCarKmCount, @NonNull LinearLayout carMainCarKmCountDw,
      @NonNull ImageView carMainTopBg, @NonNull UpDateTv carMainUpdataDate,
      @NonNull TextView carNameTv, @NonNull LinearLayout carServerLayout,
      @NonNull TextView carStatsBtn, @NonNull TextView diyAction,
      @NonNull UiniItemView goCalljiuyuan, @NonNull UiniItemView goService,
      @NonNull UiniItemView goSmsPay, @NonNull UiniItemView goWeilan,
      @NonNull UiniItemView goYuyueshijia, @NonNull CarControolItemView item2,
      @NonNull CarControolItemView item4, @NonNull CarControolItemView mainItem1,
      @NonNull CarControolItemView mainItem3, @NonNull LinearLayout s51BatLayout,
      @NonNull View scrollEnd, @NonNull View scrollStart, @NonNull CarControolItemView xmyItem1,
      @NonNull CarControolItemView xmyItem2) {
    this.rootView = rootView;
    this.actionUiLayout = actionUiLayout;
    this.actionUiLayout2 = actionUiLayout2;
    this.allActionRecycler2 = allActionRecycler2;
    this.batLayout = batLayout;
    this.bettyView = bettyView;
    this.bettyView2 = bettyView2;
    this.bettyView3 = bettyView3;
    this.bettyView4 = bettyView4;
    this.carActionLayout = carActionLayout;
    this.carActionLayout2 = carActionLayout2;
    this.carBatteryBtn = carBatteryBtn;
    this.carBatteryBtn2 = carBatteryBtn2;
    this.carLocTv = carLocTv;
    this.carMainCarImage = carMainCarImage;
    this.carMainCarKmCount = carMainCarKmCount;
    this.carMainCarKmCountDw = carMainCarKmCountDw;
    this.carMainTopBg = carMainTopBg;
    this.carMainUpdataDate = carMainUpdataDate;
    this.carNameTv = carNameTv;
    this.carServerLayout = carServerLayout;
    this.carStatsBtn = carStatsBtn;
    this.diyAction = diyAction;
    this.goCalljiuyuan = goCalljiuyuan;
    this.goService = goService;
    this.goSmsPay = goSmsPay;
    this.goWeilan = goWeilan;
    this.goYuyueshijia = goYuyueshijia;
    this.item2 = item2;
    this.item4 = item4;
    this.mainItem1 = mainItem1;
    this.mainItem3 = mainItem3;
    this.s51BatLayout = s51BatLayout;
    this.scrollEnd = scrollEnd;
    this.scrollStart = scrollStart;
    this.xmyItem1 = xmyItem1;
    this.xmyItem2 = xmyItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters are built for the root and nothing is attached.
    // The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the car-main root itself. parent is used only
    // to build its layout parameters.
    View root = inflater.inflate(R.layout.fragment_car_main, parent, false);
    // With attachToParent true, a null parent makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarMainBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported, because each null breaks out right away. For
    // example, if both go_weilan and scroll_end are absent, go_weilan is checked first, so the
    // message names only go_weilan. scroll_end is never looked up, and its absence shows only
    // after go_weilan is restored.
    missingId: {
      id = R.id.action_ui_layout;
      // This is the first of the 36 lookups. Each later one follows the same pattern: set id,
      // search under rootView, break on null.
      HorizontalScrollView actionUiLayout = rootView.findViewById(id);
      if (actionUiLayout == null) {
        break missingId;
      }

      id = R.id.action_ui_layout2;
      LinearLayout actionUiLayout2 = rootView.findViewById(id);
      if (actionUiLayout2 == null) {
        break missingId;
      }

      id = R.id.all_action_recycler2;
      RecyclerView allActionRecycler2 = rootView.findViewById(id);
      if (allActionRecycler2 == null) {
        break missingId;
      }

      id = R.id.bat_layout;
      LinearLayout batLayout = rootView.findViewById(id);
      if (batLayout == null) {
        break missingId;
      }

      // Because the target type is View, this lookup fails only when no element has the id, never
      // because of the element's class.
      id = R.id.betty_view;
      View bettyView = rootView.findViewById(id);
      if (bettyView == null) {
        break missingId;
      }

      id = R.id.betty_view2;
      View bettyView2 = rootView.findViewById(id);
      if (bettyView2 == null) {
        break missingId;
      }

      id = R.id.betty_view3;
      View bettyView3 = rootView.findViewById(id);
      if (bettyView3 == null) {
        break missingId;
      }

      id = R.id.betty_view4;
      View bettyView4 = rootView.findViewById(id);
      if (bettyView4 == null) {
        break missingId;
      }

      id = R.id.car_action_layout;
      LinearLayout carActionLayout = rootView.findViewById(id);
      if (carActionLayout == null) {
        break missingId;
      }

      id = R.id.car_action_layout2;
      LinearLayout carActionLayout2 = rootView.findViewById(id);
      if (carActionLayout2 == null) {
        break missingId;
      }

      id = R.id.car_battery_btn;
      TextView carBatteryBtn = rootView.findViewById(id);
      if (carBatteryBtn == null) {
        break missingId;
      }

      id = R.id.car_battery_btn2;
      TextView carBatteryBtn2 = rootView.findViewById(id);
      if (carBatteryBtn2 == null) {
        break missingId;
      }

      id = R.id.car_loc_tv;
      TextView carLocTv = rootView.findViewById(id);
      if (carLocTv == null) {
        break missingId;
      }

      id = R.id.car_main_car_image;
      ImageView carMainCarImage = rootView.findViewById(id);
      if (carMainCarImage == null) {
        break missingId;
      }

      id = R.id.car_main_car_km_count;
      TextView carMainCarKmCount = rootView.findViewById(id);
      if (carMainCarKmCount == null) {
        break missingId;
      }

      id = R.id.car_main_car_km_count_dw;
      LinearLayout carMainCarKmCountDw = rootView.findViewById(id);
      if (carMainCarKmCountDw == null) {
        break missingId;
      }

      id = R.id.car_main_top_bg;
      ImageView carMainTopBg = rootView.findViewById(id);
      if (carMainTopBg == null) {
        break missingId;
      }

      id = R.id.car_main_updata_date;
      // The UpDateTv lookup fails with a ClassCastException rather than a null if the element with
      // this id is of another class.
      UpDateTv carMainUpdataDate = rootView.findViewById(id);
      if (carMainUpdataDate == null) {
        break missingId;
      }

      id = R.id.car_name_tv;
      TextView carNameTv = rootView.findViewById(id);
      if (carNameTv == null) {
        break missingId;
      }

      id = R.id.car_server_layout;
      LinearLayout carServerLayout = rootView.findViewById(id);
      if (carServerLayout == null) {
        break missingId;
      }

      id = R.id.car_stats_btn;
      TextView carStatsBtn = rootView.findViewById(id);
      if (carStatsBtn == null) {
        break missingId;
      }

      id = R.id.diy_action;
      TextView diyAction = rootView.findViewById(id);
      if (diyAction == null) {
        break missingId;
      }

      id = R.id.go_calljiuyuan;
      UiniItemView goCalljiuyuan = rootView.findViewById(id);
      if (goCalljiuyuan == null) {
        break missingId;
      }

      id = R.id.go_service;
      UiniItemView goService = rootView.findViewById(id);
      if (goService == null) {
        break missingId;
      }

      id = R.id.go_sms_pay;
      UiniItemView goSmsPay = rootView.findViewById(id);
      if (goSmsPay == null) {
        break missingId;
      }

      id = R.id.go_weilan;
      UiniItemView goWeilan = rootView.findViewById(id);
      if (goWeilan == null) {
        break missingId;
      }

      id = R.id.go_yuyueshijia;
      UiniItemView goYuyueshijia = rootView.findViewById(id);
      if (goYuyueshijia == null) {
        break missingId;
      }

      id = R.id.item2;
      CarControolItemView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item4;
      CarControolItemView item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.main_item1;
      CarControolItemView mainItem1 = rootView.findViewById(id);
      if (mainItem1 == null) {
        break missingId;
      }

      id = R.id.main_item3;
      CarControolItemView mainItem3 = rootView.findViewById(id);
      if (mainItem3 == null) {
        break missingId;
      }

      id = R.id.s51_bat_layout;
      LinearLayout s51BatLayout = rootView.findViewById(id);
      if (s51BatLayout == null) {
        break missingId;
      }

      id = R.id.scroll_end;
      View scrollEnd = rootView.findViewById(id);
      if (scrollEnd == null) {
        break missingId;
      }

      id = R.id.scroll_start;
      View scrollStart = rootView.findViewById(id);
      if (scrollStart == null) {
        break missingId;
      }

      id = R.id.xmy_item1;
      CarControolItemView xmyItem1 = rootView.findViewById(id);
      if (xmyItem1 == null) {
        break missingId;
      }

      id = R.id.xmy_item2;
      CarControolItemView xmyItem2 = rootView.findViewById(id);
      if (xmyItem2 == null) {
        break missingId;
      }

      // This line is reached only when all 36 lookups returned non-null views. The cast
      // additionally requires the layout root to be a ConstraintLayout.
      return new FragmentCarMainBinding((ConstraintLayout) rootView, actionUiLayout, actionUiLayout2,
          allActionRecycler2, batLayout, bettyView, bettyView2, bettyView3, bettyView4,
          carActionLayout, carActionLayout2, carBatteryBtn, carBatteryBtn2, carLocTv,
          carMainCarImage, carMainCarKmCount, carMainCarKmCountDw, carMainTopBg, carMainUpdataDate,
          carNameTv, carServerLayout, carStatsBtn, diyAction, goCalljiuyuan, goService, goSmsPay,
          goWeilan, goYuyueshijia, item2, item4, mainItem1, mainItem3, s51BatLayout, scrollEnd,
          scrollStart, xmyItem1, xmyItem2);
    }
    // id still holds the id whose lookup broke out. getResourceName converts it to its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
