package com.pelrolia.ev.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.pelrolia.ev.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates under the app's theme: a layout that can't is a screen that can't open. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    /**
     * View classes that layouts name but that are not in the build yet. A layout may fail only on
     * one of these, and only while the class really can't be loaded. (refresh-layout-kernel 2.1.0's
     * SmartRefreshLayout implements the old support library's NestedScrollingParent.)
     */
    private static final Set<String> NOT_YET_BUILT = new HashSet<>(Arrays.asList(
            "android.support.v4.view.NestedScrollingParent",
            "com.amap.api.maps.TextureMapView",
            "com.android.library.YLCircleImageView",
            "com.hyphenate.easeui.modules.conversation.EaseConversationListLayout",
            "com.jaygoo.widget.RangeSeekBar",
            "com.jaygoo.widget.VerticalRangeSeekBar",
            "com.lib.img.view.RoundedImageView",
            "com.lib.widget.ExpandGridView",
            "com.lib.widget.ExpandListView",
            "com.lib.widget.LoadingView",
            "com.nex3z.flowlayout.FlowLayout",
            "com.pelrolia.ev.ui.pelvivan.view.BatteryCircleAnimatedView",
            "com.pelrolia.ev.ui.pelvivan.view.BatteryPanelView",
            "com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView",
            "com.pelrolia.ev.ui.tab.tablayout.TabLayout",
            "com.pelrolia.ev.ui.view.CarControolItemView",
            "com.pelrolia.ev.ui.view.RunTimeTv",
            "com.scwang.smartrefresh.layout.SmartRefreshLayout",
            "com.shehuan.niv.NiceImageView",
            "com.tencent.smtt.sdk.WebView",
            "com.willy.ratingbar.ScaleRatingBar",
            "live800.com.tencentx5demo.X5WebView"));

    @Test
    public void everyLayoutInflatesUnderTheAppTheme() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        String[] files = new File("src/main/res/layout").list();
        List<String> failures = new ArrayList<>();
        Set<String> waiting = new TreeSet<>();
        int inflated = 0;
        for (String file : files) {
            String name = file.substring(0, file.length() - ".xml".length());
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            assertNotEquals(name, 0, id);
            try {
                assertTrue(name, inflater.inflate(id, new FrameLayout(context), false) != null);
                inflated++;
            } catch (RuntimeException | LinkageError e) {
                String missing = missingClass(e);
                if (missing != null && NOT_YET_BUILT.contains(missing) && !loadable(missing)) {
                    waiting.add(missing);
                } else {
                    failures.add(name + ": " + rootCause(e));
                }
            }
        }
        assertEquals(failures.size() + " layouts fail:\n" + String.join("\n", failures), 0, failures.size());
        for (String cls : NOT_YET_BUILT) {
            assertFalse(cls + " is in the build now: take it off NOT_YET_BUILT", loadable(cls));
        }
        assertTrue("only " + inflated + " of " + files.length + " layouts inflated", inflated > files.length / 2);
    }

    private static String missingClass(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) {
                String m = t.getMessage();
                return m == null ? null : m.replace('/', '.').replaceAll("^.*?([\\w.$]+)$", "$1");
            }
        }
        return null;
    }

    private static String rootCause(Throwable e) {
        Throwable t = e;
        while (t.getCause() != null) {
            t = t.getCause();
        }
        return t.toString();
    }

    private static boolean loadable(String cls) {
        try {
            Class.forName(cls, false, LayoutInflationTest.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
