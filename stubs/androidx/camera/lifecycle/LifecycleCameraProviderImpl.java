// CameraX stand-in.
package androidx.camera.lifecycle;

import java.util.*;
import unnamed.*;

public class LifecycleCameraProviderImpl {
    public static ProcessedResult a(ProviderSource source, Object input) { return new ProcessedResult(List.of(source, input)); }
    public static Object e(CameraSource source, Object input) { return List.of(source, input); }
}
