/*
 * Uploads a local image or video through ObsClient using temporary credentials.
 * uploadFileWithConfig reuses AppConfig.obsConfig while its expiration is still ahead; otherwise
 * it fetches a new config and stores it there before calling uploadFile. uploadFile works on the
 * ThreadPool: it names the object with a random UUID, compresses images, puts the file under
 * android-res/, and reports to the UploadListener on the UI thread.
 */
package app.upload;

import com.lib.ut.thdpool.ThreadPool;
import com.blankj.utilcode.util.EncodeUtils;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.model.OBSConfigBean;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import app.config.AppConfig;
import app.config.remote.ConfigRepository;

import id.zelory.compressor.Compressor;

public class ObsUploader {
    public static String generateImageName() {
        // Example: the dashes are stripped from the UUID, leaving 32 hex characters followed by
        // .jpg.
        return UUID.randomUUID().toString().replace("-", "").trim() + ".jpg";
    }

    public static String generateVideoName() {
        return UUID.randomUUID().toString().replace("-", "").trim() + ".mp4";
    }

    public static void uploadFile(OBSConfigBean cfg, String sourcePath, UploadListener uploadListener) {
        // A one-element array lets the worker lambda store an error text that the UI callback
        // reads later; the default text remains if nothing is stored.
        final String[] errorMsg = {"上传失败"};
        // 创建ObsClient实例
        ThreadPool.getInstance().execute(ctx -> {
            ObsClient obsClient = new ObsClient(cfg.accessKey, cfg.secretKey, cfg.securityToken, cfg.endpoint);
            // Any path containing mp4 anywhere, not only as its extension, is treated as a video.
            String fileName = sourcePath.contains("mp4") ? generateVideoName() : generateImageName();
            String url;
            try {
                Compressor.Builder builder = new Compressor.Builder(BradeRiaApplication.getInstance());
                // Limits the output image to a height of 1280 and a width of 1080, at quality 90.
                builder.setMaxHeight(1280.0f);
                builder.setMaxWidth(1080.0f);
                builder.setQuality(90);
                // Images are uploaded as the builder's output; videos as the source file.
                File compressedFile = sourcePath.contains("mp4") ? new File(sourcePath)
                        : builder.build().compressToFile(new File(sourcePath));
                // The bucket comes from AppConfig.obsConfig, while the credentials and endpoint
                // come from cfg; they match when called through uploadFileWithConfig, which stores
                // cfg there first.
                PutObjectResult result = obsClient.putObject(AppConfig.obsConfig.bucketName, "android-res/" + fileName, compressedFile);
                url = EncodeUtils.urlDecode(result.getObjectUrl());
                int code = result.getStatusCode();
                // Only status 200 counts as success; any other status returns null and puts the
                // code into the error text.
                if (code == 200) {
                    return url;
                }
                String error = "上传失败!, error:" + code;
                errorMsg[0] = error;
                return null;
            } catch (ObsException e) {
                String error = "上传失败! error:" + e.getErrorCode()
                        + " msg:" + e.getErrorMessage();
                errorMsg[0] = error;
                return null;
            } finally {
                // The client is closed on every path, and any error from close is ignored.
                try {
                    obsClient.close();
                } catch (IOException ignored) {
                }
            }
        }, future -> com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> {
            // A null result means failure, and the error text is whatever the worker stored in
            // errorMsg.
            if (future.get() == null) {
                uploadListener.onError(-1, errorMsg[0]);
            } else {
                uploadListener.onSuccess(future.get());
            }
        }));
    }

    public static void uploadFileWithConfig(String fileName, UploadListener uploadListener) {
        // Without a listener, the method returns at once and no upload happens.
        if (uploadListener == null) return;
        // onStart fires before any config fetch or upload begins.
        uploadListener.onStart();
        OBSConfigBean cachedConfig = AppConfig.obsConfig;
        // The expiration is compared with System.currentTimeMillis, so it is read as epoch
        // milliseconds.
        if (cachedConfig != null && cachedConfig.expiration > System.currentTimeMillis()) {
            uploadFile(AppConfig.obsConfig, fileName, uploadListener);
        } else {
            ConfigRepository.fetchObsConfig(cfg -> {
                // The fetched config is cached even when it is null, so the next call fetches
                // again.
                AppConfig.obsConfig = cfg;
                if (cfg == null) {
                    uploadListener.onError(-1, "OBS认证过期！");
                    return;
                }
                uploadFile(cfg, fileName, uploadListener);
            });
        }
    }

}
