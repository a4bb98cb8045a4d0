/*
 * Runnable whose action depends on kind; only kind 15 does anything, clearing the target
 * ScanSession's throttled flag.
 */
package unnamed;

public final class SessionTask implements Runnable {
    public final int kind;
    public final Object target;

    public SessionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 15) {
            ((ScanSession) target).throttled = false;
        }
    }
}
