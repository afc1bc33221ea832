package transport;

import java.net.URL;

import encoding.RequestEncoder;
import payload.BatchedRequest;

/**
 * The upload backend of the event transport that was merged into the map listeners: where a batch
 * of events goes, and what the server answered. Nothing in the app sends events.
 */
public final class CctUploader {
    public final RequestEncoder encoder;
    public final int readTimeout;

    public CctUploader(RequestEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    /**
     * One upload: where it goes, the batch of events and the API key.
     */
    public static final class Request {
        public final URL url;
        public final BatchedRequest body;
        public final String apiKey;

        public Request(URL url, BatchedRequest body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    /**
     * What the server answered: status code, redirect target and requested wait in milliseconds.
     */
    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        /**
         * Milliseconds, as the name says; the uploader holds no other time unit.
         */
        public final long nextRequestWaitMillis;

        public Response(int code, URL redirectUrl, long nextRequestWaitMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}
