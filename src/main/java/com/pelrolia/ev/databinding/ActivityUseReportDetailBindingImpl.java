/*
 * Concrete binding for the report detail layout. During construction it walks the inflated tree
 * once, places each view into a 32-slot array and passes those slots to the parent constructor,
 * wrapping included layouts in their own bindings. The dirty-flag methods work together:
 * invalidateAll marks work as pending and requests a rebind, hasPendingBindings reports it and
 * executeBindings clears it. The rptViewModel variable arrives through setVariable or its setter
 * and is stored. executeBindings writes nothing to the views, so a rebind only resets the flags.
 */
package com.pelrolia.ev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.use.UseReportViewModel;
import com.nex3z.flowlayout.FlowLayout;

public class ActivityUseReportDetailBindingImpl extends ActivityUseReportDetailBinding {

    /**
     * No includes are recorded, so included layouts are located through sViewsWithIds like any
     * other child.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. Slots 6 to 31 are filled this way,
        // while slots 0 to 5 hold views without ids that are kept as mboundView0 to mboundView5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout, 6);
        sViewsWithIds.put(R.id.avg_speed_day, 7);
        sViewsWithIds.put(R.id.max_speed_day, 8);
        sViewsWithIds.put(R.id.driving_time_length_day, 9);
        sViewsWithIds.put(R.id.start_count_day, 10);
        sViewsWithIds.put(R.id.avg_speed, 11);
        sViewsWithIds.put(R.id.driving_time_length, 12);
        sViewsWithIds.put(R.id.start_count, 13);
        sViewsWithIds.put(R.id.charging_quality, 14);
        sViewsWithIds.put(R.id.charging_time_length, 15);
        sViewsWithIds.put(R.id.charging_count, 16);
        sViewsWithIds.put(R.id.report_date, 17);
        sViewsWithIds.put(R.id.content_layout, 18);
        sViewsWithIds.put(R.id.report_driving_title, 19);
        sViewsWithIds.put(R.id.driving_rank_layout, 20);
        sViewsWithIds.put(R.id.report_day_driving_layout, 21);
        sViewsWithIds.put(R.id.report_driving_statistics_day, 22);
        sViewsWithIds.put(R.id.report_driving_layout, 23);
        sViewsWithIds.put(R.id.report_days_count, 24);
        sViewsWithIds.put(R.id.report_driving_statistics, 25);
        sViewsWithIds.put(R.id.report_charging_layout, 26);
        sViewsWithIds.put(R.id.report_charging_title, 27);
        sViewsWithIds.put(R.id.charging_rank_layout, 28);
        sViewsWithIds.put(R.id.label_title, 29);
        sViewsWithIds.put(R.id.label_flow_layout, 30);
        sViewsWithIds.put(R.id.no_label, 31);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;

    public ActivityUseReportDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 32 entries, slots 0 to 31, before the private constructor
        // reads from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityUseReportDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange always returning false. Each included layout is wrapped only when its slot
        // is filled; otherwise null is passed for that field.
        super(bindingComponent, root, 0
            , bindings[11] != null ? LayoutReportMonthYearItemBinding.bind((View) bindings[11]) : null
            , bindings[7] != null ? LayoutReportDayItemBinding.bind((View) bindings[7]) : null
            , bindings[16] != null ? LayoutReportMonthYearItemBinding.bind((View) bindings[16]) : null
            , bindings[14] != null ? LayoutReportMonthYearItemBinding.bind((View) bindings[14]) : null
            , (LinearLayout) bindings[28]
            , bindings[15] != null ? LayoutReportMonthYearItemBinding.bind((View) bindings[15]) : null
            , (NestedScrollView) bindings[18]
            , (LinearLayout) bindings[20]
            , bindings[12] != null ? LayoutReportMonthYearItemBinding.bind((View) bindings[12]) : null
            , bindings[9] != null ? LayoutReportDayItemBinding.bind((View) bindings[9]) : null
            , bindings[6] != null ? LayoutPageEmptyBinding.bind((View) bindings[6]) : null
            , (FlowLayout) bindings[30]
            , (TextView) bindings[29]
            , bindings[8] != null ? LayoutReportDayItemBinding.bind((View) bindings[8]) : null
            , (TextView) bindings[31]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            , bindings[13] != null ? LayoutReportMonthYearItemBinding.bind((View) bindings[13]) : null
            , bindings[10] != null ? LayoutReportDayItemBinding.bind((View) bindings[10]) : null
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // These views have no id and were located through their tags during mapping. After they
        // are captured here, their tags are set to null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag associates the root view with this binding instance.
        setRootTag(root);
        // Ends construction with the binding marked dirty and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the flags become exactly 0x2 whatever bits were set
                // before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so this read never interleaves
        // with their writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only when the id is 9. Any other id, for example setVariable(3, model),
        // returns false and stores nothing.
        boolean variableSet = true;
        // 9 is the generated id of the rptViewModel variable
        if (9 == variableId) {
            setRptViewModel((UseReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRptViewModel(@Nullable UseReportViewModel RptViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mRptViewModel = RptViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, since the local field count is 0, so there is no
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind. hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor then narrows
     * it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
