// Flutter stand-in.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {
    class SurfaceProducer {
        public Callback callback;
        public int width, height;
        public final Surface surface = new Surface(new SurfaceTexture(0));

        public interface Callback { void onSurfaceCleanup(); }

        /**
         * Only stored and never invoked, unlike Flutter, which calls it before the surface is
         * released.
         */
        public void setCallback(Callback callback) { this.callback = callback; }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Surface getSurface() { return surface; }
    }
}
