package gpx;

import java.time.ZonedDateTime;
import java.util.Optional;

/** One GPX point (wpt, trkpt or rtept): position, time, elevation, speed and its texts. */
public final class TrackPoint {
    /** A latitude or longitude in degrees. */
    public static final class Degrees {
        /**
         * There is no range check; the value is stored as parsed from the file.
         */
        public final double value;

        Degrees(double value) {
            this.value = value;
        }
    }

    /**
     * Fixed at construction. Every other field starts as null and is filled in by GpxDocument's
     * reader.
     */
    final Degrees latitude;
    final Degrees longitude;
    ZonedDateTime time;
    Length length;
    Speed speed;
    Double accuracy;
    String type;
    String name;
    String text;

    /**
     * Only code in the gpx package can create points.
     */
    TrackPoint(double latitude, double longitude) {
        this.latitude = new Degrees(latitude);
        this.longitude = new Degrees(longitude);
    }

    public Degrees getLatitude() {
        return latitude;
    }

    public Degrees getLongitude() {
        return longitude;
    }

    /**
     * Empty when the file had no time or one that did not parse.
     */
    public Optional<ZonedDateTime> getTime() {
        return Optional.ofNullable(time);
    }

    /** The elevation (ele), or null. */
    public Length getLength() {
        return length;
    }

    /**
     * Null when no speed element was read.
     */
    public Speed getSpeed() {
        return speed;
    }

    /** The horizontal accuracy in metres, as trackers write it into hdop, or null. */
    public Double getAccuracy() {
        return accuracy;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /** The description (desc), else the comment (cmt), or null. */
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        // For example, TrackPoint(52.5, 13.4, null, null) for a point with no time and no name.
        return "TrackPoint(" + latitude.value + ", " + longitude.value + ", " + time + ", " + name + ")";
    }
}
