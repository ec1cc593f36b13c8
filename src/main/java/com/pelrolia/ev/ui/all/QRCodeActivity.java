/*
 * Scans a QR code with the camera and routes the result. initData asks for camera permission, then
 * places a CaptureFragment that uses the qr_capture layout and reports to scanCallback. A decoded
 * string goes to TboxRequests.handleQrCode. If the response body parses to a "CODE"-type auth bean
 * with content, CarPhoneLoginActivity opens with that content as "code". Any other response or
 * error opens ScanResultActivity with the raw scanned text. A failed decode shows a toast and
 * closes the screen.
 */
package com.pelrolia.ev.ui.all;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.tbox.bean.QrAuthCodeBean;
import com.pelrolia.ev.tbox.bean.QrResultCodeBean;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

import app.vehicle2.TboxRequests;
import app.net.callback.ResultListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public class QRCodeActivity extends CheryBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initData() {
        XXPermissions permission = XXPermissions.with(this);
        permission.permission(Manifest.permission.CAMERA);
        // Granting needs no extra step because the capture fragment is added below regardless; a
        // denial only shows a toast and leaves the screen open.
        permission.request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {

            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean quick) {
                ToastUtils.showShort("相机权限获取失败，无法扫描二维码！");
            }
        });

        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        CaptureFragment captureFragment = new CaptureFragment();

        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.qr_capture);
        captureFragment.setAnalyzeCallback(scanCallback);
        // Replaces whatever is in the container, so the fragment is the only content shown there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    /**
     * Each outcome below ends with finish, so one scan is handled per visit to this screen.
     */
    public CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, final String content) {

            // The loading indicator stays until either callback hides it.
            startLoading();
            TboxRequests.handleQrCode(content, new ResultListener<QrResultCodeBean>() {
                @Override
                public void onSuccess(QrResultCodeBean bean, String message) {
                    hideLoading();
                    if (bean != null && !TextUtils.isEmpty(bean.body)) {
                        QrAuthCodeBean codeBean = GsonUtils.fromJson(bean.body, QrAuthCodeBean.class);
                        // Requires a non-empty content and a type exactly equal to "CODE"; any
                        // other type falls through to the raw-result path.
                        if (codeBean != null && !TextUtils.isEmpty(codeBean.content) && TextUtils.equals(codeBean.type, "CODE")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("code", codeBean.content);
                            openActivityWithBundle(CarPhoneLoginActivity.class, bundle);
                            finish();
                            return;
                        }
                    }
                    // Reuses the error path so unrecognised codes are shown the same way as failed
                    // requests; the scanned text is shown, not an error message.
                    onError(-1, content);
                    finish();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    hideLoading();
                    Bundle bundle = new Bundle();
                    // Only the original scanned text is forwarded, never errorCode or
                    // errorMessage.
                    bundle.putString("result", content);
                    openActivityWithBundle(ScanResultActivity.class, bundle);
                    finish();
                }
            });
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.showLong("无法识别，确保二维码已经进入扫描框范围之内,重新对焦尝试");
            finish();
        }
    };
}
