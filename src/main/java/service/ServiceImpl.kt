package service

/** The application's service over its source. */
class ServiceImpl(val source: ServiceSource)
