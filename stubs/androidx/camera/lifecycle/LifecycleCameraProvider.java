// CameraX stand-in.
package androidx.camera.lifecycle;

import java.util.*;
import unnamed.*;

public class LifecycleCameraProvider {
    public static class Companion {
        public static Object b(ProviderSource source, Object input) { return List.of(source, input); }
    }
}
