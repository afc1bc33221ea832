package config

/**
 * Whether the app uses Firebase: the manifest's `firebase-app` meta-data, set at app start. The
 * files read it under several names; all are this one value.
 */
object FirebaseFlags {
    @JvmField
    var analyticsEnabled = false

    var firebaseEnabled: Boolean
        get() = analyticsEnabled
        set(value) {
            analyticsEnabled = value
        }

    val enabled: Boolean
        get() = analyticsEnabled

    val isFirebaseEnabled: Boolean
        get() = analyticsEnabled
}
