package logtree

/** The release log tree under the name the application uses. */
typealias ReleaseTree = app.logging.CrashlyticsTree
