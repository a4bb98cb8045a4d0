// CameraX stand-in.
package androidx.camera.lifecycle;

import java.util.*;
import unnamed.*;

public class ProcessCameraProvider {
    public static class Companion {
        public static Object a(ProviderFactory factory, Object input) { return List.of(factory, input); }
    }
}
