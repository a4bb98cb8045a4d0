/*
 * Routes many single-method callback interfaces through one class. Each instance holds an integer
 * selector and a captured object, and each interface method casts that object and forwards the
 * call to a helper chosen by the selector. The largest body is the barcode path in analyze. It
 * throttles frames, builds an InputImage from either a converted bitmap or a factory, and passes
 * it to the scanner. It then attaches success, failure and cancel listeners that share the frame's
 * release state. Other methods forward zoom, surface, rotation, key-event and image-reader events
 * to the captured receiver.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.camera2.adapter.CameraControlAdapter;
import androidx.camera.camera2.adapter.ZslControlImpl;
import androidx.camera.camera2.impl.FlashControl;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.RotationProvider;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.AdapterCameraInfo;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.internal.ScreenFlashWrapper;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.camera.lifecycle.LifecycleCameraProvider;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;

import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.util.ViewUtils;
import io.flutter.view.TextureRegistry;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Shared adapter for many single-method callbacks. {@link #kind} selects which
 * behaviour a method runs and {@link #target} holds the captured receiver.
 */
public final class CameraEventRouter implements ImageCallback, AsyncFunction, ImageCapture.ScreenFlashListener, ImageAnalysis.Analyzer, ResolutionFilter, KeyEventChannel.EventResponseHandler, BasicMessageChannel.Reply, ImageReaderProxy.OnImageAvailableListener, ZoomListener, Preview.SurfaceProvider, ScanErrorHandler, ScanCompleteListener, ZoomSuggestionOptions.ZoomCallback, RotationProvider.Listener, ViewUtils.ViewVisitor {
    /**
     * Selector read by the switch statements. The values tested are 0, 1, 2, 3, 7, 9, 10 and 12,
     * and any other value takes the default branch of whichever method is called.
     */
    public final int kind;
    /**
     * Cast to a different type in each method and branch, so a kind paired with the wrong target
     * fails with ClassCastException only when that callback fires.
     */
    public final Object target;

    /**
     * Always sets kind 13 and does not store the session. onSurfaceRequested casts target to
     * SurfaceProducer without checking kind.
     */
    public CameraEventRouter(ScanSession session, TextureRegistry.SurfaceProducer target) {
        this.kind = 13;
        this.target = target;
    }

