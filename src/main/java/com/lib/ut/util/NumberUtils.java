/*
 * Parses numbers from trimmed text, giving a default instead of throwing on null or malformed
 * input, and formats decimals through the utilcode NumberUtils.
 */
package com.lib.ut.util;

/**
 * Lenient number parsing (a default for null or malformed text) and decimal formatting.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    public static int parseInt(String value, int defaultValue) {
        try {
            // trim lets " 42 " parse as 42. For null, trim throws NullPointerException, which is
            // caught along with NumberFormatException, so null, "4.5" and "3000000000" (beyond int
            // range) all give defaultValue.
            return Integer.parseInt(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String value) {
        return parseFloat(value, 0f);
    }

    public static float parseFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            // Unlike the int and float versions, this one has no overload that takes a default:
            // any failure gives 0.
            return 0d;
        }
    }

    /** Rounded half up to fractionDigits decimals. */
    public static String format(double value, int fractionDigits) {
        return com.blankj.utilcode.util.NumberUtils.format(value, fractionDigits);
    }

    public static String format(double value, int fractionDigits, boolean isHalfUp) {
        return com.blankj.utilcode.util.NumberUtils.format(value, fractionDigits, isHalfUp);
    }
}
