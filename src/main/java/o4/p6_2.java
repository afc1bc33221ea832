package o4;

/** Protobuf's ByteString (bundled with measurement) under a short name: c() is size, a(i) byteAt. */
public class p6_2 {
    private final byte[] bytes;

    public p6_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public int c() {
        return bytes.length;
    }

    public byte a(int index) {
        // Throws ArrayIndexOutOfBoundsException outside 0 until c(). The array is held as given,
        // not copied.
        return bytes[index];
    }
}
