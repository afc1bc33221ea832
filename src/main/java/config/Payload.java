package config;

/** A value put into a PayloadBuilder. */
public interface Payload {
}
