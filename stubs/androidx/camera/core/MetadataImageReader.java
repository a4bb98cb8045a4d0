// CameraX stand-in.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public class MetadataImageReader {
    public ImageReaderProxy reader;

    public static void b(MetadataImageReader self, ImageReaderProxy reader) { self.reader = reader; }
}
