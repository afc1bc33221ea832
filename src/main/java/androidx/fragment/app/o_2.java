package androidx.fragment.app;

/** A string concatenation outlined by the shrinker: the number, then the suffix. */
public final class o_2 {
    private o_2() {
    }

    public static String b(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
