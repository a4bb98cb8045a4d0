package unnamed;

import java.util.Objects;

/**
 * Lifecycle observer that registers the holder's subscription under a tag
 * when attached, and stops observing on the destroy event.
 */
public final class LifecycleBinding implements LifecycleEventListener, AutoCloseable {

    /**
     * Whether this binding currently observes a lifecycle.
     */
    public boolean attached;

    /**
     * Key under which the subscription is registered.
     */
    public final String tag;

    /**
     * Holder whose subscription is registered on attach.
     */
    public final StateHolder holder;

    public LifecycleBinding(String tag, StateHolder holder) {
        this.tag = tag;
        this.holder = holder;
    }

    @Override
    public void onStateChanged(LifecycleHost source, LifecycleEvent event) {
        // Only ON_DESTROY is handled. Clearing attached lets a later attach register again.
        if (event != LifecycleEvent.ON_DESTROY) return;
        attached = false;
        source.getLifecycle().removeObserver(this);
    }

    /**
     * Begins observing the lifecycle and registers the holder's subscription
     * under {@link #tag}. Calling it while already attached reports an error.
     */
    public void attach(LifecycleRegistry lifecycle, SubscriptionRegistry registry) {
        // A null argument throws NullPointerException before any state changes.
        Objects.requireNonNull(registry);
        Objects.requireNonNull(lifecycle);
        if (attached) {
            Logger.warn("Already attached to lifecycleOwner");
            return;
        }
        attached = true;
        lifecycle.addObserver(this);
        // The subscription is registered on every successful attach, after observation begins.
        registry.register(tag, holder.state.subscription);
    }

    @Override
    public void close() { }
}
