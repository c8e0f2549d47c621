// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: starts the system image picker and hands back the picked image, cropped in-process to the size asked.
package com.github.gzuliyujiang.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * startGallery opens the system picker (ACTION_GET_CONTENT for images); the activity forwards its
 * onActivityResult here. With crop, the image is cut around its centre to the builder's aspect ratio,
 * scaled to its requested size and written as PNG to the cache dir.
 */
public final class ImagePicker {
    public static final int REQUEST_CODE_GALLERY = 0x1A01;
    private static final ImagePicker INSTANCE = new ImagePicker();

    private PickCallback callback;
    private boolean crop;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void startGallery(Activity activity, boolean crop, PickCallback callback) {
        this.crop = crop;
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /** The system picker needs no permission, so there is nothing to resume after a permission answer. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_GALLERY || callback == null) return;
        PickCallback cb = callback;
        callback = null;
        Uri uri = data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) return;
        cb.onPickImage(uri);
        if (!crop) return;
        ActivityBuilder builder = new ActivityBuilder();
        cb.cropConfig(builder);
        Uri cropped;
        try {
            cropped = crop(activity, uri, builder);
        } catch (IOException | RuntimeException e) {
            cropped = null;
        }
        cb.onCropImage(cropped);
    }

    private static Uri crop(Activity activity, Uri source, ActivityBuilder builder) throws IOException {
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IOException("Not an image: " + source);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Rect area = new Rect(0, 0, w, h);
        if (builder.fixAspectRatio) {
            // The largest centred area with the ratio aspectRatioX:aspectRatioY.
            if ((long) w * builder.aspectRatioY > (long) h * builder.aspectRatioX) {
                int cw = (int) ((long) h * builder.aspectRatioX / builder.aspectRatioY);
                area.set((w - cw) / 2, 0, (w - cw) / 2 + cw, h);
            } else {
                int ch = (int) ((long) w * builder.aspectRatioY / builder.aspectRatioX);
                area.set(0, (h - ch) / 2, w, (h - ch) / 2 + ch);
            }
        }
        int outW = builder.requestedWidth > 0 ? builder.requestedWidth : area.width();
        int outH = builder.requestedHeight > 0 ? builder.requestedHeight : area.height();
        Bitmap cut = Bitmap.createBitmap(bitmap, area.left, area.top, Math.max(1, area.width()), Math.max(1, area.height()));
        // This scales to exactly outW by outH, even upward or out of ratio. The cropper's
        // setRequestedSize(width, height) by default only shrinks the image to fit inside that
        // size and keeps its ratio.
        Bitmap out = Bitmap.createScaledBitmap(cut, outW, outH, true);
        File dir = new File(activity.getCacheDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return Uri.fromFile(file);
    }
}
