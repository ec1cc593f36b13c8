/*
 * A dialog that offers an app update and, when built with an APK URL, downloads it through Aria
 * and launches the system installer. The URL constructor registers the dialog for download events,
 * makes it non-cancelable and binds the accept button to start the download. Download callbacks
 * drive the visible state: the button row is swapped for a progress row while downloading and
 * restored on completion or failure. Completion hands the file path to installApp. onStart and
 * onStop register and unregister for download events only when a URL was given.
 */
package com.pelrolia.ev.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.jaygoo.widget.RangeSeekBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PathUtils;
import com.pelrolia.ev.R;

import java.io.File;

import app.ui.dialog.AppHelper;
import app.nav.ToastUtil;

/**
 * Serves as its own DownloadTaskListener, so the Aria callbacks below arrive on this instance once
 * it is registered.
 */
public class UpdataDialog extends Dialog implements DownloadTaskListener {
    private TextView mDialogTitleView;
    private TextView mDialogContentView;
    private TextView mDialogpro_tv;
    private RangeSeekBar mDialogRangeSeekBar;
    private Button mDialogCanView;
    private Button mDialogOkView;
    private TextView mDialogVersionView;
    private View mRootView;
    /**
     * When true, the dismiss-side button is hidden, the accept button is centered, and the dismiss
     * path finishes all activities instead of closing the dialog.
     */
    private boolean mForceUpgrade;
    /**
     * Null in every constructor except the URL one, which is why onStart and onStop test it before
     * touching Aria.
     */
    private String mUpgradeApkUrl;
    public String mkPath;
    public File mkFile;
    /**
     * Holds the id returned by create() when a download starts; onTaskComplete resets it to 0.
     */
    public long taskId;
    private TextView mCurrentVersionTv;

    /**
     * Leaves mUpgradeApkUrl null and binds no accept action, so this instance only shows text.
     */
    public UpdataDialog(@NonNull Context context, boolean forceUpgrade) {
        super(context);
        mForceUpgrade = forceUpgrade;
        init(context);
    }

