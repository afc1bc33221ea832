/*
 * Pairs the allowed-name set with the listener and, during construction, registers an
 * AllowedEventForwarder on the connector that reads both fields.
 */
package app.analytics;

import java.util.HashSet;
import java.util.Set;

public final class AllowedEventRegistry {
    public final e6.a_2.b_2 analyticsEvents;
    public final Set<String> allowedEvents;

    public AllowedEventRegistry(v4.a_2 connector, e6.a_2.b_2 listener) {
        analyticsEvents = listener;
        connector.a(new AllowedEventForwarder(this));
        allowedEvents = new HashSet<>();
    }
}
