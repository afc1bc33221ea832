package objects;

import java.util.Objects;

/** Argument checks under the name the measure map uses. */
public final class Guards {
    private Guards() {
    }

    public static <T> T notNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
