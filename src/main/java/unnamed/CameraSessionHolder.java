/*
 * Holds one ScanSession reference, fixed at construction and never reassigned.
 */
package unnamed;

public final class CameraSessionHolder {
    public final ScanSession session;

    public CameraSessionHolder(ScanSession session) {
        this.session = session;
    }
}
