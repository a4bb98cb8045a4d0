// CameraX stand-in.
package androidx.camera.core;

public class RotationProvider {
    public interface Listener { void onRotationChanged(int rotation); }
}
