/*
 * Runs barcode scanning for one camera. start stores the camera, builds a BarcodeScanner and
 * registers the preview surface provider and the frame analyzer, each through a CameraEventRouter.
 * The analyzer runs on TaskExecutors.DEFAULT, the main looper. analyzeImage scans one image and
 * routes success, failure and completion to callbacks; closeFrame releases a frame and its bitmap
 * at most once. Results go to onResult and error messages to onError.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;

import io.flutter.view.TextureRegistry;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

public final class ScanSession {
    public final DetectionSpeed detectionSpeed;
    public final long detectionTimeout;
    public final boolean processBitmap;
    public final ResultCallback onResult;
    public final ScanErrorCallback onError;
    /**
     * Cleared when a SessionTask of kind 15 runs.
     */
    public boolean throttled;
    public BarcodeScanner scanner;
    public Camera camera;
    /**
     * Builds an InputImage from a camera frame and its rotation; it is a public mutable field, so
     * it can be swapped, as the tests do to force a failure.
     */
    public Function2<Image, Integer, InputImage> inputImageFactory = InputImage::fromMediaImage;

    public ScanSession(DetectionSpeed detectionSpeed, long detectionTimeout, boolean processBitmap, ResultCallback onResult, ScanErrorCallback onError) {
        this.detectionSpeed = detectionSpeed;
        this.detectionTimeout = detectionTimeout;
        this.processBitmap = processBitmap;
        this.onResult = onResult;
        this.onError = onError;
    }

    /**
     * Each call replaces the camera and creates a fresh scanner, then re-registers the preview
     * provider and the analyzer, so a repeat call on the same Preview and ImageAnalysis overrides
     * the earlier session's handlers.
     */
    public void start(Camera camera, Preview preview, ImageAnalysis analysis, TextureRegistry.SurfaceProducer producer) {
        this.camera = camera;
        scanner = new BarcodeScanner(new CameraEventRouter(5, new CameraSessionHolder(this)));
        preview.setSurfaceProvider(new CameraEventRouter(this, producer));
        analysis.setAnalyzer(TaskExecutors.DEFAULT, new CameraEventRouter(4, this));
    }

    /**
     * Needs no session. The task may already be finished when process returns; ScanTaskImpl then
     * dispatches each listener at once. All three post to the same executor in registration order,
     * so the complete handler on the scanner runs after the success or failure handler.
     */
    public static void analyzeImage(BarcodeScanner scanner, InputImage image, ResultCallback onResult, MessageCallback onError) {
        ScanTaskImpl task = scanner.process(image);
        task.addOnSuccessListener(TaskExecutors.DEFAULT, new CameraEventRouter(6, onResult));
        task.addOnFailureListener(TaskExecutors.DEFAULT, new CameraEventRouter(8, onError));
        task.addOnCompleteListener(TaskExecutors.DEFAULT, new CameraEventRouter(11, scanner));
    }

    public static void closeFrame(AtomicBoolean released, ValueHolder bitmapHolder, ImageProxy proxy) {
        // getAndSet returns the old flag, so only the first call on a shared flag closes the proxy
        // and recycles the bitmap; the success and failure paths can both call it without a double
        // close.
        if (released.getAndSet(true)) {
            return;
        }
        proxy.close();
        // A null holder value means there is no bitmap to recycle.
        if (bitmapHolder.value != null) {
            ((Bitmap) bitmapHolder.value).recycle();
        }
    }
}
