package com.ixrinex.library.utils;

import android.graphics.Bitmap;

/**
 * Bitmap helpers for the images sent to the device.
 */
public class ImageCacheUtils {

    /**
     * Scales the bitmap to exactly width x height; the aspect ratio is not kept.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // Returns the same object, not a copy, when the size already matches, so recycling the
        // result also recycles the input.
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Pixels row by row as 16-bit RGB565, low byte first, which is the 16 bits per pixel the image
     * header announces.
     */
    public static byte[] bitmap2RGB(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two bytes per pixel: 240 x 240 gives 115200 bytes.
        int[] pixels = new int[w * h];
        // getPixels yields ARGB ints whatever the bitmap config; the alpha byte is dropped below.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] result = new byte[pixels.length * 2];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;
            // Opaque red 0xFFFF0000 gives r 255, so 31 << 11 = 0xF800, written as 0x00 then 0xF8.
            int rgb565 = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
            result[i * 2] = (byte) (rgb565 & 0xFF);
            result[i * 2 + 1] = (byte) (rgb565 >> 8 & 0xFF);
        }
        return result;
    }
}
