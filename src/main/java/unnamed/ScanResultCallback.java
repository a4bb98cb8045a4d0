/*
 * Handles a finished frame scan: forwards the result to the session's onResult, then releases the
 * frame and any bitmap made from it through ScanSession.closeFrame. The released flag is shared
 * with the failure path, so each frame is closed at most once whichever path runs.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScanResultCallback {
    public final ScanSession session;
    public final ImageProxy proxy;
    public final AtomicBoolean released;
    public final ValueHolder bitmapHolder;

    public ScanResultCallback(ScanSession session, ImageProxy proxy, InputImage inputImage, AtomicBoolean released, ValueHolder bitmapHolder) {
        this.session = session;
        this.proxy = proxy;
        this.released = released;
        this.bitmapHolder = bitmapHolder;
    }

    public void invoke(Object result) {
        session.onResult.invoke(result);
        ScanSession.closeFrame(released, bitmapHolder, proxy);
    }
}
