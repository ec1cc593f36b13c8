/*
 * Opens the database for user "u1" through DbManager, in the order init, openHelper, then
 * DbOptManager.init, and checks that one stored DetailedItem reads back with its fields and can be
 * deleted. The log is read with getLogAll and removed with deleteLogList, which takes ids as
 * strings.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.model2.DetailedItem;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The BLE key operation log in the per-user database: stored, read back, deleted by local id. */
@RunWith(RobolectricTestRunner.class)
public class DbOptManagerTest {

    @Before
    public void open() {
        DbManager.getInstance().init(RuntimeEnvironment.getApplication());
        DbManager.getInstance().openHelper("u1");
        DbOptManager.getInstance().init();
    }

    @Test
    public void aLogComesBackWithItsFieldsAndIsDeletedByItsLocalId() {
        DetailedItem item = new DetailedItem("13800000000", "LVUTX05O1VK154453", "sn-1", "0801", "1",
                1700000000000L, "unlock", 1700000001000L, 170000000100037L, "app", "1.0");
        DbOptManager.getInstance().addLog(item);

        List<DetailedItem> logs = DbOptManager.getInstance().getLogAll();
        assertEquals(1, logs.size());
        DetailedItem back = logs.get(0);
        assertEquals("13800000000", back.getPhone());
        assertEquals("LVUTX05O1VK154453", back.getVin());
        assertEquals("0801", back.getOperate());
        assertEquals("unlock", back.getOperateType());
        assertEquals(1700000001000L, back.getOperateTime());
        // The start time is stored from a long but read back as a String.
        assertEquals("1700000000000", back.getStartTime());
        assertEquals(Long.valueOf(170000000100037L), back.getEndTime());

        // The end time is turned into a string for deleteLogList, and the empty list afterwards
        // shows that the id matched the stored row.
        DbOptManager.getInstance().deleteLogList(Collections.singletonList(back.getEndTime().toString()));
        assertTrue(DbOptManager.getInstance().getLogAll().isEmpty());
    }
}
