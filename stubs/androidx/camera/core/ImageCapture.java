// CameraX stand-in.
package androidx.camera.core;

public class ImageCapture {
    public interface ScreenFlashListener { void onCompleted(); }
}
