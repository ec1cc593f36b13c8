/*
 * Used as the click listener of a rationale dialog. Each constructor resolves the object that will
 * ask for the permissions and keeps the args and both callbacks. onClick then either asks again
 * through that host or reports a denial through the callbacks. Either callback may be null.
 */
package module.base.core.util.permission;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zenrilia.winmunet.util.easypermissions.EasyPermissions;

import java.util.Arrays;

/**
 * Answers the rationale dialog's buttons: yes asks for the permissions again, no reports them
 * denied.
 */
public class RationaleDialogBuilder implements DialogInterface.OnClickListener {

    private final Object host;
    private final RationaleArgs args;
    private final EasyPermissions.PermissionCallbacks permissionCallbacks;
    private final EasyPermissions.RationaleCallbacks rationaleCallbacks;

    public RationaleDialogBuilder(Fragment host, RationaleArgs args,
                                  EasyPermissions.PermissionCallbacks permissionCallbacks,
                                  EasyPermissions.RationaleCallbacks rationaleCallbacks) {
        // For a nested fragment the request goes through its parent fragment, so the result
        // reaches that fragment; otherwise the Activity asks. Since getActivity can return null,
        // host can be null here.
        this.host = host.getParentFragment() != null ? host.getParentFragment() : host.getActivity();
        this.args = args;
        this.permissionCallbacks = permissionCallbacks;
        this.rationaleCallbacks = rationaleCallbacks;
    }

    public RationaleDialogBuilder(DialogFragment host, RationaleArgs args,
                                  EasyPermissions.PermissionCallbacks permissionCallbacks,
                                  EasyPermissions.RationaleCallbacks rationaleCallbacks) {
        // A framework DialogFragment always asks through its Activity.
        this.host = host.getActivity();
        this.args = args;
        this.permissionCallbacks = permissionCallbacks;
        this.rationaleCallbacks = rationaleCallbacks;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every other button value, the negative button included, counts as a denial.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (rationaleCallbacks != null) {
                // The rationale callback hears of the acceptance before the system request is
                // made.
                rationaleCallbacks.onRationaleAccepted(args.requestCode);
            }
            // If host is neither a Fragment nor an Activity, null for example, no request is made,
            // though the acceptance has already been reported.
            if (host instanceof Fragment) {
                ((Fragment) host).requestPermissions(args.permissions, args.requestCode);
            } else if (host instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) host, args.permissions, args.requestCode);
            }
        } else {
            if (rationaleCallbacks != null) {
                rationaleCallbacks.onRationaleDenied(args.requestCode);
            }
            if (permissionCallbacks != null) {
                // args.permissions must not be null here, because Arrays.asList of a null array
                // throws. The list passed on is a fixed-size view of the array.
                permissionCallbacks.onPermissionsDenied(args.requestCode, Arrays.asList(args.permissions));
            }
        }
    }
}
