// CameraX stand-in.
package androidx.camera.core.internal;

public class ScreenFlashWrapper {
    public boolean completed;

    public static void a(ScreenFlashWrapper self) { self.completed = true; }
}
