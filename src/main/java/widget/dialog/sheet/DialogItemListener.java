package widget.dialog.sheet;

/**
 * Told when its action sheet item is tapped. The sheet calls onItemClick; each default hands on
 * to the next name (onClick, onSelected, onItemSelected), so a caller overrides any one of them.
 */
public abstract class DialogItemListener {

    public void onItemClick(ActionSheetItem item) {
        onClick(item);
    }

    public void onClick(ActionSheetItem item) {
        onSelected(item);
    }

    public void onSelected(ActionSheetItem item) {
        onItemSelected(item);
    }

    public void onItemSelected(ActionSheetItem item) {
    }
}
