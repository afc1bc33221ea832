package core;

/** A fallback value of a FallbackSource. */
public interface Fallback {
}
