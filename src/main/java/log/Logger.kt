package log

/** The app's log under another name. */
typealias Logger = logging.Logger
