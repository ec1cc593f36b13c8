/*
 * Fills AddAddressActivity field by field and checks that saving turns active only once name,
 * phone, detail and a picked region are all set, and that saving with a 7-digit phone shows the
 * phone-format toast, keeps the screen open and stores no address on the server.
 */
package com.pelrolia.ev.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.my.address.AddAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The address form: saving waits for every field, and a phone number that is not a mobile number is refused before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class AddressCheckTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void aWrongPhoneNumberIsRefusedBeforeSending() {
        run.login("13800000023", "abc12345");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        add.nameInput.setText("王五");
        // 1380000 has only 7 digits, yet the button still turns active below: its state follows
        // whether fields are filled, not their format.
        add.phoneInput.setText("1380000");
        assertFalse(add.saveButton.isActive());
        add.detailInput.setText("中心路1号");
        assertFalse(add.saveButton.isActive()); // no region picked yet
        add.findViewById(R.id.citySelect).performClick();
        AppRun.waitFor("the city picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The picker's right button confirms the region it shows, which counts as picked.
        ShadowDialog.getLatestDialog().findViewById(com.lib.widget.R.id.right_btn).performClick();
        assertTrue(add.saveButton.isActive());

        add.saveButton.performClick();
        // The pause gives a request time to arrive, so the empty address list means none was sent.
        AppRun.settle(300);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(run.server.shop.addresses.isEmpty());
    }
}
