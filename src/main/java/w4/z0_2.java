package w4;

/** A Play services measurement flag under a short name: its default value. */
public final class z0_2<T> {
    /**
     * Fixed at construction; this is the only value the class holds.
     */
    public final T defaultValue;

    public z0_2(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
