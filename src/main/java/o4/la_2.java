package o4;

/** Play services measurement's flag values under a short name: q.zza() gives them, n() the long flag, its default here since no flags are fetched. */
public final class la_2 {
    public static final la_2 q = new la_2();

    /**
     * Returns the shared instance, so q.zza() and q are one object.
     */
    public la_2 zza() {
        return this;
    }

    public long n() {
        return w4.b1_2.b.defaultValue;
    }
}
