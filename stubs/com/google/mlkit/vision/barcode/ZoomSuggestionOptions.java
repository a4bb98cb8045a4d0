// ML Kit stand-in.
package com.google.mlkit.vision.barcode;

public class ZoomSuggestionOptions {
    public interface ZoomCallback { boolean setZoom(float zoomRatio); }
}
