/*
 * Dialog fragment for AndroidX hosts that shows a permission rationale built by RationaleArgs from
 * its arguments bundle. onAttach collects PermissionCallbacks and RationaleCallbacks from the
 * parent fragment and then from the host context. onCreateDialog hands them, with the args, to a
 * RationaleDialogBuilder that acts as the click listener, and onDetach drops them again. The
 * builder gets the field values at dialog creation, so the callbacks must be attached before
 * onCreateDialog runs, as the fragment lifecycle ensures.
 */
package com.zenrilia.winmunet.util.easypermissions;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatDialogFragment;

import module.base.core.util.permission.RationaleArgs;
import module.base.core.util.permission.RationaleDialogBuilder;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class RationaleDialogFragmentCompat extends AppCompatDialogFragment {


    // Callbacks to notify parent about permission results.
    public EasyPermissions.PermissionCallbacks permissionCallbacks;
    public EasyPermissions.RationaleCallbacks rationaleCallbacks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent fragment is checked first, so the context checks below overwrite its
        // callbacks when both implement the same interface.
        if (getParentFragment() != null) {

            if (getParentFragment() instanceof EasyPermissions.PermissionCallbacks) {
                permissionCallbacks = (EasyPermissions.PermissionCallbacks) getParentFragment();
            }
            if (getParentFragment() instanceof EasyPermissions.RationaleCallbacks) {
                rationaleCallbacks = (EasyPermissions.RationaleCallbacks) getParentFragment();
            }

        }

        if (context instanceof EasyPermissions.PermissionCallbacks) {
            permissionCallbacks = (EasyPermissions.PermissionCallbacks) context;
        }
        if (context instanceof EasyPermissions.RationaleCallbacks) {
            rationaleCallbacks = (EasyPermissions.RationaleCallbacks) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        // Back presses and touches outside the dialog can't dismiss it.
        setCancelable(false);

        // Get RationaleArgs from arguments and create listener to pass on user clicks.
        RationaleArgs args = new RationaleArgs(getArguments());

        RationaleDialogBuilder listener =
                new RationaleDialogBuilder(this, args, permissionCallbacks, rationaleCallbacks);

        return args.createSupportDialog(getContext(), listener);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clean up references to callback interfaces.
        permissionCallbacks = null;
        rationaleCallbacks = null;
    }
}
