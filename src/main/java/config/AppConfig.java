package config;

/** The configuration an R8-merged class is built with. */
public interface AppConfig {
}
