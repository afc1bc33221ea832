/*
 * Forwards connector events whose name is in the owner's allowedEvents set to analyticsEvents with
 * code 2, putting under "events" the alias from d.c_2.e, or the name itself when that is null.
 */
package app.analytics;

import android.os.Bundle;

public final class AllowedEventForwarder implements v4.a_2.a_3 {
    public final AllowedEventRegistry owner;

    public AllowedEventForwarder(AllowedEventRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void a(String origin, String name, Bundle params, long timestamp) {
        if (owner.allowedEvents.contains(name)) {
            Bundle bundle = new Bundle();
            // Report the event under its alias when one exists
            String alias = d.c_2.e(name);
            bundle.putString("events", alias == null ? name : alias);
            ((i6.d_2) owner.analyticsEvents).a(2, bundle);
        }
    }
}
