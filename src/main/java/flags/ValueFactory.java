package flags;

/** The two value functions merged into utils.AppUtils: create() makes a new map, get() reads a flag. */
public interface ValueFactory {
    Object create();

    /**
     * The flag's value comes back untyped; callers cast it.
     */
    Object get();
}
