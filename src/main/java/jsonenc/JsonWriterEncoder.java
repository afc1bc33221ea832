package jsonenc;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

import encoding.RequestEncoder;

/** Writes a batch of events as JSON. */
public final class JsonWriterEncoder implements RequestEncoder {
    public void encode(Object value, Writer writer) throws IOException {
        // Flushed but not closed; the caller owns the writer.
        new Gson().toJson(value, writer);
        writer.flush();
    }
}
