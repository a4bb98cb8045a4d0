/*
 * Holds one mutable State whose Subscription slot is null until assigned.
 */
package unnamed;

public final class StateHolder {
    public final State state = new State();

    public static final class State {
        public Subscription subscription;
    }
}
