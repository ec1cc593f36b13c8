/*
 * Binds the activity_schedule_maintenance layout, a ScrollView whose fourteen required children
 * are five plain views and nine included rows. The inflate overloads create the tree and call
 * bind, which looks up each child by id in a fixed order. Each included row is found as a plain
 * View and then handed to the bind method of LayoutCommonItemBinding or
 * LayoutCommonEditItemBinding, so callers reach a row's inner views through a nested binding.
 * Every field is assigned once in the private constructor and never changes.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;

public final class ActivityScheduleMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final FrameLayout descLayout;

  @NonNull
  public final TextView descTitle;

  /**
   * A nested binding rather than a view: the row's own children are reached through it, and the
   * row's root view is not kept as a field here.
   */
  @NonNull
  public final LayoutCommonItemBinding drivingMileage;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final LayoutCommonItemBinding maintenanceContent;

  @NonNull
  public final LayoutCommonItemBinding maintenanceTime;

  /**
   * name, phone and vehiclePlate use LayoutCommonEditItemBinding; drivingMileage,
   * maintenanceContent, maintenanceTime, serviceCenter, vehicle and vehicleType use
   * LayoutCommonItemBinding.
   */
  @NonNull
  public final LayoutCommonEditItemBinding name;

  @NonNull
  public final LayoutCommonEditItemBinding phone;

  @NonNull
  public final LayoutCommonItemBinding serviceCenter;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final LayoutCommonItemBinding vehicle;

  @NonNull
  public final LayoutCommonEditItemBinding vehiclePlate;

  @NonNull
  public final LayoutCommonItemBinding vehicleType;

  private ActivityScheduleMaintenanceBinding(@NonNull ScrollView rootView,
      @NonNull EditText descEdit, @NonNull FrameLayout descLayout, @NonNull TextView descTitle,
      @NonNull LayoutCommonItemBinding drivingMileage, @NonNull TextView editCount,
      @NonNull LayoutCommonItemBinding maintenanceContent,
      @NonNull LayoutCommonItemBinding maintenanceTime, @NonNull LayoutCommonEditItemBinding name,
      @NonNull LayoutCommonEditItemBinding phone, @NonNull LayoutCommonItemBinding serviceCenter,
      @NonNull Button submitBtn, @NonNull LayoutCommonItemBinding vehicle,
      @NonNull LayoutCommonEditItemBinding vehiclePlate,
      @NonNull LayoutCommonItemBinding vehicleType) {
    this.rootView = rootView;
    this.descEdit = descEdit;
    this.descLayout = descLayout;
    this.descTitle = descTitle;
    this.drivingMileage = drivingMileage;
    this.editCount = editCount;
    this.maintenanceContent = maintenanceContent;
    this.maintenanceTime = maintenanceTime;
    this.name = name;
    this.phone = phone;
    this.serviceCenter = serviceCenter;
    this.submitBtn = submitBtn;
    this.vehicle = vehicle;
    this.vehiclePlate = vehiclePlate;
    this.vehicleType = vehicleType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ScrollView itself, which bind then casts;
    // a parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_schedule_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleMaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order listed; the first one that returns null ends the block with id
    // still naming it, and none of the later views are searched for.
    missingId: {
      id = R.id.desc_edit;
      EditText descEdit = rootView.findViewById(id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      FrameLayout descLayout = rootView.findViewById(id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.desc_title;
      TextView descTitle = rootView.findViewById(id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.driving_mileage;
      // Included rows are fetched as plain View because their inner layout is read only by the
      // nested binding.
      View drivingMileage = rootView.findViewById(id);
      if (drivingMileage == null) {
        break missingId;
      }
      // The nested bind runs only after the null check passes; any exception it throws is not
      // caught here and leaves this method directly, without going through the missingId exit.
      LayoutCommonItemBinding binding_drivingMileage = LayoutCommonItemBinding.bind(drivingMileage);

      id = R.id.edit_count;
      TextView editCount = rootView.findViewById(id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.maintenance_content;
      View maintenanceContent = rootView.findViewById(id);
      if (maintenanceContent == null) {
        break missingId;
      }
      LayoutCommonItemBinding binding_maintenanceContent = LayoutCommonItemBinding.bind(maintenanceContent);

      id = R.id.maintenance_time;
      View maintenanceTime = rootView.findViewById(id);
      if (maintenanceTime == null) {
        break missingId;
      }
      LayoutCommonItemBinding binding_maintenanceTime = LayoutCommonItemBinding.bind(maintenanceTime);

      // For example, if every row up to maintenance_time is present but name is absent, id equals
      // R.id.name at the break and the exception names that view.
      id = R.id.name;
      View name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      LayoutCommonEditItemBinding binding_name = LayoutCommonEditItemBinding.bind(name);

      id = R.id.phone;
      View phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }
      LayoutCommonEditItemBinding binding_phone = LayoutCommonEditItemBinding.bind(phone);

      id = R.id.service_center;
      View serviceCenter = rootView.findViewById(id);
      if (serviceCenter == null) {
        break missingId;
      }
      LayoutCommonItemBinding binding_serviceCenter = LayoutCommonItemBinding.bind(serviceCenter);

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.vehicle;
      View vehicle = rootView.findViewById(id);
      if (vehicle == null) {
        break missingId;
      }
      LayoutCommonItemBinding binding_vehicle = LayoutCommonItemBinding.bind(vehicle);

      id = R.id.vehicle_plate;
      View vehiclePlate = rootView.findViewById(id);
      if (vehiclePlate == null) {
        break missingId;
      }
      // vehiclePlate is bound with the edit-item class, unlike the neighbouring vehicle and
      // vehicleType rows.
      LayoutCommonEditItemBinding binding_vehiclePlate = LayoutCommonEditItemBinding.bind(vehiclePlate);

      id = R.id.vehicle_type;
      View vehicleType = rootView.findViewById(id);
      if (vehicleType == null) {
        break missingId;
      }
      LayoutCommonItemBinding binding_vehicleType = LayoutCommonItemBinding.bind(vehicleType);

      // Arguments follow the constructor's order; the root cast to ScrollView throws
      // ClassCastException if the layout's root is another type.
      return new ActivityScheduleMaintenanceBinding((ScrollView) rootView, descEdit, descLayout,
          descTitle, binding_drivingMileage, editCount, binding_maintenanceContent,
          binding_maintenanceTime, binding_name, binding_phone, binding_serviceCenter, submitBtn,
          binding_vehicle, binding_vehiclePlate, binding_vehicleType);
    }
    // The exception text is built from the resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
