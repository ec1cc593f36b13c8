/*
 * Wraps the activity_car_make layout: a ConstraintLayout root holding twenty-four directly typed
 * views and one nested binding for the title_view subtree. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks each id in turn, then hands the title_view element
 * to AppTitleViewBBinding.bind and stores the result instead of the raw view. Only after all
 * twenty-five lookups succeed does it call the private constructor, so every field, including the
 * nested binding, is non-null on any instance that exists.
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
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.TimeTextView;

/**
 * Fields ending in Edit are not all EditText. The four formcar fields are declared TextView, so
 * code that needs EditText methods must use formEdit, formPhoneEdit or codeEdit.
 */
public final class ActivityCarMakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout baomingLayout;

  @NonNull
  public final TextView baomingTitle;

  @NonNull
  public final ImageView carInfoImage;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final LinearLayout codeEditLayout;

  @NonNull
  public final TextView formCarTypeTv;

  @NonNull
  public final TextView formCityTv;

  @NonNull
  public final TextView formCodeTv;

  @NonNull
  public final EditText formEdit;

  @NonNull
  public final TextView formNameTv;

  @NonNull
  public final EditText formPhoneEdit;

  @NonNull
  public final TextView formPhoneTv;

  @NonNull
  public final TextView formShopTv;

  @NonNull
  public final TextView formTimeTv;

  @NonNull
  public final TextView formcarCityEdit;

  @NonNull
  public final TextView formcarShopEdit;

  @NonNull
  public final TextView formcarTimeEdit;

  @NonNull
  public final TextView formcarTypeEdit;

  /**
   * getCodeBtn and loginBtn are declared as the project's TimeTextView and FindButton types. bind
   * matches them by class at assignment, so the layout must use those classes or their subclasses.
   */
  @NonNull
  public final TimeTextView getCodeBtn;

  @NonNull
  public final FindButton loginBtn;

  @NonNull
  public final LinearLayout selectCarType;

  @NonNull
  public final LinearLayout selectCityLayout;

  @NonNull
  public final LinearLayout selectShopLayout;

  @NonNull
  public final LinearLayout selectTimeLayout;

  /**
   * Holds the object returned by AppTitleViewBBinding.bind, not the title_view View found in the
   * tree.
   */
  @NonNull
  public final AppTitleViewBBinding titleView;

  /**
   * Takes the nested binding in place of a view as its last argument. It stores references only
   * and performs no checks, relying on bind for those.
   */
  private ActivityCarMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout baomingLayout, @NonNull TextView baomingTitle,
      @NonNull ImageView carInfoImage, @NonNull EditText codeEdit,
      @NonNull LinearLayout codeEditLayout, @NonNull TextView formCarTypeTv,
      @NonNull TextView formCityTv, @NonNull TextView formCodeTv, @NonNull EditText formEdit,
      @NonNull TextView formNameTv, @NonNull EditText formPhoneEdit, @NonNull TextView formPhoneTv,
      @NonNull TextView formShopTv, @NonNull TextView formTimeTv,
      @NonNull TextView formcarCityEdit, @NonNull TextView formcarShopEdit,
      @NonNull TextView formcarTimeEdit, @NonNull TextView formcarTypeEdit,
      @NonNull TimeTextView getCodeBtn, @NonNull FindButton loginBtn,
      @NonNull LinearLayout selectCarType, @NonNull LinearLayout selectCityLayout,
      @NonNull LinearLayout selectShopLayout, @NonNull LinearLayout selectTimeLayout,
      @NonNull AppTitleViewBBinding titleView) {
    this.rootView = rootView;
    this.baomingLayout = baomingLayout;
    this.baomingTitle = baomingTitle;
    this.carInfoImage = carInfoImage;
    this.codeEdit = codeEdit;
    this.codeEditLayout = codeEditLayout;
    this.formCarTypeTv = formCarTypeTv;
    this.formCityTv = formCityTv;
    this.formCodeTv = formCodeTv;
    this.formEdit = formEdit;
    this.formNameTv = formNameTv;
    this.formPhoneEdit = formPhoneEdit;
    this.formPhoneTv = formPhoneTv;
    this.formShopTv = formShopTv;
    this.formTimeTv = formTimeTv;
    this.formcarCityEdit = formcarCityEdit;
    this.formcarShopEdit = formcarShopEdit;
    this.formcarTimeEdit = formcarTimeEdit;
    this.formcarTypeEdit = formcarTypeEdit;
    this.getCodeBtn = getCodeBtn;
    this.loginBtn = loginBtn;
    this.selectCarType = selectCarType;
    this.selectCityLayout = selectCityLayout;
    this.selectShopLayout = selectShopLayout;
    this.selectTimeLayout = selectTimeLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout, unlike the LinearLayout roots of the other car bindings, because
    // bind casts the root to that class.
    return rootView;
  }

  @NonNull
  public static ActivityCarMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached and has no layout params derived from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent afterwards if requested. parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_car_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarMakeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. Each one sets id first, so a failed
      // lookup leaves its own id for the error message after the block.
      id = R.id.baoming_layout;
      LinearLayout baomingLayout = rootView.findViewById(id);
      if (baomingLayout == null) {
        break missingId;
      }

      id = R.id.baoming_title;
      TextView baomingTitle = rootView.findViewById(id);
      if (baomingTitle == null) {
        break missingId;
      }

      id = R.id.car_info_image;
      ImageView carInfoImage = rootView.findViewById(id);
      if (carInfoImage == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      // This id is camel-case, unlike its neighbours. A rename in the layout must still match
      // R.id.codeEditLayout exactly.
      id = R.id.codeEditLayout;
      LinearLayout codeEditLayout = rootView.findViewById(id);
      if (codeEditLayout == null) {
        break missingId;
      }

      id = R.id.form_car_type_tv;
      TextView formCarTypeTv = rootView.findViewById(id);
      if (formCarTypeTv == null) {
        break missingId;
      }

      id = R.id.form_city_tv;
      TextView formCityTv = rootView.findViewById(id);
      if (formCityTv == null) {
        break missingId;
      }

      id = R.id.form_code_tv;
      TextView formCodeTv = rootView.findViewById(id);
      if (formCodeTv == null) {
        break missingId;
      }

      id = R.id.form_edit;
      EditText formEdit = rootView.findViewById(id);
      if (formEdit == null) {
        break missingId;
      }

      id = R.id.form_name_tv;
      TextView formNameTv = rootView.findViewById(id);
      if (formNameTv == null) {
        break missingId;
      }

      id = R.id.form_phone_edit;
      EditText formPhoneEdit = rootView.findViewById(id);
      if (formPhoneEdit == null) {
        break missingId;
      }

      id = R.id.form_phone_tv;
      TextView formPhoneTv = rootView.findViewById(id);
      if (formPhoneTv == null) {
        break missingId;
      }

      id = R.id.form_shop_tv;
      TextView formShopTv = rootView.findViewById(id);
      if (formShopTv == null) {
        break missingId;
      }

      id = R.id.form_time_tv;
      TextView formTimeTv = rootView.findViewById(id);
      if (formTimeTv == null) {
        break missingId;
      }

      id = R.id.formcar_city_edit;
      TextView formcarCityEdit = rootView.findViewById(id);
      if (formcarCityEdit == null) {
        break missingId;
      }

      id = R.id.formcar_shop_edit;
      TextView formcarShopEdit = rootView.findViewById(id);
      if (formcarShopEdit == null) {
        break missingId;
      }

      id = R.id.formcar_time_edit;
      TextView formcarTimeEdit = rootView.findViewById(id);
      if (formcarTimeEdit == null) {
        break missingId;
      }

      id = R.id.formcar_type_edit;
      TextView formcarTypeEdit = rootView.findViewById(id);
      if (formcarTypeEdit == null) {
        break missingId;
      }

      id = R.id.get_code_btn;
      TimeTextView getCodeBtn = rootView.findViewById(id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.login_btn;
      FindButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.select_car_type;
      LinearLayout selectCarType = rootView.findViewById(id);
      if (selectCarType == null) {
        break missingId;
      }

      id = R.id.select_city_layout;
      LinearLayout selectCityLayout = rootView.findViewById(id);
      if (selectCityLayout == null) {
        break missingId;
      }

      id = R.id.select_shop_layout;
      LinearLayout selectShopLayout = rootView.findViewById(id);
      if (selectShopLayout == null) {
        break missingId;
      }

      id = R.id.select_time_layout;
      LinearLayout selectTimeLayout = rootView.findViewById(id);
      if (selectTimeLayout == null) {
        break missingId;
      }

      // title_view is resolved through com.common.aac.R, the same R class imported above. It is
      // fetched as a plain View, so no class check happens here; any requirement on its type lies
      // with the nested bind.
      id = com.common.aac.R.id.title_view;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // Runs outside any try, so an exception from the nested bind propagates out of this method
      // unchanged instead of producing the missing-view message below.
      AppTitleViewBBinding binding_titleView = AppTitleViewBBinding.bind(titleView);

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityCarMakeBinding((ConstraintLayout) rootView, baomingLayout, baomingTitle,
          carInfoImage, codeEdit, codeEditLayout, formCarTypeTv, formCityTv, formCodeTv, formEdit,
          formNameTv, formPhoneEdit, formPhoneTv, formShopTv, formTimeTv, formcarCityEdit,
          formcarShopEdit, formcarTimeEdit, formcarTypeEdit, getCodeBtn, loginBtn, selectCarType,
          selectCityLayout, selectShopLayout, selectTimeLayout, binding_titleView);
    }
    // If, for example, select_time_layout were absent, id would still hold R.id.select_time_layout
    // here and the message would end with id/select_time_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failure path in the block ends in this throw, so bind either returns a complete
    // instance or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
