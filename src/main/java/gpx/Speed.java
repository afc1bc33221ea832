package gpx;

/** A speed in metres per second. */
public final class Speed {
    /**
     * The reader always passes a parsed number, never null.
     */
    public final Double value;

    public Speed(Double value) {
        this.value = value;
    }
}
