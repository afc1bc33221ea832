package encoding;

/** Defines an encoder for encoding an object into an object. */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
