package com.pelrolia.ev.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.ui.view.UpdataDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.nav.PrefsUtils;
import stubs.server.Community;

/** J01: the launcher shows the server's ad, then MainActivity with its five tabs; agreeing to the privacy terms is remembered. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
        Community.latestVersion = "1.0.0";
    }

    @Test
    public void theSplashLeadsToMainActivityWithFiveTabs() {
        assertFalse(PrefsUtils.getBoolean(run.app, "isReadPrivate", false));
        MainActivity main = run.start();
        String texts = AppRun.texts(main.getWindow().getDecorView());
        for (String tab : new String[] {"探索", "消息", "爱车", "商城", "我的"}) {
            assertTrue(tab + " in\n" + texts, texts.contains(tab));
        }
        assertTrue(PrefsUtils.getBoolean(run.app, "isReadPrivate", false));
    }

    @Test
    public void aNewerVersionDownloadsFromTheUpdateDialog() {
        Community.latestVersion = "9.0.0";
        run.start();
        AppRun.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdataDialog);
        UpdataDialog update = (UpdataDialog) ShadowDialog.getLatestDialog();
        AppRun.tap(AppRun.viewWithText(update.getWindow().getDecorView(), "立即更新"));
        AppRun.waitFor("the file on disk", () -> update.mkFile.listFiles(f -> f.getName().endsWith(".apk") && f.length() == 8).length == 1);
    }
}
