// Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing, here under the name the caller gives
// it): gives a CaptureFragment its layout and defines the callback told of a scan's result.
package shared.scan.capture.helper;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.uuzuche.lib_zxing.activity.CaptureFragment;

public class CaptureHelper {
    public static final String LAYOUT_ID = "layout_id";

    public static void setup(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) return;
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    public interface ScanCallback {
        void onScanSuccess(Bitmap bitmap, String content);

        void onScanFailed();
    }
}
