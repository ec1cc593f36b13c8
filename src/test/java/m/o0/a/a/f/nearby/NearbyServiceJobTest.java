/*
 * Exercises the services a head unit binds to: NearbyService's binder yields a CommonService that
 * handles actions by name, and CastScreenService's binder is a CarLifeStub driving a HeadUnitLink
 * and the display controller. Card tests sign in a user with a car bound on the fake server, wait
 * for the car tab to list it and set the control PIN before sending codes, then wait for the fake
 * car's command list to grow. Projection tests read the link's connected, paused, touches and
 * events fields. The last test feeds a loopback socket as the head unit's voice source and expects
 * the app to close it when the cast changes.
 */
package m.o0.a.a.f.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;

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

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.log2.SharedPreferencesUtils;
import app.nearby.CommonService;
import app.sdk.CarLinkManager;
import app.sdk.control.CarLifeStub;
import app.sdk.control.HeadUnitDisplay;
import app.sdk.control.HeadUnitLink;
import app.vehicle2.VehicleRemoteManager;
import stubs.server.Vehicles;

/** J21: with the app started, the head unit binds the nearby service and reaches the app's action handlers by name
 *  (the nearby card's codes go to the user's car by its state, its tokens reach the app), and binds the screen-cast service,
 *  whose calls reach the head unit's projection link. */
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
        // Waits until the car tab lists a vehicle, so the app has loaded the car the card codes go
        // to.
        run.carTab(VehicleMainFragment.class, f -> f.mDataBinding.pelviVanItemList.getChildCount() > 0);
        // the control PIN as the PIN screen leaves it once entered
        VehicleRemoteManager.getInstance().setCtrlPwd(new RemoteCtrlPwd("135790"));

        Intent intent = new Intent(run.app, NearbyService.class);
        // The service is created and bound directly, as a head unit's bind would, and the binder
        // is cast to its known type to reach the CommonService.
        IBinder binder = Robolectric.buildService(NearbyService.class, intent).create().get().onBind(intent);
        CommonService service = ((NearbyServiceBinder) binder).getCommonService();
        // Every bind hands out the ControlBinder singleton, so all binds reach the same handlers.
        assertSame(ControlBinder.getInstance(), service);
        assertEquals(25, service.request("SDK_VERSION", new Bundle()).getInt("SDK_VERSION_CODE"));
        Bundle[] sent = new Bundle[1];
        // The answer comes through the callback into a one-element array; it is read right after
        // send without waiting, so this action must answer before send returns.
        service.send("SDK_VERSION", new Bundle(), new app.ResultCallback.INearbyServiceStub() {
            @Override
            public void onResult(Bundle result) {
                sent[0] = result;
            }
        });
        assertEquals("2.5", sent[0].getString("SDK_VERSION_NAME"));
        // an action no handler takes gets the base handler's empty answer
        assertNull(service.request("NO_SUCH_ACTION", new Bundle()));

        // the card's codes: the lock opens the locked car and locks it again, ventilation opens the windows, low beam goes on
        String[][] codes = {{"00623", "Fortification", "0"}, {"00623", "Fortification", "1"}, {"00715", "WINDOW_ALL", "1"}, {"00627", "Light", ""}};
        for (String[] code : codes) {
            Bundle control = new Bundle();
            control.putString("CARUUID", "car-uuid-1");
            control.putString("CAR_TYPE_CODE", "JX65");
            control.putString("OPERATION_CODE", code[0]);
            // Counting commands before each send lets the wait notice this code's command although
            // earlier ones stay in the list.
            int before = car.commands.size();
            service.send("ACTION_CAR_NEARBY_CONTROL", control, null);
            AppRun.waitFor("the card's " + code[0], () -> car.commands.size() > before);
            JsonObject cmd = car.commands.get(0);
            assertEquals(code[1], cmd.get("cmdCode").getAsString());
            // Every command carries the PIN set above.
            assertEquals("135790", cmd.get("pcode").getAsString());
            assertEquals(code[2], cmd.get("value").getAsString());
        }
        // The fake car applies the commands to its status, so the window and low-beam codes show
        // up here as well as in the command list.
        assertEquals(1, car.status.get("glassRR").getAsInt());
        assertEquals("2", car.status.get("DippedHlight").getAsString());

        // The token action stores the head unit's tokens where the app keeps its own, under
        // accessToken and refreshToken.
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
        // The cast stub answers a permission query for RECORD_AUDIO with key_result true.
        assertTrue(stub.queryState("com.vivo.car.action.permission", permission).getBoolean("key_result"));
    }

    @Test
    public void aKeyHoldersCardIsRefused() throws Exception {
        // the owner's car, to which the user holds a key: the car detail says the user isn't its owner, so the card sends nothing
        run.server.accounts.addAccount("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        JsonObject key = new JsonObject();
        key.addProperty("phone", "13800000002");
        car.keys.add(key);
        run.login("13800000002", "abc12345");
        run.carTab(VehicleMainFragment.class, f -> f.mDataBinding.pelviVanItemList.getChildCount() > 0);
        VehicleRemoteManager.getInstance().setCtrlPwd(new RemoteCtrlPwd("135790"));
        Bundle control = new Bundle();
        control.putString("OPERATION_CODE", "00623");
        Intent intent = new Intent(run.app, NearbyService.class);
        ((NearbyServiceBinder) Robolectric.buildService(NearbyService.class, intent).create().get().onBind(intent)).getCommonService()
                .send("ACTION_CAR_NEARBY_CONTROL", control, null);
        // Nothing should arrive, so the test waits a fixed time instead of for a change, then
        // checks no lock command was sent.
        AppRun.settle(3000);
        assertTrue(car.commands.stream().noneMatch(c -> "Fortification".equals(c.get("cmdCode").getAsString())));
    }

    @Test
    public void theHeadUnitDrivesItsProjectionLink() throws Exception {
        run.start();
        Intent cast = new Intent(run.app, CastScreenService.class);
        CarLifeStub stub = (CarLifeStub) Robolectric.buildService(CastScreenService.class, cast).create().get().onBind(cast);
        HeadUnitLink link = (HeadUnitLink) stub.carManager;
        // Unsupported until the link connects; the voice-engine click action is what connects it.
        assertFalse(stub.isSupported(new Bundle()));
        stub.requestAction("com.vivo.car.action.click.voice.engine", new Bundle(), null);
        AppRun.waitFor("the link connected", () -> link.connected);
        assertTrue(stub.isSupported(new Bundle()));

        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0);
        stub.onTouchEvent(touch);
        stub.updateNavigationText(1, "road", "Main St");
        stub.onBigNavigationEnter();
        // Touch and pause are waited for because they may land on another thread; the navigation
        // text arrives as one event joining its two strings, "road=Main St".
        AppRun.waitFor("the touch and the pause", () -> link.paused && link.touches.contains(touch));
        assertEquals(List.of("road=Main St"), link.events);
        stub.onBigNavigationExit();
        stub.onVoiceSessionEnd();
        // Leaving big navigation resumes the link and ending the voice session disconnects it.
        AppRun.waitFor("resumed and disconnected", () -> !link.paused && !link.connected);
    }

    /** The head unit streams its voice to the app over a local socket, then ends the cast: the app lets go of the stream. */
    @Test
    public void aCancelledVoiceStreamIsClosed() throws Exception {
        run.start();
        Intent cast = new Intent(run.app, CastScreenService.class);
        CarLifeStub stub = (CarLifeStub) Robolectric.buildService(CastScreenService.class, cast).create().get().onBind(cast);
        // The display controller counts the frames it reads from the voice stream.
        HeadUnitDisplay display = (HeadUnitDisplay) CarLinkManager.getInstance().getDisplayController();
        AtomicBoolean closed = new AtomicBoolean();
        // Port 0 lets the system pick a free port; a backlog of one on the loopback address keeps
        // the socket local to this test.
        try (ServerSocket voice = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Writes 256 zero bytes every 20 ms until a write or sleep throws, which a write does
            // once the app has closed its end; the catch records that as closed.
            new Thread(() -> {
                try (Socket s = voice.accept()) {
                    while (true) {
                        s.getOutputStream().write(new byte[256]);
                        Thread.sleep(20);
                    }
                } catch (Exception e) {
                    closed.set(true);
                }
            }).start();
            // The cast request names the socket's port, so the app connects to it and reads the
            // stream as voice frames.
            stub.requestCast(voice.getLocalPort(), "ACTION_AUDIO", "", 1024, new Bundle(), null);
            AppRun.waitFor("the voice frames", () -> display.frames > 0);
            // Changing the display on the same port ends the cast; once the app closes its
            // connection, a later write fails and sets closed.
            stub.changeDisplay(voice.getLocalPort(), new Bundle(), null);
            AppRun.waitFor("the stream closed", closed::get);
        }
    }
}
