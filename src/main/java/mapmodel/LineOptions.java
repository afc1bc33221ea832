package mapmodel;

/** {@link MapPolylineOptions} under the name the measure map uses. */
public final class LineOptions extends MapPolylineOptions {
}
