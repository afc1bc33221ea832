package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream copying under the name the map setup uses. */
public final class IoUtils {
    private IoUtils() {
    }

    /** Copies all of the input to the output in blocks of bufferSize, closing the input if asked. */
    public static long copyStream(InputStream input, OutputStream output, boolean closeInput, int bufferSize) throws IOException {
        try {
            long total = 0;
            // bufferSize must be positive; a negative one throws NegativeArraySizeException.
            byte[] buffer = new byte[bufferSize];
            // Stops only at -1. With a 4096-byte buffer, 10,000 bytes in full reads take writes of
            // 4096, 4096 and 1808 and return 10000.
            for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                output.write(buffer, 0, read);
                total += read;
            }
            return total;
        } finally {
            // The input is closed even when a read or write throws; the output is never closed or
            // flushed.
            if (closeInput) {
                input.close();
            }
        }
    }
}
