/*
 * Forwards connector events to the owner's eventSource with code 3, skipping any with a null
 * origin, the origin "crash" or a name in EventFilters.excludedEvents; the bundle carries name,
 * timestamp and params.
 */
package app.analytics;

import android.os.Bundle;

public final class EventLogForwarder implements v4.a_2.a_3 {
    public final EventLogRegistrar owner;

    @Override
    public final void a(String origin, String name, Bundle params, long timestamp) {
        if (origin != null && !origin.equals("crash") && !EventFilters.excludedEvents.contains(name)) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putLong("timestampInMillis", timestamp);
            bundle.putBundle("params", params);
            ((i6.d_2) owner.eventSource).a(3, bundle);
        }
    }

    public EventLogForwarder(EventLogRegistrar owner) {
        this.owner = owner;
    }
}
