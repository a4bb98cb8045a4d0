/*
 * Robolectric tests that drive ScanSession end to end: barcode images fed as camera frames through
 * the analyzer, the preview surface and zoom callback, still-image scans with many
 * CameraEventRouter kinds, and binding a subscription to a lifecycle. Every callback appends to
 * one shared events list, so each test compares the whole ordered list. The main looper is idled
 * after each frame because listeners are posted to it.
 */
package unnamed;

import android.graphics.*;
import android.util.*;
import androidx.camera.camera2.adapter.ZslControlImpl;
import androidx.camera.core.*;
import androidx.camera.core.internal.ScreenFlashWrapper;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import io.flutter.embedding.android.KeyboardManager.Responder.OnKeyEventHandledCallback;
import io.flutter.view.TextureRegistry.SurfaceProducer;
import java.util.*;
import kotlinx.coroutines.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static android.os.Looper.getMainLooper;
import static java.time.Duration.ofMillis;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraEventRouterTest {
    /**
     * Shared sink for every result, error message and routed value, checked as one ordered list.
     */
    List<Object> events = new ArrayList<>();
    Preview preview = new Preview();
    ImageAnalysis analysis = new ImageAnalysis();
    SurfaceProducer producer = new SurfaceProducer();
    CameraControl control = new CameraControl();
    /**
     * Two image resources whose decoded texts are their names, "one" and "two".
     */
    Bitmap one = qr("one"), two = qr("two");

    ScanSession start(DetectionSpeed speed, boolean processBitmap) {
        // Both callbacks append to events, so results and error strings interleave in arrival
        // order; 99 is the detection timeout.
        var session = new ScanSession(speed, 99, processBitmap, events::add, events::add);
        // The Camera lambda always returns the shared control, so zoom changes can be read back
        // from it.
        session.start(() -> control, preview, analysis, producer);
        return session;
    }

    Bitmap qr(String name) {
        return BitmapFactory.decodeStream(getClass().getResourceAsStream("/" + name + ".png"));
    }

    void scan(Bitmap bitmap) {
        // A null bitmap gives a frame with no image.
        var frame = new ImageProxy(bitmap, 0);
        analysis.analyzer.analyze(frame);
        // Idles 50 ms of looper time so listeners posted to the main looper run before the check.
        shadowOf(getMainLooper()).idleFor(ofMillis(50));
        // Every frame must be closed exactly once, whatever the outcome.
        assertEquals(1, frame.closes);
    }

    static CameraEventRouter router(int kind, Object target) {
        return new CameraEventRouter(kind, target);
    }

    /**
     * Expected events trace: frames one, one, two on a NORMAL session give only ["one"] and
     * ["two"], since the repeated frame adds nothing; the UNRESTRICTED bitmap session adds
     * ["one"]; then two error strings and the direct task's 2.
     */
    @Test
    public void scansCameraFrames() {
        start(DetectionSpeed.NORMAL, false);
        scan(one);
        scan(one);
        scan(two);
        start(DetectionSpeed.UNRESTRICTED, true);
        scan(one);
        var session = start(DetectionSpeed.UNRESTRICTED, false);
        // A frame without an image adds no event but is still closed.
        scan(null);
        session.scanner.close();
        // A closed scanner fails the scan, and its message "Scanner is closed" reaches onError.
        scan(one);
        session.scanner = null;
        // With no scanner the frame adds no event.
        scan(one);
        session.inputImageFactory = (image, rotation) -> {
            throw new IllegalStateException();
        };
        // The factory's exception has no message, so the error text is its class name,
        // "java.lang.IllegalStateException".
        scan(one);
        var task = new ScanTaskImpl();
        // Runnable::run executes the listener in place, so 2 is recorded without idling the
        // looper.
        task.addOnSuccessListener(Runnable::run, events::add);
        task.finish(2, null, false);
        assertEquals(List.of(List.of("one"), List.of("two"), List.of("one"), "Scanner is closed", "java.lang.IllegalStateException", 2), events);
        assertThrows(IllegalStateException.class, () -> task.finish(null, null, true));
    }

    @Test
    public void providesPreviewSurfaceAndZoom() {
        // Compared at the end to check that surface handling leaves no extra thread running.
        int threads = Thread.activeCount();
        var session = start(DetectionSpeed.NORMAL, false);
        var request = new SurfaceRequest(new Size(640, 480));
        preview.surfaceProvider.onSurfaceRequested(request);
        // A 640x480 request sizes the producer and is given the producer's surface.
        assertEquals(List.of(640, 480, producer.surface), List.of(producer.width, producer.height, request.surface));
        producer.callback.onSurfaceCleanup();
        shadowOf(getMainLooper()).idle();
        // After cleanup and idling, the request's result listener has released the surface.
        assertFalse(request.surface.isValid());
        assertEquals(threads, Thread.activeCount());
        var zoom = session.scanner.zoomCallback;
        assertTrue(zoom.setZoom(2.5f));
        assertEquals(2.5f, control.zoomRatio, 0);
        session.camera = null;
        // The zoom callback forwards the ratio to the camera control and returns true; with no
        // camera it returns false.
        assertFalse(zoom.setZoom(3f));
    }

    @Test
    public void scansStillImageAndRoutesCallbacks() {
        BarcodeScanner scanner = new BarcodeScanner(null), other = new BarcodeScanner(null);
        ScanSession.analyzeImage(scanner, InputImage.fromBitmap(two, 0), events::add, events::add);
        // A null image makes the scan fail, so events gets a results list then an error string;
        // both scanners end up closed by their complete handlers.
        ScanSession.analyzeImage(other, null, events::add, events::add);
        shadowOf(getMainLooper()).idle();
        assertTrue(scanner.closed && other.closed && events.get(1) instanceof String);
        router(1, new CameraInfoSource() { }).apply(1);
        router(0, new ProviderSource() { }).apply(1);
        router(7, new ProviderSource() { }).transform(1);
        router(9, new CameraSource() { }).transform(1);
        router(14, new ProviderFactory() { }).transform(1);
        router(0, new Range<>(1f, 2f)).transform((ZoomState) () -> 5f);
        router(0, new Size(9, 9)).filter(List.of(), 0);
        router(0, new Class[0]).run(null);
        router(10, new MetadataImageReader()).onImageAvailable(null);
        router(0, new ZslControlImpl()).onImageAvailable(null);
        router(0, new UseCase()).onRotationChanged(90);
        router(0, new ScreenFlashWrapper()).onCompleted();
        router(2, CompletableDeferredKt.CompletableDeferred((Job) null)).onCompleted();
        router(3, (ImageAnalysis.Analyzer) events::add).analyze(null);
        router(0, router(0, (OnKeyEventHandledCallback) events::add)).reply(true);
        // Of all the routed calls, only kind 3's analyzer and the key-event reply write to events,
        // adding null then true.
        assertEquals(Arrays.asList(List.of("two"), events.get(1), null, true), events);
    }

    @Test
    public void bindsSubscriptionToLifecycle() {
        var lifecycle = new LifecycleRegistry();
        var registry = new SubscriptionRegistry();
        var binding = new LifecycleBinding("tag", new StateHolder());
        binding.attach(lifecycle, registry);
        // Attaching twice still leaves one observer.
        binding.attach(lifecycle, registry);
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        assertEquals(List.of(binding), lifecycle.observers);
        // ON_STOP keeps the observer; ON_DESTROY removes it.
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        assertTrue(lifecycle.observers.isEmpty());
        // Attaching again after destroy works and registers the tag.
        binding.attach(lifecycle, registry);
        assertTrue(binding.attached && registry.subscriptions.containsKey("tag"));
    }
}
