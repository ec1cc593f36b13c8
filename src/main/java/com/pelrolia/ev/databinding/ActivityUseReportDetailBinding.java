/*
 * Declares the typed holder for a report detail layout used with the data binding library. It
 * exposes each named child either as a plain view or as a nested binding for an included layout,
 * plus one bindable variable holding a UseReportViewModel. Building the view references and
 * setting the variable are left to a concrete subclass. The static inflate and bind methods go
 * through ViewDataBinding with this layout's resource id. The overloads without a component
 * argument fall back to DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.use.UseReportViewModel;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Abstract because setRptViewModel has no body here; a subclass supplies it together with the
 * mapping of views into these fields.
 */
public abstract class ActivityUseReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutReportMonthYearItemBinding avgSpeed;

  @NonNull
  public final LayoutReportDayItemBinding avgSpeedDay;

  @NonNull
  public final LayoutReportMonthYearItemBinding chargingCount;

  @NonNull
  public final LayoutReportMonthYearItemBinding chargingQuality;

  @NonNull
  public final LinearLayout chargingRankLayout;

  @NonNull
  public final LayoutReportMonthYearItemBinding chargingTimeLength;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final LinearLayout drivingRankLayout;

  @NonNull
  public final LayoutReportMonthYearItemBinding drivingTimeLength;

  @NonNull
  public final LayoutReportDayItemBinding drivingTimeLengthDay;

  @NonNull
  public final LayoutPageEmptyBinding emptyLayout;

  @NonNull
  public final FlowLayout labelFlowLayout;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LayoutReportDayItemBinding maxSpeedDay;

  @NonNull
  public final TextView noLabel;

  @NonNull
  public final LinearLayout reportChargingLayout;

  @NonNull
  public final TextView reportChargingTitle;

  @NonNull
  public final TextView reportDate;

  @NonNull
  public final LinearLayout reportDayDrivingLayout;

  @NonNull
  public final TextView reportDaysCount;

  @NonNull
  public final LinearLayout reportDrivingLayout;

  @NonNull
  public final TextView reportDrivingStatistics;

  @NonNull
  public final TextView reportDrivingStatisticsDay;

  @NonNull
  public final TextView reportDrivingTitle;

  @NonNull
  public final LayoutReportMonthYearItemBinding startCount;

  @NonNull
  public final LayoutReportDayItemBinding startCountDay;

  @Bindable
  public UseReportViewModel mRptViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track. It
   * goes straight to super before any view field is assigned.
   */
  public ActivityUseReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LayoutReportMonthYearItemBinding avgSpeed, LayoutReportDayItemBinding avgSpeedDay,
                                           LayoutReportMonthYearItemBinding chargingCount, LayoutReportMonthYearItemBinding chargingQuality,
                                           LinearLayout chargingRankLayout, LayoutReportMonthYearItemBinding chargingTimeLength,
                                           NestedScrollView contentLayout, LinearLayout drivingRankLayout,
                                           LayoutReportMonthYearItemBinding drivingTimeLength,
                                           LayoutReportDayItemBinding drivingTimeLengthDay, LayoutPageEmptyBinding emptyLayout,
                                           FlowLayout labelFlowLayout, TextView labelTitle, LayoutReportDayItemBinding maxSpeedDay,
                                           TextView noLabel, LinearLayout reportChargingLayout, TextView reportChargingTitle,
                                           TextView reportDate, LinearLayout reportDayDrivingLayout, TextView reportDaysCount,
                                           LinearLayout reportDrivingLayout, TextView reportDrivingStatistics,
                                           TextView reportDrivingStatisticsDay, TextView reportDrivingTitle,
                                           LayoutReportMonthYearItemBinding startCount, LayoutReportDayItemBinding startCountDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avgSpeed = avgSpeed;
    this.avgSpeedDay = avgSpeedDay;
    this.chargingCount = chargingCount;
    this.chargingQuality = chargingQuality;
    this.chargingRankLayout = chargingRankLayout;
    this.chargingTimeLength = chargingTimeLength;
    this.contentLayout = contentLayout;
    this.drivingRankLayout = drivingRankLayout;
    this.drivingTimeLength = drivingTimeLength;
    this.drivingTimeLengthDay = drivingTimeLengthDay;
    this.emptyLayout = emptyLayout;
    this.labelFlowLayout = labelFlowLayout;
    this.labelTitle = labelTitle;
    this.maxSpeedDay = maxSpeedDay;
    this.noLabel = noLabel;
    this.reportChargingLayout = reportChargingLayout;
    this.reportChargingTitle = reportChargingTitle;
    this.reportDate = reportDate;
    this.reportDayDrivingLayout = reportDayDrivingLayout;
    this.reportDaysCount = reportDaysCount;
    this.reportDrivingLayout = reportDrivingLayout;
    this.reportDrivingStatistics = reportDrivingStatistics;
    this.reportDrivingStatisticsDay = reportDrivingStatisticsDay;
    this.reportDrivingTitle = reportDrivingTitle;
    this.startCount = startCount;
    this.startCountDay = startCountDay;
  }

  /**
   * The subclass decides whether storing a new model also marks the binding dirty or requests a
   * rebind.
   */
  public abstract void setRptViewModel(@Nullable UseReportViewModel rptViewModel);

  @Nullable
  public UseReportViewModel getRptViewModel() {
    return mRptViewModel;
  }

  @NonNull
  public static ActivityUseReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so this is equivalent to the deprecated two-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUseReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUseReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_use_report_detail and returns its binding. When
    // attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityUseReportDetailBinding>inflateInternal(inflater, R.layout.activity_use_report_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUseReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the tree is neither attached nor given
    // layout parameters from a container.
    return ViewDataBinding.<ActivityUseReportDetailBinding>inflateInternal(inflater, R.layout.activity_use_report_detail, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from activity_use_report_detail, using the default
   * component.
   */
  public static ActivityUseReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUseReportDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind is typed for the general binding, so the result is cast back
    // to this type.
    return (ActivityUseReportDetailBinding)bind(component, view, R.layout.activity_use_report_detail);
  }
}
