// CameraX stand-in.
package androidx.camera.camera2.adapter;

import java.util.*;
import unnamed.*;

public class CameraControlAdapter {
    public static ProcessedResult b(CameraInfoSource source, Object input) { return new ProcessedResult(List.of(source, input)); }
}
