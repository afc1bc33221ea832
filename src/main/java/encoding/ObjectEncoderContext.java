package encoding;

/** Firebase encoders' ObjectEncoderContext: where an object's fields are written. */
public interface ObjectEncoderContext {
}
