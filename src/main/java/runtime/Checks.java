package runtime;

/** Kotlin's null and equality checks under another name: {@link util.Checks}. */
public final class Checks extends util.Checks {
    /**
     * No instances; the checks are reached through this class name.
     */
    private Checks() {
    }
}
