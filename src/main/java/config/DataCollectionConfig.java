package config;

/** Firebase's event Publisher that announces data collection changes. */
public interface DataCollectionConfig {
}
