/*
 * Anything that can hand out a LifecycleRegistry; the registry returns itself.
 */
package unnamed;

public interface LifecycleHost {
    LifecycleRegistry getLifecycle();
}
