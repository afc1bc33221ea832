/*
 * Reads back one string stored by writeUTF: a two-byte length, then modified UTF-8 bytes. Reader
 * types such a read.
 */
package data;

import java.io.DataInput;
import java.io.IOException;

/** Reads a value written with {@link java.io.DataOutput#writeUTF}. */
public final class DataCodec {
    private DataCodec() {
    }

    public interface Reader {
        Object readFrom(DataInput input) throws IOException;
    }

    public static Object read(DataInput input) throws IOException {
        return input.readUTF();
    }
}
