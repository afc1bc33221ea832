package common;

/** Play services' Consumer: accepts one value. */
public interface ObjectConsumer {
    /**
     * The value is untyped, so the caller and the implementation must agree on its type.
     */
    void accept(Object value);
}
