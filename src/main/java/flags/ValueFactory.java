package flags;

/** The two value functions R8 merged into utils.AppUtils: create() makes a new map, get() reads a flag. */
public interface ValueFactory {
    Object create();

    Object get();
}
