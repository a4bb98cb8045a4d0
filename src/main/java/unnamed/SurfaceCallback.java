/*
 * Links a Flutter surface producer to a CameraX surface request: when the producer cleans up its
 * surface, the request is invalidated.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;

import io.flutter.view.TextureRegistry;

public final class SurfaceCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final SurfaceRequest request;

    public SurfaceCallback(SurfaceRequest request) {
        this.request = request;
    }

    @Override
    public void onSurfaceCleanup() {
        request.invalidate();
    }
}
