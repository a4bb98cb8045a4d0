/*
 * Receives the result of a scan task that finished without failing or being cancelled.
 */
package unnamed;

public interface ImageCallback {
    void onSuccess(Object result);
}
