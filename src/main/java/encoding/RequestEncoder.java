package encoding;

/** Writes a batch of events for the upload backend. */
public interface RequestEncoder {
}
