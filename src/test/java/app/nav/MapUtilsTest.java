package app.nav;

import static org.junit.Assert.assertEquals;

import com.amap.api.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapUtilsTest {

    @Test
    public void convertGpsToAmap_shiftsPointsInChinaOnly() {
        // WGS-84 116.397, 39.909 (Beijing) lies about 0.0062 east and 0.0014 north on GCJ-02.
        LatLng beijing = MapUtils.convertGpsToAmap(RuntimeEnvironment.getApplication(), 116.397, 39.909);
        assertEquals(39.9104, beijing.latitude, 0.0003);
        assertEquals(116.4032, beijing.longitude, 0.0003);
        LatLng paris = MapUtils.convertGpsToAmap(RuntimeEnvironment.getApplication(), 2.35, 48.85);
        assertEquals(48.85, paris.latitude, 0);
        assertEquals(2.35, paris.longitude, 0);
    }
}
