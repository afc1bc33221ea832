package gpx;

/** A length in metres, as GPX gives elevations. */
public final class Length {
    /**
     * Boxed, but the reader always passes a parsed number.
     */
    public final Double value;

    public Length(Double value) {
        this.value = value;
    }
}
