/*
 * Signs one account up for an event from the Find tab, then checks what the server stores and what
 * the screens show. The test opens the event list and the event's page, favourites the event, then
 * fills in and sends the sign-up form. It closes the success dialog and finds the event under the
 * My tab's sign-ups. run.server.community keeps the favourites and sign-ups that the checks read.
 */
package com.pelrolia.ev.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;

import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.find.exercise.ExerciseDetailsActivity;
import com.pelrolia.ev.ui.my.MyExerciseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J04: Find tab → events → an event's page → favourited (收藏), sign-up form sent; My tab → my sign-ups lists the event as signed up. */
@RunWith(RobolectricTestRunner.class)
public class EventJobTest {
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
    public void signingUpForAnEventIsStoredAndListedAsMine() {
        run.login("13800000002", "abc12345");
        MainActivity main = run.start();
        FindHomeFragment home = (FindHomeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FindHomeFragment).findFirst().get();
        // The events list is looked up among the home's child fragments only after this tap.
        home.tabActivity.performClick();
        ExerciseFragment events = (ExerciseFragment) home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ExerciseFragment).findFirst().get();
        // Exactly one event is expected. Settling lets its row lay out before its texts are read.
        AppRun.waitFor("the events", () -> events.adapter.getItemCount() == 1);
        AppRun.settle(200);
        assertTrue(AppRun.texts(events.recyclerView).contains("马上报名"));

        events.recyclerView.getChildAt(0).performClick();
        ExerciseDetailsActivity detail = run.next(ExerciseDetailsActivity.class);
        // The form must have its four fields before its rows are addressed by position below.
        AppRun.waitFor("the event", () -> detail.data != null && detail.formAdapter.getItemCount() == 4);
        AppRun.settle(200);
        assertTrue(AppRun.texts(detail.post_body_layout).contains("周末车主自驾游，欢迎报名。"));
        // The expected text has the comment prompt followed directly by the favourite label, each
        // ending in a newline.
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("说点什么...\n收藏\n"));
        AppRun.tap(detail.iv_collect);
        AppRun.waitFor("the favourite", () -> run.server.community.favourites.size() == 1);
        // Row 2 opens a choice dialog, from which the car is picked.
        detail.mRecyclerForm.getChildAt(2).performClick();
        AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "EV 长续航版").performClick();
        int inactive = colour(detail.formAdapter.submitButton); // the name is still empty
        ((EditText) detail.mRecyclerForm.getChildAt(0).findViewById(R.id.tv_input_content)).setText("张三");
        assertNotEquals("the inactive sign-up looks like the active one", inactive, colour(detail.formAdapter.submitButton));
        AppRun.scrollTap(detail.formAdapter.submitButton);
        AppRun.waitFor("the sign-up", () -> detail.dialog != null && detail.dialog.isShowing());
        assertEquals(1, run.server.community.applies.size());
        JsonObject apply = run.server.community.applies.get(0);
        // The sign-up must name this event's postId. Its form must carry the typed name, the
        // account's phone and the chosen car.
        assertEquals(detail.postId, apply.get("activityId").getAsString());
        assertTrue(apply.get("form").toString(), apply.get("form").toString().contains("张三") && apply.get("form").toString().contains("13800000002")
                && apply.get("form").toString().contains("EV 长续航版"));
        ((AlertDialog) detail.dialog).findViewById(R.id.btn_lj).performClick();
        AppRun.settle(200);
        assertEquals("报名成功", detail.formAdapter.submitButton.getText().toString());
        // Finishing the event page returns to the main screen for the My tab steps.
        detail.finish();

        main.findViewById(R.id.tab_my_layout).performClick();
        main.findViewById(R.id.myexercise_layout).performClick();
        MyExerciseActivity mine = run.next(MyExerciseActivity.class);
        AppRun.waitFor("my sign-ups", () -> mine.exerciseAdapter.getItemCount() == 1);
        AppRun.settle(200);
        String shown = AppRun.texts(mine.exerciseRecycler);
        assertTrue(shown, shown.contains("车主自驾游") && shown.contains("报名成功"));
    }

    /**
     * Reads the colour of the background's current state. That state must be a GradientDrawable,
     * or the cast fails.
     */
    private static int colour(View button) {
        return ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
