package com.pelrolia.ev.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.pelrolia.ev.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource numbers written in the code resolve to the resources their callers expect. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final Resources res = context.getResources();

    @Test
    public void everyPinnedNumberNamesItsResource() throws Exception {
        String pub = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-f]{8})\"/>").matcher(pub);
        int n = 0;
        while (m.find()) {
            int id = (int) Long.parseLong(m.group(3), 16);
            assertEquals(m.group(1) + "/" + m.group(2), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            n++;
        }
        assertTrue(n > 2000);
    }

    @Test
    public void checkedInIdCopyMatchesTheGeneratedIds() throws Exception {
        String copy = new String(Files.readAllBytes(Paths.get("src/main/java/com/pelrolia/ev/R$id.java")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("int (\\w+) = (\\d+);").matcher(copy);
        int n = 0;
        while (m.find()) {
            assertEquals(m.group(1), Integer.parseInt(m.group(2)), R.id.class.getField(m.group(1)).getInt(null));
            n++;
        }
        assertEquals(1972, n);
    }

    @Test
    public void dialogLayoutHoldsTheViewsTheDialogsLookUp() {
        // PrivacyPolicyDialog, TwoButtonDialog and MessageDialog: inflate(2131493053), then the title
        // and message as TextViews and the two buttons
        View view = LayoutInflater.from(context).inflate(2131493053, null);
        assertTrue(view.findViewById(2131296790) instanceof TextView);
        assertTrue(view.findViewById(2131296789) instanceof TextView);
        assertNotNull(view.findViewById(2131296786));
        assertNotNull(view.findViewById(2131296787));
    }

    @Test
    public void numberedStringsColoursAndImagesServeTheirCallers() {
        // VehicleStatusActivity: the last update time is formatted into the string
        assertTrue(context.getString(2131887333, "12:30").contains("12:30"));
        // VehicleStatusActivity tells open (2131099815) and closed (2131099817) apart by colour
        assertNotEquals(res.getColor(2131099815, null), res.getColor(2131099817, null));
        // BradeRiaApplication decodes the share thumbnail, ChargingCenterActivity shows the gun icons
        assertNotNull(BitmapFactory.decodeResource(res, 2131231213));
        assertNotNull(BitmapFactory.decodeResource(res, 2131624098));
    }

    @Test
    public void rawAnimationsDecodeAsAnimatedPng() {
        // LoadingDialog and CheryBaseActivity (2131820548), the car control items (2131820545) and the
        // air conditioner screens (2131820544) play these through APNGDrawable
        for (int raw : new int[] {2131820544, 2131820545, 2131820548}) {
            APNGDecoder decoder = new APNGDecoder(new ResourceStreamLoader(context, raw), null);
            assertTrue(decoder.getBounds().width() > 0);
            assertTrue(decoder.getFrameCount() > 1);
        }
    }

    @Test
    public void styleablesReadByIndexKeepTheirOrder() {
        // CarControolItemView reads 0 active icon, 1 off icon, 2 command, 3 on icon, 4 title, 5 on value;
        // UiniItemView reads 0 icon, 1 title
        assertEquals(R.attr.icon_color, R.styleable.CarControolItemView[0]);
        assertEquals(R.attr.icon_off, R.styleable.CarControolItemView[1]);
        assertEquals(R.attr.command, R.styleable.CarControolItemView[2]);
        assertEquals(R.attr.icon_on, R.styleable.CarControolItemView[3]);
        assertEquals(R.attr.title, R.styleable.CarControolItemView[4]);
        assertEquals(R.attr.on_code, R.styleable.CarControolItemView[5]);
        assertEquals(R.attr.icon, R.styleable.UiniItemView[0]);
        assertEquals(R.attr.title, R.styleable.UiniItemView[1]);
    }
}
