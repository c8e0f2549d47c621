package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image Uri (e.g. one the picker returned) at a size bounded by reqWidth x reqHeight:
 * the bounds are read first, then the image is decoded with the largest power-of-two sample size
 * that keeps both sides at least as large as asked. Returns null when the image can't be read.
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    /**
     * Returns null when the stream can't be opened, access to the Uri is refused, or the data
     * isn't an image.
     */
    public static Bitmap decode(Context context, Uri uri, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds pass reads the whole stream, so the Uri is opened a second time for the real
        // decode.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
        // For a 4000x3000 image asked at 1000x1000: at 2, 2000x1500 fits; at 4, the height 750 is
        // too small, so sample stays 2.
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        // If the bounds pass failed, outWidth stays -1, the loop never ran, and this decode
        // returns null.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
