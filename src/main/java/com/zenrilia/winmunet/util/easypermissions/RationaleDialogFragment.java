package com.zenrilia.winmunet.util.easypermissions;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import module.base.core.util.permission.RationaleArgs;
import module.base.core.util.permission.RationaleDialogBuilder;

/**
 * Dialog fragment that shows a permission rationale.
 */
public class RationaleDialogFragment extends DialogFragment {

    // Callbacks to notify parent about permission results.
    public EasyPermissions.PermissionCallbacks permissionCallbacks;
    public EasyPermissions.RationaleCallbacks rationaleCallbacks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attach the callbacks implemented by the parent fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getParentFragment() != null) {

            if (getParentFragment() instanceof EasyPermissions.PermissionCallbacks) {
                permissionCallbacks = (EasyPermissions.PermissionCallbacks) getParentFragment();
            }
            if (getParentFragment() instanceof EasyPermissions.RationaleCallbacks) {
                rationaleCallbacks = (EasyPermissions.RationaleCallbacks) getParentFragment();
            }

        }

        // Callbacks implemented by the context take precedence.
        if (context instanceof EasyPermissions.PermissionCallbacks) {
            permissionCallbacks = (EasyPermissions.PermissionCallbacks) context;
        }
        if (context instanceof EasyPermissions.RationaleCallbacks) {
            rationaleCallbacks = (EasyPermissions.RationaleCallbacks) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        setCancelable(false);

        // Get RationaleArgs from arguments and create listener to pass on user clicks.
        RationaleArgs args = new RationaleArgs(getArguments());

        RationaleDialogBuilder listener =
                new RationaleDialogBuilder(this, args, permissionCallbacks, rationaleCallbacks);

        return args.createFrameworkDialog(getActivity(), listener);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clean up references to callback interfaces.
        permissionCallbacks = null;
        rationaleCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

}
