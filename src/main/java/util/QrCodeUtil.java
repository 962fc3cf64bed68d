/*
 * Encodes text as a square QR code bitmap with ZXing and can paint a logo over its centre.
 * createQrBitmap encodes with high error correction and copies the module matrix into a
 * black-and-white pixel array. It builds a mutable bitmap from that array and draws the logo
 * scaled into the middle fifth. Empty input and any encoding failure both give null.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

import app.util.LogUtil;

/**
 * 生成二维码图片, 可在中间放一个图标
 */
public class QrCodeUtil {
    private static final QrCodeUtil INSTANCE = new QrCodeUtil();

    public static QrCodeUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @param content 二维码内容
     * @param size    边长(像素)
     * @param logo    中间的图标, 可为 null
     * @return 二维码, 内容为空或生成失败时为 null
     */
    public Bitmap createQrBitmap(String content, int size, Bitmap logo) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets the code still scan with part of its centre covered by the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // A bitmap built from a pixel array is immutable; the mutable copy is what lets the
            // Canvas draw the logo on it.
            Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
            if (logo != null) {
                // The logo spans a fifth of the side, centred: for size 500 it is 100 px wide,
                // placed from 200 to 300 on both axes.
                int logoSize = size / 5;
                int left = (size - logoSize) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
            }
            return bitmap;
        } catch (Exception e) {
            LogUtil.error("二维码生成失败:" + e);
            return null;
        }
    }
}
