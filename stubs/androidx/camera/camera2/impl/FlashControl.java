// CameraX stand-in.
package androidx.camera.camera2.impl;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

public class FlashControl {
    public static void b(CompletableDeferred deferred) { deferred.complete(Unit.INSTANCE); }
}
