package proto;

/**
 * Protobuf's Utf8.incompleteStateFor (bundled with measurement): the state of a UTF-8 sequence cut
 * off at limit, whose lead byte is bytes[index - 1]; -1 when it is already malformed.
 */
public final class Utf8Decoder {
    private static final int MALFORMED = -1;

    private Utf8Decoder() {
    }

    /**
     * limit - index counts the bytes after the lead byte and must be 0 to 2; anything else throws
     * AssertionError.
     */
    public static int incompleteState(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                // (byte) 0xF4 is -12, so lead bytes 0xF5 to 0xFF and every non-negative byte give
                // -1; 0xC3 alone returns -61.
                return byte1 > (byte) 0xF4 ? MALFORMED : byte1;
            case 1:
                return state(byte1, bytes[index]);
            case 2:
                return state(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    private static int state(int byte1, int byte2) {
        // The second byte is packed 8 bits above the lead byte; a byte2 above (byte) 0xBF, which
        // includes any non-negative byte, gives -1.
        return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF ? MALFORMED : byte1 ^ (byte2 << 8);
    }

    private static int state(int byte1, int byte2, int byte3) {
        return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF || byte3 > (byte) 0xBF
                ? MALFORMED : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }
}
