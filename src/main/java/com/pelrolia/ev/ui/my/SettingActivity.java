/*
 * Builds the settings screen: initData wires each row's click handler and shows the app version
 * and the combined size of the internal cache and, when external storage is mounted, the external
 * cache. Cache clearing and size reporting share the static helpers clearCache, deleteRecursively,
 * getFolderSize and formatSize, and the size text is recomputed after every clear. Deleting the
 * account goes through a two-button confirmation dialog and then a write-off request, and only on
 * success hands the context to the account cache manager. The account button instead sends a
 * logout request and hands off at once, and log sharing merges crash and log files into one array
 * for a bottom sheet.
 */
package com.pelrolia.ev.ui.my;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import com.lib.netcore.listenter.RequestListener;
import com.lib.ut.util.CrashExceptionHandler;
import com.lib.ut.util.FileLogHelper;
import com.lib.ut.util.ToastUtils;
import com.lib.widget.logs.LogUploadBottomSheet;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.common.AppAccountCacheManager;
import com.pelrolia.ev.common.UpgradeHelper;
import com.pelrolia.ev.ui.web.WebActivity;

import braderia.net.api.ApiClient;
import app.ui.dialog.AppHelper;
import app.ui.dialog.SwitchConfig;
import app.config.remote.ApiProvider;
import app.dialog.TwoButtonDialog;

import lib.core.common.callback.ApiCallbacks;

import java.io.File;
import java.math.BigDecimal;

/*********
 * 设置页面
 *******************************/
public class SettingActivity extends CheryBaseActivity {

    @HiView(R.id.tv_version)
    public TextView versionText;
    @HiView(R.id.btn_logout)
    public View logoutView;
    @HiView(R.id.rl_upgrade)
    public View upgradeView;
    @HiView(R.id.cl_log_upload)
    public View logUploadView;
    @HiView(R.id.tv_cache_size)
    public TextView cacheSizeText;
    @HiView(R.id.btn_account)
    public Button accountButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Reads versionName from the package manager for this app's own package, and returns the empty
     * string if the package lookup throws.
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void initData() {
        showEmptyState("设置", null);
        accountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logout callbacks do nothing, and the token-invalid handling below runs right
                // after the request is issued, without waiting for a response.
                ApiClient.logout(context, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onFailure(int wrongCode, String reaseon) {

                    }
                });

