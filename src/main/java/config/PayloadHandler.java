package config;

import common.PayloadBuilder;

/** Puts a payload into a builder and returns the builder. */
public interface PayloadHandler {
    /**
     * The builder is returned so that further payloads can be chained onto it.
     */
    PayloadBuilder apply(Payload payload);
}
