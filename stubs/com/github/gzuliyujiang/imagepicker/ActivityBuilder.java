// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: the crop settings a PickCallback fills in: aspect ratio kept or not, and the size of the result.
package com.github.gzuliyujiang.imagepicker;

public class ActivityBuilder {
    boolean fixAspectRatio;
    int aspectRatioX = 1, aspectRatioY = 1;
    int requestedWidth, requestedHeight;
    /**
     * Guidelines and crop shape are only stored; this stub's crop never reads them, while the
     * cropper uses them to style its crop screen.
     */
    CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;

    /** Crops to the aspect ratio (else the whole image is kept). */
    public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        return this;
    }

    public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
        this.guidelines = guidelines;
        return this;
    }

    public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
        this.cropShape = cropShape;
        return this;
    }

    /** Sets the aspect ratio and keeps it. */
    public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) throw new IllegalArgumentException("Aspect ratio must be > 0");
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.fixAspectRatio = true;
        return this;
    }

    /** The size in px of the cropped image (0: the size of the cropped area). */
    public ActivityBuilder setRequestedSize(int width, int height) {
        this.requestedWidth = width;
        this.requestedHeight = height;
        return this;
    }
}
