// Stands in for Firebase's analytics connector registrar (firebase-analytics internals). With no
// measurement service here, the connector it builds logs nothing and refuses every listener.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import analytics.AnalyticsConnector;

public class AnalyticsConnectorRegistrar {

    /** Builds the analytics connector component from the container. */
    public static AnalyticsConnector _lambda$getComponents$0$AnalyticsConnectorRegistrar(h6.d_2 container) {
        return new AnalyticsConnector() {
            @Override
            public void logEvent(String origin, String name, Bundle params) {
            }

            @Override
            public Handle registerListener(String origin, e6.a_2.b_2 listener) {
                return null;
            }
        };
    }
}
