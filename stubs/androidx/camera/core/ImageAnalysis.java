// CameraX stand-in.
package androidx.camera.core;

import android.util.Size;
import java.util.List;
import java.util.concurrent.Executor;

public class ImageAnalysis {
    public Analyzer analyzer;

    public interface Analyzer { void analyze(ImageProxy proxy); }

    /**
     * The executor is ignored in this stub; CameraX runs the analyzer on that executor.
     */
    public void setAnalyzer(Executor executor, Analyzer analyzer) { this.analyzer = analyzer; }

    public static void c(Analyzer analyzer, ImageProxy proxy) { analyzer.analyze(proxy); }

    public static List d(Size max, List<Size> sizes, int rotationDegrees) {
        return sizes.stream().filter(s -> s.getWidth() <= max.getWidth() && s.getHeight() <= max.getHeight()).toList();
    }
}
