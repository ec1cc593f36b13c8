/*
 * Two journeys over the handbook and car rights screens, each logging in and starting the app
 * before building its activity directly. The first checks how tall a handbook row is against the
 * list, opens a handbook's sections, and downloads the attached file, then reads the saved bytes.
 * The second checks the banner's size and how its image is drawn, then swipes until the banner's
 * end is in view.
 */
package com.pelrolia.ev.ui.control.userbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.control.vip.CarRightsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J17: the owner's handbook. UserBookCarListActivity has no caller in the app, so the run starts
 * there (after the app's start): the car types' handbooks, one handbook's sections, its attached file downloaded.
 * The car rights page has none either: its banner, the screen's width wide and width × 2747 / 750 high, read to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class HandbookJobTest {
    /**
     * Created fresh for each test and stopped afterwards.
     */
    AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void readAHandbookAndItsFiles() throws IOException {
        run.login("13800000001", "abc12345");
        run.start();
        UserBookCarListActivity list = Robolectric.buildActivity(UserBookCarListActivity.class).setup().get();
        AppRun.waitFor("the handbooks", () -> AppRun.viewWithText(list.recyclerView, "EV 标准版") != null);
        assertTrue(AppRun.texts(list.recyclerView).contains("EV 长续航版"));
        View bookRow = (View) AppRun.viewWithText(list.recyclerView, "EV 标准版").getParent();
        AppRun.waitFor("the cover", () -> ((ImageView) bookRow.findViewById(R.id.coverImageView)).getDrawable() != null);
        // Settling after the cover loads lets the row take its final height before it is measured.
        AppRun.settle(100);
        // The row may take at most half the list's height, so at least two rows fit. The failure
        // message reports both heights.
        assertTrue(bookRow.getHeight() + " of " + list.recyclerView.getHeight(), bookRow.getHeight() * 2 <= list.recyclerView.getHeight());
        ((View) AppRun.viewWithText(list.recyclerView, "EV 标准版").getParent()).performClick();

        UserBookInfoActivity info = run.next(UserBookInfoActivity.class);
        AppRun.waitFor("the sections", () -> info.container.getChildCount() > 0);
        assertTrue(AppRun.texts(info.container).contains("一键启动：踩下制动踏板，按下启动按钮。"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_files).getVisibility());
        info.findViewById(R.id.ll_files).performClick();

        BookFilesActivity files = run.next(BookFilesActivity.class);
        AppRun.waitFor("the files", () -> AppRun.viewWithText(files.recyclerView, "EV标准版用户手册.pdf") != null);
        View row = (View) AppRun.viewWithText(files.recyclerView, "EV标准版用户手册.pdf").getParent();
        row.performClick();
        // Aria downloads it from the server's full address; its row then opens it
        AppRun.waitFor("the download", () -> row.findViewById(R.id.tv_open).getVisibility() == View.VISIBLE);
        // mkFile is the adapter's download folder, where the file is saved under its listed name.
        File pdf = new File(files.adapter.mkFile, "EV标准版用户手册.pdf");
        // A PDF file starts with the bytes %PDF, so a saved file holding anything else fails here.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8).startsWith("%PDF"));
    }

    @Test
    public void readTheCarRightsToTheEnd() {
        run.login("13800000001", "abc12345");
        run.start();
        CarRightsActivity rights = Robolectric.buildActivity(CarRightsActivity.class).setup().get();
        ImageView banner = rights.banner;
        AppRun.waitFor("the banner", () -> banner.getDrawable() != null);
        AppRun.settle(100);
        int width = rights.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, banner.getWidth());
        // Integer division truncates: a 750-pixel-wide screen gives 2747, and a width of 1080
        // gives 2966760 / 750 = 3955.
        assertEquals(width * 2747 / 750, banner.getHeight());
        // the image is drawn over the banner's whole height
        RectF shown = new RectF(banner.getDrawable().getBounds());
        // mapRect turns the drawable's bounds into the area actually drawn in the view. One pixel
        // is allowed for rounding.
        banner.getImageMatrix().mapRect(shown);
        assertTrue(shown.toShortString(), shown.height() >= banner.getHeight() - 1);

        View window = rights.getWindow().getDecorView();
        // Six upward swipes must carry the page far enough for the banner's top to leave the
        // window.
        for (int swipe = 0; swipe < 6; swipe++) {
            AppRun.swipeUp(window);
        }
        int[] at = new int[2];
        banner.getLocationInWindow(at);
        // The banner's top must be above the window and its bottom inside it, so its last part is
        // on screen.
        assertTrue(at[1] + " + " + banner.getHeight() + " in " + window.getHeight(), at[1] < 0 && at[1] + banner.getHeight() <= window.getHeight());
    }
}
