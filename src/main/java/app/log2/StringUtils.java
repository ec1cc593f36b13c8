/*
 * Null-tolerant emptiness and blankness checks for strings and char sequences, plus a byte-array
 * formatter for logs whose detail depends on the AppManager enabled flag.
 */
package app.log2;

import app.core.AppManager;

public class StringUtils {
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.equals("");
    }

    public static boolean isEmpty(String toCheckStr) {
        if(toCheckStr == null || toCheckStr.length() <= 0)
            return true;
        else
            return false;
    }

    public static boolean isNotEmptyCharSequence(CharSequence s) {
        return !isEmptyCharSequence(s);
    }

    public static boolean isEmptyCharSequence(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    public static boolean isBlank(CharSequence str) {
        // Whitespace is judged by Character.isWhitespace, so a non-breaking space counts as
        // content.
        int length;
        if (str == null || (length = str.length()) == 0)
            return true;
        for (int i = 0; i < length; i++) {
            // 只要有一个非空字符即为非空字符串
            if (!Character.isWhitespace(str.charAt(i)))
                return false;
        }
        return true;
    }

    /**
     * 转换数据：调试模式输出全部字节，否则只输出长度
     */
    public static String toDebugString(byte[] arg) {
        StringBuilder sb = new StringBuilder();
        // Null input gives an empty string. In enabled mode an empty array also gives an empty
        // string; otherwise only the length is written, for example 长度：3.
        if (arg != null) {
            if (AppManager.getInstance().isEnabled()) {
                if (arg.length > 0) {

                    for (int i = 0; i < arg.length; i++) {
                        // Bytes print as signed decimals; for example, 0xFF prints as -1.
                        sb.append(arg[i]).append(" ");
                    }
                }
            } else {
                sb.append("长度：").append(arg.length);
            }
        }
        return sb.toString();
    }
}
