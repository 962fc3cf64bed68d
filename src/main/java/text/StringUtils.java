/*
 * Returns the text after a number's first dot; no dot or a trailing dot ("12.") gives "0".
 */
package text;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 金额的小数部分 ("12.50" -> "50", "12" -> "0")
     */
    public static String getDecimalPart(String number) {
        int dot = number.indexOf('.');
        if (dot < 0 || dot == number.length() - 1) {
            return "0";
        }
        return number.substring(dot + 1);
    }
}
