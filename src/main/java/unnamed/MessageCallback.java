/*
 * Callback that takes a single text message, such as an error description.
 */
package unnamed;

public interface MessageCallback {
    void invoke(String message);
}
