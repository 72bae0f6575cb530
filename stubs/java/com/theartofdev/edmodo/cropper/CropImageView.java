/*
 * Stands in for Android-Image-Cropper's (ArthurHub) CropImageView: shows a bitmap that can be turned
 * in steps; the crop is the whole picture, turned by the degrees it was rotated.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    private Bitmap bitmap;
    private int degreesRotated;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.degreesRotated = 0;
        imageView.setImageBitmap(bitmap);
    }

    /** Turns the picture clockwise by the degrees given (negative turns it back). */
    public void rotateImage(int degrees) {
        if (bitmap != null) {
            degreesRotated = ((degreesRotated + degrees) % 360 + 360) % 360;
            imageView.setImageBitmap(getCroppedImage());
        }
    }

    public int getRotatedDegrees() {
        return degreesRotated;
    }

    /** The picture turned by the rotated degrees, or null when none is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || degreesRotated == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degreesRotated);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
