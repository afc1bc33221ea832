package encoding;

/** Defines an encoder for encoding a scalar value. */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
