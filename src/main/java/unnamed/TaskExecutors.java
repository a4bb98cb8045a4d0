/*
 * DEFAULT posts each runnable to the main looper's queue, in order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutors {
    public static final TaskExecutor DEFAULT = new Handler(Looper.getMainLooper())::post;
}
