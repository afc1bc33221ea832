/*
 * Holds a byte array by reference, along with charset constants; the constructor neither copies
 * nor clears the array.
 */
package crypto.keys;

import java.nio.charset.Charset;

public class SecretBytes {

    private static final Charset UTF16_CHARSET = Charset.forName("UTF-16");
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public byte[] bytes;

    public SecretBytes(byte[] bytes) {
        this.bytes = bytes;
    }


}
