package streetview;

/**
 * {@link OnMapReadyCallback} under the name most map callbacks use; some of them name their
 * method configure.
 */
public interface MapReadyCallback extends OnMapReadyCallback {
    /**
     * Implementations must override onMapReady or configure; each default calls the other.
     */
    @Override
    default void onMapReady(MapHost map) {
        configure(map);
    }

    default void configure(MapHost map) {
        onMapReady(map);
    }
}
