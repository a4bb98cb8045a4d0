// CameraX stand-in.
package androidx.camera.core;

public interface ZoomState { float getZoomRatio(); }
