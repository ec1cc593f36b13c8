package chen.lion.hilib;

import chen.lion.hilib.http.HiHttp;

/**
 * Entry point of the library's shared services.
 */
public final class HiApp {

    public static final HiHttp http = new HiHttp();

    private HiApp() {
    }
}
