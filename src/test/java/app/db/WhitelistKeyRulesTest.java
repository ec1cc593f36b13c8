/*
 * Opens user "u2"'s database in the same order as the log test, then checks that DbOptManager
 * stores whitelists and BLE keys per VIN. In each test, rows are written for two VINs, the first
 * VIN is written again, and both are read back to show that the second write replaced only that
 * VIN's rows.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import app.ble.bean.WhitelistBean;
import app.model2.InfoBundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A VIN's whitelist and its key are replaced as a whole; other VINs keep theirs. */
@RunWith(RobolectricTestRunner.class)
public class WhitelistKeyRulesTest {

    private static final String VIN_A = "LVTDB21B5ND000001";
    private static final String VIN_B = "LVTDB21B5ND000002";

    @Before
    public void open() {
        DbManager.getInstance().init(RuntimeEnvironment.getApplication());
        DbManager.getInstance().openHelper("u2");
        DbOptManager.getInstance().init();
    }

    @Test
    public void aNewWhitelistReplacesOnlyThatVinsEntries() {
        DbOptManager db = DbOptManager.getInstance();
        db.addWhitelist(VIN_A, Arrays.asList(entry(VIN_A, "1", "AA:01"), entry(VIN_A, "2", "AA:02")));
        db.addWhitelist(VIN_B, Collections.singletonList(entry(VIN_B, "1", "BB:01")));
        // VIN_A goes from two entries to one, so a single row afterwards shows replacement, not
        // appending.
        db.addWhitelist(VIN_A, Collections.singletonList(entry(VIN_A, "3", "AA:03")));

        List<WhitelistBean> a = db.getWhitelistByVin(VIN_A);
        assertEquals(1, a.size());
        assertEquals("AA:03", a.get(0).getMac());
        // The occupied-index list survives the round trip in its order.
        assertEquals(Arrays.asList("0", "3"), a.get(0).getOccupyIdx());
        assertEquals("BB:01", db.getWhitelistByVin(VIN_B).get(0).getMac());
    }

    @Test
    public void aVinKeepsOneKeyTheLatest() {
        DbOptManager db = DbOptManager.getInstance();
        // VIN_A gets a key twice, and only the later "k3" is kept.
        db.addBtKey(key(VIN_A, "k1"));
        db.addBtKey(key(VIN_B, "k2"));
        db.addBtKey(key(VIN_A, "k3"));

        List<InfoBundle> a = db.getBtKeyByVin(VIN_A);
        assertEquals(1, a.size());
        assertEquals("k3", a.get(0).getBrand());
        assertEquals("k2", db.getBtKeyByVin(VIN_B).get(0).getBrand());
    }

    /**
     * Each whitelist entry occupies index "0" plus its own key index, so key "3" gives ["0", "3"].
     */
    private static WhitelistBean entry(String vin, String keyIdx, String mac) {
        WhitelistBean bean = new WhitelistBean();
        bean.setVin(vin);
        bean.setKeyIdx(keyIdx);
        bean.setMac(mac);
        bean.setOccupyIdx(Arrays.asList("0", keyIdx));
        return bean;
    }

    /**
     * A key bundle keeps the VIN in its name and the key id in its brand, which the assertions
     * read back.
     */
    private static InfoBundle key(String vin, String keyId) {
        InfoBundle bundle = new InfoBundle();
        bundle.setName(vin);
        bundle.setBrand(keyId);
        return bundle;
    }
}
