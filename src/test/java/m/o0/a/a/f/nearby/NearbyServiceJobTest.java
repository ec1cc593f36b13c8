package m.o0.a.a.f.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.vivo.car.networking.sdk.nearby.NearbyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nearby.CommonService;

/** J21: the head unit binds the nearby service and reaches the app's action handlers by name. */
@RunWith(RobolectricTestRunner.class)
public class NearbyServiceJobTest {

    @Test
    public void theHeadUnitQueriesTheSdkVersionThroughTheBoundService() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearbyService.class);
        IBinder binder = Robolectric.buildService(NearbyService.class, intent).create().get().onBind(intent);
        CommonService service = ((NearbyServiceBinder) binder).getCommonService();
        assertSame(ControlBinder.getInstance(), service);

        Bundle version = service.request("SDK_VERSION", new Bundle());
        assertEquals(25, version.getInt("SDK_VERSION_CODE"));
        Bundle[] sent = new Bundle[1];
        service.send("SDK_VERSION", new Bundle(), new app.ResultCallback.INearbyServiceStub() {
            @Override
            public void onResult(Bundle result) {
                sent[0] = result;
            }
        });
        assertEquals("2.5", sent[0].getString("SDK_VERSION_NAME"));
        // an action no handler takes gets the base handler's empty answer
        assertNull(service.request("NO_SUCH_ACTION", new Bundle()));
    }
}
