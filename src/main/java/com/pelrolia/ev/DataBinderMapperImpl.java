/*
 * Maps layout resource ids and view tags to binding objects for Android data binding.
 * getDataBinder turns a layout id into an index from 1 to 14 through layoutIdToIndex, checks the
 * root view's tag against the tag string expected for that layout, and builds the matching binding
 * class. getLayoutId goes the other way, from tag string to layout id, through LayoutIdMap.
 * convertBrIdToString reads names from BrNames, and collectDependencies returns three more mappers
 * from other packages. The three static tables are filled once in static initializers and must
 * agree, so a new layout needs an entry in each table and a switch case.
 */
package com.pelrolia.ev;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.ev.databinding.ActivityAcAppointBindingImpl;
import com.pelrolia.ev.databinding.ActivityAirConditionerBindingImpl;
import com.pelrolia.ev.databinding.ActivityBleAuthListBindingImpl;
import com.pelrolia.ev.databinding.ActivityBleKeyShareBindingImpl;
import com.pelrolia.ev.databinding.ActivityChargingCenterBindingImpl;
import com.pelrolia.ev.databinding.ActivityDrivingBehaviourBindingImpl;
import com.pelrolia.ev.databinding.ActivityOtaUpgradeBindingImpl;
import com.pelrolia.ev.databinding.ActivityUseReportDetailBindingImpl;
import com.pelrolia.ev.databinding.ActivityVehFenceBindingImpl;
import com.pelrolia.ev.databinding.ActivityVehFindBindingImpl;
import com.pelrolia.ev.databinding.ActivityVehMoreRemoteItemBindingImpl;
import com.pelrolia.ev.databinding.ActivityVehPhysicalCheckBindingImpl;
import com.pelrolia.ev.databinding.ActivityVehStatusBindingImpl;
import com.pelrolia.ev.databinding.FragmentVehicleMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only the static tables, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the switch cases in getDataBinder. Values start at 1
   * because SparseIntArray.get returns 0 for an absent key, and the callers read 0 as an unknown
   * layout.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(14);

  static {
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_ac_appoint, 1);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_air_conditioner, 2);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_ble_auth_list, 3);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_ble_key_share, 4);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_charging_center, 5);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_driving_behaviour, 6);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_ota_upgrade, 7);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_use_report_detail, 8);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_veh_fence, 9);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_veh_find, 10);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_veh_more_remote_item, 11);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_veh_physical_check, 12);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.activity_veh_status, 13);
    layoutIdToIndex.put(com.pelrolia.ev.R.layout.fragment_vehicle_main, 14);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_veh_find yields 10, while a layout id not listed here yields
    // 0 and falls through to return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout needs the root view to carry its layout tag string. A null tag throws
      // rather than returning null, so a view inflated without the tag fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0 for its own layout. Any other tag, even the
      // tag of another layout in this table, throws IllegalArgumentException naming the expected
      // layout and the tag received.
      switch(localizedLayoutId) {
        case  1:
          if ("layout/activity_ac_appoint_0".equals(tag)) {
            return new ActivityAcAppointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ac_appoint is invalid. Received: " + tag);
        case  2:
          if ("layout/activity_air_conditioner_0".equals(tag)) {
            return new ActivityAirConditionerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_air_conditioner is invalid. Received: " + tag);
        case  3:
          if ("layout/activity_ble_auth_list_0".equals(tag)) {
            return new ActivityBleAuthListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble_auth_list is invalid. Received: " + tag);
        case  4:
          if ("layout/activity_ble_key_share_0".equals(tag)) {
            return new ActivityBleKeyShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble_key_share is invalid. Received: " + tag);
        case  5:
          if ("layout/activity_charging_center_0".equals(tag)) {
            return new ActivityChargingCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charging_center is invalid. Received: " + tag);
        case  6:
          if ("layout/activity_driving_behaviour_0".equals(tag)) {
            return new ActivityDrivingBehaviourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_behaviour is invalid. Received: " + tag);
        case  7:
          if ("layout/activity_ota_upgrade_0".equals(tag)) {
            return new ActivityOtaUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ota_upgrade is invalid. Received: " + tag);
        case  8:
          if ("layout/activity_use_report_detail_0".equals(tag)) {
            return new ActivityUseReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_report_detail is invalid. Received: " + tag);
        case  9:
          if ("layout/activity_veh_fence_0".equals(tag)) {
            return new ActivityVehFenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_veh_fence is invalid. Received: " + tag);
        case  10:
          if ("layout/activity_veh_find_0".equals(tag)) {
            return new ActivityVehFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_veh_find is invalid. Received: " + tag);
        case  11:
          if ("layout/activity_veh_more_remote_item_0".equals(tag)) {
            return new ActivityVehMoreRemoteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_veh_more_remote_item is invalid. Received: " + tag);
        case  12:
          if ("layout/activity_veh_physical_check_0".equals(tag)) {
            return new ActivityVehPhysicalCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_veh_physical_check is invalid. Received: " + tag);
        case  13:
          if ("layout/activity_veh_status_0".equals(tag)) {
            return new ActivityVehStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_veh_status is invalid. Received: " + tag);
        case  14:
          if ("layout/fragment_vehicle_main_0".equals(tag)) {
            return new FragmentVehicleMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_main is invalid. Received: " + tag);
      }
    }
    // Reached only when the layout id has no entry in layoutIdToIndex, which tells the caller that
    // this mapper does not handle it.
    return null;
  }

  /**
   * For a null or empty array this returns null. For a known layout it only checks that the first
   * view has a tag and throws if not. No branch builds a binding, so every call either throws or
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same not-found value that layoutIdToIndex uses.
    if (tag == null) {
      return 0;
    }
    // For example, the tag layout/activity_veh_find_0 returns R.layout.activity_veh_find, which
    // getDataBinder then turns into index 10.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, so any id outside 0 to 13 gives
    // null.
    String tmpVal = BrNames.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh list holding new instances of the three mappers. The capacity of 3
    // matches the number added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.aac.DataBinderMapperImpl());
    return result;
  }

  public static class BrNames {
    /**
     * Ids 0 to 13 map to the names returned by convertBrIdToString. Id 0 holds _all, and the other
     * names follow in alphabetical order.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(14);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "acaViewModel");
      brNames.put(2, "airViewModel");
      brNames.put(3, "bleKeyShareViewModel");
      brNames.put(4, "bleListViewModel");
      brNames.put(5, "crgViewModel");
      brNames.put(6, "dbhViewModel");
      brNames.put(7, "mriViewModel");
      brNames.put(8, "otaViewModel");
      brNames.put(9, "rptViewModel");
      brNames.put(10, "stViewModel");
      brNames.put(11, "vfViewModel");
      brNames.put(12, "vhViewModel");
      brNames.put(13, "vpcViewModel");
    }
  }

  public static class LayoutIdMap {
    /**
     * This is the inverse of the tag checks in getDataBinder. Each key is the exact tag string a
     * case accepts, and each value is the layout id that layoutIdToIndex sends to that case.
     * Changing a tag here without changing its case breaks the lookup from tag to binding.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(14);

    static {
      layoutIds.put("layout/activity_ac_appoint_0", com.pelrolia.ev.R.layout.activity_ac_appoint);
      layoutIds.put("layout/activity_air_conditioner_0", com.pelrolia.ev.R.layout.activity_air_conditioner);
      layoutIds.put("layout/activity_ble_auth_list_0", com.pelrolia.ev.R.layout.activity_ble_auth_list);
      layoutIds.put("layout/activity_ble_key_share_0", com.pelrolia.ev.R.layout.activity_ble_key_share);
      layoutIds.put("layout/activity_charging_center_0", com.pelrolia.ev.R.layout.activity_charging_center);
      layoutIds.put("layout/activity_driving_behaviour_0", com.pelrolia.ev.R.layout.activity_driving_behaviour);
      layoutIds.put("layout/activity_ota_upgrade_0", com.pelrolia.ev.R.layout.activity_ota_upgrade);
      layoutIds.put("layout/activity_use_report_detail_0", com.pelrolia.ev.R.layout.activity_use_report_detail);
      layoutIds.put("layout/activity_veh_fence_0", com.pelrolia.ev.R.layout.activity_veh_fence);
      layoutIds.put("layout/activity_veh_find_0", com.pelrolia.ev.R.layout.activity_veh_find);
      layoutIds.put("layout/activity_veh_more_remote_item_0", com.pelrolia.ev.R.layout.activity_veh_more_remote_item);
      layoutIds.put("layout/activity_veh_physical_check_0", com.pelrolia.ev.R.layout.activity_veh_physical_check);
      layoutIds.put("layout/activity_veh_status_0", com.pelrolia.ev.R.layout.activity_veh_status);
      layoutIds.put("layout/fragment_vehicle_main_0", com.pelrolia.ev.R.layout.fragment_vehicle_main);
    }
  }
}
