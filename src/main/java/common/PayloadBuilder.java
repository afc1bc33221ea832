/*
 * Keyed payloads in insertion order; put chains, and a repeated key replaces its value in place.
 */
package common;

import java.util.LinkedHashMap;
import java.util.Map;

import config.Payload;

/** Collects payloads by key. */
public class PayloadBuilder {
    public final Map<String, Payload> payloads = new LinkedHashMap<>();

    public PayloadBuilder put(String key, Payload payload) {
        payloads.put(key, payload);
        return this;
    }
}
