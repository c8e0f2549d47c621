// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: the crop options (guidelines, shape) named by an ActivityBuilder.
package com.github.gzuliyujiang.imagepicker;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        /**
         * The cropper also offers OFF and ON.
         */
        ON_TOUCH
    }

    public enum CropShape {
        RECTANGLE
    }
}
