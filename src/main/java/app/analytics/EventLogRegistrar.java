/*
 * Keeps the event source and registers an EventLogForwarder on the connector so filtered events
 * reach it.
 */
package app.analytics;

public final class EventLogRegistrar {
    public final e6.a_2.b_2 eventSource;

    public EventLogRegistrar(v4.a_2 connector, e6.a_2.b_2 eventSource) {
        this.eventSource = eventSource;
        connector.a(new EventLogForwarder(this));
    }
}
