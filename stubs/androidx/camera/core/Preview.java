// CameraX stand-in.
package androidx.camera.core;

public class Preview {
    public SurfaceProvider surfaceProvider;

    public interface SurfaceProvider { void onSurfaceRequested(SurfaceRequest request); }

    /**
     * Only stores the provider, unlike CameraX, which also sends it a SurfaceRequest once bound.
     */
    public void setSurfaceProvider(SurfaceProvider provider) { surfaceProvider = provider; }
}
