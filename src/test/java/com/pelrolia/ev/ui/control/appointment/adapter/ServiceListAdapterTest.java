/*
 * Binds one booking row through ServiceListAdapter and checks when its cancel button shows, along
 * with the status and type labels. bind builds the order from JSON and hands it to a fresh
 * adapter. It then creates and binds a holder for position 0, so each call works on its own
 * adapter and view.
 */
package com.pelrolia.ev.ui.control.appointment.adapter;

import static org.junit.Assert.assertEquals;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.pelrolia.ev.model.OderList;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15's rule: a booking can be cancelled only while not yet cancelled or done, and more than two hours before its time. */
@RunWith(RobolectricTestRunner.class)
public class ServiceListAdapterTest {

    @SuppressWarnings("unchecked")
    private ServiceListAdapter.ViewHolder bind(int status, long fromNow) {
        // mtTime is the current clock plus fromNow, so 3 * HOUR_IN_MILLIS puts the booking three
        // hours after the test runs. The item list is left empty.
        OderList.DataBean.ListBean order = new Gson().fromJson("{\"mtId\":1,\"mtStatus\":" + status + ",\"mtType\":2,\"mtTime\":"
                + (System.currentTimeMillis() + fromNow) + ",\"orderTime\":0,\"mtItemList\":[]}", OderList.DataBean.ListBean.class);
        ServiceListAdapter adapter = new ServiceListAdapter(RuntimeEnvironment.getApplication());
        adapter.replaceItems(Collections.singletonList(order));
        ServiceListAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // An empty payload list makes RecyclerView run the full bind path rather than a partial
        // update.
        adapter.onBindViewHolder(holder, 0, (List<Object>) (List<?>) Collections.emptyList());
        return holder;
    }

    @Test
    public void cancellingIsOfferedOnlyWhileOpenAndEarlyEnough() {
        ServiceListAdapter.ViewHolder waiting = bind(1, 3 * DateUtils.HOUR_IN_MILLIS);
        assertEquals(View.VISIBLE, waiting.cancelButton.getVisibility());
        assertEquals("待确认", waiting.statusView.getText().toString());
        assertEquals("保养", waiting.typeView.getText().toString());
        // One hour ahead is under the two-hour limit, so this row must hide its cancel button.
        assertEquals(View.GONE, bind(2, DateUtils.HOUR_IN_MILLIS).cancelButton.getVisibility());
        ServiceListAdapter.ViewHolder cancelled = bind(3, 3 * DateUtils.HOUR_IN_MILLIS);
        assertEquals(View.GONE, cancelled.cancelButton.getVisibility());
        assertEquals("已取消", cancelled.statusView.getText().toString());
    }
}
