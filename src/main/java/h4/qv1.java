package h4;

/** Play services ads' async callable under a short name: zza() starts the work and returns its future. */
public interface qv1 {
    /**
     * The returned kw1 already holds its value when zza returns.
     */
    kw1 zza();
}
