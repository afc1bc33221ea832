package text;

/** A string concatenation outlined by the shrinker. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
