package payload;

/** The server's answer to an upload: how long to wait before the next one. */
public final class ParsedResponse {
    public final long waitMillis;

    public ParsedResponse(long waitMillis) {
        // Zero when the server named no wait.
        this.waitMillis = waitMillis;
    }
}
