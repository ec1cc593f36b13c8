/*
 * Runs ObsUploader against the local server that AppRun starts. The configured credentials have
 * already expired, so the upload must first fetch new ones, then store the picture in the bucket
 * they name. The listener puts either the URL or an error into one slot, and AppRun.waitFor blocks
 * until that slot is set.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.pelrolia.ev.model.OBSConfigBean;
import com.pelrolia.ev.start.AppRun;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;

/** ObsUploader: lapsed credentials are fetched anew from the server (core/api/sts), then the picture goes to the storage they name. */
@RunWith(RobolectricTestRunner.class)
public class ObsUploaderTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        // Stops the harness after each test.
        run.stop();
    }

    @Test
    public void lapsedCredentialsAreRenewedBeforeTheUpload() throws Exception {
        OBSConfigBean lapsed = new OBSConfigBean();
        // Port 9 on localhost with an expiration one millisecond in the past; afterwards obsConfig
        // must point at the server's /obs endpoint and bucket "ev".
        lapsed.endpoint = "http://127.0.0.1:9/obs";
        lapsed.bucketName = "old";
        lapsed.expiration = System.currentTimeMillis() - 1;
        AppConfig.obsConfig = lapsed;
        File picture = new File(run.app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The picture is written as a 2000 by 1000 PNG, yet the name it is stored under ends
            // in .jpg.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        String[] result = new String[1];
        ObsUploader.uploadFileWithConfig(picture.getPath(), new UploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String url) {
                result[0] = url;
            }

            @Override
            public void onError(int code, String errorMessage) {
                result[0] = "error " + errorMessage;
            }
        });
        AppRun.waitFor("the upload", () -> result[0] != null);

        assertEquals(run.server.baseUrl() + "/obs/ev", AppConfig.obsConfig.endpoint + "/" + AppConfig.obsConfig.bucketName);
        // The stored name is 32 hex characters under android-res/, and an error text fails this
        // match with the text as the message.
        assertTrue(result[0], result[0].matches(".*/obs/ev/android-res/[0-9a-f]{32}\\.jpg"));
        // The object key is the URL from android-res/ on, looked up in bucket "ev".
        assertNotNull(run.server.object("ev", result[0].substring(result[0].indexOf("android-res/"))));
    }
}
