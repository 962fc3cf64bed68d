/*
 * Formats and parses prices, quantities and discounts held as strings or floats, and builds
 * serial, barcode and order numbers. Those numbers combine TimeUtil codes, stored preferences and
 * random digits. Most string formatters return a fixed default string for empty input, zero or a
 * parse error, and otherwise render the value with DecimalFormat. Rounding helpers pass the value
 * through BigDecimal at a fixed scale. roundByRule reads three preference settings to decide
 * whether and how a cart or checkout total is cut down or rounded.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtils {

    /**
     * Builds the string by repeated concatenation; a scale of zero or less gives "".
     */
    public static String zeros(int scale){
        String result = "";
        try {
            for (int i = 0; i < scale; i++) {
                result = result + "0";
            }
            return result;
        } catch (Exception e) {

        }
        return result;
    }

    //去位两位小数
    public static float roundFloatTwo(float value) {
        // Zero skips BigDecimal. new BigDecimal(float) keeps the exact binary value, so 2.675f
        // (about 2.67499995) becomes 2.67 under HALF_DOWN. NaN or infinity throws in the
        // constructor and yields 0.
        if (value == 0) {
            return 0;
        }
        try {
            BigDecimal bd = new BigDecimal(value);
            return bd.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
        } catch (Exception e) {
            LogUtil.log("出错了:" + e);
        }
        return 0;
    }

    public static String formatTrimmedDecimal(String number) {
        String value = "0";
        try {
            //格式化小数
            if (TextUtils.isEmpty(number)) {
                return value;
            }
            // Prints at most three decimals and drops trailing zeros: "2.500" gives "2.5", and
            // "3.14159" gives "3.142".
            DecimalFormat fnum = new DecimalFormat("#####0.###");
            double val = Double.parseDouble(number);
            if (val == 0) {
                return value;
            }
            return fnum.format(val);
        } catch (Exception e) {

        }
        return value;
    }

    //格式输出 1位
    public static String formatOneDecimal(String number) {
        String value1 = "0.00";
        try {
            //格式化小数
            if (TextUtils.isEmpty(number)) {
                return value1;
            }
            // Always one decimal: "3" gives "3.0", and "2.46" gives "2.5".
            DecimalFormat fnum = new DecimalFormat("#####0.0");

            double val = Double.parseDouble(number);
            if (val == 0) {
                return value1;
            }
            return fnum.format(val);
        } catch (Exception e) {
            LogUtil.log("出错了:" + e);
        }
        return value1;
    }

    //格式输出 整数
    public static String formatInteger(String number) {
        String value1 = "0.00";
        try {
            //格式化小数
            if (TextUtils.isEmpty(number)) {
                return value1;
            }
            // DecimalFormat rounds half-even by default, so "2.5" gives "2" while "3.5" gives "4".
            DecimalFormat fnum = new DecimalFormat("#####0");

            double val = Double.parseDouble(number);
            if (val == 0) {
                return value1;
            }
            return fnum.format(val);
        } catch (Exception e) {
            LogUtil.log("出错了:" + e);
        }
        return value1;
    }

    //格式化小数
    public static String formatThreeDecimals(String number) {
        String value = "0.000";
        try {
            //格式化小数
            if (TextUtils.isEmpty("" + number)) {
                return value;
            }
            DecimalFormat df = new DecimalFormat("#0.000");
            // Parsing goes through float, so values with many significant digits lose precision
            // before formatting.
            float val = Float.parseFloat(number);
            if (val == 0) {
                return value;
            }
            return df.format(Float.parseFloat(number));
        } catch (Exception e) {
            LogUtil.log("出错了:" + e);
        }
        return value;
    }

    //格式输出:两位小数
    public static String formatTwoDecimalsFloat(float number) {
        try {
            DecimalFormat fnum = new DecimalFormat("#####0.00");
            if (number == 0) {
                return "0.00";
            }
            return fnum.format(number);
        } catch (Exception e) {
            LogUtil.log("出错了:" + e);
        }
        return "0.00";
    }

    //格式输出:两位小数
    public static String formatTwoDecimals(String number) {
        String value = "0.00";
        try {
            //格式化小数
            if (TextUtils.isEmpty(number)) {
                return value;
            }
            // "12.3" gives "12.30", and "1234567.891" gives "1234567.89", with no grouping
            // separators.
            DecimalFormat fnum = new DecimalFormat("#####0.00");
            double val = Double.parseDouble(number);
            if (val == 0) {
                return value;
            }
            return fnum.format(val);
        } catch (Exception e) {
            LogUtil.log("出错了:" + e);
        }
        return value;
    }

    //处理负数
    public static String formatAmount(String number) {
        try {
            String value = "0.00";
            // A null reference throws here and is caught, returning "0.0"; the literal text "null"
            // returns "0.00".
            if (number.equals("null")) {
                return value;
            }
            if (TextUtils.isEmpty(number)) {
                return value;
            }
            DecimalFormat fnum = new DecimalFormat("#####0.00");
            double val = Double.parseDouble(number);
            if (val == 0) {
                return value;
            }
            if (val < 0) {
                //根据负数的绝对值-结果为负数
                double currentAbsValue = val * -2 + val;
                return "-" + fnum.format(currentAbsValue);
            }
            return "-" + fnum.format(val);
        } catch (Exception e) {
        }
        return "0.0";
    }

    //生成组合单号
    public static String buildSerialNo(int type, String serialNoSuffix) {
        // Layout is type, time code, one random digit from 0 to 9, then the suffix left-padded
        // with zeros to four chars. For example, type 1 with suffix "7" gives "1" + timeCode +
        // digit + "0007". Suffixes of four or more chars are kept whole.
        final Random random = new Random();
        int order = random.nextInt(10);
        String serialNoSuffix2 = "" + serialNoSuffix;//流水号后缀
        for (int i = serialNoSuffix2.length(); i < 4; i++) {
            serialNoSuffix2 = "0" + serialNoSuffix2;
        }
        String timeCode = TimeUtil.getTimeCode();
        String billNo = type + timeCode + order + serialNoSuffix2;
        return billNo;
    }

    //生成条码
    public static String buildCode(String suffix, int lengths) {
        final Random random = new Random();
        // nextInt(900) + 100 spans 100 to 999, so this part is always three digits.
        int randomNum = random.nextInt(900) + 100; //随机数3位
        String timestamp = TimeUtil.getTimestamp() + "";       //时间戳
        String randomText = randomNum + "";//随机数
        String shouMa = "";
        // Only a length of 32 inserts the stored user_phone between the timestamp and the random
        // digits.
        if (lengths == 32) {
            //长度为32时加入手机号码
            String phone = PrefsUtil.getString("user_phone", "");
            shouMa = timestamp + phone + randomText;
        } else {
            shouMa = timestamp + randomText;
        }
        // The loop pads with zeros up to gc + 1 chars and substring then keeps the first gc chars.
        // For example, lengths 13 with a 16-char body keeps its first 12 chars before the suffix
        // is appended.
        int gc = lengths - 1;
        if (shouMa.length() < gc) {
            while (shouMa.length() <= gc) {
                shouMa = shouMa + "0";
            }
        }
        String shouMa2 = shouMa.substring(0, gc);//截取前 gc 个字符
        return shouMa2 + suffix;
    }

    public static String buildOrderNo(String type) {
        String typePrefix = "";
        String lsh = "";
        Random random = new Random();
        int randomNum = random.nextInt(900) + 100;
        // Each known type name maps to a two-digit prefix; any other name returns "" without
        // building a number.
        switch (type) {
            case "采购进货":
                typePrefix = "11";
                break;
            case "采购退货":
                typePrefix = "10";
                break;
            case "批发销售":
                typePrefix = "21";
                break;
            case "批发退货":
                typePrefix = "20";
                break;
            case "零售开单":
                typePrefix = "31";
                break;
            case "零售退款":
                typePrefix = "30";
                break;
            case "商品报损":
                typePrefix = "52";
                break;
            case "库存盘点":
                typePrefix = "53";
                break;
            case "加盟定货":
                typePrefix = "54";
                break;
            case "加盟直调":
                typePrefix = "55";
                break;
            case "门店调货":
                typePrefix = "50";
                break;
            default:
                return "";
        }
        // Order number is prefix, mall_id, user_id, timestamp and three random digits joined with
        // no separators.
        lsh = typePrefix + PrefsUtil.getString("mall_id", "") + PrefsUtil.getString("user_id", "")
                + TimeUtil.getTimestamp() + randomNum;
        return lsh;
    }

    public static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //判断小数位数
    public static int decimalDigits(float num) {
        // Counts the chars after the dot in Float.toString. 1.25f gives 2, but 3f prints as "3.0"
        // and gives 1, and 1e10f prints as "1.0E10" and gives 4.
        try {
            String str = Float.toString(num);
            int beginIndex = str.indexOf(".");
            int endIndex = str.length();
            return endIndex - beginIndex - 1;
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * 1、判断字符串中是否只有数字 2、利用正则表达式
     */
    public static boolean isDigits(String str) {
        // 利用正则表达式判断字符串是否是数字
        Pattern pattern = Pattern.compile("[0-9]*");
        // "[0-9]*" also matches the empty string, so "" returns true.
        Matcher matcher = pattern.matcher(str);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    //按规则处理金额
    public static float roundByRule(float paZQ, String doType) {
        // Every path starts from the half-down two-place value, so an unconfigured or unmatched
        // setting still returns the amount rounded to cents.
        float paZQ2 = roundTwo(paZQ);
        try {
            String ws_ml_setting = PrefsUtil.getString("ws_ml_setting", "仅结账执行");
            String ml_setting = PrefsUtil.getString("ml_setting", "不抹零");
            String ws_cl_setting = PrefsUtil.getString("ws_cl_setting", "不处理");
            boolean tag = false;
            // The rule applies only to four pairs: "购物车" with "销售结账执行" or "仅销售执行", and "结账" with
            // "仅结账执行" or "销售结账执行".
            if ((doType.equals("购物车") && ws_ml_setting.equals("销售结账执行")) || (doType.equals("购物车") && ws_ml_setting.equals("仅销售执行"))
                    || (doType.equals("结账") && ws_ml_setting.equals("仅结账执行")) || (doType.equals("结账") && ws_ml_setting.equals("销售结账执行"))) {
                tag = true;
            }
            if (tag == true) {//是否支持抹零设置
                // ws_cl_setting chooses between cutting with RoundingMode.DOWN and HALF_UP
                // rounding, and ml_setting chooses scale 1, 0 or 2. Unknown values in either leave
                // paZQ2 as it is.
                switch (ws_cl_setting) {
                    case "舍零取整":
                        switch (ml_setting) {
                            case "抹零到角":
                                // 12.3f reports one digit and is left alone. 12.35f reports two
                                // and is cut to 12.3.
                                if (decimalDigits(paZQ2) > 1) {
                                    paZQ2 = new BigDecimal(paZQ2).setScale(1, RoundingMode.DOWN).floatValue();
                                }
                                break;
                            case "抹零到元":
                                if (decimalDigits(paZQ2) > 0) {
                                    paZQ2 = new BigDecimal(paZQ2).setScale(0, RoundingMode.DOWN).floatValue();
                                }
                                break;
                            case "不抹零":
                                // Building from the string avoids the binary tail. 0.29f is stored
                                // as about 0.28999999, which DOWN would cut to 0.28, but its
                                // string "0.29" stays 0.29.
                                paZQ2 = new BigDecimal(Float.toString(paZQ2)).setScale(2, RoundingMode.DOWN).floatValue();
                                break;
                        }
                        break;
                    case "四舍五入":
                        switch (ml_setting) {
                            case "抹零到角":
                                // Building from the string matters here too: 0.35f is stored as
                                // about 0.34999999, which would round to 0.3, while "0.35" rounds
                                // up to 0.4.
                                paZQ2 = new BigDecimal(Float.toString(paZQ2)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                                break;
                            case "抹零到元":
                                paZQ2 = new BigDecimal(paZQ2).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                                break;
                            case "不抹零":
                                paZQ2 = new BigDecimal(paZQ2).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                break;
                        }
                        break;
                }
            }
            return paZQ2;
        } catch (NumberFormatException e) {
            return paZQ;
        }
    }

    //保留两位小数
    public static float roundTwo(float paZQ) {
        try {
            // Same rounding as roundFloatTwo without the zero shortcut or logging; NaN or infinity
            // gives 0.
            BigDecimal bd = new BigDecimal(paZQ);
            return bd.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
        } catch (Exception e) {

        }
        return 0;
    }

    //金额保留两位小数-str
    public static float parseRoundTwo(String paZQ) {
        try {
            if (TextUtils.isEmpty(paZQ)) {
                return 0;
            }
            float paZQ2 = Float.parseFloat(paZQ);
            // The text is parsed to float before BigDecimal, so "2.675" becomes about 2.67499995
            // and rounds half-down to 2.67.
            BigDecimal bd = new BigDecimal(paZQ2);
            return bd.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
        } catch (Exception e) {

        }
        return 0;
    }

    //金额保留两位小数
    public static float roundAmount(float amount) {
        try {
            // Same computation as roundTwo.
            BigDecimal bd = new BigDecimal(amount);
            return bd.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
        } catch (Exception e) {

        }
        return 0;
    }

    public static float parseRoundAmount(String amount) {
        try {
            if (TextUtils.isEmpty(amount)) {
                return 0;
            }
            // Same computation as parseRoundTwo.
            float paZQ2 = Float.parseFloat(amount);
            BigDecimal bd = new BigDecimal(paZQ2);
            return bd.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
        } catch (Exception e) {

        }
        return 0;
    }

    //打折默认100
    public static float parseOrDefault100(String value) {
        // Empty or unparseable text gives 100; an explicit "0" still gives 0.
        try {
            if (TextUtils.isEmpty(value)) {
                return 100;
            }
            return Float.parseFloat(value);
        } catch (Exception e) {

        }
        return 100;
    }

    //距离-向下取整
    public static int parseIntTruncate(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            // The cast truncates toward zero: "57.9" gives 57 and "-2.7" gives -2.
            return (int) Float.parseFloat(value);
        } catch (Exception e) {

        }
        return 0;
    }

    //数量取整
    public static int parseIntOrZero(String goodStock) {
        try {
            if (TextUtils.isEmpty(goodStock)) {
                return 0;
            }
            // Decimal text such as "57.0" fails Integer.parseInt, is logged and gives 0, unlike
            // parseIntTruncate.
            int goodStock2 = Integer.parseInt(goodStock);
            if (goodStock2 == 0) {
                return 0;
            }
            return goodStock2;
        } catch (Exception e) {
            LogUtil.log("出错了:" + e);
        }
        return 0;
    }

    //保留三位小数
    public static float parseScale3(String amount) {
        try {
            // Parsing the text directly keeps its exact decimal value, so "1.0005" rounds half-up
            // to 1.001 before the float conversion. Null or non-numeric text gives 0.
            BigDecimal bd = new BigDecimal(amount);
            return bd.setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {

        }
        return 0;

    }

    //格式输出:两位小数 (同 formatTwoDecimals)
    public static String format(String number) {
        return formatTwoDecimals(number);
    }

    //金额转小数，保留两位 (同 parseRoundTwo)
    public static float toFloat(String number) {
        return parseRoundTwo(number);
    }

    //转整数，小数部分舍去: "57.0" 为 57 (同 parseIntTruncate)
    public static int toInt(String number) {
        return parseIntTruncate(number);
    }
}
