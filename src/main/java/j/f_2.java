package j;

/** Kotlin's string concatenation under its shrunk name. */
public final class f_2 {
    private f_2() {
    }

    public static String c(String first, String second) {
        return first + second;
    }
}
