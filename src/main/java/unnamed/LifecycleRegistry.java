/*
 * Keeps a list of lifecycle listeners and sends each event to every one of them, in the order they
 * were added.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleRegistry implements LifecycleHost {
    /**
     * Copy-on-write list: a listener may add or remove itself or others while an event is being
     * sent, and the running loop keeps iterating its own snapshot.
     */
    public final List<LifecycleEventListener> observers = new CopyOnWriteArrayList<>();

    public void addObserver(LifecycleEventListener observer) {
        observers.add(observer);
    }

    public void removeObserver(LifecycleEventListener observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        for (LifecycleEventListener observer : observers) {
            observer.onStateChanged(this, event);
        }
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return this;
    }
}
