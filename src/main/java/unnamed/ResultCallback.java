/*
 * Receives a result object; ScanSession keeps one as its onResult sink.
 */
package unnamed;

public interface ResultCallback {
    void invoke(Object result);
}
