/*
 * Marker type for scan tasks; complete listeners receive the ScanTaskImpl itself.
 */
package unnamed;

public interface ScanTask {
}
