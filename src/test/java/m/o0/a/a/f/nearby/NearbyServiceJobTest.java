package m.o0.a.a.f.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.google.gson.JsonObject;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.tbox.RemoteCtrlPwd;
import com.pelrolia.ev.ui.pelvivan.VehicleMainFragment;
import com.vivo.car.networking.sdk.cast_screen_sdk.CastScreenService;
import com.vivo.car.networking.sdk.nearby.NearbyService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.log2.SharedPreferencesUtils;
import app.nearby.CommonService;
import app.sdk.control.CarLifeStub;
import app.vehicle2.VehicleRemoteManager;
import stubs.server.Vehicles;

/** J21: with the app started, the head unit binds the nearby service and reaches the app's action handlers by name
 *  (a nearby-control lock goes to the user's car, its tokens reach the app), and binds the screen-cast service. */
@RunWith(RobolectricTestRunner.class)
public class NearbyServiceJobTest {
    AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void theHeadUnitBindsTheCarLinkServices() throws Exception {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        run.carTab(VehicleMainFragment.class, f -> f.mDataBinding.pelviVanItemList.getChildCount() > 0);
        // the control PIN as the PIN screen leaves it once entered
        VehicleRemoteManager.getInstance().setCtrlPwd(new RemoteCtrlPwd("135790"));

        Intent intent = new Intent(run.app, NearbyService.class);
        IBinder binder = Robolectric.buildService(NearbyService.class, intent).create().get().onBind(intent);
        CommonService service = ((NearbyServiceBinder) binder).getCommonService();
        assertSame(ControlBinder.getInstance(), service);
        assertEquals(25, service.request("SDK_VERSION", new Bundle()).getInt("SDK_VERSION_CODE"));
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

        Bundle lock = new Bundle();
        lock.putString("CARUUID", "car-uuid-1");
        lock.putString("CAR_TYPE_CODE", "JX65");
        lock.putString("OPERATION_CODE", "00623");
        service.send("ACTION_CAR_NEARBY_CONTROL", lock, null);
        AppRun.waitFor("the lock command", () -> !car.commands.isEmpty());
        JsonObject cmd = car.commands.get(0);
        assertEquals("Fortification", cmd.get("cmdCode").getAsString());
        assertEquals("135790", cmd.get("pcode").getAsString());
        assertEquals("1", cmd.get("value").getAsString());

        Bundle tokens = new Bundle();
        tokens.putString("TOKEN_ACCESS", "head-unit-access");
        tokens.putString("TOKEN_REFRESH", "head-unit-refresh");
        service.send("ACTION_CAR_NEARBY_TOKEN", tokens, null);
        assertEquals("head-unit-access", SharedPreferencesUtils.getInstance(run.app).getString("accessToken"));
        assertEquals("head-unit-refresh", SharedPreferencesUtils.getInstance(run.app).getString("refreshToken"));

        Intent cast = new Intent(run.app, CastScreenService.class);
        CarLifeStub stub = (CarLifeStub) Robolectric.buildService(CastScreenService.class, cast).create().get().onBind(cast);
        Bundle permission = new Bundle();
        permission.putString("key_permission", "android.permission.RECORD_AUDIO");
        assertTrue(stub.queryState("com.vivo.car.action.permission", permission).getBoolean("key_result"));
    }
}
