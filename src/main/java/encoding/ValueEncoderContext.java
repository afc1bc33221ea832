package encoding;

/** Firebase encoders' ValueEncoderContext: where a scalar value is written. */
public interface ValueEncoderContext {
}
