package app.nav;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Counts for display: below 10000 as they are, from 10000 in units of 万 with one decimal
 * ("1.2万"); text that is not a number is shown unchanged.
 */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    public static String formatCount(String count) {
        long value;
        try {
            value = Long.parseLong(count.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return count;
        }
        if (Math.abs(value) < 10000) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString() + "万";
    }
}
