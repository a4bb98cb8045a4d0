// Flutter stand-in.
package io.flutter.plugin.common;

public class BasicMessageChannel {
    public interface Reply { void reply(Object reply); }
}
