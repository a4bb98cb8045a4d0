// CameraX stand-in.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

public class ImageProxy extends Image {
    public final Bitmap bitmap;
    public final int rotationDegrees;
    public int closes;

    public ImageProxy(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public Image getImage() { return bitmap == null ? null : this; }
    public ImageProxy getImageInfo() { return this; }
    public int getRotationDegrees() { return rotationDegrees; }
    public Bitmap toBitmap() { return bitmap.copy(Bitmap.Config.ARGB_8888, false); }
    /**
     * Only counts calls in this stub; the CameraX close releases the underlying image.
     */
    public void close() { closes++; }
    public int getFormat() { return 0; }
    public int getWidth() { return bitmap.getWidth(); }
    public int getHeight() { return bitmap.getHeight(); }
    public long getTimestamp() { return 0; }
    public int getTransform() { return 0; }
    public int getScalingMode() { return 0; }
    public Plane[] getPlanes() { return new Plane[0]; }
}
