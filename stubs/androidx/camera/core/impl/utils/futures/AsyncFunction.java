// CameraX stand-in.
package androidx.camera.core.impl.utils.futures;

public interface AsyncFunction { Object apply(Object input); }
