/*
 * Loads the area asset through CityUtils and checks that its three static pick lists line up: the
 * same number of provinces at every level, and for each province one city name and one area list
 * per child, in the child order.
 */
package com.pelrolia.ev.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The region picker's three levels come from the app's area asset, province by province. */
@RunWith(RobolectricTestRunner.class)
public class CityUtilsTest {

    @Test
    public void areaAssetFillsThreeLevelsInStep() {
        // Fills the static lists read below; nothing else in the test sets them.
        CityUtils.initJsonData(RuntimeEnvironment.getApplication());
        int provinces = CityUtils.options1Items.size();
        assertTrue(provinces > 0);
        assertEquals(provinces, CityUtils.options2Items.size());
        assertEquals(provinces, CityUtils.options3Items.size());
        for (int i = 0; i < provinces; i++) {
            AreaBean province = CityUtils.options1Items.get(i);
            assertEquals(province.getChildren().size(), CityUtils.options2Items.get(i).size());
            for (int k = 0; k < province.getChildren().size(); k++) {
                // Names and area lists are compared by index, so a skipped or reordered city
                // shifts every later entry and fails here.
                assertEquals(province.getChildren().get(k).getName(), CityUtils.options2Items.get(i).get(k));
                assertEquals(province.getChildren().get(k).getArea(), CityUtils.options3Items.get(i).get(k));
            }
        }
    }
}
