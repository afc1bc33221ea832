package f2;

/** Kotlin's string concatenation with a long under its shrunk name. */
public final class a_2 {
    private a_2() {
    }

    public static String e(String text, long value) {
        return text + value;
    }
}
