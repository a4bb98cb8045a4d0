// CameraX stand-in.
package androidx.camera.core.impl;

import android.util.Range;
import androidx.camera.core.ZoomState;

public class AdapterCameraInfo {
    public static Object b(Range range, ZoomState state) { return range.clamp(state.getZoomRatio()); }
}
