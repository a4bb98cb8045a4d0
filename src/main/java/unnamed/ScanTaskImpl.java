/*
 * One-shot task outcome. finish records a result, an exception and a cancel flag, then runs every
 * queued listener; listeners added afterwards are dispatched at once. Each listener is wrapped
 * with a condition on the outcome and, when that holds, handed to its executor. Success, failure,
 * cancel and complete are thus each decided from the same stored fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class ScanTaskImpl implements ScanTask {
    public Object result;
    public Exception exception;
    public boolean canceled;
    /**
     * Non-null while the task is unfinished; set to null by finish, which marks completion.
     */
    public List<Runnable> pending = new ArrayList<>();

    /**
     * A second call throws: finish(2, null, false) followed by finish(null, null, true) raises
     * IllegalStateException.
     */
    public synchronized void finish(Object result, Exception exception, boolean canceled) {
        if (pending == null) {
            throw new IllegalStateException("Task already complete");
        }
        this.result = result;
        this.exception = exception;
        this.canceled = canceled;
        pending.forEach(Runnable::run);
        pending = null;
    }

    public void addOnSuccessListener(TaskExecutor executor, ImageCallback listener) {
        // Success means not cancelled and no exception; a null result still counts as success.
        whenComplete(executor, () -> !canceled && exception == null, () -> listener.onSuccess(result));
    }

    public void addOnFailureListener(TaskExecutor executor, ScanErrorHandler listener) {
        whenComplete(executor, () -> exception != null, () -> listener.onFailure(exception));
    }

    public void addOnCanceledListener(TaskExecutor executor, Runnable listener) {
        whenComplete(executor, () -> canceled, listener);
    }

    public void addOnCompleteListener(TaskExecutor executor, ScanCompleteListener listener) {
        whenComplete(executor, () -> true, () -> listener.onComplete(this));
    }

    /**
     * Synchronized with finish, so a listener is either queued before finish drains the list or
     * dispatched right away after it, and is never lost between the two.
     */
    private synchronized void whenComplete(TaskExecutor executor, BooleanSupplier outcome, Runnable listener) {
        Runnable dispatch = () -> {
            if (outcome.getAsBoolean()) {
                executor.execute(listener);
            }
        };
        if (pending == null) {
            dispatch.run();
        } else {
            pending.add(dispatch);
        }
    }
}
