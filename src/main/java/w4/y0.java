package w4;

/** Play services measurement's flag Supplier under a short name: zza_5() gives the value. */
public interface y0 {
    /**
     * Returns Object, so callers cast to the flag's actual type.
     */
    Object zza_5();
}
