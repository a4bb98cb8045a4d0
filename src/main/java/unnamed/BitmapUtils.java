/*
 * Copies a bitmap into a new, immutable ARGB_8888 bitmap, leaving the source untouched.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapUtils {
    public static Bitmap convert(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
