/*
 * Holds the name label and remove control that SharedKeyAdapter binds per row.
 */
package app.view.blekey;

import android.widget.TextView;

public class SharedKeyHolder {
    public TextView nameText;
    public TextView removeButton;
}
