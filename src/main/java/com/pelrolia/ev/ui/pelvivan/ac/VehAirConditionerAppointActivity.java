/*
 * Hosts the appointment list and edit fragments in one container and routes the shared view
 * model's events to whichever fragment is shown. List results go only to the list,
 * queryAppointDepend results go only to the editor, and command results go to either. The list is
 * placed by replace, while the editor is added on top and put on the back stack. Back therefore
 * pops the editor, and currentFragment is read again from the fragment manager.
 */
package com.pelrolia.ev.ui.pelvivan.ac;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.aac.BaseActivity;
import com.lib.ut.R;
import com.blankj.utilcode.util.FragmentUtils;
import com.pelrolia.ev.databinding.ActivityAcAppointBinding;
import com.pelrolia.ev.tbox.bean.ACAppointListTimer;
import com.pelrolia.ev.tbox.bean.ACAppointTimer;
import com.pelrolia.ev.tbox.bean.AppointmentDependBean;

import app.pelvivan.ctrl.RemoteCtrlCallback;

public class VehAirConditionerAppointActivity extends BaseActivity<ActivityAcAppointBinding, VehACAppointViewModel> {

    /**
     * Must be kept in step with the fragment on screen, because the dispatch methods below drop
     * any event whose target type does not match.
     */
    public Fragment currentFragment = null;

    /////////////////////////////////////////////////////////////
    // 处理相应
    /////////////////////////////////////////////////////////////
    private void dispatchDependData(AppointmentDependBean out) {
        if (currentFragment instanceof VehACAppointEditFragment) {
            VehACAppointEditFragment resultFragment = (VehACAppointEditFragment) currentFragment;
            resultFragment.onCheckResult(out);
        }
    }

    private void dispatchTimerList(ACAppointListTimer out) {
        if (currentFragment instanceof VehACAppointListFragment) {
            VehACAppointListFragment resultFragment = (VehACAppointListFragment) currentFragment;
            resultFragment.showTimerList(out);
        }
    }

    private void dispatchResult(RemoteCtrlCallback result) {
        if (currentFragment instanceof VehACAppointEditFragment) {
            VehACAppointEditFragment editFragment = (VehACAppointEditFragment) currentFragment;
            editFragment.onOperationResult(result);
        } else if (currentFragment instanceof VehACAppointListFragment) {
            VehACAppointListFragment appointListFragment = (VehACAppointListFragment) currentFragment;
            appointListFragment.onRemoteResult(result);
        }
    }

    /**
     * The observers are tied to this activity's lifecycle, so replies are delivered only while it
     * is active.
     */
    public final void observeViewModel() {
        mViewModel.appointDependData.observe(this, out -> {
            dispatchDependData(out);
        });

        mViewModel.appointListData.observe(this, out -> {
            dispatchTimerList(out);
        });

        mViewModel.getCommandResultLiveData().observe(this, result -> {
            dispatchResult(result);
        });
    }

    /**
     * currentFragment is switched before the transaction so that results arriving afterwards go to
     * the editor. The final true puts the editor on the back stack, which onBackPressed relies on
     * to pop it.
     */
    public void showEditFragment(ACAppointTimer out) {
        VehACAppointEditFragment editFragment = new VehACAppointEditFragment(mViewModel);
        currentFragment = editFragment;
        editFragment.bindAppointment(out);

        FragmentUtils.add(getSupportFragmentManager(), editFragment, R.id.container, false, true);
    }

    /**
     * Puts a fresh list fragment that shares this activity's view model in place of whatever the
     * container holds.
     */
    public void showListFragment() {
        VehACAppointListFragment appointListFragment = new VehACAppointListFragment(mViewModel);
        currentFragment = appointListFragment;

        FragmentUtils.replace(getSupportFragmentManager(), appointListFragment, R.id.container);
    }


    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        return inflate(com.pelrolia.ev.R.layout.activity_ac_appoint);
    }

    @Override
    public void handTitleBarLeftViewClick(View view) {
        onBackPressed();
    }

    @Override
    public String initTitle() {
        return getString(com.pelrolia.ev.R.string.veh_air_conditioner_appoint_text);
    }

    @Override
    public void initData(View view) {
        // Observers are registered before the list fragment is shown, so the list's first query
        // already has a route back to it.
        observeViewModel();
        mViewModel.requestBleConnect();
        showListFragment();
    }

    @Override
    public void onBackPressed() {

        // Only the editor is popped; when the list is showing, back falls through to the default
        // behaviour.
        if (currentFragment instanceof VehACAppointEditFragment) {
            FragmentUtils.pop(getSupportFragmentManager());
            // Reading the top fragment again lets later list and command results reach the list
            // that is now shown.
            currentFragment = FragmentUtils.getTopShow(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }

}
