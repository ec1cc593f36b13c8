package app.carkey.sdk.ble.parser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time stamp that starts each line of the BLE key's status log.
 */
public class LogPrefix {

    public static String get() {
        return new SimpleDateFormat("HH:mm:ss.SSS ", Locale.US).format(new Date());
    }
}
