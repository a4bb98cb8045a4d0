/*
 * MessageCallback type that ScanSession uses for its error messages.
 */
package unnamed;

public interface ScanErrorCallback extends MessageCallback {
}
