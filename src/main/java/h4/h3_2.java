package h4;

import java.util.Arrays;

/** Kotlin's String.format(format, *args) under its shrunk name; the last argument names the call. */
public final class h3_2 {
    private h3_2() {
    }

    public static String b(Object[] args, int count, String format, String expression) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
