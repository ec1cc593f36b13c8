/*
 * Menu row data: a type plus icon and title resource ids.
 */
package app.pelvivan.ctrl;

public class MenuItem2 {
    public int type;
    public int iconResId;
    public int titleResId;

    public MenuItem2(int type) {
        this.type = type;
    }
}
