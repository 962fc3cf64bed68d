package codec;

import java.nio.charset.StandardCharsets;

/**
 * 电子秤串口数据: decode 把收到的字节转成文本, extract 取出最后一帧的内容.
 * 一帧以 STX(0x02)/ETX(0x03)/CR/LF 分隔. 大华/京东/容大秤的帧以 6 位重量(克)开头 (如 "001250"),
 * 顶尖秤的帧为 2 位状态 + 重量 + "kg" (如 "ST  1.250kg").
 */
public class ScaleDataParser {

    /** 字节转文本; 0x20 以下的控制字符除分隔符外去掉 */
    public static String decode(byte[] data) {
        StringBuilder s = new StringBuilder();
        for (char c : new String(data, StandardCharsets.ISO_8859_1).toCharArray()) {
            if (c >= 0x20 || isSeparator(c)) s.append(c);
        }
        return s.toString();
    }

    /** 最后一个完整的帧 (没有时为最后一段) */
    public static String extract(String text) {
        String last = "";
        StringBuilder frame = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (isSeparator(c)) {
                if (frame.toString().trim().length() > 0) last = frame.toString().trim();
                frame.setLength(0);
            } else {
                frame.append(c);
            }
        }
        if (frame.toString().trim().length() > 0) last = frame.toString().trim();
        return last;
    }

    private static boolean isSeparator(char c) {
        return c == 0x02 || c == 0x03 || c == '\r' || c == '\n';
    }
}
