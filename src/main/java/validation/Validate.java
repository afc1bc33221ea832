package validation;

import java.util.Objects;

/** Argument checks under the name the map callbacks use. */
public final class Validate {
    private Validate() {
    }

    /**
     * Returns value unchanged, or throws NullPointerException carrying message when it is null.
     */
    public static <T> T requireNonNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
