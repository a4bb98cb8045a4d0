// Flutter stand-in.
package io.flutter.embedding.engine.systemchannels;

public class KeyEventChannel {
    public interface EventResponseHandler { void onFrameworkResponse(boolean isEventHandled); }

    public static void a(EventResponseHandler handler, Object reply) { handler.onFrameworkResponse(Boolean.TRUE.equals(reply)); }
}
