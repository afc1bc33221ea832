/*
 * Parses one JSON object from the reader and wraps its wait time in a ParsedResponse.
 */
package payload;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

/** Reads the server's answer to an upload: `{"nextRequestWaitMillis": n}`. */
public final class ResponseParser {
    private ResponseParser() {
    }

    public static Object parse(Reader reader) throws IOException {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        // A missing key means a wait of 0. A body that is not a JSON object makes getAsJsonObject
        // throw.
        return new ParsedResponse(json.has("nextRequestWaitMillis") ? json.get("nextRequestWaitMillis").getAsLong() : 0L);
    }
}
