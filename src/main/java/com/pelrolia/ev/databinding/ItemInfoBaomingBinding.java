/*
 * Binds the item_info_baoming form layout to typed fields. bind resolves twelve child views by ID:
 * five LinearLayout rows, three EditText inputs and three TextView fields that pair with those
 * rows, then a Button. It also stores the root a second time as baoming. Both inflate methods
 * create the tree and delegate to bind, so an instance exists only if every required view is
 * present. Callers read values from the edit fields and attach listeners to the rows and the
 * button through the public final fields.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemInfoBaomingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appontmentCar;

  @NonNull
  public final LinearLayout appontmentCarCode;

  /**
   * An editable input, unlike appontmentCarEdit, appontmentCityEdit and appontmentShopEdit, which
   * are typed as plain TextView.
   */
  @NonNull
  public final EditText appontmentCarCodeEdit;

  @NonNull
  public final TextView appontmentCarEdit;

  @NonNull
  public final LinearLayout appontmentCarNub;

  @NonNull
  public final EditText appontmentCarNubEdit;

  @NonNull
  public final LinearLayout appontmentCity;

  @NonNull
  public final TextView appontmentCityEdit;

  @NonNull
  public final LinearLayout appontmentPhone;

  @NonNull
  public final EditText appontmentPhoneEdit;

  @NonNull
  public final LinearLayout appontmentShop;

  @NonNull
  public final TextView appontmentShopEdit;

  /**
   * Holds the same LinearLayout as rootView. bind assigns the root here instead of looking up a
   * child by ID.
   */
  @NonNull
  public final LinearLayout baoming;

  @NonNull
  public final Button loginBtn;

  /**
   * Takes the views in the same order as bind finds them. The root is the first argument and is
   * also passed again as baoming.
   */
  private ItemInfoBaomingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appontmentCar, @NonNull LinearLayout appontmentCarCode,
      @NonNull EditText appontmentCarCodeEdit, @NonNull TextView appontmentCarEdit,
      @NonNull LinearLayout appontmentCarNub, @NonNull EditText appontmentCarNubEdit,
      @NonNull LinearLayout appontmentCity, @NonNull TextView appontmentCityEdit,
      @NonNull LinearLayout appontmentPhone, @NonNull EditText appontmentPhoneEdit,
      @NonNull LinearLayout appontmentShop, @NonNull TextView appontmentShopEdit,
      @NonNull LinearLayout baoming, @NonNull Button loginBtn) {
    this.rootView = rootView;
    this.appontmentCar = appontmentCar;
    this.appontmentCarCode = appontmentCarCode;
    this.appontmentCarCodeEdit = appontmentCarCodeEdit;
    this.appontmentCarEdit = appontmentCarEdit;
    this.appontmentCarNub = appontmentCarNub;
    this.appontmentCarNubEdit = appontmentCarNubEdit;
    this.appontmentCity = appontmentCity;
    this.appontmentCityEdit = appontmentCityEdit;
    this.appontmentPhone = appontmentPhone;
    this.appontmentPhoneEdit = appontmentPhoneEdit;
    this.appontmentShop = appontmentShop;
    this.appontmentShopEdit = appontmentShopEdit;
    this.baoming = baoming;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBaomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, so its own layout_* attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBaomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create the root's layout parameters. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_info_baoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBaomingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id still set to that view's ID. For example,
    // if the first eleven views are found and appontment_shop_edit is missing, the exception names
    // appontment_shop_edit and login_btn is never searched.
    missingId: {
      id = R.id.appontment_car;
      LinearLayout appontmentCar = rootView.findViewById(id);
      if (appontmentCar == null) {
        break missingId;
      }

      id = R.id.appontment_car_code;
      LinearLayout appontmentCarCode = rootView.findViewById(id);
      if (appontmentCarCode == null) {
        break missingId;
      }

      id = R.id.appontment_car_code_edit;
      EditText appontmentCarCodeEdit = rootView.findViewById(id);
      if (appontmentCarCodeEdit == null) {
        break missingId;
      }

      id = R.id.appontment_car_edit;
      TextView appontmentCarEdit = rootView.findViewById(id);
      if (appontmentCarEdit == null) {
        break missingId;
      }

      id = R.id.appontment_car_nub;
      LinearLayout appontmentCarNub = rootView.findViewById(id);
      if (appontmentCarNub == null) {
        break missingId;
      }

      id = R.id.appontment_car_nub_edit;
      EditText appontmentCarNubEdit = rootView.findViewById(id);
      if (appontmentCarNubEdit == null) {
        break missingId;
      }

      id = R.id.appontment_city;
      LinearLayout appontmentCity = rootView.findViewById(id);
      if (appontmentCity == null) {
        break missingId;
      }

      id = R.id.appontment_city_edit;
      TextView appontmentCityEdit = rootView.findViewById(id);
      if (appontmentCityEdit == null) {
        break missingId;
      }

      id = R.id.appontment_phone;
      LinearLayout appontmentPhone = rootView.findViewById(id);
      if (appontmentPhone == null) {
        break missingId;
      }

      id = R.id.appontment_phone_edit;
      EditText appontmentPhoneEdit = rootView.findViewById(id);
      if (appontmentPhoneEdit == null) {
        break missingId;
      }

      id = R.id.appontment_shop;
      LinearLayout appontmentShop = rootView.findViewById(id);
      if (appontmentShop == null) {
        break missingId;
      }

      id = R.id.appontment_shop_edit;
      TextView appontmentShopEdit = rootView.findViewById(id);
      if (appontmentShopEdit == null) {
        break missingId;
      }

      // This cast runs before login_btn is looked up. A root that is not a LinearLayout throws
      // ClassCastException here even if login_btn is missing, and id stays at
      // appontment_shop_edit.
      LinearLayout baoming = (LinearLayout) rootView;

      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      // Every lookup has returned a view by this point, so each @NonNull field gets a non-null
      // reference.
      return new ItemInfoBaomingBinding((LinearLayout) rootView, appontmentCar, appontmentCarCode,
          appontmentCarCodeEdit, appontmentCarEdit, appontmentCarNub, appontmentCarNubEdit,
          appontmentCity, appontmentCityEdit, appontmentPhone, appontmentPhoneEdit, appontmentShop,
          appontmentShopEdit, baoming, loginBtn);
    }
    // Reached only by a break, so id is never stale. It is always the ID whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
