/*
 * Gives typed access to the views of the fragment_ac_appoint_edit layout. Both inflate overloads
 * end in bind. bind looks up each required view by id under the root, wraps the two included item
 * layouts in nested LayoutVehMainItemBinding objects, and hands everything to the private
 * constructor. A view that cannot be found stops bind with a NullPointerException naming that
 * resource. Every field is final and set once.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

/**
 * A view binding class for the layout resource {@code R.layout.fragment_ac_appoint_edit}.
 *
 * <p>Instances of this class provide direct, type-safe access to Views within
 * the layout, including those with android:id attributes. Use
 * {@link #inflate(LayoutInflater)} or its overloads to create new instances.
 *
 * <p>Note: The root view of the layout is exposed via
 * {@link androidx.viewbinding.ViewBinding#getRoot()}.
 */
public final class FragmentAcAppointEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delAppoint;

  @NonNull
  public final TextView finishAppoint;

  @NonNull
  public final LinearLayout modifyAppointLayout;

  /**
   * This holds a nested binding for the included layout with id period_setting, not a raw View, so
   * views inside that layout are reached through it.
   */
  @NonNull
  public final LayoutVehMainItemBinding periodSetting;

  @NonNull
  public final LayoutVehMainItemBinding timeSetting;

  @NonNull
  public final GridView vehCtrlItemGv;

  private FragmentAcAppointEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delAppoint, @NonNull TextView finishAppoint,
      @NonNull LinearLayout modifyAppointLayout,
      @NonNull LayoutVehMainItemBinding periodSetting,
      @NonNull LayoutVehMainItemBinding timeSetting, @NonNull GridView vehCtrlItemGv) {
    this.rootView = rootView;
    this.delAppoint = delAppoint;
    this.finishAppoint = finishAppoint;
    this.modifyAppointLayout = modifyAppointLayout;
    this.periodSetting = periodSetting;
    this.timeSetting = timeSetting;
    this.vehCtrlItemGv = vehCtrlItemGv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcAppointEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcAppointEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still supplies layout parameters, and inflate
    // returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_ac_appoint_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcAppointEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so it still holds the failing id after a break. For example,
    // if del_appoint and finish_appoint are found but modify_appoint_layout is not, the block
    // exits with id equal to R.id.modify_appoint_layout and the later lookups never run.
    missingId: {
      id = R.id.del_appoint;
      TextView delAppoint = rootView.findViewById(id);
      if (delAppoint == null) {
        break missingId;
      }

      id = R.id.finish_appoint;
      TextView finishAppoint = rootView.findViewById(id);
      if (finishAppoint == null) {
        break missingId;
      }

      id = R.id.modify_appoint_layout;
      LinearLayout modifyAppointLayout = rootView.findViewById(id);
      if (modifyAppointLayout == null) {
        break missingId;
      }

      id = R.id.period_setting;
      View periodSetting = rootView.findViewById(id);
      if (periodSetting == null) {
        break missingId;
      }
      // The included root is bound as soon as it is found, before the remaining lookups.
      LayoutVehMainItemBinding binding_periodSetting = LayoutVehMainItemBinding.bind(periodSetting);

      id = R.id.time_setting;
      View timeSetting = rootView.findViewById(id);
      if (timeSetting == null) {
        break missingId;
      }
      LayoutVehMainItemBinding binding_timeSetting = LayoutVehMainItemBinding.bind(timeSetting);

      id = R.id.veh_ctrl_item_gv;
      GridView vehCtrlItemGv = rootView.findViewById(id);
      if (vehCtrlItemGv == null) {
        break missingId;
      }

      // Even when every id was found, a root that is not a ConstraintLayout fails this cast with a
      // ClassCastException.
      return new FragmentAcAppointEditBinding((ConstraintLayout) rootView, delAppoint,
          finishAppoint, modifyAppointLayout, binding_periodSetting, binding_timeSetting,
          vehCtrlItemGv);
    }
    // This line is reached only after a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
