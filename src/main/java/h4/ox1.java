package h4;

/** Play services ads' futures helper under a short name: a(value) is immediateFuture. */
public final class ox1 {
    private ox1() {
    }

    /**
     * Wraps the value, which may be null, in a finished kw1.
     */
    public static kw1 a(Object value) {
        return new kw1(value);
    }
}
