package service

/** The application's service, set up at start. */
object ServiceHolder {
    /**
     * Null until start-up sets it, so readers must handle null.
     */
    var instance: ServiceImpl? = null
}
