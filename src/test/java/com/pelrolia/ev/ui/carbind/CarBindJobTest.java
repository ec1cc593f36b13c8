/*
 * Binds a car from end to end. It reaches the no-car page on the car tab, goes through My to the
 * vehicle manager and the bind form, fills in the VIN, uploads both ID photos on UpIdmageActivity,
 * picks the date from a dialog and submits. It then reads the bound car from the stub server.
 * Results that would come back from other activities are delivered by hand through Robolectric's
 * receiveResult: the album's pick inside pick, and the photo screen's result to the bind form. The
 * final checks compare the server's stored fields with what the form showed.
 */
package com.pelrolia.ev.ui.carbind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.control.NoCatFragment;
import com.pelrolia.ev.ui.my.carlist.VehManagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Vehicles;

/** J13: without a car the car tab lands on the no-car page; My → vehicle manager → bind screen: VIN, ID card photos (front and back) uploaded, the licence date picked, submit; the server holds the car with its date. */
@RunWith(RobolectricTestRunner.class)
public class CarBindJobTest {
    /**
     * Typed in lower case but looked up on the server in this upper-case form.
     */
    static final String VIN = "LPEV0000000000001";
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
    public void bindACarFromMy() throws Exception {
        run.login("13800000001", "abc12345");
        // Waits until the no-car page has banners, then takes its host activity.
        MainActivity main = (MainActivity) run.carTab(NoCatFragment.class, f -> !f.bannerList.isEmpty()).requireActivity();
        AppRun.tap(main.findViewById(R.id.tab_my_layout));
        AppRun.settle(300);
        AppRun.scrollTap(main.findViewById(R.id.vehicle_manager_layout));
        // The manager opens the bind screen without a further tap here.
        run.next(VehManagerActivity.class);
        CarBindActivitty bind = run.next(CarBindActivitty.class);
        AppRun.tap(bind.findViewById(R.id.vinEdit));
        ((EditText) bind.findViewById(R.id.vinEdit)).setText(VIN.toLowerCase());
        AppRun.tap(bind.findViewById(R.id.idCardLayout));
        UpIdmageActivity photos = run.next(UpIdmageActivity.class);
        pick(photos, photos.frontImageView);
        pick(photos, photos.backImageView);
        photos.onBackPressed();
        // Back sets result code 107, which is passed to the bind form with the photo screen's own
        // intent as the request.
        assertEquals(107, shadowOf(photos).getResultCode());
        shadowOf(bind).receiveResult(photos.getIntent(), 107, shadowOf(photos).getResultIntent());
        assertEquals("车主身份证照片已上传 >", bind.idCardStatus.getText().toString());

        AppRun.tap(bind.findViewById(R.id.dateLayout));
        AppRun.settle(200);
        // The expected date is formatted from today after 确定 confirms the picker.
        AppRun.tap(AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        String date = CarBindActivitty.dateFormat.format(new Date());
        assertEquals(date, bind.registerDateText.getText().toString());

        AppRun.tap(bind.submitButton);
        run.next(MainActivity.class);
        Vehicles.Car car = run.server.vehicles.cars.get(VIN);
        // Each stored photo field holds a link containing /obs/, not a local file path.
        assertTrue(car.info.get("idCardFront").getAsString().contains("/obs/"));
        assertTrue(car.info.get("idCardBack").getAsString().contains("/obs/"));
        assertEquals(date, car.info.get("drvLicenseDate").getAsString());
    }

    /** Taps a side, picks "from the album" and answers with a picture file, as the album does; the upload finishes. */
    private void pick(UpIdmageActivity screen, android.view.View side) throws Exception {
        // Each side opens its own sheet, so the latest dialog is read after this tap.
        AppRun.tap(side);
        AppRun.settle(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppRun.tap(AppRun.viewWithText(sheet.getWindow().getDecorView(), "从相册选择"));
        // The album's intent is taken from the app's queue of started activities and answered
        // below.
        Intent album = shadowOf(run.app).getNextStartedActivity();
        File file = File.createTempFile("idcard", ".png");
        // Writes a 40x30 RGB PNG to a temporary file and wraps it as the Photo the album returns
        // under keyOfEasyPhotosResult.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(file.getName(), Uri.fromFile(file), file.getPath(), 0, file.length(), "image/png"));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        // Waits until uploadState.type reaches 3 before the next side is picked.
        AppRun.waitFor("the upload", () -> screen.uploadState.type == 3);
    }
}
