// Flutter stand-in.
package io.flutter.embedding.android;

public class KeyboardManager {
    public interface Responder {
        interface OnKeyEventHandledCallback { void onKeyEventHandled(boolean isEventHandled); }
    }
}
