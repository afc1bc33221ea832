package config;

/** A listener of the configuration, with no calls of its own. */
public interface AppConfigListener {
}
