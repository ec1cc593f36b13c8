/*
 * Holds the row views that PendingShareAdapter fills and tags on each bind.
 */
package app.view.blekey;

import android.view.View;
import android.widget.TextView;

public class PendingShareHolder {
    public TextView validDateText;
    public View shareButton;
    public View cancelButton;
}
