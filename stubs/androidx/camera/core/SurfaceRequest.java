// CameraX stand-in.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public Executor executor;
    public Consumer<Object> listener;

    public SurfaceRequest(Size resolution) { this.resolution = resolution; }
    public Size getResolution() { return resolution; }

    public void provideSurface(Surface surface, Executor executor, Consumer<Object> listener) {
        this.surface = surface;
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Hands this request to the listener, whereas CameraX invalidate asks for a fresh surface.
     */
    public void invalidate() { executor.execute(() -> listener.accept(this)); }
}
