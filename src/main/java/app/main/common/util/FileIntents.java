package app.main.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

import app.ui.dialog.AppHelper;

/**
 * Intents that hand a local file to another app.
 */
public class FileIntents {

    /**
     * An ACTION_VIEW intent for the file through the app's FileProvider, typed by the file's
     * extension (any type when the extension is unknown), with read permission granted.
     */
    public static Intent createOpenIntent(Context context, File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = FileProvider.getUriForFile(context, AppHelper.getFileProviderAuthority(), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        return intent;
    }
}
