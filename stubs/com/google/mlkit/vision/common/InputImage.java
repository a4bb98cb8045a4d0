// ML Kit stand-in.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;
import androidx.camera.core.ImageProxy;

public class InputImage {
    public final Bitmap bitmap;

    InputImage(Bitmap bitmap) { this.bitmap = bitmap; }
    /**
     * Rotation is ignored in this stub; ML Kit keeps it for detection.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) { return new InputImage(bitmap); }
    public static InputImage fromMediaImage(Image image, int rotationDegrees) { return new InputImage(((ImageProxy) image).bitmap); }
}
