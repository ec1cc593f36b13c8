/*
 * Supplies the concrete binding for activity_ota_upgrade. It maps the layout's tagged views into
 * an array once, hands them to the abstract parent in the order its constructor expects, and
 * tracks pending work with a dirty-flag word guarded by the instance lock. No expressions are
 * bound, so executeBindings only clears the flags and the view-model setter only stores the
 * reference.
 */
package com.pelrolia.ev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.use.OTAUpgradeViewModel;

public class ActivityOtaUpgradeBindingImpl extends ActivityOtaUpgradeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these ids fill
    // slots 1 to 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.upgradeStatusLayout, 1);
    sViewsWithIds.put(R.id.statusIcon, 2);
    sViewsWithIds.put(R.id.statusTitle, 3);
    sViewsWithIds.put(R.id.statusDesc, 4);
    sViewsWithIds.put(R.id.upgradeBtn, 5);
    sViewsWithIds.put(R.id.viewUpgradeList, 6);
    sViewsWithIds.put(R.id.upgradeInProgressLayout, 7);
    sViewsWithIds.put(R.id.upgradingIcon, 8);
    sViewsWithIds.put(R.id.upgradingTitle, 9);
    sViewsWithIds.put(R.id.upgradingDesc, 10);
    sViewsWithIds.put(R.id.upgradeProgressTitle, 11);
    sViewsWithIds.put(R.id.upgradeProgress, 12);
    sViewsWithIds.put(R.id.upgradeProgressBar, 13);
    sViewsWithIds.put(R.id.upgradeHelp, 14);
    sViewsWithIds.put(R.id.upgradeListView, 15);
  }

  @NonNull
  private final FrameLayout rootFrame;

  public ActivityOtaUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 16 slots: the root plus the fifteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityOtaUpgradeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index matches the slot given in sViewsWithIds; for example, statusDesc comes from slot
    // 4 and upgradeListView from slot 15. Reordering either side would cast the wrong view.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[14]
        , (ConstraintLayout) bindings[7]
        , (ListView) bindings[15]
        , (TextView) bindings[12]
        , (RangeSeekBar) bindings[13]
        , (TextView) bindings[11]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[10]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Runs after the mDirtyFlags field initializer, so the all-ones starting value is replaced by
    // 0x2 and a rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the binding variable id of otaViewModel
    if (8 == variableId) {
      setOtaViewModel((OTAUpgradeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOtaViewModel(@Nullable OTAUpgradeViewModel OtaViewModel) {
    // Only stores the model: no dirty flag is set and no rebind is requested, and executeBindings
    // never reads it.
    this.mOtaViewModel = OtaViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists and no change is ever handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
