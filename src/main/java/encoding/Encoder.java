package encoding;

/** Firebase encoders' Encoder: encodes a value of type T into the context C. */
public interface Encoder<T, C> {
}
