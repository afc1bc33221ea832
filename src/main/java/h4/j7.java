package h4;

/** Play services ads' value consumer under a short name. */
public interface j7 {
    /**
     * Implementations cast the value to the type they expect.
     */
    void zza(Object value);
}
