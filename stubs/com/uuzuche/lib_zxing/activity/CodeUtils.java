// Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing): gives a CaptureFragment its layout
// and defines the callback told of a scan's result.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {
    public static final String LAYOUT_ID = "layout_id";

    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) return;
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String content);

        void onAnalyzeFailed();
    }
}
