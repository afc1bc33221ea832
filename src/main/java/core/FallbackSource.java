package core;

/** Gives a fallback, or null when there is none. */
public interface FallbackSource {
    /**
     * Callers must handle a null result before using the fallback.
     */
    Fallback getFallback();
}
