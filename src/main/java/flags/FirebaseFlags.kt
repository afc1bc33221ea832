package flags

/** The Firebase flag under another name. */
typealias FirebaseFlags = config.FirebaseFlags
