package app.maps.model;

/** Options of a polygon (Play services' PolygonOptions); the app draws none. */
public final class PolygonParams {
}
