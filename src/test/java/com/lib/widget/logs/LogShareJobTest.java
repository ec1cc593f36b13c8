/*
 * Logs in through AppRun, opens Settings from the My tab and taps the log upload item. The
 * resulting dialog must list files, and tapping the first opens a chooser whose ACTION_SEND intent
 * streams the first cache file through the app's FileProvider. That file's text must contain the
 * logged-in userId. setUp makes a fresh AppRun and hands its Application to Utils; tearDown stops
 * it.
 */
package com.lib.widget.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.lib.ut.util.FileLogHelper;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.my.SettingActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.nav.UserSession;
import app.ui.dialog.AppHelper;

/** J23: what the app logged (here the push id it sent at login) is listed in Settings' log sheet and shared as a file. */
@RunWith(RobolectricTestRunner.class)
public class LogShareJobTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        Utils.init(run.app); // blankj's provider, which would hand it each new Application, is not in the manifest
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void settingsShareTheLogFile() throws Exception {
        run.login("13800000006", "abc12345");
        MainActivity main = run.start();
        main.findViewById(R.id.tab_my_layout).performClick();
        // Lets the tab switch finish before looking for the settings entry.
        AppRun.settle(300);
        main.findViewById(R.id.setting_layout).performClick();
        SettingActivity settings = run.next(SettingActivity.class);
        settings.logUploadView.performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is recognised by its file-choice title text.
        assertTrue(AppRun.texts(sheet.getWindow().getDecorView()).contains("选择文件"));
        ListView files = listIn(sheet.getWindow().getDecorView());
        // Clicks row 0 using a view built by the adapter, as a tap on the first listed file would.
        files.performItemClick(files.getAdapter().getView(0, null, files), 0, 0);
        Intent chooser = shadowOf(run.app).getNextStartedActivity();
        // The share goes out wrapped in a chooser, so the SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File log = FileLogHelper.getInstance().getAllCacheFiles()[0];
        // The streamed URI must be the one the app's provider authority gives for the first of
        // FileLogHelper's cache files.
        assertEquals(FileProvider.getUriForFile(run.app, AppHelper.getFileProviderAuthority(), log), send.getParcelableExtra(Intent.EXTRA_STREAM));
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("userId:" + UserSession.getUserId(run.app)));
    }

    /**
     * Depth-first search for the first ListView in a view tree. A leaf that isn't a ListView
     * returns null, and the instanceof check in the loop keeps leaves from being cast to
     * ViewGroup.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
