package e6;

import android.os.Bundle;

/** Firebase's AnalyticsConnector under a short name, holding its listener type. */
public interface a_2 {

    /** AnalyticsConnectorListener: a(id, extras) is onMessageTriggered. */
    interface b_2 {
        /**
         * Runs once for each triggered message, with that message's id and extras.
         */
        void a(int id, Bundle extras);
    }
}
