package streetview;

/** Receives the map once it is ready (Play services' OnMapReadyCallback). */
public interface OnMapReadyCallback {
    /**
     * Through MapReadyCallbackBridge, map is always a new MapHost and never null.
     */
    void onMapReady(MapHost map);
}
