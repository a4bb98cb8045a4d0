// CameraX stand-in.
package androidx.camera.camera2.adapter;

import androidx.camera.core.impl.ImageReaderProxy;

public class ZslControlImpl {
    public ImageReaderProxy reader;

    public static void b(ZslControlImpl self, ImageReaderProxy reader) { self.reader = reader; }
}
