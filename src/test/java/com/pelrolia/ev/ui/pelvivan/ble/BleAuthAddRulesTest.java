/*
 * Checks how the grant form's name field limits input and gates the confirm button, on a form
 * Robolectric starts directly. Vehicle, phone and both time fields are filled first, so the name
 * alone decides whether confirm is enabled.
 */
package com.pelrolia.ev.ui.pelvivan.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrolia.ev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The grant form's name rules (BleAuthAddActivity has no caller in the app: the test starts it). */
@RunWith(RobolectricTestRunner.class)
public class BleAuthAddRulesTest {

    @Test
    public void aNameEndsAtItsFirstSymbolAndOneOverTenCharactersCannotBeSent() {
        BleAuthAddActivity add = Robolectric.buildActivity(BleAuthAddActivity.class).setup().get();
        EditText name = add.findViewById(R.id.auth_name);
        View confirm = add.findViewById(R.id.confirmBtn), tips = add.findViewById(R.id.auth_name_tips);
        ((TextView) add.findViewById(R.id.auth_veh)).setText("LPEV0000000000002");
        ((EditText) add.findViewById(R.id.auth_phone)).setText("13800000003");
        ((TextView) add.findViewById(R.id.auth_stime)).setText("2026年12月16日10点");
        ((TextView) add.findViewById(R.id.auth_etime)).setText("2026年12月16日12点");

        // The text set here has a surrogate pair between two names. The field keeps only what
        // comes before it, and that shorter name still enables confirm.
        name.setText("张三\uD83D\uDE00李四");
        assertEquals("张三", name.getText().toString());
        assertTrue(confirm.isEnabled());

        name.setText("1234567890");
        assertTrue(confirm.isEnabled());
        // Ten characters still enable confirm. One more shows the name tip and disables confirm.
        name.setText("12345678901");
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertFalse(confirm.isEnabled());
    }
}
