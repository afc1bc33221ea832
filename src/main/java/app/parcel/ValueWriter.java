package app.parcel;

/** A supplier of one value: get() gives it. */
public interface ValueWriter {
    /**
     * Only supplies a value; nothing is written here.
     */
    Object get();
}
