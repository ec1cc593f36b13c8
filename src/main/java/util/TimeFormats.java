package util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time formats of the key server's signed requests: the transaction id's time part and the
 * request timestamp.
 */
public class TimeFormats {

    public static final SimpleDateFormat transactionFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US);
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
}
