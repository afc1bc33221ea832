package prefs;

/** A factory of values, with no calls of its own. */
public interface ValueFactory {
}
