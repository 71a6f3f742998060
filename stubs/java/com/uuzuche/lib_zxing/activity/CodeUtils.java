// Stand-in for com.uuzuche.lib_zxing's CodeUtils (library not served by any registry).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public class CodeUtils {
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        try {
            // Unlike lib_zxing's CodeUtils, which returns null for empty text, this stub lets
            // zxing throw IllegalArgumentException, and it sets no error-correction or margin
            // hint.
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8"));
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                int s = Math.min(w, h) / 5;
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                new Canvas(bitmap).drawBitmap(Bitmap.createScaledBitmap(logo, s, s, true), (w - s) / 2f, (h - s) / 2f, null);
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
