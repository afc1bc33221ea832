package runtime;

import java.util.Arrays;

/** Kotlin's String.format(vararg args). */
public final class HashUtil {
    private HashUtil() {
    }

    public static String format(Object[] args, int count, String format, String expression) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
