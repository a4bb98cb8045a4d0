/*
 * Handles a failed frame scan: releases the frame first, then passes the exception, with the
 * session's onError, to a CameraEventRouter.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanFailureListener extends ScanResultCallback implements ScanErrorHandler {
    public ScanFailureListener(ScanSession session, AtomicBoolean released, ValueHolder bitmapHolder, ImageProxy proxy) {
        super(session, proxy, null, released, bitmapHolder);
    }

    @Override
    public void onFailure(Exception e) {
        // Releasing before reporting means the frame is already closed even if the error path
        // throws.
        ScanSession.closeFrame(released, bitmapHolder, proxy);
        new CameraEventRouter(8, session.onError).onFailure(e);
    }
}
