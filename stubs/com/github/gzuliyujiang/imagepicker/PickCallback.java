// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: what the picker calls: for the crop settings, with the picked image and with the cropped image.
package com.github.gzuliyujiang.imagepicker;

import android.net.Uri;

public abstract class PickCallback {

    /** Fills in the crop settings before an image is cropped. */
    public void cropConfig(ActivityBuilder builder) {
    }

    /** The image the user picked. */
    public void onPickImage(Uri imageUri) {
    }

    /** The cropped image (null when cropping failed). */
    public void onCropImage(Uri imageUri) {
    }
}
