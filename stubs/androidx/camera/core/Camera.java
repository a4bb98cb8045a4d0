// CameraX stand-in.
package androidx.camera.core;

public interface Camera { CameraControl getCameraControl(); }
