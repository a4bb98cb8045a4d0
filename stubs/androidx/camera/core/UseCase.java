// CameraX stand-in.
package androidx.camera.core;

public class UseCase {
    public int targetRotation;

    public void onProviderRotationChanged(int rotation) { targetRotation = rotation; }
}
