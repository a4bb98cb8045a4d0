/*
 * Called with the task once a ScanTaskImpl finishes, whatever the outcome.
 */
package unnamed;

public interface ScanCompleteListener {
    void onComplete(ScanTask task);
}
