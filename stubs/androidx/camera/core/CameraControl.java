// CameraX stand-in.
package androidx.camera.core;

public class CameraControl {
    public float zoomRatio;

    /**
     * Stores any ratio unchecked, unlike CameraX, whose future fails for out-of-range ratios.
     */
    public void setZoomRatio(float ratio) { zoomRatio = ratio; }
}