                AppAccountCacheManager.handleTokenInvalid(context, 11);
            }
        });

        // The size is found by walking every file under the cache directories, so a large cache
        // makes this call slower.
        cacheSizeText.setText(getCacheSizeText(this));
        //清除缓存
        findViewById(R.id.vl_clear_cache).setOnClickListener(this::onClearCacheClick);
        versionText.setText(getVersionName());
        //修改密码
        findViewById(R.id.ll_updata).setOnClickListener(this::openPasswordUpdate);
        //隐私协议
        findViewById(R.id.vl_privacy).setOnClickListener(this::openPrivacyPolicy);
        upgradeView.setOnClickListener(this::checkUpdate);
        logoutView.setOnClickListener(this::showLogoutDialog);

        // 上传日志
        if (SwitchConfig.isAvailable()) {
            logUploadView.setVisibility(View.VISIBLE);
        }
        logUploadView.setOnClickListener(this::shareLog);
    }

    /**
     * Clears first and then recomputes, so the label reflects whatever is left after deletion,
     * including files that could not be removed.
     */
    private void onClearCacheClick(View view) {
        SettingActivity.clearCache(context);
        cacheSizeText.setText(SettingActivity.getCacheSizeText(context));
        showToast("缓存已清理");
    }

    private void openPasswordUpdate(View view) {
        openActivity(UpdataActivity.class);
    }

    private void openPrivacyPolicy(View view) {
        WebActivity.start("https://app.example/license/policy/", "隐私协议", context);
    }

    private void checkUpdate(View view) {
        UpgradeHelper.checkNewVersion(this, true);
    }

    /**
     * Cancel only dismisses the dialog; the confirm button dismisses it and starts the write-off
     * request through confirmLogout.
     */
    private void showLogoutDialog(View view) {
        final TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.setTitleText("确认注销账户吗？");
        dialog.setMessage("账户注销后将无法找回，账户相关数据将被移除");
        dialog.setPositiveButton(context.getString(com.hyphenate.easeui.R.string.cancel),
                v -> dialog.dismiss());
        dialog.setNegativeButton(context.getString(R.string.setting_text),
                v -> confirmLogout(dialog, v));
        dialog.show();
    }

    private void confirmLogout(TwoButtonDialog dialog,
                               View v) {
        dialog.dismiss();
        // On success the account cache manager gets code 12, not the 11 used by the account
        // button; on failure the server's message is shown as a toast.
        ApiProvider.writeOff(context, new RequestListener() {
            @Override
            public void onSuccess(Object o) {
                AppAccountCacheManager.handleTokenInvalid(SettingActivity.getLogoutContext(SettingActivity.this),
                        12);
            }

            @Override
            public void onFailure(int i, String s) {
                ToastUtils.showShort(s);
            }
        });
    }

    private static Context getLogoutContext(SettingActivity activity) {
        return activity.context;
    }

    /**
     * Deletes the internal cache tree, and when external storage is mounted also the external
     * cache tree and the two named WebView databases. Return values are ignored, so a partial
     * failure is silent.
     */
    public static void clearCache(Context context) {
        SettingActivity.deleteRecursively(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            SettingActivity.deleteRecursively(context.getExternalCacheDir());
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        }
    }

    /**
     * Deletes children depth-first before the directory itself, because File.delete only removes
     * an empty directory. It stops at the first child that fails and returns false, leaving the
     * remaining entries in place; a null file returns false, and a plain file returns its own
     * delete result.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Adds the external cache only when it is mounted, the same condition clearCache uses before
     * deleting it.
     */
    public static String getCacheSizeText(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }

        return formatSize(size);
    }

    /**
     * Sums the length of every regular file below the given directory, recursing into
     * subdirectories; directories themselves add nothing. A null file, a path that cannot be
     * listed or an empty directory yields 0.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file != null) {
            File[] fileList = file.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (int i = 0; i < fileList.length; i++) {
                    size += fileList[i].isDirectory() ? getFolderSize(fileList[i]) : fileList[i].length();
                }
            }
        }
        return size;
    }

    /**
     * Picks MB, GB or TB by stepping in units of 1024, using the first unit whose value is below
     * 1024, and rounds half-up to two decimals. For 5,242,880 bytes m is 5.0 and gb is about
     * 0.0049, giving "5.00MB"; for 2,147,483,648 bytes gb is 2.0, giving "2.00GB". Anything under
     * 1 MB still shows in MB, so 0 gives "0.00MB".
     */
    public static String formatSize(double size) {
        double m = size / 1024 / 1024;
        double gb = m / 1024;
        if (gb < 1) {
            // Double.toString hands BigDecimal the shortest decimal form of the double rather than
            // its exact binary value, so rounding works on the printed digits.
            return new BigDecimal(Double.toString(m)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";

        }
        double t = gb / 1024;
        if (t < 1) {
            return new BigDecimal(Double.toString(gb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return BigDecimal.valueOf(t).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    private void shareLog(View view) {
        shareLogFiles();
    }

    /**
     * Shows a toast and returns when both sources are null or empty. Otherwise crash files come
     * first in the merged array, followed by log files, and index marks where the second copy
     * starts.
     */
    public final void shareLogFiles() {
        File[] crashFiles = CrashExceptionHandler.getInstance().getCrashDirFiles();
        File[] logFiles = FileLogHelper.getInstance().getAllCacheFiles();
        if ((crashFiles == null || crashFiles.length == 0)
                && (logFiles == null || logFiles.length == 0)) {
            ToastUtils.showShort("没有可分享的日志");
            return;
        }
        File[] files = new File[(crashFiles != null ? crashFiles.length : 0)
                + (logFiles != null ? logFiles.length : 0)];
        int index = 0;
        if (crashFiles != null) {
            System.arraycopy(crashFiles, 0, files, index, crashFiles.length);
            index += crashFiles.length;
        }
        if (logFiles != null) {
            System.arraycopy(logFiles, 0, files, index, logFiles.length);
        }
        LogUploadBottomSheet.showShareLogSheet(this, files, AppHelper.getFileProviderAuthority());
    }
}
