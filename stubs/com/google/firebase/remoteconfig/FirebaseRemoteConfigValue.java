// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (not served here).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    /**
     * Only asString, unlike the SDK's typed getters.
     */
    String asString();
}
