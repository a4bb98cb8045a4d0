/*
 * Runnable example rather than an assertion test: starts a session with timeout 500, requests a
 * 1280x720 preview, prints the producer size, then feeds each file listed in the images system
 * property as a frame, printing results and errors. The property must be set to a comma-separated
 * list, or split throws on null. After each frame the main looper is idled 600 ms so posted
 * callbacks run.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.util.Size;
import androidx.camera.core.*;
import io.flutter.view.TextureRegistry.SurfaceProducer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static android.os.Looper.getMainLooper;
import static java.time.Duration.ofMillis;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanExample {
    @Test
    public void run() {
        var preview = new Preview();
        var analysis = new ImageAnalysis();
        var producer = new SurfaceProducer();
        new ScanSession(DetectionSpeed.NORMAL, 500, false, r -> System.out.println("onResult: " + r), m -> System.out.println("onError: " + m))
            .start(CameraControl::new, preview, analysis, producer);
        preview.surfaceProvider.onSurfaceRequested(new SurfaceRequest(new Size(1280, 720)));
        System.out.println("preview surface: " + producer.width + "x" + producer.height);
        for (String file : System.getProperty("images").split(",")) {
            analysis.analyzer.analyze(new ImageProxy(BitmapFactory.decodeFile(file), 0));
            shadowOf(getMainLooper()).idleFor(ofMillis(600));
        }
    }
}
