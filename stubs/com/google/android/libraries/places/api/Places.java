// Stand-in for the Places SDK's entry point (the Places SDK is not served here): it only keeps the
// key it was set up with.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    /**
     * Unlike the SDK, the context is ignored.
     */
    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
