package compat;

/** Kotlin's collection index checks under the name the measure map uses. */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    /**
     * This always throws ArithmeticException and never returns normally.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
