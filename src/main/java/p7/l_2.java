package p7;

/** Gson's ObjectConstructor under a short name: b() constructs a new instance. */
public interface l_2 {
    /**
     * Callers cast the result themselves; the return type is plain Object.
     */
    Object b();
}
