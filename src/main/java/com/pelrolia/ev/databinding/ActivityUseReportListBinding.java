/*
 * Holds three nested bindings of one item layout type, for the views with ids report_day,
 * report_month and report_year. bind looks up each id in that order and wraps each view at once
 * with LayoutVehUseReportItemBinding.bind, so all three nested holders exist before the outer one
 * is built. inflate only adds inflating the view tree in front of bind.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityUseReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutVehUseReportItemBinding reportDay;

  @NonNull
  public final LayoutVehUseReportItemBinding reportMonth;

  @NonNull
  public final LayoutVehUseReportItemBinding reportYear;

  private ActivityUseReportListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutVehUseReportItemBinding reportDay,
      @NonNull LayoutVehUseReportItemBinding reportMonth,
      @NonNull LayoutVehUseReportItemBinding reportYear) {
    this.rootView = rootView;
    this.reportDay = reportDay;
    this.reportMonth = reportMonth;
    this.reportYear = reportYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout root. Attaching via addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_use_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseReportListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.report_day;
      View reportDay = rootView.findViewById(id);
      if (reportDay == null) {
        break missingId;
      }
      // Wrapping happens right after each lookup, so any exception thrown by the nested bind
      // surfaces before report_month and report_year are looked up.
      LayoutVehUseReportItemBinding binding_reportDay = LayoutVehUseReportItemBinding.bind(reportDay);

      id = R.id.report_month;
      View reportMonth = rootView.findViewById(id);
      if (reportMonth == null) {
        break missingId;
      }
      LayoutVehUseReportItemBinding binding_reportMonth = LayoutVehUseReportItemBinding.bind(reportMonth);

      id = R.id.report_year;
      View reportYear = rootView.findViewById(id);
      if (reportYear == null) {
        break missingId;
      }
      LayoutVehUseReportItemBinding binding_reportYear = LayoutVehUseReportItemBinding.bind(reportYear);

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityUseReportListBinding((LinearLayout) rootView, binding_reportDay,
          binding_reportMonth, binding_reportYear);
    }
    // Example: with report_day and report_month present but report_year absent, id still holds
    // R.id.report_year, and the message ends in id/report_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
