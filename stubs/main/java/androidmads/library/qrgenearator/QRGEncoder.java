// Stub, stands in for androidmads.library.qrgenearator.QRGEncoder (the QR library LoginFragment
// imports, not served): the members LoginFragment calls, encoding with com.google.zxing:core.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRGEncoder {
    private int colorWhite = 0xFFFFFFFF;
    private int colorBlack = 0xFF000000;
    private final String contents;
    private final int dimension;

    /**
     * Only text contents are encoded: type is "TEXT_TYPE" and bundle is unused.
     */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        this.contents = data;
        this.dimension = dimension;
    }

    public int getColorWhite() {
        return colorWhite;
    }

    public void setColorWhite(int colorWhite) {
        this.colorWhite = colorWhite;
    }

    public int getColorBlack() {
        return colorBlack;
    }

    public void setColorBlack(int colorBlack) {
        this.colorBlack = colorBlack;
    }

    /**
     * A dimension x dimension QR code, its modules in colorBlack on colorWhite; null without
     * contents.
     */
    public Bitmap getBitmap() throws WriterException {
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
