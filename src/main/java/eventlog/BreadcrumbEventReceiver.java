/*
 * Converts each received analytics event into a JSON string and passes it to whichever breadcrumb
 * handler was last registered.
 */
package eventlog;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;

/** Crashlytics' BreadcrumbAnalyticsEventReceiver: turns each analytics event into a "$A$:" JSON breadcrumb. */
public class BreadcrumbEventReceiver implements BreadcrumbSource, EventReceiver {
    public BreadcrumbHandler handler;

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(String name, Bundle params) {
        // Read once so a re-registration cannot change the handler in the middle of the call; with
        // none registered, events are dropped.
        BreadcrumbHandler current = handler;
        if (current == null) {
            return;
        }
        try {
            JSONObject parameters = new JSONObject();
            for (String key : params.keySet()) {
                parameters.put(key, params.get(key));
            }
            JSONObject event = new JSONObject();
            event.put("name", name);
            event.put("parameters", parameters);
            // For an event "x" with one parameter n=1 the string is
            // $A$:{"name":"x","parameters":{"n":1}}.
            current.handleBreadcrumb("$A$:" + event);
        } catch (JSONException e) {
            // An event that cannot be written is not recorded.
        }
    }
}
