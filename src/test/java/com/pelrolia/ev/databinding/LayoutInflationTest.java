/*
 * Makes two sweeps under a ContextThemeWrapper with AppTheme. Every file in src/main/res/layout
 * must resolve to a layout id and inflate. Every ViewBinding class found as a source file in three
 * databinding packages must inflate through its static inflate. Failures are collected with their
 * root cause instead of stopping at the first, then reported together. A minimum success count
 * makes a sweep that finds almost nothing fail as well.
 */
package com.pelrolia.ev.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates under the app's theme: a layout that can't is a screen that can't open. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyLayoutInflatesUnderTheAppTheme() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory, so the test runs from the module root.
        String[] files = new File("src/main/res/layout").list();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : files) {
            // Strips the .xml suffix, so fragment_bottom_control_nocat.xml gives
            // fragment_bottom_control_nocat.
            String name = file.substring(0, file.length() - ".xml".length());
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            // An id of 0 means getIdentifier found no such layout; this stops the test at once
            // rather than joining the failure list.
            assertNotEquals(name, 0, id);
            try {
                assertTrue(name, inflater.inflate(id, new FrameLayout(context), false) != null);
                inflated++;
            } catch (RuntimeException | LinkageError e) {
                failures.add(name + ": " + rootCause(e));
            }
        }
        assertEquals(failures.size() + " layouts fail:\n" + String.join("\n", failures), 0, failures.size());
        // Uses integer division: with 301 files, at least 151 must inflate.
        assertTrue("only " + inflated + " of " + files.length + " layouts inflated", inflated > files.length / 2);
    }

    @Test
    public void everyBindingClassInTheBuildBindsItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String dir : new String[] {"com/pelrolia/ev/databinding", "com/lib/widget/databinding",
                "com/solsalix/template/databinding"}) {
            // Lists source files, so only binding classes kept as sources under src/main/java are
            // checked.
            for (String file : new File("src/main/java/" + dir).list()) {
                String name = dir.replace('/', '.') + "." + file.substring(0, file.length() - ".java".length());
                // Names ending in Impl are skipped; the rest are loaded, and only ViewBinding
                // types go on to be inflated.
                if (name.endsWith("Impl")) {
                    continue;
                }
                Class<?> cls = Class.forName(name);
                if (!ViewBinding.class.isAssignableFrom(cls)) {
                    continue;
                }
                try {
                    // bind() throws when a view is missing or has another type than the field
                    assertNotNull(cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
                    bound++;
                } catch (InvocationTargetException e) {
                    failures.add(name + ": " + rootCause(e));
                }
            }
        }
        assertEquals(failures.size() + " bindings fail:\n" + String.join("\n", failures), 0, failures.size());
        // More than 150 bindings must succeed, so a sweep that finds few source files fails.
        assertTrue("only " + bound + " bindings bound", bound > 150);
    }

    /**
     * Follows getCause to the end of the chain: for e wrapping e1 wrapping e2, it returns e2's
     * toString.
     */
    private static String rootCause(Throwable e) {
        Throwable t = e;
        while (t.getCause() != null) {
            t = t.getCause();
        }
        return t.toString();
    }

}
