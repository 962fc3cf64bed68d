/*
 * Tests whether a string parses as an int, or as a double whose text contains a dot; isNumeric
 * accepts either. For example, "3000000000" is too big for int and has no dot, so all three tests
 * return false.
 */
package app.util;

/** 检查数字
 *
 */

public class NumberChecker {
  private static final char[] chars = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};

  /**
   * 判断 float 或者double ...小数
   */
  public static boolean isDecimal(String str) {
    try {
      Double.parseDouble(str);
      // "1e5" parses but has no dot, so it is not counted as a decimal, while "5." is.
      if (str.contains(".")) {//小数点
        return true;//是小数
      }
    } catch (NumberFormatException e) {

    }
    return false;
  }

  /**
   * 判断能否转换int
   */
  public static boolean isIntegerString(String str) {
    try {
      Integer.parseInt(str);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /**
   * 判断是否整型和小数
   */
  public static boolean isNumeric(String str) {
    return isIntegerString(str) || isDecimal(str);
  }


}
