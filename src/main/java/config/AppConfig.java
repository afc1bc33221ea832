package config;

/** The configuration a merged class is built with. */
public interface AppConfig {
}
