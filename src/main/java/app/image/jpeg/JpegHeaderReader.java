package app.image.jpeg;

import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import app.io.StreamSource;

/**
 * Detects JPEG data by its first three bytes and reads the EXIF orientation.
 */
public enum JpegHeaderReader {
    /**
     * Single-instance enum; it holds no mutable state.
     */
    SINGLE;

    /**
     * JPEG start-of-image marker FF D8 followed by the FF that opens the next marker.
     */
    public final byte[] jpegHeader = new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};

    /**
     * Reads the stream to its end and does not close it; the caller owns it.
     */
    public int readOrientation(InputStream inputStream) {
        return readOrientation(readAllBytes(inputStream));
    }

    public boolean isJpeg(InputStream inputStream) {
        return isJpeg(readAllBytes(inputStream));
    }

    public final byte[] readAllBytes(InputStream inputStream) {
        // Null input or any read failure gives an empty array, so partial data is dropped and
        // callers see orientation 0 or "not JPEG".
        if (inputStream == null) return new byte[0];
        int len = 0;
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            return new byte[0];
        } finally {
            try {
                baos.close();
            } catch (IOException ignored) {
            }
        }
        return baos.toByteArray();
    }

    public final int readOrientation(byte[] jpeg) {
        if (jpeg == null) {
            return 0;
        }
        int offset = 0;
        int length = 0;
        // Walk through the JPEG markers until the EXIF segment is found.
        while (offset + 3 < jpeg.length && (jpeg[offset++] & 0xFF) == 0xFF) {
            int marker = jpeg[offset] & 0xFF;
            // Check if the marker is a padding.
            if (marker == 0xFF) {
                continue;
            }
            offset++;
            // Check if the marker is SOI or TEM.
            if (marker == 0xD8 || marker == 0x01) {
                continue;
            }
            // Check if the marker is EOI or SOS.
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }
            // Get the length and check if it is reasonable.
            length = pack(jpeg, offset, 2, false);
            // The segment length counts its own two bytes, and the whole segment must fit in the
            // array.
            if (length < 2 || offset + length > jpeg.length) {
                return 0;
            }
            // Break if the marker is EXIF in APP1.
            if (marker == 0xE1 && length >= 8
                    && pack(jpeg, offset + 2, 4, false) == 0x45786966
                    && pack(jpeg, offset + 6, 2, false) == 0) {
                // Skips the identifier and two zero bytes, leaving offset on the TIFF header; an
                // APP1 length of 100 leaves 92.
                offset += 8;
                length -= 8;
                break;
            }
            // Skip other markers.
            offset += length;
            length = 0;
        }
        // Parse the EXIF data for the orientation tag.
        if (length > 8) {
            // Identify the byte order.
            int tag = pack(jpeg, offset, 4, false);
            // TIFF byte-order mark: "II" is little-endian, "MM" big-endian.
            if (tag != 0x49492A00 && tag != 0x4D4D002A) {
                return 0;
            }
            boolean littleEndian = (tag == 0x49492A00);
            // Get the offset and check if it is reasonable.
            int count = pack(jpeg, offset + 4, 4, littleEndian) + 2;
            if (count < 10 || count > length) {
                return 0;
            }
            offset += count;
            length -= count;
            // Get the count and go through all the elements.
            count = pack(jpeg, offset - 2, 2, littleEndian);
            // Each IFD entry is 12 bytes: tag 2, type 2, count 4, value 4, so a short value is at
            // +8.
            while (count-- > 0 && length >= 12) {
                // Get the tag and check if it is orientation.
                tag = pack(jpeg, offset, 2, littleEndian);
                if (tag == 0x0112) {
                    int orientation = pack(jpeg, offset + 8, 2, littleEndian);
                    // Maps EXIF orientation to clockwise degrees; mirrored values such as 2, 4, 5
                    // and 7 return 0.
                    switch (orientation) {
                        case 1:
                            return 0;
                        case 3:
                            return 180;
                        case 6:
                            return 90;
                        case 8:
                            return 270;
                    }
                    return 0;
                }
                offset += 12;
                length -= 12;
            }
        }
        return 0;
    }

    public final boolean isJpeg(byte[] jpeg) {
        if (jpeg == null || jpeg.length < 3) return false;
        byte[] buff = new byte[3];
        buff[0] = jpeg[0];
        buff[1] = jpeg[1];
        buff[2] = jpeg[2];
        return Arrays.equals(jpegHeader, buff);
    }

    /**
     * Reads length bytes as an unsigned integer with no bounds check; callers keep the range
     * inside the array. Bytes 01 02 give 0x0102 big-endian and 0x0201 little-endian. Only lengths
     * up to 4 fit in an int.
     */
    public final int pack(byte[] bytes, int offset, int length, boolean littleEndian) {
        int step = 1;
        if (littleEndian) {
            offset += length - 1;
            step = -1;
        }
        int value = 0;
        while (length-- > 0) {
            value = (value << 8) | (bytes[offset] & 0xFF);
            offset += step;
        }
        return value;
    }

    /**
     * Decodes bounds only, so no pixels are allocated; "image/png" becomes ".png". Any failure,
     * including a null MIME type, falls back to ".jpg".
     */
    public String getImageSuffix(StreamSource streamSource) {
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            in = streamSource.openStream();
            BitmapFactory.decodeStream(in, null, options);
            return options.outMimeType.replace("image/", ".");
        } catch (Exception e) {
            return ".jpg";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // A non-positive size limit in KB always counts as larger.
    public boolean isLargerThan(int bkb, String imagePath) {
        if (bkb > 0) {
            File f = new File(imagePath);
            // KB to bytes: 200 becomes 204800. A missing file never counts as larger.
            return f.exists() && (f.length() > (bkb << 10));
        }
        return true;
    }

}
