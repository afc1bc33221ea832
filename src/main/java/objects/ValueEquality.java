package objects;

import java.util.Objects;

/** Play services' Objects.equal under the name the files use. */
public final class ValueEquality {
    private ValueEquality() {
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal; otherwise a's equals decides.
        return Objects.equals(a, b);
    }
}
