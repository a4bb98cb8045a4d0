/*
 * Called by LifecycleRegistry with the registry itself and each dispatched event.
 */
package unnamed;

public interface LifecycleEventListener {
    void onStateChanged(LifecycleHost source, LifecycleEvent event);
}
