package androidx.activity;

/** A string concatenation outlined by the shrinker. */
public final class b_2 {
    private b_2() {
    }

    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}
