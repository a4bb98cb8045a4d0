// CameraX stand-in.
package androidx.camera.core.impl;

public interface ImageReaderProxy {
    interface OnImageAvailableListener { void onImageAvailable(ImageReaderProxy reader); }
}
