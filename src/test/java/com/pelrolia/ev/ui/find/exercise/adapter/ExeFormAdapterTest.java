/*
 * Drives ExeFormAdapter through a real RecyclerView so its submit row is bound and the adapter's
 * submitButton can be read. The setup gives it two elements, an empty name and a prefilled phone;
 * each test sets the sign-up state and the event status, lays the list out again and reads the
 * button's text and enabled flag.
 */
package com.pelrolia.ev.ui.find.exercise.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ExerciseList;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An event's sign-up form: its submit row follows the filled fields, the sign-up and the event's state. */
@RunWith(RobolectricTestRunner.class)
public class ExeFormAdapterTest {

    Activity activity;
    ExeFormAdapter adapter;
    ExerciseList.DataBean.ActivityFormElementsBean name;

    @Before
    public void form() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        adapter = new ExeFormAdapter(activity);
        name = new Gson().fromJson("{\"id\":1,\"name\":\"姓名\"}", ExerciseList.DataBean.ActivityFormElementsBean.class);
        ExerciseList.DataBean.ActivityFormElementsBean phone =
                new Gson().fromJson("{\"id\":2,\"name\":\"电话\",\"value\":\"13800000000\"}", ExerciseList.DataBean.ActivityFormElementsBean.class);
        adapter.setElements(Arrays.asList(name, phone));
    }

    /**
     * Writes both state fields straight into the adapter, then binds it to a new RecyclerView;
     * measure and a 1080×4000 layout make every row bind, the submit row included. Calling it
     * again after a field changes is what rebinds the rows.
     */
    void show(int applyState, int status) {
        adapter.applyState = applyState;
        adapter.status = status;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void openFormSubmitsOnlyWhenEveryFieldIsFilled() {
        // applyState 0 with status 1 is the open form; with the name still empty the button stays
        // disabled.
        show(0, 1);
        assertEquals("马上报名", adapter.submitButton.getText().toString());
        assertFalse(adapter.submitButton.isEnabled());

        // The phone is prefilled, so filling the name leaves no empty field and the button turns
        // enabled.
        name.setValue("张三");
        show(0, 1);
        assertTrue(adapter.submitButton.isEnabled());
    }

    @Test
    public void signedUpAndClosedEventsSaySo() {
        name.setValue("张三");
        show(1, 1);
        assertEquals("报名成功", adapter.submitButton.getText().toString());
        show(0, 0);
        assertEquals("尚未开始", adapter.submitButton.getText().toString());
        show(1, 2);
        assertEquals("已经结束", adapter.submitButton.getText().toString());
    }
}
