package core;

/** The value functions merged into one class: a flag's settings, a new map, a long passed on. */
public interface ValueSupplier {
    /**
     * Results are untyped Objects, so callers cast them to the type they expect.
     */
    Object loadSettings();

    Object createMap();

    long passThrough(long value);
}
