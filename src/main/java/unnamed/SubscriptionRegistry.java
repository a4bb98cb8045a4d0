/*
 * Maps tags to subscriptions; registering a tag again replaces its earlier subscription.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SubscriptionRegistry {
    public final Map<String, Subscription> subscriptions = new HashMap<>();

    public void register(String tag, Subscription subscription) {
        subscriptions.put(tag, subscription);
    }
}
