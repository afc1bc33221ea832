// Stand-in for Firebase Analytics (not served here): records the events and the collection setting
// it is given, so a test can read them, and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The logged events, oldest first: name and parameters. */
    public final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();
    public boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored here, unlike the SDK.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public static class Param {
        public static final String DESTINATION = "destination";
        public static final String ITEM_ID = "item_id";
        public static final String ORIGIN = "origin";
    }

    public static class Event {
        public static final String VIEW_ITEM = "view_item";
    }
}
