/*
 * Asks the server whether a newer app build exists and, if one does, shows an update dialog on the
 * given activity. The JSON response is parsed with Gson and acted on only when the result code is
 * 0 and a data block is present. An update is offered only when the app-system field equals 1 and
 * the need-update field is nonzero. Otherwise a latest-version toast is shown, but only if the
 * caller asked for it. Network failures are ignored.
 */
package com.pelrolia.ev.common;

import android.app.Activity;

import com.google.gson.Gson;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.UpdataData;
import com.pelrolia.ev.ui.view.UpdataDialog;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;

public class UpgradeHelper {

    public static void checkNewVersion(final Activity hostActivity, final boolean showToastIfLatest) {
        ApiClient.checkAppUpdate(new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // A malformed body makes Gson throw a JsonSyntaxException here. An empty body
                // yields null, which the next check skips.
                UpdataData data = new Gson().fromJson(response, UpdataData.class);
                if (data != null && data.getResultCode() == 0 && data.getData() != null) {
                    UpdataData.DataBean updata = data.getData();
                    boolean needUpdate = updata.getAppSystem() == 1 && updata.getNeedUpdate() != 0;
                    if (needUpdate) {
                        // NeedUpdate == 2: forced update
                        boolean mustUpdate = updata.getNeedUpdate() == 2;
                        // The response can arrive after the host has started closing, and a dialog
                        // cannot be shown on a finishing or destroyed activity, so nothing is
                        // shown then.
                        if (hostActivity.isFinishing() || hostActivity.isDestroyed()) {
                            return;
                        }
                        // A need-update value of 1 gives an optional dialog and 2 gives a forced
                        // one. The file URL and the browser-download flag are passed through
                        // unchanged.
                        UpdataDialog updataDialog = new UpdataDialog(
                                hostActivity,
                                mustUpdate,
                                R.style.dialog_updata,
                                updata.getFileUrl(),
                                updata.isBrowserDownload()
                        );
                        updataDialog.setTitle("新版本大小：" + updata.getFileSize());
                        updataDialog.setContent(updata.getVersionRemark());
                        updataDialog.setVersion("V " + updata.getAppVersion());
                        updataDialog.show();
                    } else {
                        if (showToastIfLatest) {
                            String msg = hostActivity.getString(R.string.cur_is_new_version);
                            // Uses the host's own toast method when it extends the app's base
                            // activity, and the library toast otherwise.
                            if (hostActivity instanceof CheryBaseActivity) {
                                ((CheryBaseActivity) hostActivity).showToast(msg);
                            } else {
                                ToastUtils.showShort(msg);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // failures are ignored
            }
        });
    }
}
