package d;

/** The analytics connector's event-name alias lookup under a short name: no aliases are known here, so it answers null. */
public final class c_2 {
    private c_2() {
    }

    /**
     * This always returns null, for any name including null.
     */
    public static String e(String name) {
        return null;
    }
}
