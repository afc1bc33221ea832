package h4;

/** Play services ads' value consumer under its shrunk name. */
public interface j7 {
    void zza(Object value);
}