    public CameraEventRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public ProcessedResult apply(Object input) {
        // Only kind 1 reaches CameraControlAdapter; every other kind, including 0, takes the
        // provider branch.
        switch (kind) {
            case 1: {
                return CameraControlAdapter.b(
                    (CameraInfoSource) target,
                    input);
            }
            default: {
                return LifecycleCameraProviderImpl.a(
                    (ProviderSource) target,
                    input);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Falls back to toString when the exception has no localized message, so the callback
        // never receives null.
        String localizedMessage = e.getLocalizedMessage();
        ((MessageCallback) target).invoke(
            localizedMessage == null ? e.toString() : localizedMessage);
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            // Kind 12 is the selector the analysis path uses for its scan success listener.
            case 12: {
                ((ScanResultCallback) target).invoke(
                    result);
                break;
            }
            default: {
                ((ResultCallback) target).invoke(
                    result);
                break;
            }
        }
    }

    @Override
    public Object transform(Object input) {
        switch (kind) {
            // Kind 0 clamps or derives zoom using the captured Range; kinds 7 and 9 go to provider
            // helpers, and all others go to ProcessCameraProvider.
            case 0: {
                return AdapterCameraInfo.b(
                    (Range) target,
                    (ZoomState) input);
            }
            case 7: {
                return LifecycleCameraProvider.Companion.b(
                    (ProviderSource) target,
                    input);
            }
            case 9: {
                return LifecycleCameraProviderImpl.e(
                    (CameraSource) target,
                    input);
            }
            default: {
                return ProcessCameraProvider.Companion.a(
                    (ProviderFactory) target,
                    input);
            }
        }
    }

    @Override
    public void analyze(ImageProxy proxy) {
        switch (kind) {
            case 3: {
                ImageAnalysis.c(
                    (ImageAnalysis.Analyzer) target,
                    proxy);
                break;
            }
            default: {
                // Any kind other than 3 treats target as a ScanSession and runs the barcode
                // pipeline.
                ScanSession session = (ScanSession) target;
                Image image = proxy.getImage();
                // A proxy with no backing Image is closed at once and no error is reported.
                if (image == null) {
                    proxy.close();
                    break;
                }
                // Speed and error callback are read once, so a change during this frame does not
                // affect it.
                DetectionSpeed speed = session.detectionSpeed;
                ScanErrorCallback onError = session.onError;
                // In NORMAL speed, frames arriving while a throttle is active are dropped.
                if (speed == DetectionSpeed.NORMAL && session.throttled) {
                    proxy.close();
                    break;
                }
                // Only NORMAL speed throttles. It sets the flag and posts SessionTask 15 to the
                // main looper after detectionTimeout milliseconds, and frames are dropped while
                // the flag stays true. Other speeds scan every frame.
                if (speed == DetectionSpeed.NORMAL) {
                    session.throttled = true;
                    new Handler(Looper.getMainLooper()).postDelayed(
                        new SessionTask(15, session),
                        session.detectionTimeout);
                }
                // The holder and the flag go to every cleanup path, so the frame and any converted
                // bitmap are released through one closeFrame call. The flag starts false.
                ValueHolder bitmapHolder = new ValueHolder();
                AtomicBoolean released = new AtomicBoolean(false);
                InputImage inputImage;
                try {
                    if (session.processBitmap) {
                        // The bitmap from the proxy is recycled in finally even if conversion
                        // throws, and only the converted copy is kept in the holder.
                        Bitmap bitmap = proxy.toBitmap();
                        try {
                            bitmapHolder.value = BitmapUtils.convert(bitmap);
                        } finally {
                            bitmap.recycle();
                        }
                        // The frame's rotation from image info is passed with the bitmap; the
                        // factory branch below passes the same value.
                        inputImage = InputImage.fromBitmap(
                            (Bitmap) bitmapHolder.value,
                            proxy.getImageInfo().getRotationDegrees());
                    } else {
                        inputImage = (InputImage) session.inputImageFactory.invoke(
                            image,
                            proxy.getImageInfo().getRotationDegrees());
                    }
                } catch (Exception e) {
                    // Any failure while building the input closes the frame and reports the
                    // message with the same null-message fallback as onFailure.
                    ScanSession.closeFrame(released, bitmapHolder, proxy);
                    String localizedMessage = e.getLocalizedMessage();
                    onError.invoke(localizedMessage == null ? e.toString() : localizedMessage);
                    break;
                }
                BarcodeScanner scanner = session.scanner;
                // With no scanner, the frame is released silently and nothing is reported.
                if (scanner == null) {
                    ScanSession.closeFrame(released, bitmapHolder, proxy);
                    break;
                }
                try {
                    ScanTaskImpl task = scanner.process(inputImage);
                    ScanResultCallback resultCallback = new ScanResultCallback(session, proxy, inputImage, released, bitmapHolder);
                    // Wrapped with kind 12 so that onSuccess forwards the scan result to this
                    // callback.
                    CameraEventRouter successListener = new CameraEventRouter(12, resultCallback);
                    task.addOnSuccessListener(TaskExecutors.DEFAULT, successListener);
                    task.addOnFailureListener(TaskExecutors.DEFAULT, new ScanFailureListener(session, released, bitmapHolder, proxy));
                    // Cancellation only releases the frame and reports nothing.
                    task.addOnCanceledListener(TaskExecutors.DEFAULT, () -> ScanSession.closeFrame(released, bitmapHolder, proxy));
                } catch (Exception e) {
                    // Covers exceptions from process or from listener registration; the frame is
                    // closed and the message reported.
                    ScanSession.closeFrame(released, bitmapHolder, proxy);
                    String localizedMessage = e.getLocalizedMessage();
                    onError.invoke(localizedMessage == null ? e.toString() : localizedMessage);
                }
                break;
            }
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy reader) {
        switch (kind) {
            case 10: {
                MetadataImageReader.b(
                    (MetadataImageReader) target,
                    reader);
                break;
            }
            default: {
                ZslControlImpl.b(
                    (ZslControlImpl) target,
                    reader);
                break;
            }
        }
    }

    @Override
    public List filter(List sizes, int rotationDegrees) {
        // Delegates with the captured Size as the reference for filtering candidate sizes at the
        // given rotation.
        return ImageAnalysis.d(
            (Size) target,
            sizes,
            rotationDegrees);
    }

    @Override
    public void onRotationChanged(int rotation) {
        ((UseCase) target).onProviderRotationChanged(
            rotation);
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) target;
        // The callback is set before resizing and before fetching the surface, so it is in place
        // for the new request.
        producer.setCallback(
            new SurfaceCallback(
                request));
        // The producer is sized to the requested resolution before getSurface, so the surface
        // handed over has matching dimensions.
        producer.setSize(
            request.getResolution().getWidth(),
            request.getResolution().getHeight());
        Surface surface = producer.getSurface();
        // The release callback runs on the main thread, so no thread is left behind per request.
        request.provideSurface(surface, TaskExecutors.DEFAULT, new SurfaceReleaser(1, surface));
    }

    @Override
    public void onCompleted() {
        // Kind 2 completes the captured CompletableDeferred through FlashControl; every other kind
        // notifies the ScreenFlashWrapper.
        switch (kind) {
            case 2: {
                FlashControl.b(
                    (CompletableDeferred) target);
                break;
            }
            default: {
                ScreenFlashWrapper.a(
                    (ScreenFlashWrapper) target);
                break;
            }
        }
    }

    /**
     * Closes the scanner when the task completes, whatever its result.
     */
    @Override
    public void onComplete(ScanTask task) {
        ((BarcodeScanner) target).close();
    }

    @Override
    public void reply(Object reply) {
        // Passes the reply to KeyEventChannel with the captured handler.
        KeyEventChannel.a(
            (KeyEventChannel.EventResponseHandler) target,
            reply);
    }

    @Override
    public boolean run(View view) {
        // The captured Class array is passed with each visited view; the boolean result comes from
        // ViewUtils.
        return ViewUtils.a(
            (Class[]) target,
            view);
    }

    /**
     * Forwards the framework's handled flag unchanged to the keyboard callback.
     */
    @Override
    public void onFrameworkResponse(boolean isEventHandled) {
        ((KeyboardManager.Responder.OnKeyEventHandledCallback) target).onKeyEventHandled(
            isEventHandled);
    }

    @Override
    public boolean setZoom(float zoomRatio) {
        // Returns false only when the session has no camera. A null CameraControl still returns
        // true without changing zoom.
        CameraSessionHolder holder = (CameraSessionHolder) target;
        try {
            Camera camera = holder.session.camera;
            if (camera == null) {
                // Thrown only to reach the catch below, which turns a missing camera into a false
                // return.
                throw new CameraUnavailableException();
            }
            CameraControl cameraControl = camera.getCameraControl();
            if (cameraControl != null) {
                cameraControl.setZoomRatio(zoomRatio);
            }
            return true;
        } catch (CameraUnavailableException e) {
            return false;
        }
    }
}
