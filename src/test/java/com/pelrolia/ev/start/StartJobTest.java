package com.pelrolia.ev.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelrolia.ev.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nav.PrefsUtils;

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
}
