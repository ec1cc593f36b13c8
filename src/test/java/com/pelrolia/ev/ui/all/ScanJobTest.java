/*
 * Opens the QR scanner from the My tab of a signed-in app and feeds it a result through
 * CaptureFragment.handleDecode, standing in for the camera decoder. scan builds on openScanner.
 * One test follows plain text to ScanResultActivity; the other closes the scanner with the
 * screen's back icon.
 */
package com.pelrolia.ev.ui.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: My → scan; the scanner hands over the decoded text as its callback does (no camera here). */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {
    AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Passes the text straight to the fragment in the scanner's container, with null as the image.
     */
    private QRCodeActivity scan(MainActivity main, String text) {
        QRCodeActivity qr = openScanner(main);
        ((CaptureFragment) qr.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).handleDecode(text, null);
        return qr;
    }

    private QRCodeActivity openScanner(MainActivity main) {
        // The 300 ms settle lets the My tab show before qr_code is looked up and clicked.
        main.findViewById(R.id.tab_my_layout).performClick();
        AppRun.settle(300);
        main.findViewById(R.id.qr_code).performClick();
        return run.next(QRCodeActivity.class);
    }

    @Test
    public void otherTextIsShown() {
        run.login("13800000001", "abc12345");
        MainActivity main = run.start();
        QRCodeActivity qr = scan(main, "车架号 LPEV0000000000002");
        ScanResultActivity result = run.next(ScanResultActivity.class);
        // Handing over a decode finishes the scanner as it opens the result screen.
        assertTrue(qr.isFinishing());
        assertEquals("车架号 LPEV0000000000002", result.contentText.getText().toString());
        assertEquals(View.VISIBLE, result.contentText.getVisibility());
    }

    @Test
    public void backClosesTheScanner() {
        run.login("13800000001", "abc12345");
        QRCodeActivity qr = openScanner(run.start());
        AppRun.settle(300);
        // the screen's own back (the scanner's layout holds a blank back_icon too, found first)
        ImageView back = (ImageView) ((ViewGroup) qr.findViewById(R.id.activity_second)).getChildAt(1);
        assertEquals(R.id.back_icon, back.getId());
        // A drawable tells it apart from the blank back_icon.
        assertNotNull(back.getDrawable());
        AppRun.tap(back);
        assertTrue(qr.isFinishing());
    }
}
