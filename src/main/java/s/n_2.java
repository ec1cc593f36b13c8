/*
 * A static facade whose methods each pass their arguments straight to p_2 or o_2 and return that
 * result unchanged. The a and b methods wrap a w_2 or y through p_2. The others use o_2 to build a
 * w_2 from a File, OutputStream or Socket, or a y from a File, InputStream or Socket. d is the
 * one-argument form: it calls h with append false, mask 1 and a null marker. Checked exceptions
 * from o_2 propagate as declared.
 */
package s;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;

public final class n_2 {
    @NotNull
    public static final f_2 a(@NotNull w_2 sink) {
        return p_2.a(sink);
    }

    @NotNull
    public static final g_2 b(@NotNull y source) {
        return p_2.b(source);
    }

    public static final boolean c(@NotNull AssertionError error) {
        return o_2.b(error);
    }

    @JvmOverloads
    @NotNull
    public static final w_2 e(@NotNull File file, boolean append) throws FileNotFoundException {
        return o_2.c(file, append);
    }

    @NotNull
    public static final w_2 f(@NotNull OutputStream stream) {
        return o_2.d(stream);
    }

    @NotNull
    public static final w_2 g(@NotNull Socket socket) throws IOException {
        return o_2.e(socket);
    }

    /**
     * The mask and marker are passed to o_2.f unchanged, so their meaning is fixed there. d calls
     * this with mask 1 and a null marker.
     */
    public static w_2 h(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
        return o_2.f(file, append, mask, marker);
    }

    @NotNull
    public static final y i(@NotNull File file) throws FileNotFoundException {
        return o_2.g(file);
    }

    @NotNull
    public static final y j(@NotNull InputStream stream) {
        return o_2.h(stream);
    }

    @NotNull
    public static final y k(@NotNull Socket socket) throws IOException {
        return o_2.i(socket);
    }

    @JvmOverloads
    @NotNull
    public static final w_2 d(@NotNull File file) throws FileNotFoundException {
        return h(file, false, 1, null);
    }
}
