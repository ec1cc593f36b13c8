/*
 * Checks LogFileAdapter.getSizeFormatText on byte counts from zero to two gigabytes. The adapter
 * is an inner class, so it is created through a LogUploadBottomSheet built on a started
 * LoginActivity.
 */
package com.lib.widget.logs;

import static org.junit.Assert.assertEquals;

import com.pelrolia.ev.ui.login.LoginActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The size the log sheet shows for a file: whole KB below a megabyte, two decimals above. */
@RunWith(RobolectricTestRunner.class)
public class LogFileSizeTest {

    @Test
    public void sizes() {
        LogUploadBottomSheet sheet = new LogUploadBottomSheet(Robolectric.buildActivity(LoginActivity.class).setup().get(), new ArrayList<>());
        LogUploadBottomSheet.LogFileAdapter sizes = sheet.new LogFileAdapter(new ArrayList<>());
        assertEquals("0KB", sizes.getSizeFormatText(0));
        // Both 500 and 1536 bytes show as 1KB, while zero stays 0KB.
        assertEquals("1KB", sizes.getSizeFormatText(500));
        assertEquals("1KB", sizes.getSizeFormatText(1536));
        // 1572864 bytes is 1.5 × 1024 × 1024 and shows as 1.5MB; 2 × 1024³ shows as 2GB with no
        // decimals.
        assertEquals("1.5MB", sizes.getSizeFormatText(1572864));
        assertEquals("2GB", sizes.getSizeFormatText(2L * 1024 * 1024 * 1024));
    }
}
