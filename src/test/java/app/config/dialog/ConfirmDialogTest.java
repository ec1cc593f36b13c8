/*
 * Shows a ConfirmDialog over a Robolectric activity and clicks its buttons through the dialog's
 * view binding, counting listener calls in two fields. setUp assigns the cancel listener straight
 * to its field, and each test chooses how confirm is wired: setConfirmListener, after which a
 * click closes the dialog, or setConfirmAction with false, after which the dialog stays open.
 */
package app.config.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    private ConfirmDialog dialog;
    /**
     * JUnit builds a new instance for each test method, so both counters start at zero in every
     * test.
     */
    private int confirmClicks;
    private int cancelClicks;

    @Before
    public void setUp() {
        // The dialog is built on a fully set-up activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new ConfirmDialog(activity);
        dialog.setTitle("标题");
        dialog.setMessage("内容");
        dialog.cancelListener = v -> cancelClicks++;
    }

    private void show() {
        dialog.show();
        // Idling the main looper runs anything show posted before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void confirmClosesTheDialogAndTellsTheListener() {
        dialog.setConfirmListener(v -> confirmClicks++);
        show();

        dialog.binding.confirmBtn.performClick();

        assertEquals(1, confirmClicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmActionThatKeepsTheDialogLeavesItOpen() {
        dialog.setConfirmAction(false, v -> confirmClicks++);
        show();

        dialog.binding.confirmBtn.performClick();

        assertEquals(1, confirmClicks);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cancelClosesTheDialogAndTellsOnlyTheCancelListener() {
        dialog.setConfirmListener(v -> confirmClicks++);
        show();

        dialog.binding.cancelBtn.performClick();

        assertEquals(1, cancelClicks);
        assertEquals(0, confirmClicks);
        assertFalse(dialog.isShowing());
    }
}
