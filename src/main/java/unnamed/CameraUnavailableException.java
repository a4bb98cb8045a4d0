/*
 * Checked exception type with no fields, message or extra constructors.
 */
package unnamed;

public final class CameraUnavailableException extends Exception {
}