    /**
     * Opens the installer for the APK at path. authority must match a FileProvider declared by the
     * app, or getUriForFile throws on API 24 and later.
     */
    public static void installApp(Context context, String authority, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context, such as an application context, start the
        // installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //如果是7.0以上的系统使用FileProvider特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The installer needs read access to the content URI built below, because it runs in
            // another process.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(context, authority, new File(path));
            // The package-archive MIME type is what routes ACTION_VIEW to the system package
            // installer.
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Before API 24 a plain file URI is passed directly, with no provider or permission
            // grant.
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    private void setOKBtn(View.OnClickListener onClickListener) {
        mDialogOkView.setOnClickListener(onClickListener);
    }

    /**
     * Must run before any setter or callback, since every view field is assigned here; each
     * constructor calls it first.
     */
    public void init(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.newlibupdatedialog_layout, null);
        mDialogTitleView = mRootView.findViewById(R.id.dialog_title);
        mDialogContentView = mRootView.findViewById(R.id.dialog_content);
        // The view with id ok is kept as the dismiss-side button, and the one with id can is kept
        // as the accept button; the listeners follow these field names.
        mDialogCanView = mRootView.findViewById(R.id.ok);
        mDialogOkView = mRootView.findViewById(R.id.can);
        mDialogVersionView = mRootView.findViewById(R.id.dialog_Version);
        mDialogpro_tv = mRootView.findViewById(R.id.pro_tv);
        mDialogRangeSeekBar = mRootView.findViewById(R.id.dialog_dialogproBar);
        mCurrentVersionTv = mRootView.findViewById(R.id.currentAppVersion);
        mCurrentVersionTv.setText("当前版本 v" + AppUtils.getAppVersionName());
        // The forced-upgrade choice is read here, so mForceUpgrade must be set before init runs,
        // as the first two constructors do.
        if (mForceUpgrade) {
            mDialogCanView.setVisibility(View.GONE);
            // The margin and gravity changes apply only when the parent is a LinearLayout. The
            // 240dp width is set in either case.
            ViewGroup.LayoutParams layoutParams = mDialogOkView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
                ((LinearLayout.LayoutParams) layoutParams).leftMargin = 0;
            }
            layoutParams.width = ConvertUtils.dp2px(240);
        } else {
            mDialogCanView.setVisibility(View.VISIBLE);
        }
        // Dismissing a forced upgrade closes every activity, so the app cannot continue on the old
        // version from this dialog.
        mDialogCanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mForceUpgrade) {
                    ActivityUtils.finishAllActivities();
                } else {
                    dismiss();
                }
            }
        });


        // The inflated root becomes the dialog body. onTaskComplete and onTaskFail later look up
        // the clickContent and download_progressContent rows inside it.
        setContentView(mRootView);
    }

    public UpdataDialog setContent(String content) {
        mDialogContentView.setText(content);
        return this;
    }

    public UpdataDialog setTitle(String title) {
        mDialogTitleView.setText(title);
        return this;
    }

    public UpdataDialog setVersion(String code) {
        mDialogVersionView.setText(code);
        return this;
    }

    @Override
    public void onTaskPre(DownloadTask task) {
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        // Installs from the task's own file path, so this uses the file that was actually
        // downloaded.
        installApp(getContext(), AppHelper.getFileProviderAuthority(), task.getFilePath());
        // Reset after the install intent is sent, then the buttons return so the user can retry if
        // the installer is dismissed.
        taskId = 0;
        mRootView.findViewById(R.id.clickContent).setVisibility(View.VISIBLE);
        mRootView.findViewById(R.id.download_progressContent).setVisibility(View.GONE);

    }

    @Override
    public void onTaskResume(DownloadTask task) {

    }

    @Override
    public void onTaskStart(DownloadTask task) {
    }

    @Override
    public void onTaskStop(DownloadTask task) {
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
    }

    /**
     * Puts the button row back so the accept button can start a fresh attempt under a new
     * timestamped file name.
     */
    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        mRootView.findViewById(R.id.clickContent).setVisibility(View.VISIBLE);
        mRootView.findViewById(R.id.download_progressContent).setVisibility(View.GONE);
        ToastUtil.showToast(getContext(), "网络不给力", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        // Clamps the percentage before it reaches the seek bar and label; for example, a reported
        // 103 is shown as 100%.
        int present = Math.min(task.getPercent(), 100);
        if (mDialogTitleView != null) {
            mDialogRangeSeekBar.setProgress(present);
            mDialogpro_tv.setText(present + "%");
        }

    }

    @Override
    public void onWait(DownloadTask task) {
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
    }

    @Override
    public void onPre(DownloadTask task) {

    }


    /**
     * The only constructor that sets a URL and wires the download. theme is passed to Dialog, and
     * restart is not read.
     */
    public UpdataDialog(@NonNull Context context, boolean forceUpgrade, int theme, String upgradeApkUrl, boolean restart) {
        super(context, theme);
        mForceUpgrade = forceUpgrade;
        mUpgradeApkUrl = upgradeApkUrl;
        init(context);

        // Downloads go into a subfolder of the app's internal cache, so no storage permission is
        // needed; this is also why ignoreCheckPermissions is used below.
        mkPath = PathUtils.getInternalAppCachePath() + "/CheryFile";

        Aria.download(this)
                .register();
        // mkdir creates one level only, which is enough here because the cache directory itself
        // already exists.
        mkFile = new File(mkPath);
        if (!mkFile.exists()) {
            mkFile.mkdir();
        }
        // The seek bar shows progress only, so it is disabled to stop the user from dragging it.
        mDialogRangeSeekBar.setEnabled(false);
        // Back and outside taps cannot close the dialog, so it only goes away through the buttons.
        setCancelable(false);
        setOKBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The millisecond timestamp gives each attempt a distinct file, so a retry never
                // writes into an earlier partial file.
                String filePath = mkPath + "/apk_braderia_android_" + System.currentTimeMillis() + ".apk";
                mRootView.findViewById(R.id.clickContent).setVisibility(View.GONE);
                mRootView.findViewById(R.id.download_progressContent).setVisibility(View.VISIBLE);
                // The row swap happens before the task is created, so the progress row is already
                // visible when the first onTaskRunning arrives.
                taskId = Aria.download(this)
                        .load(mUpgradeApkUrl)
                        .setFilePath(filePath)
                        .ignoreCheckPermissions()
                        .create();
            }
        });
    }

    /**
     * Sets neither mForceUpgrade nor a URL, so the dismiss button just closes the dialog and no
     * download is wired.
     */
    public UpdataDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skipped for text-only dialogs, which were never set up for downloads.
        if (mUpgradeApkUrl != null) {
            Aria.download(this).register();
        }
    }

    /**
     * Unregistering before super.onStop stops callbacks from reaching a dialog that is no longer
     * shown.
     */
    @Override
    protected void onStop() {
        if (mUpgradeApkUrl != null) {
            Aria.download(this).unRegister();
        }
        super.onStop();
    }

}
