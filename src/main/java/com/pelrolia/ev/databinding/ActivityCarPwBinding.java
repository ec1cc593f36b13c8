/*
 * Binds the car pw activity layout under a ConstraintLayout root. It keeps 23 child views plus a
 * nested binding for an included title section. inflate builds R.layout.activity_car_pw and passes
 * the root to bind. bind resolves all 24 ids in a fixed order and throws at the first one that is
 * missing. Only the title section goes through another binding class: its view is found here and
 * then passed to AppTitleViewWBinding.bind. The result is stored as that nested binding rather
 * than as a View.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.UpDateTv;

public final class ActivityCarPwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canYyBtn;

  /**
   * The same R.id.car_action_layout appears as a FrameLayout in the car manager binding but as a
   * LinearLayout here. Each layout file decides the class, and the lookup in bind must match this
   * declaration.
   */
  @NonNull
  public final LinearLayout carActionLayout;

  @NonNull
  public final LinearLayout carCdLayout;

  @NonNull
  public final TextView carMainCarKmCount;

  @NonNull
  public final LinearLayout carMainCarKmCountDw;

  @NonNull
  public final LinearLayout carMainCarKmCountLayout;

  /**
   * Declared as the app's UpDateTv class, so the view under car_main_updata_date must be that
   * class or a subclass, or the lookup's implicit cast throws.
   */
  @NonNull
  public final UpDateTv carMainUpdataDate;

  @NonNull
  public final TextView carMainUpdataStat;

  @NonNull
  public final TextView cdStartDate;

  @NonNull
  public final ImageView pwCarIamge;

  @NonNull
  public final ImageView pwCdIcon;

  @NonNull
  public final FrameLayout pwCdLayout;

  @NonNull
  public final TextView pwDateTv;

  @NonNull
  public final LinearLayout pwHaveLayout;

  /**
   * A FrameLayout, unlike the ImageView fields beside it that share this name pattern, so code
   * treating all four alike must handle this type difference.
   */
  @NonNull
  public final FrameLayout pwIamge1;

  @NonNull
  public final ImageView pwIamge2;

  @NonNull
  public final ImageView pwIamge3;

  @NonNull
  public final ImageView pwIamge4;

  @NonNull
  public final TextView pwNoHave;

  @NonNull
  public final TextView pwValueTv;

  @NonNull
  public final TextView runingCdTv;

  @NonNull
  public final Button stopCdBtn;

  /**
   * Holds a nested binding, not a View; the title's own root and children are reached through this
   * object's fields and getRoot.
   */
  @NonNull
  public final AppTitleViewWBinding titleLayout;

  /**
   * Private; bind is the only caller and passes the already-built nested title binding as the last
   * argument.
   */
  private ActivityCarPwBinding(@NonNull ConstraintLayout rootView, @NonNull TextView canYyBtn,
      @NonNull LinearLayout carActionLayout, @NonNull LinearLayout carCdLayout,
      @NonNull TextView carMainCarKmCount, @NonNull LinearLayout carMainCarKmCountDw,
      @NonNull LinearLayout carMainCarKmCountLayout, @NonNull UpDateTv carMainUpdataDate,
      @NonNull TextView carMainUpdataStat, @NonNull TextView cdStartDate,
      @NonNull ImageView pwCarIamge, @NonNull ImageView pwCdIcon, @NonNull FrameLayout pwCdLayout,
      @NonNull TextView pwDateTv, @NonNull LinearLayout pwHaveLayout,
      @NonNull FrameLayout pwIamge1, @NonNull ImageView pwIamge2, @NonNull ImageView pwIamge3,
      @NonNull ImageView pwIamge4, @NonNull TextView pwNoHave, @NonNull TextView pwValueTv,
      @NonNull TextView runingCdTv, @NonNull Button stopCdBtn,
      @NonNull AppTitleViewWBinding titleLayout) {
    this.rootView = rootView;
    this.canYyBtn = canYyBtn;
    this.carActionLayout = carActionLayout;
    this.carCdLayout = carCdLayout;
    this.carMainCarKmCount = carMainCarKmCount;
    this.carMainCarKmCountDw = carMainCarKmCountDw;
    this.carMainCarKmCountLayout = carMainCarKmCountLayout;
    this.carMainUpdataDate = carMainUpdataDate;
    this.carMainUpdataStat = carMainUpdataStat;
    this.cdStartDate = cdStartDate;
    this.pwCarIamge = pwCarIamge;
    this.pwCdIcon = pwCdIcon;
    this.pwCdLayout = pwCdLayout;
    this.pwDateTv = pwDateTv;
    this.pwHaveLayout = pwHaveLayout;
    this.pwIamge1 = pwIamge1;
    this.pwIamge2 = pwIamge2;
    this.pwIamge3 = pwIamge3;
    this.pwIamge4 = pwIamge4;
    this.pwNoHave = pwNoHave;
    this.pwValueTv = pwValueTv;
    this.runingCdTv = runingCdTv;
    this.stopCdBtn = stopCdBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarPwBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind expects. The next step attaches it
    // by hand, and only when asked; in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_car_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarPwBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still holds the id whose lookup
    // returned null.
    int id;
    // The first null result breaks here and skips every later lookup and the construction. For
    // example, if runing_cd_tv is absent, the 20 lookups before it succeed, id equals
    // R.id.runing_cd_tv, and neither stop_cd_btn nor title_layout is searched.
    missingId: {
      id = R.id.can_yy_btn;
      TextView canYyBtn = rootView.findViewById(id);
      if (canYyBtn == null) {
        break missingId;
      }

      id = R.id.car_action_layout;
      LinearLayout carActionLayout = rootView.findViewById(id);
      if (carActionLayout == null) {
        break missingId;
      }

      id = R.id.car_cd_layout;
      LinearLayout carCdLayout = rootView.findViewById(id);
      if (carCdLayout == null) {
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

      id = R.id.car_main_car_km_count_layout;
      LinearLayout carMainCarKmCountLayout = rootView.findViewById(id);
      if (carMainCarKmCountLayout == null) {
        break missingId;
      }

      id = R.id.car_main_updata_date;
      UpDateTv carMainUpdataDate = rootView.findViewById(id);
      if (carMainUpdataDate == null) {
        break missingId;
      }

      id = R.id.car_main_updata_stat;
      TextView carMainUpdataStat = rootView.findViewById(id);
      if (carMainUpdataStat == null) {
        break missingId;
      }

      id = R.id.cd_start_date;
      TextView cdStartDate = rootView.findViewById(id);
      if (cdStartDate == null) {
        break missingId;
      }

      id = R.id.pw_car_iamge;
      ImageView pwCarIamge = rootView.findViewById(id);
      if (pwCarIamge == null) {
        break missingId;
      }

      id = R.id.pw_cd_icon;
      ImageView pwCdIcon = rootView.findViewById(id);
      if (pwCdIcon == null) {
        break missingId;
      }

      id = R.id.pw_cd_layout;
      FrameLayout pwCdLayout = rootView.findViewById(id);
      if (pwCdLayout == null) {
        break missingId;
      }

      id = R.id.pw_date_tv;
      TextView pwDateTv = rootView.findViewById(id);
      if (pwDateTv == null) {
        break missingId;
      }

      id = R.id.pw_have_layout;
      LinearLayout pwHaveLayout = rootView.findViewById(id);
      if (pwHaveLayout == null) {
        break missingId;
      }

      id = R.id.pw_iamge_1;
      FrameLayout pwIamge1 = rootView.findViewById(id);
      if (pwIamge1 == null) {
        break missingId;
      }

      id = R.id.pw_iamge_2;
      ImageView pwIamge2 = rootView.findViewById(id);
      if (pwIamge2 == null) {
        break missingId;
      }

      id = R.id.pw_iamge_3;
      ImageView pwIamge3 = rootView.findViewById(id);
      if (pwIamge3 == null) {
        break missingId;
      }

      id = R.id.pw_iamge_4;
      ImageView pwIamge4 = rootView.findViewById(id);
      if (pwIamge4 == null) {
        break missingId;
      }

      id = R.id.pw_no_have;
      TextView pwNoHave = rootView.findViewById(id);
      if (pwNoHave == null) {
        break missingId;
      }

      id = R.id.pw_value_tv;
      TextView pwValueTv = rootView.findViewById(id);
      if (pwValueTv == null) {
        break missingId;
      }

      id = R.id.runing_cd_tv;
      TextView runingCdTv = rootView.findViewById(id);
      if (runingCdTv == null) {
        break missingId;
      }

      id = R.id.stop_cd_btn;
      Button stopCdBtn = rootView.findViewById(id);
      if (stopCdBtn == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call that follows.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the title view is found. Anything this call throws propagates unchanged,
      // without this method's missing-id message.
      AppTitleViewWBinding binding_titleLayout = AppTitleViewWBinding.bind(titleLayout);

      // The cast throws ClassCastException unless the root passed to bind is a ConstraintLayout.
      return new ActivityCarPwBinding((ConstraintLayout) rootView, canYyBtn, carActionLayout,
          carCdLayout, carMainCarKmCount, carMainCarKmCountDw, carMainCarKmCountLayout,
          carMainUpdataDate, carMainUpdataStat, cdStartDate, pwCarIamge, pwCdIcon, pwCdLayout,
          pwDateTv, pwHaveLayout, pwIamge1, pwIamge2, pwIamge3, pwIamge4, pwNoHave, pwValueTv,
          runingCdTv, stopCdBtn, binding_titleLayout);
    }
    // The saved id is turned into its package:id/name form so the thrown message says which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
