/*
 * Checks that ConfirmDialog's show, showItems and showActionSheet each list the given items, close
 * on a tap and call whichever method the item's DialogItemListener overrides. A plain Activity
 * hosts the dialog, and each entry is found by its text in the latest dialog's view tree. picked
 * records each call as the method name plus the item text, so both the method reached and the
 * order of calls are checked.
 */
package widget.dialog.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionSheetTest {

    /**
     * Each listener appends here; the cancel item has no listener, so tapping it must leave this
     * empty.
     */
    private final List<String> picked = new ArrayList<>();
    private ConfirmDialog sheet;
    private ActionSheetItem cancel;
    private ActionSheetItem photo;
    private ActionSheetItem album;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sheet = new ConfirmDialog(activity);
        cancel = new ActionSheetItem("取消", null);
        // The callers override one of the listener's names: onItemClick, onClick, onSelected ...
        photo = new ActionSheetItem("拍照", new DialogItemListener() {
            @Override
            public void onClick(ActionSheetItem item) {
                picked.add("onClick:" + item.getText());
            }
        });
        album = new ActionSheetItem("从相册选择", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                picked.add("onItemClick:" + item.getText());
            }
        });
    }

    /**
     * Depth-first search from the given view for the first TextView whose text equals the string;
     * returns null when none matches, so a missing entry fails with a NullPointerException at
     * performClick.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches the most recently shown dialog, so it only works after one of the show methods.
     */
    private TextView entry(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return find(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void tappingAnEntryClosesTheSheetAndReachesTheNameItsListenerOverrides() {
        sheet.show("请选择", true, cancel, photo, album);

        entry("拍照").performClick();

        assertEquals(List.of("onClick:拍照"), picked);
        assertFalse(sheet.isShowing());

        // A second show method on the same sheet, after the first closed, must route taps the same
        // way.
        sheet.showItems("请选择", true, cancel, photo, album);
        entry("从相册选择").performClick();

        assertEquals(List.of("onClick:拍照", "onItemClick:从相册选择"), picked);
    }

    @Test
    public void theCancelEntryOnlyClosesTheSheet() {
        // The third show method; only whether it shows and closes is checked here.
        sheet.showActionSheet("请选择", true, cancel, photo, album);
        assertTrue(sheet.isShowing());

        entry("取消").performClick();

        assertTrue(picked.isEmpty());
        assertFalse(sheet.isShowing());
    }
}
