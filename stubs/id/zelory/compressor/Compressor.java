// Stand-in for the image compressor (id.zelory:compressor 1.0.x, not served): scales a picture
// down to fit the maximum width and height, keeping its proportions, and writes it as JPEG at the
// given quality into the app's cache folder.
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Compressor {

    private final Context context;
    private final float maxWidth;
    private final float maxHeight;
    private final int quality;

    private Compressor(Builder builder) {
        context = builder.context;
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        quality = builder.quality;
    }

    /** The compressed copy of file; the source file itself is left as it is. */
    public File compressToFile(File file) {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (source == null) {
            return file;
        }
        float scale = Math.min(1f, Math.min(maxWidth / source.getWidth(), maxHeight / source.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
        File dir = new File(context.getCacheDir(), "compressor");
        dir.mkdirs();
        File out = new File(dir, file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            return file;
        }
        return out;
    }

    public static class Builder {
        private final Context context;
        private float maxWidth = 612f;
        private float maxHeight = 816f;
        private int quality = 80;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Compressor build() {
            return new Compressor(this);
        }
    }
}
