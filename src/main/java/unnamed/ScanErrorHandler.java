/*
 * Receives the exception of a scan task that failed.
 */
package unnamed;

public interface ScanErrorHandler {
    void onFailure(Exception e);
}
