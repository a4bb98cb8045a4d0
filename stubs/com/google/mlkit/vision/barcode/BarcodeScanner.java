// ML Kit stand-in.
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.*;
import unnamed.ScanTaskImpl;

public class BarcodeScanner {
    public final ZoomSuggestionOptions.ZoomCallback zoomCallback;
    public boolean closed;

    public BarcodeScanner(ZoomSuggestionOptions.ZoomCallback zoomCallback) { this.zoomCallback = zoomCallback; }
    public void close() { closed = true; }

    public ScanTaskImpl process(InputImage image) {
        ScanTaskImpl task = new ScanTaskImpl();
        List<String> texts = new ArrayList<>();
        try {
            if (closed) throw new IllegalStateException("Scanner is closed");
            int w = image.bitmap.getWidth(), h = image.bitmap.getHeight();
            int[] pixels = new int[w * h];
            image.bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            for (Result r : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary)) texts.add(r.getText());
        } catch (NotFoundException e) {
        } catch (Exception e) {
            task.finish(null, e, false);
            return task;
        }
        // This stub finishes the task before returning, with plain decoded texts; ML Kit completes
        // its Task with Barcode objects.
        task.finish(texts, null, false);
        return task;
    }
}
