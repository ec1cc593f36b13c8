package app.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Something that can be read as a stream (an image file, a content Uri, ...), opened anew on each
 * call.
 */
public interface StreamSource {
    InputStream openStream() throws IOException;
}
